/*
 * Hosts a product detail screen whose view model a subclass supplies. onCreate reads the parcelled
 * parameter from the arguments and, when it has a menu id, starts loading the product.
 * onViewCreated forwards each Cart the view model emits to a cart events view model shared with
 * the host activity, then runs setupViews, setupObservers and bindParam in that order.
 */
package com.talnenor.universal.feature.menu.product

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.cart2.CartEventsViewModel
import app.caltadex.ProductDetailLoadCallback
import app.caltadex.ProductDetailViewModel
import app.ui.notice.ErrorNoticePresenter
import com.talnenor.universal.domain.model.Cart
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.DealSelection
import menu.GetDealItemUseCase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.base.BaseFragment

abstract class ProductDetailBaseFragment constructor(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId), NoticeProvider {

    final override fun presenter(): NoticePresenter =
        ErrorNoticePresenter()

    /**
     * Names detailViewModel as the only notice owner; the abstract property is read each time this
     * is called.
     */
    final override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(
            detailViewModel
        )

    protected abstract val detailViewModel: ProductDetailViewModel

    /**
     * Null before onCreate, and after it when there are no arguments or nothing under the key.
     */
    protected var fragmentParam: ProductDetailFragmentParam? = null

    private val cartEventsViewModel by sharedViewModel<CartEventsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentParam = arguments?.getParcelable<ProductDetailFragmentParam>("fragment:params")
        fragmentParam?.menuId?.let { menuId ->
            val dealId = (fragmentParam as? DealSelection)?.dealId
            val groupIndex = (fragmentParam as? DealSelection)?.groupIndex
            // Show loading and request the product, scoped to the deal when one is given
            val viewModel = detailViewModel
            viewModel.dealId = dealId
            viewModel.loadingEvent.value = true
            viewModel.getProductDetailUseCase.execute(
                viewModel.viewModelScope,
                GetDealItemUseCase.Params(menuId, dealId, groupIndex),
                ProductDetailLoadCallback(viewModel)
            )
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer goes away with the view; values that are
        // not a Cart fall through the when.
        detailViewModel.cartLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                // The cart the backend answered after an add or an update
                is Cart -> {
                    cartEventsViewModel.notifyCartChanged(it)
                }
            }
        })
        // bindParam runs last so it can use the views and observers set up first; it is skipped
        // when fragmentParam is null.
        setupViews()
        setupObservers()
        fragmentParam?.let(::bindParam)
    }

    protected abstract fun setupViews()

    protected abstract fun setupObservers()

    protected abstract fun bindParam(fragmentParam: ProductDetailFragmentParam)
}
