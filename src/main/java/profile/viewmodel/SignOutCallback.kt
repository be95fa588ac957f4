/*
 * Handles the sign-out result. Loading always stops. An error goes to onError; success tracks a
 * sign_out_success event, tells the push session listener a session started, and fires
 * signOutEvents.
 */
package profile.viewmodel

import app.event.SignOut
import kotlin.Result

class SignOutCallback(private val viewModel: ProfileViewModel) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        viewModel.loadingState.value = false
        result.exceptionOrNull()?.let {
            viewModel.onError(it)
        } ?:run {
            hashMapOf<String, Any>()
            viewModel.profileAnalyticInteractor.analytics.track(SignOut(hashMapOf("event_name" to "sign_out_success")))
            viewModel.emarsysNotificationHelper.onSessionStart()
            viewModel.signOutEvents.value = null
        }
    }
}
