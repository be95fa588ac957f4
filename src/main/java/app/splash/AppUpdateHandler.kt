package app.splash

import com.talnenor.universal.domain.model.AppUpdateState
import com.talnenor.universal.feature.splash.SplashFragment

internal class AppUpdateHandler(private val fragment: SplashFragment) : (AppUpdateState) -> Unit {
    override fun invoke(appUpdateState: AppUpdateState) {
        // Every update state is forwarded; it is dropped when appUpdateStateListener is null.
        fragment.appUpdateStateListener?.onUpdateState(appUpdateState)
    }
}
