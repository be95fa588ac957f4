/*
 * Handles a Boolean result for ProfileViewModel: it stops loading, then sends an error to onError
 * or fires updateSuccessEvents.
 */
package profile.viewmodel

import kotlin.Result

class ResetSuccessCallback(private val viewModel: ProfileViewModel) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        viewModel.loadingState.value = false

        result.exceptionOrNull()?.let {
            viewModel.onError(it)
        } ?: run {
            viewModel.updateSuccessEvents.value = null
        }
    }
}
