package app.splash

import com.talnenor.universal.feature.splash.SplashFragment

internal class OnboardingNavigator(private val fragment: SplashFragment) : (Boolean) -> Unit {
    /**
     * The flag is ignored: every call runs onStart2, then tracks the onboarding screen.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") shouldShow: Boolean) {
        fragment.lifecycleCallbacks?.onStart2()
        fragment.screenTracker.trackScreen("onboarding.splash")
    }
}
