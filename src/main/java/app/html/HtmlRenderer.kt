/*
 * Builds the HTML and CSS strings that the app's web views show. It produces whole HTML documents
 * around content passed in by a caller, head sections made of viewport meta and style blocks, the
 * quiz report stylesheet, and the script that opens and closes feedback panels. Colors come from
 * Android color resources through ContextCompat and formatHexColor. Each color has a dark and a
 * light resource, and the theme field picks between them; only setListener changes that field, so
 * it must run before a render for the new theme to appear. Text direction comes from
 * VisualUserStepsPresenter.isRtl, which is read again on every call. Fonts come from the inner
 * FontAssets, either as /assets/ URLs or as base64 data that is read from the app assets on every
 * call.
 */
package app.html

import android.content.Context
import android.util.Base64
import android.util.Base64OutputStream
import androidx.core.content.ContextCompat
import app.recorder.LabelProvider
import app.util.CommonUtils.Companion.formatHexColor
import com.ixnolor.android.application.R
import filebrowser.Direction
import java.io.ByteArrayOutputStream
import ui.VisualUserStepsPresenter

/**
 * Implements LabelProvider, so the overridden methods are the entry points that other code calls.
 * appContext supplies the assets and the colors for almost every method; formatLabel also takes a
 * context from its caller.
 */
class HtmlRenderer(private val appContext: Context) : LabelProvider {

    // region // PRIVATE FIELDS //
    private var fonts = FontAssets()

    /**
     * Holds the current theme. It starts as Direction.Ascending, which isDarkTheme treats as
     * light, so every render uses light colors until setListener passes Direction.Dark.
     */
    private var theme: Direction = Direction.Ascending

    /**
     * Head markup shared by getTitle, getSubtitle and wrapText. The viewport fixes the scale at
     * 1.0 and turns off user zoom, so the pixel sizes in the stylesheets below map directly onto
     * the device width.
     */
    private var viewportMeta =
"""
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no" />
"""

    init {
        assetUrl("bootstrap.min.css")
        assetUrl("jquery.min.js")
        assetUrl("bootstrap.min.js")
        assetUrl("popup.min.js")
    }

    /**
     * Toggle function for a question's feedback panel; it looks up the element whose id is
     * "feedback-" followed by the question id. The panel counts as closed when its inline or
     * computed height is "0px". In that case it grows to the first child's scrollHeight and takes
     * that child's bottom margin. Otherwise its height and both margins go back to 0px. The slide
     * effect comes from the 0.3s transition that getSubLabel puts on
     * div.container-question-feedback. The extra 10px top margin after a multipleone sibling is
     * needed because getSubLabel removes that sibling's bottom margin.
     */
    private val feedbackScript =
"""
<script>
    function openFeedback(questionId) {
        var feedbackContainerId = "feedback-" + questionId;
        var feedbackContainer = document.getElementById(feedbackContainerId);
        var isFeedbackContracted = (feedbackContainer.style.height == "0px") || (window.getComputedStyle(feedbackContainer).height == "0px");

        if (isFeedbackContracted) {
            var contentElement = feedbackContainer.firstElementChild;
            var contentStyle = contentElement.currentStyle || window.getComputedStyle(contentElement);
            var contentMarginTop = contentStyle.marginTop;
            var contentMarginBottom = contentStyle.marginBottom;
            var contentHeight = contentElement.scrollHeight + "px";

            feedbackContainer.style.height = contentHeight;
            feedbackContainer.style.marginBottom = contentMarginBottom;

            if (feedbackContainer.previousElementSibling.classList.contains("multipleone")) {
                feedbackContainer.style.marginTop = "10px";
            }
        } else {
            feedbackContainer.style.height = "0px";
            feedbackContainer.style.marginTop = "0px";
            feedbackContainer.style.marginBottom = "0px";
        }
    }
</script>
"""
    // endregion

    // region // PUBLIC METHODS //
    override fun setListener(value: Direction) {
        // Only place that writes theme. Strings built earlier keep their old colors, so callers
        // must rebuild them after a theme change.
        theme = value
    }

    /**
     * Builds the color override block. body and every descendant of .message get the theme's text
     * and background colors. Links and visited links get fixed link colors. .slide-over gets the
     * text color on the UI-element background. The body colors are resolved against the passed
     * context, while the link and .slide-over colors are resolved against appContext.
     */
    override fun formatLabel(context: Context): String {
        // Each color resource is first resolved to an int by ContextCompat, then passed through
        // formatHexColor, and the result is placed in the CSS as the value.
        val textColor = formatHexColor(ContextCompat.getColor(context, getTextColorRes()))
        // The dark background is used only when theme is Direction.Dark; any other value picks the
        // light resource.
        val backGroundColor = formatHexColor(ContextCompat.getColor(context,
            if (isDarkTheme(theme)) R.color.dark_webview_background_color
            else R.color.light_webview_background_color))
        // The !important flags let these colors beat styles inside the wrapped content.
        // formatValue gives its body the class message, so the ".message *" rule reaches every
        // element of that content.
        return "\nbody, .message * {\n\tcolor: " + textColor + " !important;\n\tbackground-color: " +
                backGroundColor + " !important;\n        }\n" +
                ("\n\t\ta {\n\t\t  color: " + formatHexColor(ContextCompat.getColor(appContext, R.color.link)) +
                        " !important;\n\t\t}\n\n\t\ta:visited {\n\t\t  color: " +
                        formatHexColor(ContextCompat.getColor(appContext, R.color.link_visited)) +
                        " !important;\n        }\n") + '\n' +
                ("\n\t\t.slide-over {\n\t\t\tcolor: " +
                        formatHexColor(ContextCompat.getColor(appContext, getTextColorRes())) +
                        ";\n\t\t\tbackground-color: " +
                        formatHexColor(ContextCompat.getColor(appContext,
                            if (isDarkTheme(theme)) R.color.dark_ui_elements_bg
                            else R.color.light_ui_elements_bg
                        )) + " !important;\n\t\t}\n") + '\n'
    }

    /**
     * Returns the shared viewport meta block unchanged; callers insert it into their own head.
     */
    override fun getTitle(): String {
        return viewportMeta
    }

    /**
     * The script only works together with the getSubLabel CSS, which starts every feedback panel
     * at 0px height with overflow hidden. A page that includes one of them needs both.
     */
    override fun getScript(): String {
        return feedbackScript
    }

    /**
     * Builds the whole stylesheet for the quiz report page. It starts with getDetail's font faces
     * and base CSS, then adds rules for the page and navbar, question text, the answer types
     * (multiple choice, order, drag and drop, free text), the icons and the feedback panels. Seven
     * colors are resolved once at the top and reused by many rules, so a new colored rule should
     * reuse or add a variable here instead of calling ContextCompat inline.
     */
    override fun getSubLabel(): String {
        val textColor = formatHexColor(ContextCompat.getColor(appContext, getTextColorRes()))
        val backgroundColor = formatHexColor(ContextCompat.getColor(appContext, if (isDarkTheme(theme)) R.color.dark_webview_background_color else R.color.light_webview_background_color))
        // The success, error, UI-element background and divider colors each have a dark and a
        // light resource, chosen by the same theme check.
        val successColor = formatHexColor(ContextCompat.getColor(appContext, if (isDarkTheme(theme)) R.color.dark_green_success else R.color.light_green_success))
        val errorColor = formatHexColor(ContextCompat.getColor(appContext, if (isDarkTheme(theme)) R.color.dark_red_failure else R.color.light_red_failure))
        // One resource serves both themes. It colors neutral text and the background of neutral
        // navbar badges.
        val disabledColor = formatHexColor(ContextCompat.getColor(appContext, R.color.disabled))
        val uiElementsBg = formatHexColor(ContextCompat.getColor(appContext, if (isDarkTheme(theme)) R.color.dark_ui_elements_bg else R.color.light_ui_elements_bg))
        val divider = formatHexColor(ContextCompat.getColor(appContext, if (isDarkTheme(theme)) R.color.dark_horizontal_divider else R.color.light_horizontal_divider))
        // Icons are inline image data URLs chosen by theme, so the stylesheet loads no image
        // files. Each pair here becomes the background-image of exactly one icon span class
        // further down: this one is span.icon-selected.
        val selectedIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAE4AAABOCAYAAACOqiAdAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAB1BJREFUeNrsXF1MHUUUXihBxV6xmLQxaWnBAkUrINCCCjG92qqtkijaB0o00figtfTNNP7EGBuM1hc10YcS0Iho7I/GtFULFQ2YCKWitUoLtrZIWtrEKlx+tALrmXDWbm/untmZnf250JN8uQ87M+fMd/dnzpkzJ0HXde2yiEuSj7pTAMWAXEA2YBlgIWAu4Fr8ZTIC+At/BwBHAb34exAw5ofxCR7fcSsB9wJWAUoBVzgc7x/Ad4BWwOeAzplEXDrgUUAV3lVuCrsLmwDvAfrjlbgCwLOASkCix0/SFGAX4BVAd7wQxwjbCljLxvf5Hc4mtw/wgmoCVRLHXugvAZ7y+aMTSyYAbwNexA9NYIh7CPAm4PqAryLOAGoAO/0m7irAW4DHJfsPA74B/IQv9mOA04A/AaPY5mrAPPxT2MclB5AHuANwjaTeesDTgHE/iFsC+ATfaSJyHL98ewFdgElJ/XNwHcjepRsANwj2/wHwIOA3ubcnECeBlYAzun2ZBHwIKAckSOqkkIBjMx0TAnYN4lyEdcoYuQoQESDsXUCWC2RZgelqQN12JIJzcpW4MGDUpkEHAcUeEhaNYrTBjoyKkidiSInNO20cUANI9JE0A4loy7jNO69ENXEZgHM2lP8KKAgAYdHIQ9t4wuaYqYq4FEC3DaVfA9ICSJqBeWgjT7pxzo6J225D2W5AcoBJM5CMtvKkzilxlTZJS4oD0gwk2SSvkhqHWgCnAXoA84ll4FcYX7sQZwHcZIzfhYk25zDIej7WRSrc8yqHtOMYMoo30jS0uRLnYCXzkQMhl6sQw9JWxP6NEdwfFU8oFcPo6VGh834Mlw8p1pePEeQribgei1ofsutyfcF5/jcrfOcUAbYBDgOmCJ1T2GYb9lGlv4Yz1z12Pw5lnIHaFS1u7wd06PLSgWOoWCS3c/6wAjvEfUoMwhzofIeGLgU06+qkGcd0ukCmggM7eMRlcpzjBocGVgGGdPUyjGM7sa2BE6zIoIir5dxt2Q4Me47zDnMqU6hD1r5szk1Ta0Uc+8KeJDo2OTBqi+6dbHFgZxMx7ilzLNHcqZRjULmkMetdvtNi3XnrJW0t54x9q9HWvE5bR6x3TgDaJdZJSwF1Hm8TJqDOLIm+7ThXK1kXy3O4m+jQiHuUovIOIOSDZxBC3TL7sI3E9TXRxM1Fb8FK9koYUQG4y0e36k60QVT2EdcKDY/GIG4F7hrFkqGYLgdfng+ATypjQxfh2s1Brv4nLo8YqE1iC6/QUOCzrOA8SbFkEudsJXlm4nKJhjKOfFWAIiEbJPocJq7lmolbQjQ8KqF4TYCIWy3Rh5pzhpm4dKJhn0RoaHmAiFuONolIL3FtkZm4NKLhgKDSHM3/9K7odV2OYJ+zxLU0M3EpnMQYEVkYwIjvIsH2EeJaipm4kOQgVovPoElIIXEhM3HxuG/gqyTaZVjRv+WXqHxqImbiRoiGosl7AwEk7neFxI2ZiRtW+LI/JhkQcEt0tElEFhDXzpuJO000FA3PMD/vSICIO6KJbytm8Z4og7iTREOZQx3NASKuRaIP5YKeMBPXQzTMl1D8QYCIa5ToQwU9eszEUU5tmWYdcrKS77XpTAC/pQttERE213JeAMAgjk3SKnTEDn4USRi9NQDEvSzRp5jwbSeNG8K8HKH+mbUSBnwGOOAjaQfQBlGh5tptLN3Mew77iQ7Vko77kz4tiCOoWyYgUE1c3x/tOTCh9hXY4YvbJAxhIaknPF7X6aizT6Ive59nEtf3XNRy6Yb0qcsb0uIb0nZSILJmcApEFifxptbvpJuIC6RFFCTd1HOSbjKdpnnlKTgy1KKQtBYFR55u5txtO+3kx/HyJ9oUJRZWKEgsrFB0gK6N8wootJuu/yXH6E0+prK+rjiVdZNMKqtV8jTzFDo1f5Kn2cZKuikmxtZk/Rga8iN5ugRdt6hFj/yJmj5AahwdDIlGKs6Bku0yB0SuA/yize4DIjcC/qD2HGIJ67CRYwBT/JEWvKoPlCShzWFOu41WpPEeVQN1s/AQXL2Xxy5b8WhjkI9dtnp57NLwKOwc9O1TsEB266Bvnw37lR70NR8tH5nBR8tH3Dhabi5mMGZzZd/pczGDIrTBbjGDsNvlM8KC5TMa4qB8RlhUj5OCLYMCfiVzoN0u2FKmixdsOatLFmxxUiKIZSbu1uRKBLEtO5bdfUhzViKoCPcIqjXxEkHMXXxAkywR5LQoFcsVY0WpHpPsbxSlYgT+jJNgSX2xilItwD/rJiTMSVGqBm26KJV0fU1VZdAeBryhBb8M2iBgM+BjpwOpKsG4A/06dvdNBJCwCbQtVwVpKu84s9yiTRcBWB0Q0ljuyDNagEs9RsvtaPB9mj/FRdlW3muAb91Q4EU528WAR/DLl+2yrl78Yr+v0RlYcUGcWVg09R4M6ZRiXMyJXNAuLaDc4dVEvCYueinDanos0y6W7F6MAdQQXv8XczWM5Ul0ye5ObZaU7J4x8p8AAwDBisT9eeJ1YgAAAABJRU5ErkJggg==')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAE4AAABOCAYAAACOqiAdAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAABltJREFUeNrsXE9slEUUf0sJau0KhQMxgdIStqURV5Q/LZHGtIlGD/YCQoI3vQJeSYwJVewFL+IR0npQTNQYSUj8U4gaONitRkVMKUUFbCr1ILrbFqV08U36Vj/W3fnzZr7vm233Jb/s4fvmzZv3zc68ee/NA6gSixIx9l2L2IxoRTQj1iNWIeoQy+hX0CTiD/odQ1xAXKTfIcT0QlDcVsRTiE5EO+IuS35/I75EfIb4CJGZT7O6AfESYhhxO2QMU18NlaywjYh3EbMRKKwYs9T3w5WmsJOIfAwKK0aeZPFagWJBfx0x44HCijFDsi3zTWk7EeMeKqwY4yRr7LvqPYg3EM8z22cRXyC+J/NihAZ3HTFF79yLqEfcTyZLCyKNeAxxH7PfPsRexI04Zlkj4hvGV7+EeBnRhqix6L+GePQQT1M5hOxNUStN2GO/Gu5y7yA6QrIdE8Rb9HHLQK5rNJZISBivOQOFvYlIRfhRRV/9BmZQjsYUKnXR2qMj0BAdqeKizSSDjqxTYSqvTXOmiQV3P2KRB7v9IpLlhubMa3MtgFhEf9Nc+Dd6aGOmNTcQMca1Lr0YOrvn54jlHhvo9SSjzm5b66LDoxqdfYBYUgHHwSUkq2o8x2w72qGptMUVdJZerKm8HdwOxN9uQsH8dIXMtFIz77RibBPcpUf1F73k46HZ0Cmh2jCOmp5VHyEbqJxJ8Rd5cL9zPJilMOdGF47IoOv8Ksy5y/903N9DMOdBvrvM8zydLL7WZfix4ku84FD4TYjDiHMKH16e3jlMbVzRfsVYT+oy2q5gdNaRcfs0YtDCRTRIPFwYyWcVH0zLNv1QwuQWTW8bWocYcOhjGyCetgayzDnwnorBWsXhuN9SwD20Trl2UGaJtw31K5wVUhdUr2K2NVsI9iKEG4fIUx9calZMml7ZDntZ0vC4hVAHIDr3+AELOY9L+F4pZ4W0KwTqYAqzC6KNeOWpTw51KHhvK9XoFUmDH5me23W0/kQdlMkynacJGms5vodKNcpIGvQwv+AAxBfROsWUuUfC838pFnWK7Zjjl++G+MOB3UyHrWyDrAu+3Cl5WWQKcaJRGQ8Ux0nCqaExl+PZCYETQFrC6Axt0yYkzrpbPDjIbyFZTGiWxiwzlv9VXKvkRc5Bfg/4Q88y2pyTPGsNKq5R8uIFRsdPeKS4xxltZGNuCipOlk82ynANbfBIcRtIJhO6KHm2Oqg4madzzLDTFog3RbaUbdZi2GZC8mx5UHGyqE7WsNNVHnp7Vxu+n5M8qw0qLslkUoqSHiou6VBxyaDibkKVjL2fWhp29LXiIpf/mlxQcZOSF02T98Y8VNwvDhU3HVRc1uFiP0JHE1/oNslkQislz34PKm5c8qKpe0a4xs97pLjzYB5WTKn+UQXFXZa8uJ7pTvKFOO4l2RH0p6DihiUvcqJab3ukuLcYbWROjzt0JXMrXYfKdSsNMeTWcisVqOrI/I+MHJmqGXLQYn2ZT67zkjP4EMgzkzgH9xTMr2DNq6UabVMI8yjzC+6G6MODu5myssKDQttXoBqQNg5IC1KlQNhc9PA9BSKl2CB7ZY2jSLrJhaC0HNjHOfpAnnSjTONXpXmlLQVMOd5tT4H9lacHFbPtfRcL5Blwk1gobCzbxMJuB3IkaEyyJUA7xPiJQuh9Do9Epqmsr4HbVNZ9wEhlTUgGk4F4kqdFYKUh4BMT69dVcg3FkTwtThJfmTBVpeuPgnnYzSdaSmNgpevLaAVUL4is4HawExbulSTrogfHYOFdgutz0ZnutUtR36jeY6XVk4yRXbssnCh0LvqOOjCQw6C0xkbg/KJv0ME3CfP3avkkhHC1vECimME06GdDxlnMYJOB+36KxhYqdYFZ+Yx+8L98RldUwokYxDWDc6U4QIddsGU7mBdsmYAIC7YUqAn4JYIOksC2JYK2Ei9OiaBvwaJEkO3XF9u2KEr1HLN9oSiVuEj7A+JnmgWlilKtpIE+QOuXTVEq8VfeCzHV1wzSM1AZZdBEPahd4BmJO+5HwN/Ce0fA8xoCoqzipx4pbQAqrFamCCeegPiKi54AfkjTC1oDcyVmRyJQ2Aj11Rj2oKJOqxdHmifJ4Gx34FG5CXcWUB6MaiBxl+wWdpjIvyuU7F5DzsMkPZ+hM2TBPCku2Z3xwaSokgH9I8AA4BscDVyuZbIAAAAASUVORK5CYII=')"
        // Used by span.icon-unselected. It has the same 15px box and margins as the selected icon,
        // so selected and unselected rows line up.
        val unselectedIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAE4AAABOCAYAAACOqiAdAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAABn9JREFUeNrsnF1sFUUUx+eWpmKlIDWBmGBLa4qtxoJtoUSKhpv4BfqgVR8ENfHjQUrwxfiBMcbEQDTxQY34YNNqBD8RHpSaEGPVYqKlWMVokQoSQqCQgEq/pLZc/8d7VreX3bMf9969e3d6kl+adHZ3Zv53dmfmzMyJJRIJNWXerTCHeReDBlADFoBqMA/MABfzX7Ih8Af/PQr2gwP8dw8YyUXhYwG3uCXgFrACLAUXpPm8s+Ab0Ak+Bd1REq4M3A/u4VaVTaNW+A54CxzJV+EWgQ2gGRQE/CadAx+BTaA3X4QjwZ4HK+n5Of6GU+U6wDOZFjCTwtEH/TmwNsedjpWNg83gWe5oQiPcneAVcGnIRxHHwXqwLdfCXQheBQ/6vP8M+BL8yB/2X8Ax8DsY5msuArP5R6HO5QpQC64HM33m2wbWgdFcCDcf7OBvmhc7yD3fTtADJnzmP43HgfQtXQ0u93j/9+AO8Ju/ryeE88EScDzh3ibAu2A5iPnMUyLGz6Y8xj2Ua4Dr4jlPP4VcAQY9CPYmqMqCWHZQXu2ctxsb5DplVbg4GHZZoD2gIUDBUmngMrixYa/ieSlIo8uWNgrWg4IcimZQwGUZddnyGjMtXAU46SLzX8GiEAiWSi2XzcmojpWZEq4Y9LrI9AtQGkLRDGZzGZ2sl+uctnBvuMhsOygKsWgGRVxWJ2tNV7hml6IV5oFoBoUuxWuWniMNgEtBH5gjDAM/Z//aWJ45cIvYfxcXrjnJTtbTVomSu+cFB9EOssso30RTXOZmroOdzWENPE256tgtbSfsX+zB/SHPlw4Wsgd5uuDXI6/1XrctbqNDa3wyAqIprsMTQnoBu8pctbgm0CU87GtwHf8aUTAS5yuwTHCG1rFTQGxxjwmZkCejJUKiGa/jWsFLQ17sp51e1Upwm5DJ2xF5RVNtH9fNzsj9VCEJ95DwbZvgxY+o2ibhTSJNHrYTLsZLeHb2gUouBEfVqG7vC+mrzYtPZuEaQblw4+sq+ibVsYyHYOcJt0q46RDYrYFwu7mudrbKSribhBu2cLccdUtwXe3sxlThZvBYxc52Kn2sQ0irY63+E24xrxpZ2Z9WU44IWw/X2W5lbbFZuFrhQV3K/xJePtqEw8yp1ixcjcN8TjfbJ6TVmIWbL1y4X0PhpDpXmIUrEy7s11A4aaB/mVm4UuHCoxoKd0JIKzULVyxceEZD4QaFtH+1Mvxx0uA2pqFwtCZxVtLEaHFjaso8WYGLplmioS4lTq+xIdyQcOHMKeEm2YhZOKkDmKehcHOFtNNm4Y4JF1ZpKFyV0/DMEO6wcGG1hsJJU9BDZuH6hAsXaiic5PToMwsnTWppnXWaRqJRXZc7OQAM4Wi7g53riA5+1GskHO1kn2WTNsFaTRqOfCc8bKVGwkl17TWGbuY1h13CDWs0mXrFuK52tit15kAmrSvQ4YtrNRCOvueVQvonVsLRdifpjGeLBsI9IqQdYY3OE448JFuFG++O+GC4iutoZ1uVyYuUuk+kVdnvn6BuekOEhXtKGHadY22UnXA0Kv5YePi9DoPDfLWrwX1C+g6VssJvtTPpJYfB4Wsq+KPi2e5JNwutjV7Pjan/tBKgy2Fo0hSxjmId18nOOqzGuHabp2mm0K2mNk/Tt412cfW4aXFktOWhTciQMtomTE3ywWZxHaYL17RZiSa1OLJLwM9K7wMiV4JTVonSR/6Ui28ZZfyeCl/UB8kKucxxh+ta7ERLdhnOZ59aNTwE1xbksctOPtoY5mOXnUEeu1R8+NXNQd9+PlQbxoO+/UEf9DUfLR+K8NHyoWwcLTcHMxhxGSCgO8fBDOq5DG6DGcSzHT4j7jF8RnsehM+IJwKIO2IEbBnwEBhlPICALU0+Arac8BuwJZ0QQbQzcbvyFyJoC88B96r0QgTV8xrBGuU9RBBNF29XPkMEpRuUivaKUVCqB3zebwSlIgF/4krQpj6roFRz+ce6igVLJyhVO0/ufcfXzFQYtLvAyyr8YdAGwKMqeS4tLcuUX+1DntdR6xsPoWDjXLaaTIiWyRZntmtUMgjADSER7TPwuApxqMdUW8YFvlXlJrgoLeW9qJJH4TPvNg4gnG05+/Op51uQ5bwOcI9Np50PZ9XfHnAAZfKm3swunaXsF0vHxtTkAMrfBrZQkcNY5zSUoZge1er/kN3l7EAt4fS/VXKvhjE8SQ3Z3a00CdkdGftHgAEA5mkuvdHDt9cAAAAASUVORK5CYII=')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAE4AAABOCAYAAACOqiAdAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAABUtJREFUeNrsXN1rFUcUP/nAYkw00Qcp+JEIiQbxxhrJjWgoyUNr+6r1KU/tq4l/gaC25L32UUn6UBRURCHgR5G26EMbqVZLiTHRKkia2weVJEY0Xz2Hnm3Xy71nZvfu3Z3d2QM/AtnZmXN+d3bmzJmZA5CKL6mIsO0axG5EK6IFsQ2xAVGLqOe/JLOIl/z3GeIB4iH/vY2Ys4G4DsQniG5EJ+K9Eut7g/gZ8QPiCmIkSb16E+IoYhSxXGaMclub4kzYTsQ5xGIIhOVjkdv+IG6EDSOWIiAsH0usi9EE0oD+NWLeAMLyMc+61ZtG2kHEpIGE5WOSdY18Vl2J+Abxhc/3pxE/IX5n92KMjXuBeMVlViEaEO+zy7IVkUF8iFjts91BxGHE6yh6WSPiro9ffQJxApFFVJXQfhXXcZzr9KoH6d4UNmnkj/3lcZY7i+gqk+9YwXVTGwse9JpiW0IRcl5nPBD2LaI5xB+V2hry4AbNsE1llR4ee3QUus1LqqhkN+ugo+urcpKX1expNOD2IyoNmO0rWZfXmj0vG7QCNIj+rTnw7zTQx8xoTiBk45Ygoxg6s+ePiLUGO+gNrKPObFsTRIOnNBq7iFgRg+XgCtZVZc/pUhs6oEladYzW0tWa5B3w2wB9djlF5Tdi0tMK9bwbCttyfoce1Sc6YeKi2WNQQjVhnPJa6S6FA0nTe1sCgqxtCleFOGj3UuFVxS9xBJIj/Qpbh3Ur2qeo6JYhzm2QTvItRTBUyze9JFSykJBPtJCDLAUHzqsq2KIY24YguTKkGOvEENSAore1JJi4FkWnGZBiWk+EF89A8uWMYP9TKBJL7FRMCl0WENel4GBPoZe+FF54BNEelwhLKtjWYjx85Z6KHflYqPA7fjHpssy2FpOP8v9Rq5iOO8AeySomyFp34W6hMJ0UqrKIuCq2uRgf3e5PNSNUdJOnaVtkkW2WnOX/iGsVCt4D++S+8KzVTVyjUPCBhcRJNje5iZPOk41bSNxD4dlGN3FSpPOZhcTlhGdr3cRJuzrTFhI3IzyrAddqYFnhTdsmtCfxRuLE6XFvIRVPUqnRNess5KVO9Rk7xM0KBVenxL0jc27ipAlgg4XErReePXcTNykUbLaQuGaVe+YQ90QouM1C4qQl6GM3caNCwTYLiZOCHu9wJYWV6AR4GlbKCys5kgYy/xetQKbbHbkjVPapRcRJtt51XDf3nsN14YVesGezpld4XpCjPSBvje21gDhf24PE9lNIN6Q9b0iTqI5AJNkZblZMkAPSyzYfuhkE+dCN8hi/6phXJoGk7VD0tgtBDJA3IVkHCyvYJulg4S7dyq4pyOtLEHF9ENBRVpJ2SA9PO2Ob54t8quP6tG24JsakrWEbAj2uT7IO0gsi6/w2cBDsvZJUctKD02DfJbjBIBrTvXZJ+Y0aDCatgXUM7dqls6LQueg7bqiDnNGYCAK/6OtIlmNRSb1aPgtluFruCCUzmAO9BAEjEG0yg3bWQTeZQU+5FaIGvKTPGALz02f0hKUc7UFMgX5iFFpAlzthyz7wnrAlBxHspzSB/xRBx1jhUlMEdXBdflIE/QYlpAgq9denaZuSUn3u830nKdWviD8Qf3IvKJSUaj0bup3Hr1KSUtGnfBgiyq/pls8gHmnQKB/UIdN8JbrjfhLMTbx3EgzPIUBpFa8bRNr3ELNcmbSdeBmiSy56GWK+pbkZ/k0xOxYCYWPcVmO5jQp7d56WNPvZ4ewMIKJCZ5fdCZR/CcuQqFN2kx9G5++clN2bOXhYx8/neQ3puCf5KbtHTHApUvEg/wgwANa6zJpTOcPFAAAAAElFTkSuQmCC')"
        // Used by span.icon-correct, an 18px box aligned to the text bottom.
        val correctIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAJFBMVEVHcExAn1BAn1BAoFBAn1BAoFBAn1BAn1BAn1BAn1BAoFBAoFFqnl/vAAAAC3RSTlMAECvR70BhoI6/TwG5Dn0AAAFESURBVDjLtZS/asMwEIcVg5OOBucBAnGg0C2rl9Klg5c00KmL9iwe+gCBbskj+AUC2dLi2r6Xq60/1unk3pYbYsjHZ0u6n06IO9fmfT8NZpcKANpTEqL4E3S97iiKKrDVrsgLz+Cq8V+7BlxbjOaFx34kYgfwq0Ya0HJiFrCXcZF5wL7tUh8grKNhHxPsZlg1wVpzkuTv36/hV5/qgrBSra1UbEk0IdL+8azYlWh9U/pHp9iZaoo1E8scvpOOCw00fU7CvCDUAFbj9mRGNLXBWDcsKnzNMakbhTTHhu8WnqZYZPuceRokdg+1ErEGbu+D+Ii11p2ZTdaoNeisJYlOh3pU+5rp0cJFEiWuxJmoPc1kwjZJYs1kSTxZMQ0zaLN7ysPscpnn7gp7x7i7yd5pbhawM4SbPezM6svMun9n5Nu9x/AfLpQWaEP7xjcAAAAASUVORK5CYII=')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAKlBMVEVHcEwAzxAAzBAAzBAAzBAAzRAAzxAAzBAAzBAAzBAAzBAAzxAAzBAAzBBGAz69AAAADXRSTlMAENBA7mEwoL+QTyCAA1InUQAAAU9JREFUOMu1lLFqwzAQhi+YJpQsweQZugVaOoZCp3Qy6AUKpXjpUOjQ1zB0DuQBOhQKfYOOGUvT2oV7l1rSSXeSbG35Bxv888kn3a8DOLI+LtfDxuS1QcR2u0it4hmtbs5ja9qgU3sXLbhDVhcuW6PUmbROqsD7VsK7xVAHgWEsNfI3rY0vskq8L1fqKaZ6Ie9qwPshrxnwWjrJ+POnftpTnUXe02Sln8ZbhtYvQNm/ro33FmEA8/71Z7xdjBmvGyhT/6f0hSaYqQWBFkgxxHe/PVVHmNlgYRs2rUKMPWUbJTD2dNKqADPe3PW5DjBcuD0cDCgx5L1r8EFiLZ+ZS5bHOnHWNlkeo7Neikh6jHo040gyRr0tOMuMUSZck5TEKEvw6MAyzaDL7n6VZjeX+dxdyd6x3N3M3mm4H58F2RmSmz3ZmdWLZt3ojLw49hj+B7XrcwZMnkjJAAAAAElFTkSuQmCC')"
        // Used by span.icon-correct-alt. It has the same 18px box and end margin as
        // span.icon-incorrect.
        val correctAltIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAJ1BMVEVHcExAoFBAn1BAn1BAn1BAoFBAoFBAoFBAn1BAn1BAoFBAoFBAoFFhY8h8AAAADHRSTlMA8DBZFchA4KCQcIBeinLsAAABlklEQVQ4y7VUPUvEQBANueM8tRFFsEiRgCKIhZaCRUT0B1insJCrLK4VUuR6C8HC5oorxEYLa7GJGs7T96Pcj9ndSe5uQdBpdjeTNzvz5u0EwT/bae9itqN9kAGobtNpV2cAbRvnTVeYwVgVNwIO4WxSD7stv1299B7v5OaMu1oRML5X250cKPeY71C4zLklnO8MJuI829OyODlgAqyxKPvAqk0yr+cdRqhMqovsPxPnhraXPD7d/0bbDN8Nll5REZNAv+FbADSr3UbIQSyDFmp/hDF3ncjEcqwQKV+c9QxlGjwRNUN81GDyil1MKM1+DYZPmYxO1BVKsELRof7kPBNM8p3q8kZieeCwYEkX2FFLV9VoYPSRlmtFt4Ex30gSUcYOZmKqXNqR7JOFmVx0DaJl5aaFmRp07aLXWLcwW7vmLFGyJZjlTHMtgRZmuaYeJQxme0S9lcDCCaaoaSJxMKsJo6UwKqa0JJLSgjmeoUGfdoXmx/M073sr3jfme5veNx1szZ8F3hnimz3emSWMZt1vZ+Tf2Q9Q7ys9fTVWAQAAAABJRU5ErkJggg==')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAMFBMVEVHcEwAzBAAzxAAzBAAzBAAzBAAzBAAzxAAzRAAzBAAzBAAzBAAzxAAzRAAzBAAzBDgz/a6AAAAD3RSTlMA8DDIQOCgEGCQUIAgcG/vOhsCAAABrUlEQVQ4y7VUO07DQBC1ohACBAmBREFjWwhRARIXMIUlGiTSUtk5AUFcgBtAQ0MTKKngAkAKCsr0INGkg8ZYRoSPHjv789pJtss0O+PJm8y8+TjOhOUx3BvtmL4OAKQX7WFXtQUhyztlVyWAktQrBewgl0Ex7Bp9O7gLn89J2TZddRfIXri6EQHJieE7ZS5l15nzy4CxOLfammNWDvSBFSPKFbCok4yKeVdcpCrVGeN3Ks6ZVPeBy4JvFviQaoCfEksPSCWTQLPkmwIEqzUzZSYtj4qKuX6EzHQdU2IRFrhxgz+T9QBJ13nFN7c6+C3A6C+2MJBpNgswfFIyItG8UAmLOR1kNUyeJYz47oryeuzpmzBnXhRY5U+N16hg8qN8DjndCmb4ekRE4uUwFZPn0nCpTxpGubR1DaxlybqGqRpE7azXWNIwXbvgzOdjK2GaM8E1ATVMcy175Bsw3SPZWwLG+cDGhZnwc5ieCTVLFTcemiWWlJjBpxEzaJtdNvPZuJm37Yp1x2y7KXb6naub5Z12VvktuA/fhm+B9YbYbo/1ZjGRt27sjdyd9Bn+B/02bn66nFvnAAAAAElFTkSuQmCC')"
        // Used by span.icon-incorrect.
        val incorrectIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAALVBMVEVHcEyjFxelFRWiGBijGBijFxejFxefEBCjFhajGBijGBinGBiiFxeiGBijGBgpIW7vAAAADnRSTlMA7zBgQMOQEFCAoCBwn7eT5KYAAAE3SURBVDjLY2CgMdji4o1dgr0t7t27d08zCjClWC6+gwBZB3Qpprh3MPBUAc3AvHcI8AzVWMV3yCAIWYpZDkXuoQGSnN07VPAYSds7dIDQqIchJwR3pByG3FOYU9neYYIEqJwfmPfSEEwJzwNTj6BykCAxYAIZ/VAB4rCn0JCEOVsR4giIhyChygVzNVDjQwWYjxaA5QrBtkFCDux2sI0CYLk+EPMNODIEwVFwDiTwAiwHjoKHYFEjsAqwd58hOVMILU4gDoWGPSxGmaChBGJzowUhLCo3wL0H1wjTBvYgC2rYN74jUQ6bmbjcUkDAD3j9ji/M+uCpDjOs8cURvrjFlybwpSVossaeBvGlXXxpHi1nooYSvjyGL2/izdP4ygK8ZQi+sgcYqguhUlIOuMs6nGWkO62LYQAIlVg64pWsJQAAAABJRU5ErkJggg==')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAALVBMVEVHcEydJR2fJRudJRucJBydJRycJRyfIBCdJR2dJhycJR2fIBidJBudJR2dJh0DT4wvAAAADnRSTlMA7zBgQMOQEFCAoCBwn7eT5KYAAAE3SURBVDjLY2CgMdji4o1dgr0t7t27d08zCjClWC6+gwBZB3Qpprh3MPBUAc3AvHcI8AzVWMV3yCAIWYpZDkXuoQGSnN07VPAYSds7dIDQqIchJwR3pByG3FOYU9neYYIEqJwfmPfSEEwJzwNTj6BykCAxYAIZ/VAB4rCn0JCEOVsR4giIhyChygVzNVDjQwWYjxaA5QrBtkFCDux2sI0CYLk+EPMNODIEwVFwDiTwAiwHjoKHYFEjsAqwd58hOVMILU4gDoWGPSxGmaChBGJzowUhLCo3wL0H1wjTBvYgC2rYN74jUQ6bmbjcUkDAD3j9ji/M+uCpDjOs8cURvrjFlybwpSVossaeBvGlXXxpHi1nooYSvjyGL2/izdP4ygK8ZQi+sgcYqguhUlIOuMs6nGWkO62LYQAIlVg64pWsJQAAAABJRU5ErkJggg==')"
        // Used by span.icon-correct-fillgaps. Unlike the answer icons above, the fill-gaps rules
        // add no inline-end margin, so the icon sits directly against the following text.
        val correctFillGapsIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAFVBMVEVHcExAoFBAn1BAn1BAn1BAoFBAoFHFJ7TMAAAABnRSTlMA0BA4ou8xtrr9AAAAbElEQVQ4y2NgGAVDETA545ZTTDXAqU0sLQintrQ0AdzaEhVwaxMavNqYg3FqYzIDhxN2bWlpwThtc0sDasThSBaQRlyOBGo0wuU3oMZAnH5zS0vDGSRAjTiDBKgRZ0gCNQrhTkOOCqN5bDgBACc7HPDSME8MAAAAAElFTkSuQmCC')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAGFBMVEVHcEwAzBAAzxAAzxAAzBAAzBAAzRAAzBDs55lCAAAAB3RSTlMA0BAuou9gKf++jQAAAG1JREFUOMtjYBgFQxEwOeOWUyw1wKlNvDwYp7bycgHc2goVcGsTGrza2IJxa0sHhxNWbczl4HDCbpt7OVAjDkeygDTiciRQoxEuvwE1BuL0m3t5Oc4gAWrEGSRAjThDEqhRCHcaclQYzWPDCQAAyF8gpwXPJwYAAAAASUVORK5CYII=')"
        // Used by span.icon-incorrect-fillgaps, which has the same box as the correct fill-gaps
        // icon.
        val incorrectFillGapsIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAHlBMVEVHcEyjGBijFxefEBCiFxejFxejFxekFhajFxejGBiRcToCAAAACXRSTlMAocsQX+18NZBJzLRgAAAAnklEQVQ4y+3TIQ7DMAwFUE+RWlowUjwUVkUq3zEW1iOU7BCFrUp828V2yJTvC1Q1MbBeFP8oRHddo8LTere0s8Rv7ePeziKf0h7MC5gpHLn6/zMFFgbODAoLG4ggxMxgxEyhwww6jGhmPrzYyiXBclQjYQsHsuxA2S05UCIJEUKLBMNNdxO4NrNskST0fl+LJMRjamb9p6b6uv/O9esHryI45yxmhMwAAAAASUVORK5CYII=')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADYAAAA2BAMAAAB+a3fuAAAAG1BMVEVHcEycJR2dJRyfIBCdJRucJRydJRyeJBudJh0r/cd4AAAACHRSTlMAocsQYO2GNeyCvJAAAACeSURBVDjLY2AYBcMDMItAaLYETDmjDgcwLdGIKafR0QKiGDugalDlwIIS2OSMOkAagdqwmMkM1gjUJsDAgFUjdm0QjRrYtYE14tAG0YhDGwODaUdHE65gAzoSi+cYoEHSAQkcrNoicGgE+c0Ih0ZQkDBrYNUICRLsGjPAfgNpLMCQi4AECVAjZsSXQoKEWaPJAEOOPQwaqsqjeWf4AwAbLTNje8c2mAAAAABJRU5ErkJggg==')"
        isDarkTheme(theme)
        // The feedback button has a single image. In the dark theme this CSS filter inverts and
        // desaturates it instead of swapping in a second image. In the light theme the empty value
        // leaves the rule with no filter.
        val iconFilter = if (isDarkTheme(theme)) "filter: contrast(85%) invert(1) brightness(1.5) grayscale(1);" else ""
        // The absolutely placed feedback button sits on the left edge for right-to-left pages and
        // on the right edge otherwise. The physical side is written next to inset-inline-end.
        val feedbackButtonSide = if (VisualUserStepsPresenter.isRtl) "left" else "right"
        // Blocks are appended in a fixed order. Among CSS rules with equal specificity the later
        // one wins, so moving a block can change which rule applies where selectors overlap, such
        // as .color-success and span.color-success.
        return buildString {
            append('\n')
            // getDetail adds four @font-face rules that use asset paths, followed by buildBaseCss.
            // The report therefore uses the same font family as the other pages without reading
            // any font files here.
            append(getDetail())
            // The 53px top padding and scroll-padding-top match the 53px height of the fixed
            // div.container-navbar. This keeps the first content, and any anchor jump from a
            // navbar badge, below the bar instead of under it.
            append("\n\nhtml {\n  scroll-behavior: smooth;\n  scroll-padding-top: 53px;\n}\n\nbody {\n  margin: 0;\n  padding-top: 53px;\n  color: ")
            append(textColor)
            append(";\n  background-color: ")
            append(backgroundColor)
            append(";\n}\n\nhtml, body {\n  max-width: 100%;\n}\n\nimg {\n  max-width: 100%;\n}\n\n.color-success {\n  color: ")
            append(successColor)
            append(";\n}\n\n.color-failure {\n  color: ")
            append(errorColor)
            append(";\n}\n\n.color-neutral {\n  color: ")
            append(disabledColor)
            append(";\n}\n\nspan.color-success {\n  color: ")
            append(successColor)
            append(";\n}\n\nspan.color-failure {\n  color: ")
            append(errorColor)
            append(";\n}\n\nspan.color-neutral {\n  color: ")
            append(disabledColor)
            // The navbar container is fixed to the top with z-index 10. It is painted with the
            // page background so scrolled content does not show through it.
            append(";\n}\n\ndiv.container-navbar {\n  z-index: 10;\n  display: block;\n  width: 100%;\n  height: 53px;\n  position: fixed;\n  top: 0px;\n  left: 0px;\n  background-color: ")
            append(backgroundColor)
            // The 52px line height centers the score vertically in the 53px bar, and position
            // sticky with left 0 keeps it in view.
            append(";\n}\n\nspan.score {\n  display: inline-block;\n  width: 52px;\n  padding: 0 5px 0 0;\n  position: sticky;\n  top: 0px;\n  left: 0px;\n  line-height: 52px !important;\n  text-align: center;\n  background-color: ")
            append(backgroundColor)
            // The badge strip stays on one line and scrolls sideways. Its scrollbar is hidden by
            // the -ms-overflow-style, scrollbar-width and ::-webkit-scrollbar rules, each of which
            // covers a different engine.
            append(";\n\n  font-size: 14px;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  letter-spacing: normal;\n}\n\ndiv.navbar {\n  top: 0px;\n  width: 100%;\n  padding: 0 0 0 9px;\n  white-space: nowrap;\n  overflow-x: scroll;\n  -ms-overflow-style: none;  /* IE and Edge */\n  scrollbar-width: none;  /* Firefox */\n  background-color: ")
            append(backgroundColor)
            append(";\n  border-bottom: solid 1px ")
            append(divider)
            // Each question badge is a 31px square link with white text centered by a 31px line
            // height. Its background color comes from the color-success, color-failure or
            // color-neutral class rules that follow.
            append(";\n}\n\ndiv.navbar::-webkit-scrollbar {\n  display: none;\n}\n\ndiv.navbar a {\n  display: inline-block;\n  width: 31px;\n  height: 31px;\n  margin: 0px 10px 0px 0px;\n  padding: 0px;\n  border-radius: 3px;\n  line-height: 31px !important;\n  text-align: center;\n  text-decoration: none;\n  font-size: 12px !important;\n  font-weight: normal;\n  font-stretch: normal;\n  font-style: normal;\n  letter-spacing: normal;\n  color: #ffffff;\n}\n\ndiv.navbar a.color-success {\n  background-color: ")
            append(successColor)
            append(";\n}\n\ndiv.navbar a.color-failure {\n  background-color: ")
            append(errorColor)
            append(";\n}\n\ndiv.navbar a.color-neutral {\n  background-color: ")
            append(disabledColor)
            append(";\n}\n\n.container-report {\n  width: 100%;\n  margin: 0px;\n  background-color: ")
            append(backgroundColor)
            append(";\n  overflow-x: hidden;\n}\n\n.report {\n  width: 100%;\n\n  margin: 0px auto 5px auto;\n  padding: 15px 0px 0px 0px;\n  background-color: ")
            append(backgroundColor)
            append(";\n  border-bottom: solid 1px ")
            append(divider)
            // The .report > * rule uses logical margins, so the 20px start and 17px end insets
            // swap sides by themselves on right-to-left pages.
            append(";\n}\n\n/* Left & right margins for direct children of the report class */\n.report > * {\n  margin-inline-start: 20px !important;\n  margin-inline-end: 17px !important;\n}\n\nspan.question-indexed {\n  padding: 0px;\n\n  font-size: 12px;\n  font-weight: normal;\n  font-stretch: normal;\n  font-style: normal;\n  line-height: 1.5 !important;\n  letter-spacing: normal;\n  text-align: start;\n}\n\np.question-text {\n  margin-top: 13px !important;\n  margin-block-end: 0px;\n  margin-bottom: 17px;\n  margin-block-start: 0px;\n  padding: 0px;\n\n  font-size: 15px !important;\n  font-weight: normal;\n  font-stretch: normal;\n  font-style: normal;\n  line-height: 1.33 !important;\n  letter-spacing: normal;\n  text-align: start;\n}\n\n.indicator-correct {\n  display: inline-block;\n  padding: 3px;\n  border-radius: 3px;\n  text-decoration: none;\n  font-size: 12px !important;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  letter-spacing: normal;\n  color: #ffffff;\n  margin-inline-start: 0px !important;\n  background-color: ")
            append(successColor)
            append(";\n}\n.indicator-incorrect {\n  display: inline-block;\n  padding: 3px;\n  border-radius: 3px;\n  text-decoration: none;\n  font-size: 12px !important;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  letter-spacing: normal;\n  color: #ffffff;\n  margin-inline-start: 0px !important;\n  background-color: ")
            append(errorColor)
            append(";\n}\n\n.indicator-correct {\n  display: inline-block;\n  padding: 3px;\n  border-radius: 3px;\n  text-decoration: none;\n  font-size: 12px !important;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  letter-spacing: normal;\n  color: #ffffff;\n  margin-inline-start: 0px !important;\n  background-color: ")
            append(successColor)
            append(";\n}\n.indicator-incorrect {\n  display: inline-block;\n  padding: 3px;\n  border-radius: 3px;\n  text-decoration: none;\n  font-size: 12px !important;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  letter-spacing: normal;\n  color: #ffffff;\n  margin-inline-start: 0px !important;\n  background-color: ")
            append(errorColor)
            // In .multipleone p, negative inline margins are paired with equal padding, so row
            // backgrounds reach 20px into the report margins while the text stays in place. In
            // order questions, the second-to-last span of a line is the given answer in the error
            // color and the last span is the correct answer in the success color. A line with a
            // single span is shown bold in the success color.
            append(";\n}\n\ndiv.answers-analysis {\n  display: block;\n\n  font-size: 12px;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  line-height: 1.67 !important;\n  letter-spacing: normal;\n  text-align: start;\n\n  margin-bottom: 20px;\n}\n\ndiv.answers-analysis.multipleone {\n  margin-bottom: 0px !important;\n}\n\n.answers-analysis p {\n  margin: 0;\n}\n\n\n/* Type: MultipleChoice */\n\n.multipleone p {\n  margin-inline-start: -20px;\n  padding-inline-start: 20px;\n  margin-inline-end: -20px;\n  padding-inline-end: 20px;\n  min-height: 36px;\n  line-height: 36px !important;\n  font-size: 12px !important;\n  font-weight: bold;\n}\n\n/* Type: Order */\n\n/* Incorrect answer (on the left side) in 'order' type questions */\n.order p span:nth-last-of-type(2) {\n  font-weight: bold;\n  color: ")
            append(errorColor)
            append(";\n\n  margin-inline-end: 10px;\n}\n\n/* Correct answer (on the right side) in 'order' type questions */\n.order p span:last-child {\n  font-weight: normal;\n  color: ")
            append(successColor)
            append(";\n}\n\n/* Correct answer in 'order' type questions */\n.order p span:only-child {\n  font-weight: bold;\n  color: ")
            append(successColor)
            // Drag-and-drop answer boxes use the UI-element background. The failure variant below
            // switches to the error background with white text. The success variant uses the page
            // background and text colors with a 1px success-colored border.
            append(";\n}\n\n\n/* Type: DragAndDrop */\n\n.draganddrop div {\n  display: block;\n  margin-bottom: 10px;\n}\n\n.draganddrop div p:last-child {\n  margin-top: 5px;\n}\n\n.draganddrop p span.box-drag-and-drop {\n  min-height: 30px;\n  line-height: 30px !important;\n  display: inline-block;\n  text-align: center;\n  padding: 0px 8px 0px 7px;\n  border-radius: 3px;\n  background-color: ")
            append(uiElementsBg)
            append(";\n}\n\n.highlight {\n  background-color: ")
            append(uiElementsBg)
            append(";\n}\n\n.hidden {\n  visibility: hidden !important;\n}\n\n.draganddrop p span.box-drag-and-drop.color-failure {\n  background-color: ")
            append(errorColor)
            append(" !important;\n  color: #ffffff !important;\n}\n\n.draganddrop p span.box-drag-and-drop.color-success {\n  background-color: ")
            append(backgroundColor)
            append(" !important;\n  color: ")
            append(textColor)
            append(" !important;\n\n  border: solid 1px ")
            append(successColor)
            // Free-text answers are shown as bold block spans in the theme text color.
            append(";\n  font-weight: normal;\n}\n\n/* Left side answer in 'drag and drop' type questions */\n.draganddrop p span:nth-last-of-type(2) {\n  margin-inline-end: 5px;\n}\n\n.freetext span {\n  display: block;\n  margin-bottom: 10px;\n\n  font-size: 15px;\n  font-weight: bold;\n  font-stretch: normal;\n  font-style: normal;\n  line-height: 1.67 !important;\n  letter-spacing: normal;\n  text-align: start;\n  color: ")
            append(textColor)
            // span.icon-empty reserves the same 18px slot as the answer icons but has no image, so
            // rows without an icon stay aligned with rows that have one.
            append(";\n}\n\n/* Icons */\n\nspan.icon-empty {\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  margin-inline-end: 10px;\n  vertical-align: text-bottom;\n}\n\nspan.icon-selected {\n  display: inline-block;\n  width: 15px;\n  height: 15px;\n  margin-inline-start: 1px;\n  margin-inline-end: 12px;\n  vertical-align: middle;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(selectedIcon)
            append(";\n}\n\nspan.icon-unselected {\n  display: inline-block;\n  width: 15px;\n  height: 15px;\n  margin-inline-start: 1px;\n  margin-inline-end: 12px;\n  vertical-align: middle;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(unselectedIcon)
            append(";\n}\n\nspan.icon-correct {\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  margin-inline-end: 10px;\n  vertical-align: middle;\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  vertical-align: text-bottom;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(correctIcon)
            append(";\n}\n\nspan.icon-incorrect {\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  margin-inline-end: 10px;\n  vertical-align: middle;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(incorrectIcon)
            append(";\n}\n\nspan.icon-correct-alt {\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  margin-inline-end: 10px;\n  vertical-align: middle;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(correctAltIcon)
            append(";\n}\n\nspan.icon-correct-fillgaps {\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  vertical-align: text-bottom;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(correctFillGapsIcon)
            append(";\n}\n\nspan.icon-incorrect-fillgaps {\n  display: inline-block;\n  width: 18px;\n  height: 18px;\n  vertical-align: text-bottom;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            append(incorrectFillGapsIcon)
            // The 24px feedback button is placed absolutely, relative to its nearest positioned
            // ancestor, on the side chosen by feedbackButtonSide.
            append(";\n}\n\nspan.button-feedback {\n  display: inline-block;\n  width: 24px;\n  height: 24px;\n  position: absolute;\n  ")
            append(feedbackButtonSide)
            append(": 0;\n  inset-inline-end: 0px;\n  background-size: contain;\n  background-position: center center;\n  background-repeat: no-repeat;\n  background-image: ")
            // This image is the same in both themes; the dark theme changes its look only through
            // iconFilter.
            append("url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAMAAABiM0N1AAAAY1BMVEVHcEzy9Pfy+Pny9Pf09fjy9Pfz9Pfy9Pfy8/fz9fjy9Pf+///z9vjy9fjx9Pf39/fy9PchJSm+wcSJjJBSVlktMDTl5+o6PkLY2t3LzdBvc3ZhZGiWmZ2jp6l7foKws7akpqr7pDk9AAAAEHRSTlMApyd9Q7yO2PBWzQ00bd4cjRDhlgAAAp1JREFUWMO1WFeCgyAUjBU0mkXArknuf8oVjRvLYNSw82WB4fE6XC4b+HFjx/IIpcSznNj9uZxC5IRsgdCJjrIEFmUQ1AqO0BC2AbKXyg3ZB4TuHtV4bAe8j8py2E44mzRXj+2Gd9Xz2IQdANH6lUvZIVCNzmN2GDGUh50AkMmmZ4iovbIXYadAlrbz2El4cx6fnYb/taKRwr1viCabCxgzI1L4HVG4RyAuRCVlJQTfGDRmuptuwFMmE8inbtxtM8YykSYLpCLbEsmC/x4jjezxesnxDq2eCAZZNcxr/ibyJu8/3WHIaZ2x55GL5XkvV4XGR5roUDxps/7epBomFScg7IXiKdHKpWICK5AuD4HRSjsa+xQ5XsNG3lh3REo9GV9AkfPuZ40cYF3Iim6oUA/50o9y9fXePRSgzK113YwjkxXGdRqg7bU7dkaWTC/R+//cJT1EJIYgQTrqbSpBUlpbHxt47hzA/hQRiQ9EKQgSqt9al4temCWQO9oaBVurx4GTNDJ1wRw5EgHKbseJE3tNwld5ZAuUvTZ/lrxEqt92z2YCpxkwv4/N0upU3eCc5KNeL0sXWlkkThTQDiwhD20aaRcKmwStrfM5sLms1xrctQ0TW58hO/mz2R6KoaxAHoJTbTEkVJ4nciyMXAyFJH1oWxKQ/NWcoqjWaSSpNYkzguVIWVhCGl3dprBAlu/Kep/UbCkKbRxbsIf4y2e1mlnyVoiW881+JIBNxBCraVXs70hxW1PWUojySIMUGOn8Jo3Wd73orBs11YzigNsL+z8adnNHCHOHGmPHLHMHvwMn9Y9n9sDQ4bjT0+2Qnu3/v0A44pn+93c1u+9rAmKExuBFlMGrsUFZ/kou4rvnLv6uURD7VkhpaPlxEG3a+xdPLAIoB4JgSQAAAABJRU5ErkJggg==')")
            append(";\n  ")
            append(iconFilter)
            // The feedback container starts at height 0 with hidden overflow. openFeedback changes
            // only the inline height and margins, and the 0.3s transition animates each change.
            append("\n}\n\ndiv.container-question-feedback {\n  height: 0px;\n  overflow: hidden;\n\n  -webkit-transition: all 0.3s;\n  -moz-transition: all 0.3s;\n  -o-transition: all 0.3s;\n  transition: all 0.3s;\n}\n\nspan.question-feedback {\n  display: block;\n  margin-bottom: 10px;\n  margin-top: 0px;\n  background-color: ")
            append(uiElementsBg)
            // The text inside an open panel sits on the UI-element background with 10px padding
            // and 3px rounded corners.
            append(";\n  border-radius: 3px;\n  padding: 10px;\n  font-size: 12px;\n  font-weight: normal;\n  font-stretch: normal;\n  font-style: normal;\n  line-height: 1.67 !important;\n  letter-spacing: normal;\n  text-align: start;\n}\n\n")
        }
    }

    /**
     * Builds the CSS for fill-in-the-gap elements. A div carrying the gap class name shows its
     * current value in an inner span, and an arrow image is drawn inside the div's background.
     * Further rules cover the focused or pressed state and an empty gap. The arrow side and
     * margins follow isRtl, and the colors follow theme.
     */
    override fun getGapStyles(): String {
        val arrowIcon = if (isDarkTheme(theme))
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAPCAMAAADEZI+uAAAAAXNSR0IB2cksfwAAAAlwSFlzAAALEwAACxMBAJqcGAAAAE5QTFRF////////////////////////////AAAA////////////////////////////////////////////////////////////////////////LhZ/NAAAABp0Uk5TMH2KVgZEiQB0PAk7dzODeAFBNXU4C3sFQwJKd2YjAAAAYklEQVR4nHXJRxKAIBBE0UGBVsxZ739RE6Wk6c2vrkckMn45SaV5BQFUsHozSlYfNlXN6MNA06bVslGhv2r5apfSj/shpR9DjpOO9Gdg1pG6vAwiVJevswbq87YH6jMO8hUnX5oIuBCwSNAAAAAASUVORK5CYII=')"
        else
            "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAPCAYAAADzun+cAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAM9JREFUeNq81c0KAVEchvEzg3xl6aPIQiQ7N2LrIl2La5BSIgbZUGbkOfU/G03jzMfx1m+szBMz03hKqTkWaKn/bV3icIH+HMH7RxQrHYywwRldNF1HlfxSswN8TF1Hv8N6J9zRRsNVNC4cYocnJii7iMaFzW54Y5AzHhtNCodyw13RR73IaFLY7IiK/O2FRW3CensE6MgN5+WN2oYjietrPvsRtorahs309X6gh2qeaNrwC1t5zoeoZY2mDZsF8r1x1mie+fJWW2Y9wUeAAQA/MDAoBsXozQAAAABJRU5ErkJggg==')"
        // The arrow sits on the end side of the text: right for left-to-right pages, left for
        // right-to-left pages.
        val arrowSide: String
        if (VisualUserStepsPresenter.isRtl) {
            arrowSide = "left"
        } else {
            arrowSide = "right"
        }
        // The shorthand below is "margin: 0 marginEnd 0 marginStart", which is top, right, bottom,
        // left. In left-to-right pages the span gets 2em on the right and .4em on the left, which
        // leaves room for the right-hand arrow. In right-to-left pages it gets .4em on the right
        // and 2em on the left, which matches the left-hand arrow.
        val marginEnd = if (VisualUserStepsPresenter.isRtl) ".4em" else "2em"
        val marginStart = if (VisualUserStepsPresenter.isRtl) "2em" else ".4em"
        return buildString {
            // The gap class name is written out as a literal several times in this method. Every
            // copy must match the class used by the gap markup, or that rule stops applying.
            append("\n        div.").append("gapcomtalentlmsandroid")
                .append(" {\n            position: static !important;\n            background: ")
            // The gap fill color comes first, followed by the arrow layer. "no-repeat right .4em
            // center" places the arrow .4em in from the right edge and centers it vertically on
            // left-to-right pages.
            append(formatHexColor(ContextCompat.getColor(appContext,
                if (isDarkTheme(theme)) R.color.dark_question_fill_gaps_background
                else R.color.light_question_fill_gaps_background)))
            append("\n                no-repeat ")
            append(arrowSide)
            append(" .4em center ")
            append(arrowIcon)
            // background-size "auto 4.5pt" scales the arrow to 4.5pt tall and keeps its aspect
            // ratio.
            append(" !important;\n            background-size: auto 4.5pt !important;\n            display: inline-block !important;\n            max-width: 100% !imporant;\n            margin:.3em 0 !important;\n            padding:0 !important;\n            text-overflow: ellipsis !important;\n            border-radius: 3pt;\n        }\n    \n        div.")
            append("gapcomtalentlmsandroid")
            append(" span {\n            position: static !important;\n            font-family: ")
            // The family name is inserted here without quotes, so it must stay a single valid CSS
            // identifier, as the current value is.
            append(fonts.fontFamily)
            append(" !important;\n            background: none !important;\n            color: ")
            append(formatHexColor(ContextCompat.getColor(appContext, getTextColorRes())))
            append(" !important;\n            height: 2.2em !important;\n            padding: 0 !important;\n            margin: 0 ")
            append(marginEnd)
            append(" 0 ")
            append(marginStart)
            // In the focused or pressed state the gap uses the pressed background color and a
            // different arrow image, placed .3em from the edge instead of .4em.
            append(" !important;\n            line-height: 2em !important;\n            vertical-align: center !important;\n            min-width: 2.5em !important;\n        }\n    \n        div:focus.")
            append("gapcomtalentlmsandroid")
            append(", div:active.")
            // A gap with the empty class gets a text color equal to its own fill color. Its
            // placeholder text then cannot be seen, but it still sets the width of the box.
            append("gapcomtalentlmsandroid").append(" {\n            background: ")
                .append(formatHexColor(ContextCompat.getColor(appContext,
                    if (isDarkTheme(theme)) R.color.dark_question_fill_gaps_gap_pressed_background
                    else R.color.light_question_fill_gaps_gap_pressed_background)))
                .append("\n            no-repeat ")
                .append(arrowSide)
                .append(" .3em center\n            url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAwAAAAXBAMAAADNSrOMAAAAAXNSR0IArs4c6QAAADBQTFRFAAAAACBAABw5CCc+ByRCCiVBCidBCiZBCiZBCiVBCiZACiZACiZACiZACiZACiZAfzmFLAAAAA90Uk5TAAgJISNLTn6BsbTc3vb3Vku+lgAAAGtJREFUCNdjYGBgDWAAAemNYKr+O4hkvv/XAEhx/v8/AUjF////lYGBcf///38UGNj/A0EDgy2IesIwH0T9YsAK1kPk/CAqOSD6mM6DTWHI////G1AN1///C8D2/XMA2/4D4pZDYIo1gYEBAKbdO8UkxWjMAAAAAElFTkSuQmCC') !important;\n        }\n    \n        div.")
                .append("gapcomtalentlmsandroid").append('.').append("emptycomtalentlmsandroid")
                .append(",\n        div.").append("gapcomtalentlmsandroid").append('.')
                .append("emptycomtalentlmsandroid").append(" span {\n            color: ")
                .append(formatHexColor(ContextCompat.getColor(appContext,
                    if (isDarkTheme(theme)) R.color.dark_question_fill_gaps_background
                    else R.color.light_question_fill_gaps_background)))
                .append("!important;\n        }\n    ")
        }
    }

    /**
     * Builds a head section: viewport meta, then one style element holding the inlined fonts,
     * rules for media, headings, paragraphs and blockquotes, and formatLabel's color block.
     * embedHeight is only passed on to buildEmbeddedFontCss. Because the fonts are inlined, every
     * call reads and encodes four font files from the assets.
     */
    override fun getSubtitle(embedHeight: Boolean): String {
        // Blockquotes get a 2px bar and 15px padding on the start side, left on left-to-right
        // pages and right on right-to-left pages, and the other side is cleared.
        val rtlStyling = if (VisualUserStepsPresenter.isRtl)
            "\n                    border-left: none !important;\n                    border-right: 2px solid #eee !important;\n                    padding-left: none !important;\n                    padding-right: 15px !important;\n                "
        else
            "\n                    border-right: none !important;\n                    border-left: 2px solid #eee !important;\n                    padding-right: none !important;\n                    padding-left: 15px !important;\n                "

        // formatLabel is appended last inside the style element, so its !important colors come
        // after every earlier rule in this head.
        return StringBuilder().run {
            append('\n')
            append(viewportMeta)
            append("\n<style>\n ")
            append(buildEmbeddedFontCss(embedHeight))
            // Video and iframe elements are capped at 100% width and forced to the viewport
            // height. Within this block, the later height of 100vh replaces the earlier 100%.
            append("\n \tvideo, iframe {\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmin-height: 100% !important;\n\t\tmax-height: 100% !important;\n\t\tborder: 0 !important;\n\t\theight: 100vh !important;\n\t\tmin-height: 100vh !important;\n\t}\n\th1, h1 * {\n\t\tfont-size: 30px !important;\n\t\tline-height: 1.2em !important;\n\t\tfont-weight: bold !important;\n\t\tmargin-bottom: 20px !important;\n\t}\n\th2, h2 * {\n\t\tfont-size: 24px !important;\n\t\tline-height: 1.7em !important;\n\t\tfont-weight: bold !important;\n\t\tmargin-bottom: 20px !important;\n\t\ttext-align: justify !important;\n\t}\n\th3, h3 * {\n\t\tfont-size: 18px !important;\n\t\tline-height: 1.7em !important;\n\t\tmargin-bottom: 10px !important;\n\t\ttext-align: justify !important;\n\t}\n\th4, h4 * {\n\t\tfont-size: 14px !important;\n\t\tline-height: 1.7em !important;\n\t}\n\th5, h5 * {\n\t\tfont-size: 12px !important;\n\t\tline-height: 18px !important;\n\t}\n\th6, h6 * {\n\t\tfont-size: 11px !important;\n\t\tline-height: 18px !important;\n\t\tmargin: 0 !important;\n\t}\n\tp {\n\t\tmargin: 0 0 9px !important;\n\t}\n\t.message blockquote {\n\t\tfont-style: italic !important;\n\t\tmargin-top: 20px !important;\n\t\tcolor: #999 !important;\n        ")
            append(rtlStyling)
            append("\n\t}\n\t")
            append(formatLabel(appContext))
                .append("\n</style>\n")
        }.toString()
    }

    override fun getDetail(embedFonts: Boolean): String {
        return buildString {
            append("\n    @font-face {\n\t\tfont-family: ").append(fonts.fontFamily).append(";\n        src: url(")
            // All four faces share one family name and differ only in weight and style. Bold and
            // italic text therefore picks the matching file instead of a synthesized face.
            append(fonts.assetPath(fonts.regularFont))
            append(") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: normal;\n\t}\n\n\t@font-face {\n\t\tfont-family: ")
                .append(fonts.fontFamily).append(";\n        src: url(")
            append(fonts.assetPath(fonts.boldFont))
            append(") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: normal;\n\t}\n\n\t@font-face {\n\t\tfont-family: ")
                .append(fonts.fontFamily).append(";\n        src: url(")
            append(fonts.assetPath(fonts.italicFont))
            append(") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: italic;\n\t}\n\n\t@font-face {\n\t\tfont-family: ")
                .append(fonts.fontFamily).append(";\n        src: url(")
            append(fonts.assetPath(fonts.boldItalicFont))
            append(") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: italic;\n\t}\n\n\thtml, body {\n\t\twidth: 100% !important;\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmargin: 0;\n\t}\n\t")
                .append(buildBaseCss(true, fonts.fontFamily))
                .append('\n')
        }
    }

    /**
     * Wraps content in a full HTML document. Its dir attribute comes from isRtl, its head from
     * getSubtitle(true) with inlined fonts, and its body is 96% wide and centered with a 10px top
     * and bottom margin. StringBuilder writes a null content as the text "null".
     */
    override fun formatName(content: String?) = buildString {
        append("\n<!DOCTYPE html>\n<html  dir=").append(if (VisualUserStepsPresenter.isRtl) "rtl" else "ltr").append(">\n<head>\n\t")
            .append(getSubtitle(true))
            .append("\n</head>\n\t<body style=\"padding: 0!important; margin: 10px auto !important;width: 96% !important; max-width: 96% !important;\">\n")
        // The onload script takes only the first a.tl-iframe-popup link and copies its data-url
        // attribute into its href. A page with no such link is left as it is.
        append(content)
            .append("\n\t<script>\n\twindow.onload = function () {\n\t\tvar popupButton = document.querySelectorAll('a.tl-iframe-popup')[0]\n\t\tif (popupButton) {\n\t\t\tpopupButton.setAttribute('href', popupButton.getAttribute('data-url'));\n\t\t}\n\t}\n\t</script>\n</body>\n</html>\n")
    }

    /**
     * Same document shape as formatName, but with getSubtitle(false) and a full-width body. The
     * body's message class makes formatLabel's ".message *" color rule apply to every element of
     * content.
     */
    override fun formatValue(content: String) = buildString {
        append("\n<!DOCTYPE html>\n<html dir=").append(if (VisualUserStepsPresenter.isRtl) "rtl" else "ltr").append(">\n<head>\n\t")
            .append(getSubtitle(false))
            .append("\n</head>\n")
        // The body style uses !important on its padding, margin and width so that rules inside
        // content cannot override them.
        append("\t<body class=\"message\" style=\"padding: 0!important; margin: 10px auto !important;width: 100% !important; max-width: 100% !important\">\n    ")
        append(content)
        // Same onload script as in formatName, running once the content has loaded.
        append("\n\t<script>\n\twindow.onload = function () {\n\t\tvar popupButton = document.querySelectorAll('a.tl-iframe-popup')[0]\n\t\tif (popupButton) {\n\t\t\tpopupButton.setAttribute('href', popupButton.getAttribute('data-url'));\n\t\t}\n\t}\n\t</script>\n</body>\n</html>\n")
    }

    /**
     * Builds a lighter document: viewport meta, getDetail's asset-path fonts (no file reads),
     * break-word and automatic hyphenation on every element so long words wrap, limits on media
     * and divs, and formatLabel's colors. The text sits between two 20px spacer divs, and a null
     * text is written as "null".
     */
    override fun wrapText(text: String?) = buildString {
        append("\n\t<!DOCTYPE html>\n    <html dir=").append(if (VisualUserStepsPresenter.isRtl) "rtl" else "ltr").append(">\n\t<head>\n\t")
            .append(viewportMeta)
            .append("\n\t<style>\n\t")
            .append(getDetail())
            .append("\n\t* {\n\t\toverflow-wrap: break-word;\n\t\tword-wrap: break-word;\n\t\t-webkit-hyphens: auto;\n\t\thyphens: auto;\n\t}\n\tvideo, iframe {\n\t\tmax-width: 100% !important;\n\t\theight:100% !important;\n\t\tmin-height:100% !important;\n\t\tmax-height:100% !important;\n\t\tborder: 0 !important;\n\t}\n\tdiv {\n\t\tmax-width:100% !important;\n\t}\n\t")
            .append(formatLabel(appContext))
            .append("\n\t</style>\n    </head>\n\t<body style=\"padding: 0!important; margin: 0 !important; width: 100% !important; max-width: 100% !important\">\n\t<div style=\"height:20px\"></div>\n\t")
            .append(text)
            .append("\n\t<div style=\"height:20px\"></div>\n\t</body>\n\t</html>\n")
    }

    /**
     * Returns fixed HTML markup shown as the custom-domain example. It is a constant and is not
     * escaped or themed.
     */
    override fun getCustomDomainHint(): String {
        return "<b>lms.myorganization.com</b>"
    }

    /**
     * Returns fixed HTML in which font tags gray out the scheme and suffix and show the middle
     * part bold in a highlight color, marking the part a user should replace.
     */
    override fun getDomainHint(): String {
        return "<font color=\"#9b9b9b\">https://</font><font color=\"#ff8900\"><b>yourdomain</b></font><font color=\"#9b9b9b\">.portal.example</font>"
    }
    // endregion

    fun buildBaseCss(disableSelection: Boolean, fontFamily: String): String {
        // Base rules appended to every page built here. They set color-scheme to light dark, cap
        // every element at 100% width and force every element to fontFamily at 15px with a line
        // height of 1.4. When disableSelection is true, the WebKit touch callout and text
        // selection are also turned off; both callers in this class pass true. The html/body block
        // at the end repeats the one that each caller appends just before this method's output.
        return "\n\t:root {\n\t\tcolor-scheme: light dark;\n\t}\n\n\t* {\n\t\tmax-width: 100% !important;\n\t\tfont-family: '" +
                fontFamily + "' !important;\n\t\tfont-size: 15px !important;\n\t\tline-height: 1.4 !important;" +
                (if (disableSelection) "\n\n\t\t-webkit-touch-callout: none;\n\t\t-webkit-user-select: none;\n" else "") +
                "\n\t}\n\n\tbody {\n\t\t-webkit-text-size-adjust: none !important;\n\t\toverflow-x: hidden !important;\n\t\tvisibility: visible !important;\n\t}\n\n\timg {\n\t\tmax-width: 100% !important;\n\t}\n\n\thtml, body {\n\t\twidth: 100% !important;\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmargin: 0;\n\t}\n"
    }

    // Font faces with the font files inlined as base64 data URLs
    fun buildEmbeddedFontCss(embedFonts: Boolean): String {
        // Same structure as getDetail, but each src is a data URL filled by encodeBase64. The
        // fonts therefore load without resolving any asset URL, at the cost of four asset reads
        // and encodings per call. When an encoding fails, that face's data URL has no payload, the
        // face cannot load, and text in that weight and style falls back to another font.
        return buildString {
            append("\n\t@font-face {\n\t\tfont-family: ").append(fonts.fontFamily).append(";\n        src: url(data:font/ttf;base64,")
            append(fonts.encodeBase64(fonts.regularFont))
            append(") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: normal;\n\t}\n\n\t@font-face {\n\t\tfont-family: ")
                .append(fonts.fontFamily).append(";\n        src: url(data:font/ttf;base64,")
            append(fonts.encodeBase64(fonts.boldFont))
            append(") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: normal;\n\t}\n\n\t@font-face {\n\t\tfont-family: ")
                .append(fonts.fontFamily).append(";\n        src: url(data:font/ttf;base64,")
            append(fonts.encodeBase64(fonts.italicFont))
            append(") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: italic;\n\t}\n\n\t@font-face {\n\t\tfont-family: ")
                .append(fonts.fontFamily).append(";\n        src: url(data:font/ttf;base64,")
            append(fonts.encodeBase64(fonts.boldItalicFont))
            append(") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: italic;\n\t}\n\n\thtml, body {\n\t\twidth: 100% !important;\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmargin: 0;\n\t}\n\t")
                .append(buildBaseCss(true, fonts.fontFamily))
                .append('\n')
        }
    }

    /**
     * Only Direction.Dark counts as dark. Every other Direction value, including the starting
     * Ascending, selects the light resources.
     */
    fun isDarkTheme(value: Direction): Boolean {
        return value == Direction.Dark
    }

    /**
     * Returns the text color resource ID for the current theme. Callers resolve it with
     * ContextCompat.getColor; formatLabel, getSubLabel and getGapStyles all share it.
     */
    fun getTextColorRes(): Int {
        return if (isDarkTheme(theme)) R.color.dark_webview_text_color else R.color.light_webview_text_color
    }

    /**
     * Declared inner so encodeBase64 can reach appContext.assets. The file names are
     * asset-relative paths that serve both as asset names to open and, after assetPath adds its
     * prefix, as page URLs.
     */
    inner class FontAssets {
        var fontFamily = "Arimo"
        /**
         * String.format yields "fonts/arimo_regular.ttf", and the three lines below follow the
         * same pattern.
         */
        val regularFont = String.format("fonts/%s.ttf", "arimo_regular")
        val italicFont = String.format("fonts/%s.ttf", "arimo_italic")
        val boldFont = String.format("fonts/%s.ttf", "arimo_bold")
        val boldItalicFont = String.format("fonts/%s.ttf", "arimo_bold_italic")

        // Reads a font asset and returns its contents as a single-line base64 string, or "" on failure
        fun encodeBase64(fontFileName: String): String {
            // Any Throwable, including a missing asset or an out-of-memory error during copying,
            // becomes "" instead of propagating, so a failed font never stops a page from being
            // built.
            return try {
                val inputStream = appContext.assets.open(fontFileName)
                // outputStream is read only after the Base64OutputStream use block has closed.
                // Closing flushes the last encoded bytes and padding, so reading earlier would cut
                // off the tail of the data.
                ByteArrayOutputStream().use { outputStream ->
                    Base64OutputStream(outputStream, Base64.DEFAULT).use { base64Stream ->
                        inputStream.use { it.copyTo(base64Stream, 8192) }
                    }
                    // Base64.DEFAULT breaks its output into lines. The newlines are removed so the
                    // whole payload sits on one line inside the CSS url().
                    outputStream.toString().replace("\n", "")
                }
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Adds the "/assets/" prefix to an asset path; for example, "fonts/arimo_bold.ttf" becomes
         * "/assets/fonts/arimo_bold.ttf", a root-relative URL that the page resolves against its
         * own base.
         */
        fun assetPath(fileName: String): String {
            return String.format("/assets/%s", fileName)
        }
    }

    /**
     * Holds helpers that need no instance or Context.
     */
    companion object {
        @JvmStatic
        fun assetUrl(path: String) = String.format("/assets/%s", path)
    }
}
