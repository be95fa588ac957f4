/*
 * Names three social networks as Parcelable singleton objects whose parcel code Parcelize
 * generates.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SocialNetwork: Parcelable {
    @Parcelize object Apple: SocialNetwork()
    @Parcelize object Google: SocialNetwork()
    @Parcelize object Facebook: SocialNetwork()
}
