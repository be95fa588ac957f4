/*
 * Builds a fresh disposition selector sheet and binds its collection, delivery and cancel
 * callbacks to actions that each hold the same menu page fragment.
 */
package app.menu4

import dialogs.DispositionSelectorSheet

internal class ListConfigFactory(private val viewModel: MenuPageFragment) :
    Function0<DispositionSelectorSheet> {
    override fun invoke(): DispositionSelectorSheet = DispositionSelectorSheet().apply {
        onCollectionSelected = RefreshMenuAction(
            viewModel
        )
        onDeliverySelected = CheckoutAction(viewModel)
        onCancel = ClearSelectionAction(viewModel)
    }
}
