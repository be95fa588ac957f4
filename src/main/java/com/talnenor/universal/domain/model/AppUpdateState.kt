package com.talnenor.universal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the installed app is current, may update in the background (Flexible) or must update
 * before going on (Immediately). Parcelable, as the force-update dialog gets it in its arguments.
 */
sealed class AppUpdateState : Parcelable {
    @Parcelize object NoUpdate : AppUpdateState()
    @Parcelize object Flexible : AppUpdateState()
    @Parcelize object Immediately : AppUpdateState()
}
