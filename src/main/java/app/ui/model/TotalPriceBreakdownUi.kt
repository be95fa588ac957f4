/*
 * Total with its line items; the sheet starts collapsed unless a state is given.
 */
package app.ui.model

data class TotalPriceBreakdownUi(
    val title: CharSequence,
    var total: CharSequence,
    var state: SheetState = SheetState.COLLAPSED,
    val breakDownPrices: MutableList<PriceUi>
)
