/*
 * Stateless business failure; callers tell it apart only by its class.
 */
package com.talnenor.universal.domain.reactor.cart

import com.talnenor.universal.domain.exception.Failure

class CartItemNotFoundException : Failure.BusinessFailure()
