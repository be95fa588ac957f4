/*
 * Stateless business failure; it carries no fields, so its class is the whole signal.
 */
package com.talnenor.universal.data.feature.localisation

import com.talnenor.universal.domain.exception.Failure

class LocationNotFound : Failure.BusinessFailure()
