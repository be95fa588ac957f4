/*
 * Turns a login check into rewards text. A failed result yields null, which orDefault(false)
 * treats as logged out. The text is published at once without loyalty data, and only a logged-in
 * result starts the loyalty request whose LoyaltyUpdateCallback replaces it.
 */
package jr

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import extensions.orDefault

class LoginStatusCallback(private val viewModel: HomeViewModel) : Function1<Result<Boolean?>, Unit> {
    override fun invoke(outcome: Result<Boolean?>) {
        val result = outcome.getOrNull().orDefault(false)
        viewModel.hutRewardsState.value =
            viewModel.hutReWardsMapper.buildLoyaltyText(null, result)
        if (result) {
            viewModel.getLoyaltyUseCase.invoke(
                viewModel.viewModelScope,
                UseCase.None(),
                LoyaltyUpdateCallback(viewModel, result)
            )
        }
    }
}
