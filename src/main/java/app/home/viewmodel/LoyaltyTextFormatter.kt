package app.home.viewmodel

import app.ui.model.UserState
import com.talnenor.universal.domain.model.loyalty.Loyalty

/**
 * Turns the user's loyalty balance and login status into the rewards header state of home.
 */
interface LoyaltyTextFormatter {
    fun buildLoyaltyText(loyalty: Loyalty?, isLoggedIn: Boolean): UserState
}
