package sheetcontent

/**
 * How a sheet moves: a hideable sheet can be dragged away; one that fits its contents is only as
 * tall as they are, otherwise it takes the height it is given.
 */
class SheetBehavior(
    val isHideable: Boolean = true,
    val isFitToContents: Boolean = true
)
