/*
 * Decides whether the installed app needs an update. createFlow wraps the repository's update flow
 * in UpdateStateFlow along with the Param holding the installed version code.
 */
package app.update2

import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.AppUpdateState
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class CheckUpdateUseCase(
    override val dispatcherProvider: ProviderHolder,
    private val checkUpdateRepository: CheckUpdateRepository,
) : UseCase<AppUpdateState, CheckUpdateUseCase.Param> {

    data class Param(
        val appVersionCode: Int,
    )

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: Param): Flow<Result<AppUpdateState>> {
        val appUpdateFlow = checkUpdateRepository.checkForUpdate()
        // checkForUpdate is called once here, and each collection of the returned flow collects
        // that same flow again.
        return UpdateStateFlow(appUpdateFlow, this, params)
    }
}
