package app.splash

import com.talnenor.universal.feature.splash.SplashFragment

internal class OnboardingNavigator(private val fragment: SplashFragment) : (Boolean?) -> Unit {
    /**
     * The flag is ignored: every call shows the bottom navigation, tracks the onboarding screen and goes home.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") shouldShow: Boolean?) {
        fragment.lifecycleCallbacks?.showBottomNavigation()
        fragment.onboardingAnalytics.trackEvent("onboarding.splash")
        fragment.splashNavigator.navigateToHome()
    }
}
