package app.splash

import com.talnenor.universal.feature.splash.SplashFragment

internal class HomeNavigator(private val fragment: SplashFragment) : (Unit?) -> Unit {
    /**
     * Shows the bottom navigation before navigating home; a null lifecycleCallbacks skips only that first step.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Unit?) {
        fragment.lifecycleCallbacks?.showBottomNavigation()
        fragment.splashNavigator.navigateToHome()
    }
}
