/*
 * Provides an open base for this package's user failures, so one catch handles them all.
 */
package com.talnenor.universal.domain.reactor.user

import com.talnenor.universal.domain.exception.Failure

open class UserFailure : Failure.BusinessFailure()
