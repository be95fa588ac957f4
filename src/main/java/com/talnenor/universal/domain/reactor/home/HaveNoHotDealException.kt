/*
 * Stateless business failure; handlers can match it only by class.
 */
package com.talnenor.universal.domain.reactor.home

import com.talnenor.universal.domain.exception.Failure

class HaveNoHotDealException : Failure.BusinessFailure()
