/*
 * Business failure with no payload; code matches on its type to react.
 */
package com.talnenor.universal.data.feature.localisation

import com.talnenor.universal.domain.exception.Failure

class LocationUnknownError : Failure.BusinessFailure()
