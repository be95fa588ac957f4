/*
 * Stores the loyalty result on the view model, null on failure. It then loads cart details and
 * publishes the mapped reward items when they arrive.
 */
package app.loyalty2

import app.usecase.UseCase
import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.model.loyalty.Loyalty

class LoyaltyLoadHandler(private val viewModel: LoyaltyViewModel) : (Result<Loyalty>) -> Unit {

    override fun invoke(loyaltyResult: Result<Loyalty>) {
        viewModel.loyalty = loyaltyResult.getOrNull()
        viewModel.cartDetailUseCase(viewModel.viewModelScope, UseCase.UseCaseCompanion()) {
            // Loading ends even when the cart call fails. In that case the mapper gets a null
            // loyaltyInfo.
            viewModel.loadingState.value = false
            val loyaltyInfo = it.getOrNull()?.loyaltyInfo
            val rewards = viewModel.dordaVanItemMapper.map(viewModel.loyalty, loyaltyInfo)
            viewModel.rewardItems.value = rewards
        }

    }
}
