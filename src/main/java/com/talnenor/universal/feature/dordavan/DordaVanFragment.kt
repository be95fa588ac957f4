/*
 * Shows a vertical list of reward items driven by a loyalty view model and a cart view model. When
 * the view is created, it sets up the toolbar and the list, then subscribes action objects to the
 * view model's pending-action, finish and reward-item streams and to the cart-clear stream. Only
 * after those subscriptions does it set the loading flag and start the loyalty use case with a
 * handler built from the view model. Tapping a reward row runs the selection use case the same
 * way.
 */
package com.talnenor.universal.feature.dordavan

import app.adapter.ViewHolderListAdapter as BaseRecyclerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import app.cart2.CartEventsViewModel
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentDordaVanItemsBinding
import com.talnenor.universal.feature.dordavan.viewholder.DordaVanItemViewHolderFactory
import app.dradeza.ConfigureToolbarAction
import app.dradeza.DordaVanNavigator2
import app.dradeza.RemoveObserversAction
import app.dradeza.RewardSelectedAction
import app.dradeza.ShowDispositionSheetAction
import app.dradeza.SubmitRewardListAction
import app.localisation3.DeliveryRouter
import app.loyalty2.LoyaltyLoadHandler
import app.loyalty2.LoyaltyViewModel
import app.loyalty2.PendingActionHandler
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.model.ListItem2 as DordaVanItem2
import app.toolbar.TitleToolbarState as ToolbarState
import app.usecase.UseCase
import app.support.fragmentViewBinding

class DordaVanFragment : BaseFragment(R.layout.fragment_hut_reward_items), NoticeProvider {
    val binding by fragmentViewBinding(FragmentDordaVanItemsBinding::bind)

    val viewModel by inject<LoyaltyViewModel>()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    val rewardsViewModel by sharedViewModel<CartEventsViewModel>()

    val analytics by inject<DordaVanNavigator2>()
    internal val navigator by inject<DeliveryRouter>()

    /**
     * Built when the fragment is constructed, so the adapter outlives each view; clicks on items
     * other than RewardItem do nothing.
     */
    val adapter =
        BaseRecyclerAdapter(DordaVanItemViewHolderFactory { item ->
            if (item is DordaVanItem2.RewardItem) {
                // Runs in the view model's scope, so the selection is not cancelled if this view
                // is destroyed mid-call.
                viewModel.rewardSelectionUseCase.execute(
                    viewModel.viewModelScope,
                    UseCase.None(),
                    PendingActionHandler(viewModel, item)
                )
            }
        }::create)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyState(ToolbarState::class, ConfigureToolbarAction(this))
        binding.rvDordaVan.adapter = adapter
        binding.rvDordaVan.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Observing with viewLifecycleOwner drops these observers on view destruction, so a
        // recreated view does not stack duplicates.
        viewModel.pendingActionEvent.observe(viewLifecycleOwner, RewardSelectedAction(this))
        viewModel.finishEvent.observe(viewLifecycleOwner, ShowDispositionSheetAction(this))
        viewModel.rewardItems.observe(viewLifecycleOwner, SubmitRewardListAction(this))
        rewardsViewModel.cartClearEvents.observe(viewLifecycleOwner, RemoveObserversAction(this))

        // Loading is flagged before the use case starts.
        viewModel.loadingState.value = true
        viewModel.loyaltyUseCase.execute(
            viewModel.viewModelScope,
            UseCase.None(),
            LoyaltyLoadHandler(viewModel)
        )
    }

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * Builds a new owner list around the view model on each call.
     */
    override fun ownerList(): NoticePresenter.OwnerList = NoticePresenter.OwnerList(viewModel)

    companion object
}
