/*
 * Shows an order-tracking page in a web view and reports a screen view. onCreate reads the
 * fragment parameters and registers a ticker on the fragment lifecycle. onViewCreated sends the
 * analytics event, hands the web view callbacks and the toolbar to handler objects built around
 * this fragment, and hides the content views. The view model then drives the screen through three
 * observed streams: a summary URL, a failure event and a review request. Loading starts from a
 * deep-link transaction id, or else from the latest transaction id fetched through the view
 * model's use case.
 */
package com.talnenor.universal.feature.trackorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events2.deliveryType
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.event.ScreenView
import app.menu4.LifecycleTicker
import app.ordertracking.AnalyticInteractor
import app.ordertracking.OrderTrackerViewModel
import app.ordertracking.TransactionIdCallback
import app.services.AnalyticsService
import app.services.SessionService
import app.support.hideKeyboard
import app.support.fragmentViewBinding
import app.support.setGone
import app.tabs.MainTab
import app.toolbar.TitleToolbarState
import app.usecase.UseCase
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams.ParamsBundler.toBundle
import com.talnenor.universal.databinding.FragmentTrackOrderBinding
import com.talnenor.universal.deeplink.DeepLink
import org.koin.android.ext.android.inject
import review.ReviewFlowLauncher
import trackorder.TrackOrderChromeClient
import trackorder.TrackOrderDialogAction
import trackorder.TrackOrderEmptyAction
import trackorder.TrackOrderErrorHandler
import trackorder.TrackOrderLoadUrlAction
import trackorder.TrackOrderNavigator
import trackorder.TrackOrderToolbarConfig
import trackorder.TrackOrderWebViewClient
import ui.base.BaseFragment
import java.util.Locale

class TrackOrderFragment : BaseFragment(R.layout.fragment_track_order) {

    companion object {
        /**
         * Wraps the back-navigation tab in TrackOrderParams and turns it into the arguments bundle
         * for this fragment.
         */
        fun createBundle(
            directionNavigateBack: MainTab
        ): Bundle = TrackOrderParams(
            directionNavigateBack = directionNavigateBack
        ).toBundle()
    }

    /**
     * Null until onCreate, and stays null when the arguments carry no TrackOrderParams under the
     * key read there.
     */
    var params: TrackOrderParams? = null

    internal val binding by fragmentViewBinding(FragmentTrackOrderBinding::bind)

    internal val viewModel: OrderTrackerViewModel by inject()

    /**
     * Kept as a Lazy rather than a delegated property, so it resolves only when .value is read;
     * the same holds for analyticsService, eventTracker and lifecycleObserver.
     */
    internal val sessionService = inject<SessionService>()

    internal val analyticsService = inject<AnalyticsService>()

    internal val orderViewModel: TrackOrderNavigator by inject()

    internal val eventTracker = inject<ReviewFlowLauncher>()

    internal val lifecycleObserver = lazy { LifecycleTicker() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable<TrackOrderParams>("fragment:params")
        // Reading value creates the ticker here; it observes the fragment lifecycle, not the view
        // lifecycle, so it is added once per fragment instance.
        lifecycle.addObserver(lifecycleObserver.value)
    }

    private val trackingService: AnalyticInteractor by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.hideKeyboard()
        }
        // Language and country come from the default locale when the view is created; cart_id is
        // always sent as null.
        trackingService.apply {
            val userStatus = loginStatus()
            val currency = marketCode()
            val occasion = deliveryType()
            val storeId = storeCode()
            val customerId = userId()
            val locale = Locale.getDefault()
            analytics.track(
                ScreenView(
                    hashMapOf<String, Any?>(
                        "event_name" to "screen_view",
                        "screen_name" to "order.confirmation",
                        "screen_type" to "confirmation",
                        "platform_type" to "Android",
                        "platform_currency" to currency,
                        "platform_language" to locale.language,
                        "platform_country" to locale.country,
                        "user_status" to userStatus,
                        "occasion" to occasion,
                        "store_id" to storeId,
                        "customer_id" to customerId,
                        "cart_id" to null
                    )
                )
            )
        }
        binding.apply {
            webView.apply {
                // Ties the web view to the view lifecycle rather than the longer fragment
                // lifecycle.
                viewLifecycleOwner.lifecycle.addObserver(webView)
                setButtonJavascriptClickListener(TrackOrderErrorHandler(this@TrackOrderFragment))
                setWebClientListener(TrackOrderWebViewClient(this@TrackOrderFragment))
                setWebChromeClientListener(TrackOrderChromeClient(this@TrackOrderFragment))
            }
            toolbar.applyState(TitleToolbarState::class, TrackOrderToolbarConfig(this@TrackOrderFragment))
            // All three start gone on every view creation; nothing in this method shows them
            // again.
            viewNoOrderTracking.setGone()
            webView.setGone()
            progressBar.setGone()
        }
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view registers fresh ones.
        viewModel.summaryUrl.observe(viewLifecycleOwner, TrackOrderLoadUrlAction(this))
        viewModel.failureEvent.observe(viewLifecycleOwner, TrackOrderEmptyAction(this))
        viewModel.reviewRequestEvent.observe(viewLifecycleOwner, TrackOrderDialogAction(this))

        // Without a transaction id from the deep link, the latest order transaction is looked up first.
        arguments
            ?.let { bundle -> bundle.getParcelable<DeepLink>("arg_deep_link") as DeepLink.TrackOrder? }
            ?.transactionId?.let {
                viewModel.fetchOrderSummaryUrl(transactionId = it)
            } ?: run {
                viewModel.apply {
                    // The looked-up id goes to a TransactionIdCallback wrapping the view model,
                    // not the fragment, and the call runs in viewModelScope, so it can finish
                    // after the view is gone.
                    getOrderTransactionUseCase.invoke(viewModelScope, UseCase.None(), TransactionIdCallback(this))
                }
            }

    }
}
