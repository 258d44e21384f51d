package app.main

import androidx.fragment.app.Fragment
import app.router.Router
import org.koin.android.ext.android.getKoin

/** The app's router, as Koin provides it to this fragment. */
fun Fragment.fragmentNavigator(): Router = getKoin().get(Router::class, null, null)
