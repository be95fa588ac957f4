package customise

import app.caltadex.CrustSelected
import app.caltadex.SizeSelected
import app.dialog.InfoDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

/**
 * The warning of the pizza screen when a size or crust can't be taken as it is: Continue takes the
 * parked choice (a size with the crusts it offers, a crust only where the size offers it, both
 * dropping the toppings chosen so far); Close keeps the pizza as it was.
 */
class InfoDialogProvider(
    private val title: String,
    private val description: String,
    private val fragment: PizzaDetailFragment,
) : () -> InfoDialog {
    override fun invoke(): InfoDialog = InfoDialog.newInstance(
        title = title,
        msg = description,
        positiveText = fragment.getString(R.string.text_continue),
        negativeText = fragment.getString(R.string.close),
        onPositiveClick = {
            val viewModel = fragment.detailViewModel
            when (val pending = viewModel.pendingSelection) {
                is SizeSelected -> viewModel.selectSize(pending.size, true)
                is CrustSelected -> if (viewModel.hasVariantFor(viewModel.selectedSize?.id, pending.crust.id)) {
                    viewModel.selectCrust(pending.crust, true)
                }
                null -> Unit
            }
            viewModel.pendingSelection = null
        },
        onNegativeClick = { fragment.detailViewModel.pendingSelection = null },
    )
}
