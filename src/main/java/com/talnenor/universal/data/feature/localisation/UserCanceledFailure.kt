/*
 * Business failure without fields; callers recognise it only through its class.
 */
package com.talnenor.universal.data.feature.localisation

import com.talnenor.universal.domain.exception.Failure

class UserCanceledFailure : Failure.BusinessFailure()
