/*
 * Stateless business failure subtype; it adds no data to its parent.
 */
package com.talnenor.universal.domain.reactor.dordavan

import com.talnenor.universal.domain.exception.Failure

class GetPricePerSliceFailure : Failure.BusinessFailure()
