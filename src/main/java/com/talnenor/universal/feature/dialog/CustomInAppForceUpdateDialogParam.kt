package com.talnenor.universal.feature.dialog

import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.AppUpdateState
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the force-update dialog: the update state decides whether it may be declined.
 */
@Parcelize
data class CustomInAppForceUpdateDialogParam(
    val appUpdateState: AppUpdateState
) : FragmentParams
