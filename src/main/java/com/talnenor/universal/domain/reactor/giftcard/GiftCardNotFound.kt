/*
 * Business failure with a constant message, set through the parent constructor and the override.
 */
package com.talnenor.universal.domain.reactor.giftcard

import com.talnenor.universal.domain.exception.Failure

class GiftCardNotFound : Failure.BusinessFailure("gift card balance not found") {
    override val message: String = "gift card balance not found"
}
