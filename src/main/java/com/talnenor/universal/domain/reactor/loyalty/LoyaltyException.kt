/*
 * Sealed set of stateless loyalty failures; each case is a singleton object, so a handler can
 * match it with is or ==.
 */
package com.talnenor.universal.domain.reactor.loyalty

import com.talnenor.universal.domain.exception.Failure

sealed class LoyaltyException : Failure.BusinessFailure() {
    object MarketIdEmptyException : LoyaltyException()
    object DordaVanDisableException : LoyaltyException()
    object UserNotSignInException : LoyaltyException()
    object HaveNoAuthorizeTokenException : LoyaltyException()
}
