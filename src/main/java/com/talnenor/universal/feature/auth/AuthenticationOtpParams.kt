/*
 * Carries the OTP screen's arguments, namely account, return target and a registration flag, and
 * is parceled by hand. writeToParcel writes the fields in the same order that createFromParcel
 * reads them, so any field change must update both places in step.
 */
package com.talnenor.universal.feature.auth

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

data class AuthenticationOtpParams(val userAccount: UserAccount, val loginBackState: LoginBackState, val isRegistration: Boolean) : FragmentParams {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationOtpParams> = object : Parcelable.Creator<AuthenticationOtpParams> {
            override fun createFromParcel(parcel: Parcel): AuthenticationOtpParams =
                AuthenticationOtpParams(
                    parcel.readParcelable(AuthenticationOtpParams::class.java.classLoader)!!,
                    parcel.readParcelable(AuthenticationOtpParams::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<AuthenticationOtpParams?> =
                arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeParcelable(userAccount, flags)
            writeParcelable(loginBackState, flags)
            writeInt(if (isRegistration) 1 else 0)
        }
    }

}
