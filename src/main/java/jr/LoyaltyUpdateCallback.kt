/*
 * Replaces the first rewards text with one built from the loyalty data, using null content when
 * the request failed and the login flag captured at creation.
 */
package jr

import com.talnenor.universal.domain.model.loyalty.Loyalty

class LoyaltyUpdateCallback(
    private val viewModel: HomeViewModel,
    private val isLoggedIn: Boolean
) : Function1<Result<Loyalty?>, Unit> {
    override fun invoke(outcome: Result<Loyalty?>) {
        val content = outcome.getOrNull()
        val result = viewModel.hutReWardsMapper.buildLoyaltyText(content, isLoggedIn)
        viewModel.hutRewardsState.value = result
    }
}
