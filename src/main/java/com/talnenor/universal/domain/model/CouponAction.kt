package com.talnenor.universal.domain.model

/**
 * What the cart offers when a coupon's threshold is not met: nothing, an "add more" link, or the
 * link with its label.
 */
enum class CouponAction {
    NONE,
    ADD_MORE_CLICKABLE,
    ADD_MORE_CLICKABLE_AND_LABEL
}
