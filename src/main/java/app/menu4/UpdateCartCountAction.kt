/*
 * Refreshes the menu fragment's basket bar from a BasketUi, setting its visibility, price title,
 * display mode and count. The bar's parent is told about the update only when that parent
 * implements SheetStateListener.
 */
package app.menu4

import app.sheet.SheetStateListener
import app.support.setGone
import app.support.setVisible
import app.support.setVisibleOrGone
import app.ui.model.BasketUi
import com.talnenor.universal.feature.menu.MenuFragment

class UpdateCartCountAction(
    val fragment: MenuFragment,
) : (BasketUi) -> Unit {
    override
    operator fun invoke(args: BasketUi) = with(fragment) {
        // The bar is shown only when isShowQuantity is true; everything after this line still
        // updates while the bar is hidden.
        setVisibleOrGone(binding.viewBasket, args.isShowQuantity)
        binding.viewBasket.run {
            // An empty price gives null here, so the title is hidden. A non-empty price shows the
            // title with the text prefix followed by price, which can then never be empty.
            val value = args.price.takeIf(CharSequence::isNotEmpty)?.let { price ->
                setVisible(binding.tvTitle)
                "$prefix$price"
            }
            if (value.isNullOrEmpty()) {
                setGone(binding.tvTitle)
            } else {
                binding.tvTitle.text = value
            }
        }
        (binding.viewBasket.parent as? SheetStateListener)?.onBasketUpdated(args)
        binding.viewBasket.run {
            // The mode is read once from the current value of bottomCountModeEvent, not observed,
            // so later mode changes need another call.
            updateForMode(viewModel.bottomCountModeEvent.value)
            setCount(args.quantity)
        }
    }
}
