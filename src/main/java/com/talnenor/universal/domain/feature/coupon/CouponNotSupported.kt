package com.talnenor.universal.domain.feature.coupon

import com.talnenor.universal.domain.exception.Failure

/**
 * The entered code gives no coupon the app can apply (none found, or of an unknown type).
 */
class CouponNotSupported(message: String) : Failure.BusinessFailure(message)
