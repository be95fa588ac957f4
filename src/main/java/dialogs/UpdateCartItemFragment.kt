/*
 * Shows a bottom sheet for one cart line and logs a screen view when it opens. It fills the title,
 * description, customise link and quantity bounds from an UpdateCartItemArg, then wires the
 * quantity control to QuantityChangeHandler. The arg travels in arguments and is read lazily
 * through args, which QuantityChangeHandler also reads and updates. Tapping update passes the
 * current args to onUpdate and closes the sheet. Tapping customise passes the cart item id to
 * onCommentChanged.
 */
package dialogs

import app.analytics.events2.CustomerScreenViewBuilder
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import android.os.Bundle
import android.view.View
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.cart2.CartViewModel
import com.talnenor.universal.R
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import com.talnenor.universal.databinding.DialogUpdateCartOrderItemBinding
import app.caltadex.ProductAnalyticsTracker
import extensions.argumentsOf
import org.koin.android.ext.android.inject
import app.support.fragmentViewBinding
import app.support.setVisibleOrGone

/**
 * The two callbacks are plain properties, and unlike the arg they are not put into arguments.
 */
class UpdateCartItemFragment(
    updateCartItemArg: UpdateCartItemArg? = null,
    var onUpdate: ((UpdateCartItemArg) -> Unit)? = null,
    var onCommentChanged: ((String) -> Unit)? = null
) : BaseBottomSheetDialogFragment(R.layout.dialog_update_cart_order_item) {

    /**
     * The argument is kept in arguments so that args can read it back later. The system recreates
     * the sheet with no argument and gives it back its saved arguments.
     */
    init {
        updateCartItemArg?.let { arguments = argumentsOf(it) }
    }


    val binding by fragmentViewBinding(DialogUpdateCartOrderItemBinding::bind)

    /**
     * Read once, on first use, under the key "UpdateCartItemArg". A missing value or one of
     * another type throws, so nothing may read it before arguments are set.
     */
    val args: UpdateCartItemArg by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("UpdateCartItemArg") as? UpdateCartItemArg
            ?: throw RuntimeException("Argument null not found")
    }

    /**
     * Used here only to build and send the screen-view event below.
     */
    val cart: ProductAnalyticsTracker by inject()
    internal val viewModel: CartViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = args.name
        binding.tvDesc.text = args.desc
        binding.tvCustomise.setVisibleOrGone(args.isCustomiseAble)
        // The divider shows when a description is present or the customise link is shown.
        binding.divider1.setVisibleOrGone(args.desc != null || args.isCustomiseAble)
        binding.quantityControl.minQuantity = args.minQuantity
        binding.quantityControl.maxQuantity = args.maxQuantity
        binding.quantityControl.setQuantityValue(args.quantity)

        // The handler rewrites args.quantity on each change, so the arg later passed to onUpdate
        // carries the latest quantity.
        binding.quantityControl.onChangeQuantity = QuantityChangeHandler(this)

        binding.tvCustomise.setOnClickListener {
            // Passes the item's cart line id, which the cart looks the item up by.
            onCommentChanged?.invoke(args.cartItemId)
        }
        binding.btnUpdate.setOnClickListener {
            onUpdate?.invoke(args)
            dismiss()
        }

        // Each customer field is read from the injected tracker. The event is then built from two
        // fixed screen names plus these fields and sent through the tracker's analytics.
        val tracker = cart
        val analytics = tracker.analytics
        val customerType = tracker.customerType()
        val loginStatus = tracker.loginStatus()
        val deliveryType = tracker.deliveryType()
        val userEmail = tracker.userEmail()
        val marketCode = tracker.marketCode()
        val marketCurrency = tracker.marketCurrency()
        val storeCode = tracker.storeCode()
        val userGender = tracker.userGender()
        val languageCode = tracker.languageCode()
        val userFirstName = tracker.userFirstName()
        val userId = tracker.userId()
        val userLastName = tracker.userLastName()
        val marketingOptIn = tracker.marketingOptIn()
        val userPhoneNumber = tracker.userPhoneNumber()
        analytics.track(
            CustomerScreenViewBuilder(
                "view-cart.amend-quantity",
                "view-cart",
                customerType,
                null,
                deliveryType,
                userEmail,
                loginStatus,
                marketCode,
                marketCurrency,
                storeCode,
                userGender,
                languageCode,
                userFirstName,
                userId,
                userLastName,
                marketingOptIn,
                userPhoneNumber
            ).build()
        )
    }
}
