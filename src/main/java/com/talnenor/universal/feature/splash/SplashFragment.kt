/*
 * Splash screen that sends onboarding analytics, lets the user sign in or continue as a guest, and
 * sends the view model's startup events to navigator and handler objects. In onAttach the host
 * activity is captured through optional casts as up to three listeners. onCreate sends the
 * analytics. onViewCreated connects the two buttons and the four event observers. Both buttons and
 * start() call loadMarketConfig, which passes the device's country to the view model, whose events
 * then drive navigation.
 */
package com.talnenor.universal.feature.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events2.CTABuilder as CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.market.GroupAvailabilityQuery
import app.splash.AppUpdateHandler
import app.splash.HomeNavigator
import app.splash.OnboardingNavigator
import app.splash.SplashCompleteHandler
import app.splash.SplashCompletionListener
import app.splash.SplashNavigator
import app.startup.OnboardingAnalytics
import app.startup.StartupCallback
import app.startup.StartupViewModel
import app.support.DealItemPresenter
import app.support.fragmentViewBinding
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import app.navigation2.NavCallbacks as LifecycleCallbacks
import app.network.Lifecycle
import app.update.AppUpdateStateListener
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentSplashBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment
import java.util.Locale

class SplashFragment : BaseFragment(R.layout.fragment_splash), NoticeProvider, Lifecycle {

    val onboardingAnalytics: OnboardingAnalytics by inject()

    private val viewModel: StartupViewModel by viewModel()

    var appUpdateStateListener: AppUpdateStateListener? = null

    var splashCompletionListener: SplashCompletionListener? = null

    var lifecycleCallbacks: LifecycleCallbacks? = null

    private val binding by fragmentViewBinding { FragmentSplashBinding.bind(it) }

    val splashNavigator: SplashNavigator by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts leave a listener null when the host does not implement that interface, so any
        // host can attach without a ClassCastException.
        appUpdateStateListener = context as? AppUpdateStateListener
        splashCompletionListener = context as? SplashCompletionListener

        // hideBottomNavigation() runs only when the host implements LifecycleCallbacks.
        lifecycleCallbacks = context as? LifecycleCallbacks
        lifecycleCallbacks?.hideBottomNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These events are sent from onCreate rather than onViewCreated, so rebuilding only the
        // view does not send them again.
        onboardingAnalytics.trackEvent("onboarding.inital")

        onboardingAnalytics.analytics.track(
            CtaBuilder(
                ctaValue = "locale_selection",
                currency = onboardingAnalytics.marketCurrency(),
                isReceiveMarketing = onboardingAnalytics.marketingOptIn(),
                customerStatus = onboardingAnalytics.customerType()
            ).toEvent()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when the fragment has no activity.
        activity?.let { DealItemPresenter.initialise(it) }

        binding.btnSignIn.setOnClickListener {
            // Disabling the button first stops repeat taps from starting more loads while one is
            // running.
            binding.btnSignIn.isEnabled = false
            loadMarketConfig()
        }
        binding.btnContinueAsGuest.setOnClickListener {
            // The guest choice is tracked before the start goes on.
            onboardingAnalytics.analytics.track(CtaBuilder("signin_cta", "continue as guest").toEvent())
            loadMarketConfig()
        }

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // rebuilt view does not register them twice; each observer is handed this fragment.
        viewModel.apply {
            loginStatus.observe(viewLifecycleOwner, OnboardingNavigator(this@SplashFragment))
            sessionExpiredEvent.observe(viewLifecycleOwner, HomeNavigator(this@SplashFragment))
            updateStateEvent.observe(viewLifecycleOwner, AppUpdateHandler(this@SplashFragment))
            storeSelectionEvent.observe(viewLifecycleOwner, SplashCompleteHandler(this@SplashFragment))
        }
    }

    // A new instance is handed out on every access.
    override fun presenter(): NoticePresenter =
        ErrorNoticePresenter()

    override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(viewModel)

    // Loads the market configuration for the device's country.
    private fun loadMarketConfig() {
        // Kotlin's lowercase() ignores the device locale, so a default locale of en_GB always
        // yields "gb".
        val countryCode = Locale.getDefault().country.lowercase()
        // The view model's own scope and a StartupCallback wrapping the view model are passed in,
        // so the call is tied to the view model rather than to this fragment's view.
        viewModel.loadMarketConfigUseCase(viewModel.viewModelScope, GroupAvailabilityQuery.Params(countryCode), StartupCallback(viewModel))
    }

    /**
     * The Lifecycle interface's start() triggers the same load as the buttons.
     */
    override fun start() {
        loadMarketConfig()
    }

    override fun stop() {
        loadMarketConfig()
    }
}
