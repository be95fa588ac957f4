package com.talnenor.universal.domain.reactor.localisation

import com.talnenor.universal.domain.exception.Failure

/**
 * A business failure with no message; only the type distinguishes it.
 */
class StoreNotAvailableForCollectionFailure : Failure.BusinessFailure()
