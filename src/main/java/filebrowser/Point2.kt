/*
 * An optional x and y pair, printed as UnitExitFullScreenButtonPosition.
 */
package filebrowser

data class Point2(
    val x: Int?,
    val y: Int?
) {
    override fun toString(): String = "UnitExitFullScreenButtonPosition(x=$x, y=$y)"
}
