/*
 * Names four Parcelable singleton states; Parcelize generates their parcel code so they can travel
 * in a Parcel.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoginBackState : Parcelable {
    @Parcelize object AccountState : LoginBackState()
    @Parcelize object CartState : LoginBackState()
    @Parcelize object ElveToState : LoginBackState()
    @Parcelize object HomeState : LoginBackState()
}
