/*
 * Runs after the startup step: on success it initialises, resets or starts each third-party
 * helper, loads the build config, then checks for an app update through UpdateCheckCallback. On
 * failure it reports any error except a network error.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import app.update2.CheckUpdateUseCase
import com.talnenor.universal.domain.exception.Failure

class StartupCallback(private val viewModel: StartupViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        // The helper calls run one after another before the update check, so the check and the
        // whole callback chain it triggers start only after the build config load.
        result.fold(
            onSuccess = {
                viewModel.branchHelper.init()
                viewModel.firebaseHelper.reset()
                viewModel.emarsysHelper.initialize()
                viewModel.emarsysNotificatinHelper.onSessionEnd()
                viewModel.brazeHelper.initialize()
                viewModel.brazeNotificationHelper.onFinished()
                viewModel.moengageHelper.initMoEngage()
                viewModel.moengageNotificationHelper.setupNotificationChannels()
                viewModel.facebookHelper.initialize()
                viewModel.optimizelyHelper.clearAll()
                viewModel.fullStoryHelper.start()

                viewModel.buildConfigProvider.load()

                viewModel.checkUpdateUseCase(viewModel.viewModelScope, CheckUpdateUseCase.Param(19200112), UpdateCheckCallback(viewModel))
            },
            onFailure = {
                if (it != Failure.NetworkError) {
                    // A network error is ignored, so neither onError nor the update check runs for
                    // it.
                    viewModel.onError(it)
                }
            }
        )
    }
}
