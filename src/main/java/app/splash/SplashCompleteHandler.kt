package app.splash

import com.talnenor.universal.feature.splash.SplashFragment

internal class SplashCompleteHandler(private val fragment: SplashFragment) : (Unit?) -> Unit {
    /**
     * Does nothing when splashCompletionListener is null; the Unit value is unused.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Unit?) {
        fragment.splashCompletionListener?.onComplete()
    }
}
