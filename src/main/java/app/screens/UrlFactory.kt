/*
 * Each call returns a new file viewer fragment whose setup action carries the stored URI.
 */
package app.screens

import android.net.Uri
import webviewer.FileViewerFragment
import webviewer.UriSetupAction

class UrlFactory(val url: Uri) : Function0<Any>
{
    override fun invoke() = FileViewerFragment().also { it.setupAction = UriSetupAction(it, url) }
}
