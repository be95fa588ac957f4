/*
 * Runs the coupon screen, with shared state held in CouponViewModel. onCreate registers for the
 * deal-builder result and for coupon deep links, then raises couponsLoading and starts
 * GetCouponsUseCase with CouponsLoadHandler. onViewCreated sets up the toolbar, the coupon list
 * and the redeem field. It then binds view-model LiveData fields to small handler objects. Tapping
 * a list row calls applyCoupon with that coupon's id, and a successful deal voucher sends the user
 * back to the cart.
 */
package com.talnenor.universal.feature.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sheet.CouponSheetBuilder as ActionContext
import app.adapter.ViewHolderListAdapter
import app.common.onCouponDeepLink
import app.coupon.CouponAppliedHandler
import app.coupon.CouponCodeSubmitHandler
import app.coupon.CouponCodeTextHandler
import app.coupon.CouponDealSelectHandler
import app.coupon.CouponListSubmitHandler
import app.coupon.CouponLoadingToggle
import app.coupon.CouponNavigator
import app.coupon.CouponOffersSheet
import app.coupon.CouponRootVisibility
import app.coupon2.CouponViewModel
import app.coupon2.CouponsLoadHandler
import app.helpers.ValueHelpers as AppHelpers
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController as navigator
import app.support.fragmentViewBinding
import app.support.listenForResult
import app.support.popTo
import extensions.WindowHelper.applyWindowStyle as setup
import app.ui.model.CouponItemUi
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import usecase2.GetCouponsUseCase
import com.fullstory.FS
import app.support.hideKeyboard
import com.talnenor.universal.R
import com.talnenor.universal.deeplink.DeepLink
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.menu.deal.TalmeNoFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment

class CouponFragment : BaseFragment(R.layout.fragment_coupon), NoticeProvider {

    val binding by fragmentViewBinding(CouponFragmentBinder)

    val viewModel: CouponViewModel by viewModel()

    val dependency: CouponNavigator by inject()

    // Tapping a coupon applies it through the view model
    val adapter = CouponAdapter { coupon ->
        viewModel.applyCoupon(coupon.id)
    }.let { couponAdapter ->
        ViewHolderListAdapter<CouponItemUi, CouponAdapter.CouponViewHolder> { parent: ViewGroup, _: Int ->
            couponAdapter.CouponViewHolder(
                ItemCouponBindingFactory(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    // region Notice
    override fun ownerList() = NoticePresenter.OwnerList(viewModel)

    /**
     * A new ErrorNoticePresenter is built on each call, so no presenter state lasts between calls.
     */
    override fun presenter(): NoticePresenter {
        return ErrorNoticePresenter()
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results from TalmeNoFragment either leave this screen for the cart, or reset applyFailed
        // to false, which CouponRootVisibility observes.
        listenForResult(TalmeNoFragment::class) { result: AddDealVoucherResult ->
            // Go back to cart screen instead of deal builder
            if (result.isSuccess) {
                navigateBackToCart()
            } else {
                viewModel.applyFailed.value = false
            }
        }

        // A coupon deep link fills couponCode after its code goes through emptyIfNull; the
        // CouponCodeTextHandler observer then receives it.
        onCouponDeepLink { deepLink: DeepLink.Coupon ->
            viewModel.couponCode.value = AppHelpers.emptyIfNull(deepLink.code)
        }

        // This runs in onCreate, not onViewCreated, so the fetch starts once per fragment instance
        // and not again when the view is rebuilt. The flag is raised first so CouponLoadingToggle
        // sees loading before any result arrives.
        viewModel.couponsLoading.value = true
        // The call runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the fragment view's.
        viewModel.getCouponsUseCase(viewModel.viewModelScope, app.usecase.UseCase.UseCaseCompanion(), CouponsLoadHandler(viewModel))
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden on every stop, so it does not stay open after the screen leaves
        // the foreground.
        hideKeyboard(binding.vInputCoupon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity is null when the fragment is detached; the window style is then skipped.
        activity?.let { setup(it) }

        binding.toolbar.applyState(ActionContext::class, CouponOffersSheet(this))

        with(binding) {
            rcCoupons.adapter = adapter
            // Fixed size tells RecyclerView that changes to the items do not resize the list
            // itself.
            rcCoupons.setHasFixedSize(true)

            // Redeem taps on the input field go to CouponCodeSubmitHandler, which is given this
            // fragment.
            vInputCoupon.onClickRedeem = CouponCodeSubmitHandler(this@CouponFragment)
            // Applies FullStory's unmask to the coupon code EditText.
            FS.unmask(vInputCoupon.getEditTextCouponCode())
        }

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.couponsLoading.observe(viewLifecycleOwner, CouponLoadingToggle(this))
        viewModel.couponApplied.observe(viewLifecycleOwner, CouponAppliedHandler(this))
        viewModel.dealState.observe(viewLifecycleOwner, CouponDealSelectHandler(this))
        viewModel.couponCode.observe(viewLifecycleOwner, CouponCodeTextHandler(this))
        viewModel.applyFailed.observe(viewLifecycleOwner, CouponRootVisibility(this))

        viewModel.coupons.observe(viewLifecycleOwner, CouponListSubmitHandler(this))
    }

    /**
     * The order matters: the back stack unwinds to CartFragment and then one more entry before
     * CouponNavigator.openCart runs.
     */
    fun navigateBackToCart() {
        popTo(CartFragment::class)
        navigator().popBackStack()
        dependency.openCart()
    }
}
