/*
 * Builds a flow of the user's loyalty state. createFlow runs three checks synchronously, throwing
 * a LoyaltyException before any flow exists if one fails. When they pass, it merges the market's
 * loyalty flow with the rewards flow through LoyaltyRewardsCombiner.
 */
package com.talnenor.universal.domain.reactor.loyalty

import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.loyalty.Loyalty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.loyalty.LoyaltyUseCase
import app.provider.ProviderHolder
import loyalty.rewards.LoyaltyFlow
import loyalty.rewards.LoyaltyRepository
import loyalty.rewards.LoyaltyRewardsCombiner
import loyalty.rewards.RewardsFlow
import app.store.MarketConfigStore
import app.store.UserStore
import app.usecase.UseCase

class GetLoyaltyUseCase(
    val loyaltyRepository: LoyaltyRepository,
    val cartRepository: ReactorCartRepository,
    private val marketConfigManager: MarketConfigStore,
    private val userManager: UserStore,
    override val dispatcherProvider: ProviderHolder
) : LoyaltyUseCase {

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Loyalty>> {

        // A null config and an empty id both lead to MarketIdEmptyException.
        val marketId = marketConfigManager.get()?.marketId
        if (marketId.isNullOrEmpty()) throw LoyaltyException.MarketIdEmptyException

        // A null config or a null flag counts as disabled here.
        if (marketConfigManager.get()?.hutRewardsEnable != true) {
            throw LoyaltyException.DordaVanDisableException
        }

        if (userManager.isLoggedIn().not()) {
            throw LoyaltyException.UserNotSignInException
        }

        // Null loyalty values are dropped first; combine emits once both flows have emitted, then
        // again on each new value from either.
        return LoyaltyFlow(loyaltyRepository.getLoyalty(marketId).filterNotNull())
            .combine(RewardsFlow(loyaltyRepository.getRewards()), LoyaltyRewardsCombiner(this)::invoke)
    }
}
