/*
 * Builds a handler that, when the result holds true, refreshes the user and fires logoutEvent if
 * that refresh fails.
 */
package app.account2

import extensions.orDefault
import androidx.lifecycle.viewModelScope
import app.usecase.UseCase

fun LoyaltyCheck(viewModel: AccountViewModel): (Result<Any>) -> Unit = { result ->
    if ((result.getOrNull() as Boolean?).orDefault(false)) {
        viewModel.getUserUseCase(
            viewModel.viewModelScope,
            UseCase.UseCaseCompanion(),
        ) {
            if (it.isFailure) {
                viewModel.logoutEvent.value = null
            }
        }
    }
}
