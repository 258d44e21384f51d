/*
 * Lets a TextView open the link under a tapped clickable span through a UrlHandler, but only when
 * the press and the release land on the same span. onTouchEvent maps each touch to a span with
 * findClickableSpan and passes touches that hit no span to LinkMovementMethod. pressedSpan carries
 * the span pressed on ACTION_DOWN across the later events of the same gesture, so the events must
 * arrive in down, move, up order.
 */
package app.recorder

import android.text.Spannable
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class ClickableLinkMovement(private val linkHandler: UrlHandler = UrlHandler.InternalUrlHandler) : LinkMovementMethod() {

	var pressedSpan: ClickableSpan? = null

	override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
		val clickableSpan = findClickableSpan(widget, buffer, event)
				?: return super.onTouchEvent(widget, buffer, event)

		// Read before the when changes pressedSpan, so on ACTION_UP it still tells whether a press
		// on a span came first.
		val hasPreviousSpan = pressedSpan != null

		return when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				pressedSpan = clickableSpan
				true
			}
			MotionEvent.ACTION_MOVE -> hasPreviousSpan
			MotionEvent.ACTION_UP -> {
				// The spans are compared by identity, so releasing on a different span opens
				// nothing but still clears the press.
				if (hasPreviousSpan && clickableSpan === pressedSpan) {
					val spanned = SpannedString.valueOf(widget.text)
					// A URLSpan supplies its own url; any other clickable span sends its covered
					// text, taken from the span's start to its end.
					val url = when (clickableSpan) {
						is URLSpan -> { clickableSpan.url }
						else -> spanned.subSequence(spanned.getSpanStart(clickableSpan),
								spanned.getSpanEnd(clickableSpan)).toString()
					}
					linkHandler.openUrl(url)
				}

				pressedSpan = null
				// An up with no recorded press returns false and is reported unhandled.
				hasPreviousSpan
			}
			MotionEvent.ACTION_CANCEL -> {
				pressedSpan = null
				super.onTouchEvent(widget, buffer, event)
			}
			else -> super.onTouchEvent(widget, buffer, event)
		}
	}

	companion object {
		fun findClickableSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableSpan? {
			val location = IntArray(2)
			textView.getLocationOnScreen(location)

			val xOnScreen = location[0]
			val yOnScreen = location[1]

			// Turns raw screen coordinates into layout coordinates: rawX 300 on a view placed at x
			// 100 with 16 px left padding and no scroll gives x 184.
			val x: Float = event.rawX - xOnScreen - textView.totalPaddingLeft + textView.scrollX
			val y: Float = event.rawY - yOnScreen - textView.totalPaddingTop + textView.scrollY

			val line: Int = textView.layout.getLineForVertical(y.toInt())
			val left: Float = textView.layout.getLineLeft(line)
			val right: Float = textView.layout.getLineWidth(line) + left
			val top: Float = textView.layout.getLineTop(line).toFloat()
			val bottom: Float = textView.layout.getLineBottom(line).toFloat()

			// Touches in the blank space past a line's text, or outside the line's height, return
			// null instead of hitting the nearest span.
			if (x < left || x > right || y < top || y > bottom) return null

			val pos = textView.layout.getOffsetForHorizontal(line, x)
			// When spans overlap at that offset, only the first one returned is used.
			return spannable.getSpans(pos, pos, ClickableSpan::class.java).firstOrNull()
		}
	}
}
