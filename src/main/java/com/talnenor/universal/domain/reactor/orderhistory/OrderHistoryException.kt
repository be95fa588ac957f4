/*
 * Groups the order-history failures under one sealed base, so a `when` over its singleton cases
 * can be exhaustive. `OrderHistoryReactor` throws some of these cases during its precondition
 * checks.
 */
package com.talnenor.universal.domain.reactor.orderhistory

import com.talnenor.universal.domain.exception.Failure

sealed class OrderHistoryException : Failure.BusinessFailure() {
    object SectorNotFoundException : OrderHistoryException()
    object StoreNotFoundException : OrderHistoryException()
    object LastOrderNotFoundException : OrderHistoryException()
    object OrderHistoryNotFoundException : OrderHistoryException()
    object RoloFeatureDisableException : OrderHistoryException()
    /**
     * This is a separate type from the `HaveNoAuthorizeTokenException` class in the user package,
     * so catching one never catches the other.
     */
    object HaveNoAuthorizeTokenException : OrderHistoryException()
    object UserNotSignInException : OrderHistoryException()
    object RoloAddedOnCartException : OrderHistoryException()
}
