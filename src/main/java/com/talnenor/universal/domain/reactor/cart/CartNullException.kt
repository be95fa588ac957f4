/*
 * Stateless business failure with no fields, identified only by its type.
 */
package com.talnenor.universal.domain.reactor.cart

import com.talnenor.universal.domain.exception.Failure

class CartNullException : Failure.BusinessFailure()
