/*
 * Stateless business failure with no fields, identified only by its type.
 */
package com.talnenor.universal.domain.reactor.config

import com.talnenor.universal.domain.exception.Failure

class CountryNotSupportedException : Failure.BusinessFailure()
