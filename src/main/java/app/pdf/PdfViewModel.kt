package app.pdf

import app.unit2.UnitStateViewModel

class PdfViewModel : UnitStateViewModel() {
    /**
     * All the mutable state exposed to Views.
     */
    data class State(
        var unitInfo: UnitInfo? = null,
        var isRendering: Boolean = true,
        var page: Int = 0,
        var positionOffset: Float = 0f,
        var error: Throwable? = null
    )

    /**
     * PDF-specific unit info.
     */
    data class UnitInfo(var pdfPath: String)

    /**
     * A single instance mutated in place. PdfFragment reads page and positionOffset from it on
     * every reload.
     */
    val state = State()
}
