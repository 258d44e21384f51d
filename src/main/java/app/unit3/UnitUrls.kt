package app.unit3

import app.common.BranchLookup
import java.net.URL

/** The page address a unit URL lookup found, or null. */
val BranchLookup<URL>.url: URL? get() = value
