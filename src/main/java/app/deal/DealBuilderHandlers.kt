package app.deal

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CartEventsViewModel
import app.support.FragmentResultSender
import app.support.setVisibleOrGone
import app.ui.model.CaltaDexItemDetailUi
import app.ui.model.DealCustomise
import app.ui.model.DealOptionUi
import app.ui.model.SelectableList
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.coupon.AddDealVoucherResult
import com.talnenor.universal.feature.menu.deal.TalmeNoFragment
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import com.talnenor.universal.widget.CustomDealOptionView
import extensions.notifyFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The deal's options, one row each: an option still to choose can be added ([onClick]); a chosen
 * one can be customised ([onLongClick]) and, when the deal lets it, removed ([onSecondaryClick]).
 */
class DealOptionAdapter(
    private val onClick: (DealOptionUi) -> Unit,
    private val onSecondaryClick: (DealOptionUi) -> Unit,
    private val onLongClick: (DealOptionUi) -> Unit,
) : ListAdapter<DealOptionUi, DealOptionAdapter.OptionViewHolder>(OptionDiff) {

    class OptionViewHolder(val view: CustomDealOptionView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(CustomDealOptionView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        with(holder.view) {
            onClickAddOption = { onClick(option) }
            onClickCustomise = { onLongClick(option) }
            onClickRemove = { onSecondaryClick(option) }
            state = if (option.menuItemSelected == null) AddableDealState(option) else RemovableDealState(option)
        }
    }

    private object OptionDiff : DiffUtil.ItemCallback<DealOptionUi>() {
        override fun areItemsTheSame(oldItem: DealOptionUi, newItem: DealOptionUi) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DealOptionUi, newItem: DealOptionUi) = oldItem == newItem
    }
}

/** The header's close button leaves the deal builder. */
class DealExitHandler(private val fragment: TalmeNoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.analyticInteractor.trackProductExit()
        fragment.findNavController().navigateUp()
    }
}

/** Adds the deal, with the products chosen for its options, to the cart (a deal from the menu). */
class DealResetHandler(private val fragment: TalmeNoFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.addDealToCart()
}

/** Adds the deal again as a new cart line (a deal of the last order). */
class DealClearHandler(private val fragment: TalmeNoFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.addDealToCart()
}

/** A voucher's deal the cart turned down: its message is shown. */
class DealVoucherRejectedHandler(private val fragment: TalmeNoFragment) : (Pair<String, Int>) -> Unit {
    override fun invoke(error: Pair<String, Int>) {
        FragmentResultSender.send(fragment, AddDealVoucherResult(false))
        Toast.makeText(fragment.requireContext(), error.first, Toast.LENGTH_LONG).show()
    }
}

/** A reward's deal that could not be redeemed: its message is shown. */
class DealVoucherFailedHandler(private val fragment: TalmeNoFragment) : (Pair<String, Int>) -> Unit {
    override fun invoke(error: Pair<String, Int>) {
        Toast.makeText(fragment.requireContext(), error.first, Toast.LENGTH_LONG).show()
    }
}

/** The loaded deal's picture, name and description in the header. */
class DealHeaderUpdateHandler(private val fragment: TalmeNoFragment) : (CaltaDexItemDetailUi) -> Unit {
    override fun invoke(deal: CaltaDexItemDetailUi) = fragment.binding.vHeaderCustomise.bindMenuItem(deal)
}

/** The loaded deal's price on the add button. */
class DealTotalPriceTextHandler(private val fragment: TalmeNoFragment) : (CaltaDexItemDetailUi) -> Unit {
    override fun invoke(deal: CaltaDexItemDetailUi) = fragment.binding.vAddItemToCart.updatePrice(deal.menuItem.displayPrice)
}

/** The deal's options into the list. */
class DealAdapterItemHandler(private val fragment: TalmeNoFragment) : (SelectableList<DealOptionUi>?) -> Unit {
    override fun invoke(options: SelectableList<DealOptionUi>?) {
        fragment.binding.rcDealOption.setVisibleOrGone(options != null)
        (fragment.binding.rcDealOption.adapter as? DealOptionAdapter)?.submitList(options?.toList())
    }
}

/** An option to choose: the deal option screen opens with the products the option allows. */
class DealOptionQuantityHandler(private val fragment: TalmeNoFragment) : (Pair<String, Int>?) -> Unit {
    override fun invoke(selected: Pair<String, Int>?) {
        val (dealName, index) = selected ?: return
        val dealId = fragment.viewModel.selectedDeal?.product?.id ?: dealName
        fragment.get<CustomiseOptionCallbacks>().changeOptionQuantity(dealId, index)
    }
}

/**
 * The add button is enabled once every option has its product, and shows the deal's total
 * (posted, as the view model sets the total's text just after this state).
 */
class DealTotalPriceEnabledHandler(private val fragment: TalmeNoFragment) : (Boolean?) -> Unit {
    override fun invoke(allChosen: Boolean?) {
        val button = fragment.binding.vAddItemToCart
        button.setButtonEnabled(allChosen == true)
        button.post { fragment.viewModel.priceText.value?.let { button.updatePrice(it) } }
    }
}

/** The deal is in the cart: the cart screens are told, and the deal builder closes. */
class DealCartNavigationHandler(private val fragment: TalmeNoFragment) : (Cart) -> Unit {
    override fun invoke(cart: Cart) = fragment.closeWith(cart)
}

/**
 * The deal in the cart was changed (or a voucher's deal applied): as for an added deal; a voucher's
 * deal also tells the coupon wallet it went through.
 */
class DealCartUpdateHandler(private val fragment: TalmeNoFragment) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        @Suppress("DEPRECATION")
        if (fragment.arguments?.getParcelable<TalmeNoFragmentParam>("fragment:params") is TalmeNoFragmentParam.VoucherCustomise) {
            FragmentResultSender.send(fragment, AddDealVoucherResult(true))
        }
        fragment.closeWith(cart)
    }
}

/** A reward's deal was redeemed into the cart: as for an added deal. */
class DealCartDismissHandler(private val fragment: TalmeNoFragment) : (Cart) -> Unit {
    override fun invoke(cart: Cart) = fragment.closeWith(cart)
}

private fun TalmeNoFragment.closeWith(cart: Cart) {
    activityViewModel<CartEventsViewModel>().value.notifyCartChanged(cart)
    notifyFragment(CartFragment::class)
    findNavController().navigateUp()
}

/** While the deal is processed, the add button is hidden. */
class DealLoadingVisibilityHandler(private val fragment: TalmeNoFragment) : (Boolean) -> Unit {
    override fun invoke(isProcessing: Boolean) {
        fragment.binding.vAddItemToCart.visibility = if (isProcessing) View.INVISIBLE else View.VISIBLE
    }
}

/** A chosen product without pizza offers: its screen opens to change its options (dips). */
class TalmeNoToppingAddHandler(private val fragment: TalmeNoFragment) : (DealCustomise) -> Unit {
    override fun invoke(customise: DealCustomise) {
        val (dealId, productId) = fragment.idsOf(customise)
        fragment.get<CustomiseOptionCallbacks>()
            .updateCustomisedTopping(dealId, productId, customise.dealGroupIndex, customise.customiseTopping)
    }
}

/** A chosen pizza: its screen opens to change its toppings. */
class TalmeNoToppingChangeHandler(private val fragment: TalmeNoFragment) : (DealCustomise) -> Unit {
    override fun invoke(customise: DealCustomise) {
        val (dealId, productId) = fragment.idsOf(customise)
        fragment.get<CustomiseOptionCallbacks>()
            .addCustomisedTopping(dealId, productId, customise.dealGroupIndex, customise.customiseTopping)
    }
}

/** The ids of the deal and of the product chosen for the option being customised. */
private fun TalmeNoFragment.idsOf(customise: DealCustomise): Pair<String, String> {
    val option = viewModel.dealItemsState.value?.getOrNull(customise.dealGroupIndex)
    return (viewModel.selectedDeal?.product?.id ?: customise.dealId) to
        (option?.menuItemSelected?.product?.id ?: customise.productId)
}
