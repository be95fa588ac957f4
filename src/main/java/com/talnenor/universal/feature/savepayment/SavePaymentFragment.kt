/*
 * Shows the saved payment methods in a list and reacts to the view model's state. In onViewCreated
 * it binds a floating top message view, configures the toolbar and attaches the adapter with a
 * divider. It then registers five view-model LiveData observers, each a handler object given this
 * fragment. After that it turns progress on, starts the use case that loads payment methods for
 * the device's country and calls setLoading(false). Notices shown for the screen come from an
 * ErrorNoticePresenter whose owner list holds the view model.
 */
package com.talnenor.universal.feature.savepayment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.coroutines.passInViewModelScope
import app.payment.LoadPaymentsLambda
import app.payment.PaymentPreferencesViewModel
import app.payment.usecase.PaymentMethodsForCountryUseCase
import app.savepayment.PaymentMethodAdapter
import app.savepayment.PaymentMethodSelectedHandler
import app.savepayment.PaymentMethodToggleHandler
import app.savepayment.PaymentMethodUpdateHandler
import app.savepayment.SavePaymentReloadAction
import app.savepayment.SavePaymentRefreshAction
import app.savepayment.SavePaymentScreenConfigurer
import app.savepayment.UpdateAccountSuccessHandler
import app.support.fragmentViewBinding
import toolbar.ScreenConfig
import app.ui.model.MessageUi
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import com.talnenor.universal.R
import com.talnenor.universal.base.decoration.DividerItemDecoration
import com.talnenor.universal.databinding.FragmentSavePaymentBinding
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView
import org.koin.android.ext.android.inject
import ui.base.BaseFragment
import java.util.Locale

class SavePaymentFragment : BaseFragment(R.layout.fragment_save_payment), NoticeProvider {

    private val viewModel: PaymentPreferencesViewModel by inject()

    val binding by fragmentViewBinding(FragmentSavePaymentBinding::bind)

    /**
     * Null until onViewCreated creates it, and replaced each time the view is recreated.
     */
    var adapter: PaymentMethodAdapter? = null

    /**
     * Null before onViewCreated, so code that touches it must go through ?. calls, as
     * showAccountError does.
     */
    var topMessageView: FloatingTopMessageView? = null

    /** The screen's view model, for the handlers of its events. */
    val vm: PaymentPreferencesViewModel get() = viewModel

    companion object {
        const val NONE = 0

        /**
         * Shows the account error text as an info message, then schedules it to dismiss itself.
         * Both steps use ?. calls, so nothing happens if the message view has not been bound yet.
         */
        fun showAccountError(fragment: SavePaymentFragment) {
            fragment.topMessageView?.setMessage2(MessageUi.Info(fragment.getString(R.string.text_account_error)))
            fragment.topMessageView?.scheduleDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound before any observer is registered, so the message view is already set when the
        // handlers run.
        topMessageView = FloatingTopMessageView.bindToFragment(this)

        with(binding.toolbar) {
            applyState(ScreenConfig::class, SavePaymentScreenConfigurer(this@SavePaymentFragment))
        }

        // The field is assigned first and the same instance is then set on the RecyclerView.
        adapter = PaymentMethodAdapter(PaymentMethodSelectedHandler(this))
        binding.rvPayment.adapter = adapter

        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_small)
        binding.rvPayment.addItemDecoration(DividerItemDecoration(dividerDrawable))

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and a recreated view does not add duplicates.
        with(viewModel) {
            preferredPayments.observe(viewLifecycleOwner,
                    PaymentMethodUpdateHandler(this@SavePaymentFragment))
            loadError.observe(viewLifecycleOwner,
                    SavePaymentReloadAction(this@SavePaymentFragment))
            updateSuccess.observe(viewLifecycleOwner,
                    UpdateAccountSuccessHandler(this@SavePaymentFragment))
            updateError.observe(viewLifecycleOwner,
                    SavePaymentRefreshAction(this@SavePaymentFragment))
            loading.observe(viewLifecycleOwner,
                    PaymentMethodToggleHandler(this@SavePaymentFragment))
            // The country code is lowercased before it goes into the params, so a default locale
            // with country "US" yields "us".
            showProgress.value = true
            // Loads the saved payment methods for the device's country.
            getPreferredPaymentsUseCase(passInViewModelScope(),
                    PaymentMethodsForCountryUseCase.Params(Locale.getDefault().country.lowercase()), LoadPaymentsLambda(viewModel))
            setLoading(false)
        }
    }

    /**
     * Builds a new ErrorNoticePresenter on every call rather than reusing one.
     */
    override fun presenter(): NoticePresenter {
        return ErrorNoticePresenter()
    }

    /**
     * Only the view model is listed as an owner of notices.
     */
    override fun ownerList(): NoticePresenter.OwnerList {
        return NoticePresenter.OwnerList(viewModel)
    }
}
