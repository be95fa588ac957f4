/*
 * Shows a full-screen sheet that takes a gift card number and PIN and sends them to the view model
 * when the user applies them. Each input field is given a text-change callback and a validator,
 * and both are objects built with this fragment, so they can reach the fragment's public methods.
 * The balance and error results are shown through dialog objects that are also bound to the
 * fragment. The Apply button starts disabled, and updateApplyButton works out from both fields
 * whether to enable it.
 */
package com.talnenor.universal.feature.giftcard

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import ui.base.FullScreenDialogFragment
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentGiftcardBinding
import com.talnenor.universal.feature.cart.CartFragment
import app.support.hideKeyboard
import giftcard.GiftCardAppliedDialog
import giftcard.GiftCardCodeLookup
import giftcard.GiftCardErrorDialog
import giftcard.GiftCardRefreshAction
import giftcard.GiftCardReloadAction
import giftcard.GiftCardSheetConfig
import giftcard.GiftCardValidator
import app.marketconfig.api.FieldValidators
import app.marketconfig.api.MarketSettings
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import giftcard.ui.GiftCardViewModel
import app.support.fragmentViewBinding
import app.toolbar.TitleToolbarState as ToolbarStyle

class GiftCardFragment : FullScreenDialogFragment(R.layout.fragment_giftcard), NoticeProvider {

    private val binding by fragmentViewBinding(FragmentGiftcardBinding::bind)
    private val viewModel: GiftCardViewModel by viewModel()
    override fun presenter(): NoticePresenter =
        ErrorNoticePresenter()
    override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(viewModel)

    /**
     * Market settings supply the card prefix, the card number's maximum length and the PIN's
     * maximum length.
     */
    private val cardConfig: MarketSettings by inject()
    val giftCardRepository = inject<FieldValidators>()

    override fun animationStyle(): Int =
        R.style.DialogBottomToTopAnimation

    /**
     * Hides the keyboard from both fields so it does not stay open after the sheet stops.
     */
    override fun onStop() {
        super.onStop()
        binding.edtGiftCardNumber.hideKeyboard()
        binding.edtCardPin.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyState(ToolbarStyle::class, GiftCardSheetConfig(this))
        // The card is checked and applied; the applied dialog's buttons then signal the cart and
        // pop this screen.
        binding.btnApplyGiftCard.setOnClickListener { viewModel.applyGiftCard(binding.edtGiftCardNumber.cardPrefix + binding.edtGiftCardNumber.getCardNumber(), binding.edtCardPin.getString()) }

        // Starts disabled and only becomes enabled when updateApplyButton sees that both fields
        // are valid.
        binding.btnApplyGiftCard.isEnabled = false
        binding.edtGiftCardNumber.apply {
            // The apply handler puts this prefix in front of the typed digits, so a prefix "12"
            // with digits "3456" sends "123456".
            cardPrefix = cardConfig.orderDefaults.cardPrefix
            setMaxLength(cardConfig.orderDefaults.cardMaxLength)
            onTextChanged = GiftCardRefreshAction(this@GiftCardFragment)
            onValidator = GiftCardCodeLookup(this@GiftCardFragment)
        }

        // Keeps the PIN out of session recordings
        FS.mask(binding.edtCardPin)
        binding.edtCardPin.apply {
            // The PIN is numeric only, and its length is capped by the market setting.
            setInputType(InputType.TYPE_CLASS_NUMBER)
            maxInputLength = cardConfig.orderDefaults.pinMaxLength
            onTextChanged = GiftCardReloadAction(this@GiftCardFragment)
            onValidator = GiftCardValidator(this@GiftCardFragment)
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never touch a binding that no longer exists.
        viewModel.balanceState.observe(viewLifecycleOwner, GiftCardAppliedDialog(this))
        viewModel.errorState3.observe(viewLifecycleOwner, GiftCardErrorDialog(this))
    }

    // Enables 'Apply' only when both the card number and the PIN are valid
    fun updateApplyButton() {
        binding.btnApplyGiftCard.apply {
            val cardNumberValidator = binding.edtGiftCardNumber.onValidator
            // With no validator attached, the number counts as valid; a validator that returns
            // null fails the `== true` check and counts as invalid.
            val isValidNumber = if (cardNumberValidator != null) {
                cardNumberValidator.invoke(binding.edtGiftCardNumber.getCardNumber())?.isValid == true
            } else {
                true
            }
            // Both checks must pass, so a valid number with an invalid PIN still leaves Apply
            // disabled.
            isEnabled = isValidNumber && binding.edtCardPin.isValid()
        }
    }

    // Tells the cart to refresh and closes this screen
    fun sendRefreshKey() {
        // The key is CartFragment's full class name with "KEY_REFRESH" added directly with no
        // separator, and the cart must listen for exactly this string; the empty bundle means the
        // key alone carries the signal.
        setFragmentResult(CartFragment::class.java.name.plus("KEY_REFRESH"), bundleOf())
        // Closes this screen after the result has been posted.
        findNavController().popBackStack()
    }

}
