/*
 * Renders the profile sections in a list and sends analytics for the screen view and for taps on
 * sections. When the view is created, it tracks a screen-view event and sets up the toolbar and
 * the RecyclerView. It then observes the view model's profileItems and errorEvents through handler
 * objects, sets loading and runs getCustomer. Taps reach the lambda given to
 * MyProfileViewHolderFactory, which logs a CTA event and then asks ProfileNavigator to navigate.
 * One ProfileItemsViewModel instance supplies the analytics interactor, the list data, the error
 * events and the notice owner list.
 */
package com.talnenor.universal.feature.myprofile

import app.adapter.ViewHolderListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentMyProfileBinding
import com.talnenor.universal.databinding.ItemMyProfileBinding
import app.usecase.UseCase
import app.decoration.ParentPaddingDecoration
import app.analytics.events2.AccountScreenViewBuilder
import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.ui.model.SectionUi
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.MyProfileDialogHandler
import app.profile.MyProfileListSubmitHandler
import app.profile.MyProfileOptionsSheet
import app.profile.ProfileNavigator
import app.toolbar.TitleToolbarState as ToolbarState
import app.support.dp
import app.support.fragmentViewBinding
import app.support.inflateBinding
import viewholder.MyProfileViewHolderFactory
import profile.viewmodel.ProfileItemsViewModel
import profile.viewmodel.UpdateCustomerCallback

class MyProfileFragment :
    BaseFragment(R.layout.fragment_my_profile),
    NoticeProvider {
    val viewModel: ProfileItemsViewModel by viewModel()
    val navigator: ProfileNavigator by inject()
    val binding: FragmentMyProfileBinding by fragmentViewBinding(FragmentMyProfileBinding::bind)
    /**
     * The click lambda chooses a destination by section type: ContentSectionUi opens edit profile
     * and TitleSectionUi opens save payment. Any other SectionUi subtype is ignored, so no event
     * is tracked for it.
     */
    private val profileAdapter =
            MyProfileViewHolderFactory(
                    { item ->
                      when (item) {
                        is SectionUi.ContentSectionUi -> {
                          // Login status and customer type are read at tap time, so the CTA event
                          // carries the values current when the user taps, not the values from
                          // when the view was created.
                          val analytics = viewModel.analyticInteractor
                          analytics.tracker.track(
                                  CtaBuilder(
                                          "profile_screen",
                                          "view profile",
                                          loginStatus = analytics.loginStatus(),
                                          customerType = analytics.customerType()
                                  ).build()
                          )
                          // Navigation runs only after track has been called, so the event is
                          // recorded before the screen changes.
                          navigator.navigateToEditProfile()
                        }

                        is SectionUi.TitleSectionUi -> {
                          val analytics = viewModel.analyticInteractor
                          analytics.tracker.track(
                                  CtaBuilder(
                                          "profile_screen",
                                          "preferred payment",
                                          loginStatus = analytics.loginStatus(),
                                          customerType = analytics.customerType()
                                  ).build()
                          )
                          navigator.navigateToSavePayment()
                        }

                        else -> {}
                      }
                    }
            )
    /**
     * Only view type 1 is supported, and any other type throws IllegalStateException through
     * error(). Holders are created as inner instances of profileAdapter, which ties them to the
     * factory that owns the click lambda.
     */
    val adapter =
            ViewHolderListAdapter<SectionUi, MyProfileViewHolderFactory.BaseViewHolder<SectionUi>> { parent, viewType ->
              when (viewType) {
                1 ->
                        profileAdapter.MyProfileViewHolder(parent.inflateBinding(ItemMyProfileBinding::inflate))

                else -> error("Does not support type $viewType")
              }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values are read once for each view creation and go into a single screen-view
        // event.
        val analytics = viewModel.analyticInteractor
        val marketCode = analytics.marketCode()
        val marketCurrency = analytics.marketCurrency()
        val languageCode = analytics.languageCode()
        val storeCode = analytics.storeCode()
        val deliveryType = analytics.deliveryType()
        val marketingOptIn = analytics.marketingOptIn()
        val userId = analytics.userId()
        // userStatus comes from marketingOptIn: true becomes "opted in", false becomes "opted
        // out", and null stays null.
        analytics.tracker.track(
                AccountScreenViewBuilder(
                        screenName = "account.profile",
                        country = marketCode,
                        language = languageCode,
                        currency = marketCurrency,
                        hutId = storeCode,
                        dispositionType = deliveryType,
                        userStatus = marketingOptIn?.let { if (it) "opted in" else "opted out" },
                        customerId = userId
                ).build()
        )

        binding.apply {
            val myProfileOptionsSheet = MyProfileOptionsSheet(this@MyProfileFragment)
            toolbar.applyState(ToolbarState::class, myProfileOptionsSheet)
            rvMyProfile.apply {
                // The qualified this is needed inside apply on the RecyclerView, because a bare
                // adapter there would refer to the RecyclerView's own adapter property and assign
                // it to itself.
                adapter = this@MyProfileFragment.adapter
                // Adds a 12 dp padding decoration around the list items.
                addItemDecoration(ParentPaddingDecoration(12.dp))
            }
        }

        with(viewModel) {
            // Both observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again on the next onViewCreated. They are added before
            // getCustomer starts, so its results reach the list and the dialog handler.
            profileItems.observe(viewLifecycleOwner, MyProfileListSubmitHandler(this@MyProfileFragment))
            errorEvents.observe(viewLifecycleOwner, MyProfileDialogHandler(this@MyProfileFragment))
            // Show loading state, then reload the customer data
            loading.value = true
            // The call runs in viewModelScope, so the request belongs to the view model's lifetime
            // and not the view's.
            getCustomer.execute(viewModelScope, UseCase.UseCaseCompanion(), UpdateCustomerCallback(this))
        }
    }

    companion object {
        /** Back navigation method */
        fun MyProfileFragment.navigateBack() {
          findNavController().navigateUp()
        }
    }

    /**
     * A new ErrorNoticePresenter is returned on every call.
     */
    override fun presenter(): NoticePresenter {
        return ErrorNoticePresenter()
    }

    /**
     * The owner list wraps this fragment's view model.
     */
    override fun ownerList(): NoticePresenter.OwnerList {
        return NoticePresenter.OwnerList(viewModel)
    }
}
