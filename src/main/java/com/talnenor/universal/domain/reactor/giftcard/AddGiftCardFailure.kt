/*
 * Business failure with a fixed message, passed to the parent and also overridden.
 */
package com.talnenor.universal.domain.reactor.giftcard

import com.talnenor.universal.domain.exception.Failure

class AddGiftCardFailure : Failure.BusinessFailure("add gift card failure") {
    override val message: String = "add gift card failure"
}
