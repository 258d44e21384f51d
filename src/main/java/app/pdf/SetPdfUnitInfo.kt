/*
 * Copies the given PDF unit info into the fragment's view model state when invoked.
 */
package app.pdf

class SetPdfUnitInfo(val fragment:PdfFragment,val info: PdfViewModel.UnitInfo) :
    () -> Unit {
    override fun invoke() {
        fragment.unitState.state.unitInfo = info
    }
}
