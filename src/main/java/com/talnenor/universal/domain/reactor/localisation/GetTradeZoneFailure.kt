package com.talnenor.universal.domain.reactor.localisation

import com.talnenor.universal.domain.exception.Failure

/**
 * A localisation business failure with no message or fields.
 */
class GetTradeZoneFailure : Failure.BusinessFailure()
