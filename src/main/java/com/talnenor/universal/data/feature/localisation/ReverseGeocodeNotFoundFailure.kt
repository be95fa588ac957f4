/*
 * Business failure holding no state; its class alone identifies the case.
 */
package com.talnenor.universal.data.feature.localisation

import com.talnenor.universal.domain.exception.Failure

class ReverseGeocodeNotFoundFailure : Failure.BusinessFailure()
