/*
 * Builds nav options with buildTopNavOptions; openDealVoucher uses it.
 */
package app.menu4

import app.support.buildTopNavOptions

val EmptyVoucherParamProvider = { buildTopNavOptions() }
