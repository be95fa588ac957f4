/*
 * A stateless business failure, internal to this module, carrying no fields.
 */
package com.talnenor.universal.data.reactor.home

import com.talnenor.universal.domain.exception.Failure

internal class HomeConfigNullException : Failure.BusinessFailure()
