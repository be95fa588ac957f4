/*
 * Turns a loyalty record and a login flag into the UserState for the rewards area: guest, loading,
 * or logged in with point text. The logged-in state pairs a slice count from SlicesTextBuilder
 * with a resource string looked up through StringProvider.
 */
package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.loyalty.Loyalty
import app.support.StringProvider
import app.dradeza.SlicesTextBuilder
import app.home.viewmodel.LoyaltyTextFormatter
import app.ui.model.UserState.GuestUser
import app.ui.model.UserState.LoadingUser
import app.ui.model.UserState.LoggedInUser
import app.ui.model.UserState
import java.math.BigDecimal

/**
 * Maps loyalty state to display text.
 */
class LoyaltyTextMapper(
    private val slicesTextBuilder: SlicesTextBuilder,
    private val stringRes: StringProvider,
) : LoyaltyTextFormatter {

    override fun buildLoyaltyText(loyalty: Loyalty?, isLoggedIn: Boolean): UserState {
        // user is not logged in
        if (!isLoggedIn) {
            return GuestUser
        }
        // Logged in but with no record yet counts as still loading.
        loyalty ?: return LoadingUser

        val points = loyalty.newBalance ?: BigDecimal.ZERO
        val primary = slicesTextBuilder.sliceCountText(points)
        // Only a positive balance offers redeeming. For example, 5 shows the redeem text, while 0
        // or a negative balance shows the see-rewards text. A missing balance is treated as 0 and
        // also shows the see-rewards text.
        val secondary = if (points > BigDecimal.ZERO) R.string.txt_redeem else R.string.text_hut_reward_see_rewards
        return LoggedInUser(
            slicesText = primary,
            textRedeemOrSeeReward = stringRes.getString(secondary)
        )
    }
}
