/*
 * Web view event callback that ignores every event it gets.
 */
package app.assignment

import app.ui.common.WebViewEvent
import kotlin.jvm.internal.Lambda

object SheetInfoHandler : Lambda<Unit>(1), Function1<WebViewEvent, Unit> {

    override fun invoke(value: WebViewEvent) {
    }
}
