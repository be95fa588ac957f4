/*
 * Declares a field-less business failure that callers can tell apart only by its type.
 */
package com.talnenor.universal.domain.reactor.transaction

import com.talnenor.universal.domain.exception.Failure

class TransactionNullException : Failure.BusinessFailure()
