/*
 * Stateless business failure subtype; it adds no data to its parent.
 */
package com.talnenor.universal.domain.reactor.cart

import com.talnenor.universal.domain.exception.Failure

class CartOrderItemNotValidException : Failure.BusinessFailure()
