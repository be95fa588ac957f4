/*
 * Stateless business failure; handlers can match it only by class.
 */
package com.talnenor.universal.domain.reactor.checkout

import com.talnenor.universal.domain.exception.Failure

class StoreNotAvailableFailure : Failure.BusinessFailure()
