/*
 * Data-free business failure; handlers distinguish it from the others only by type check.
 */
package com.talnenor.universal.data.feature.localisation

import com.talnenor.universal.domain.exception.Failure

class ReverseGeocodeAddressFailure : Failure.BusinessFailure()
