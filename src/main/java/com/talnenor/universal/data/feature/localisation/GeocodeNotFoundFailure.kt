/*
 * Business failure with no data; callers can tell it apart only by its class.
 */
package com.talnenor.universal.data.feature.localisation

import com.talnenor.universal.domain.exception.Failure

class GeocodeNotFoundFailure : Failure.BusinessFailure()
