/*
 * Carries an optional user account and a required login back state into the email-or-phone
 * registration screen, in the same layout as the create-password params. writeToParcel writes the
 * account first and the back state second, and the creator reads them in that order, so changing
 * one side without the other breaks restoring the params.
 */
package com.talnenor.universal.feature.registration

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

data class RegistrationParams(
    val userAccount: UserAccount?,
    val loginBackState: LoginBackState
) : FragmentParams, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null account is still written here, which lets the creator read it back as null.
        out.writeParcelable(userAccount, flags)
        out.writeParcelable(loginBackState, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationParams> = RegistrationParamsCreator()
    }

    class RegistrationParamsCreator : Parcelable.Creator<RegistrationParams> {
        override fun createFromParcel(parcel: Parcel): RegistrationParams {
            val userAccount =
                parcel.readParcelable<UserAccount>(RegistrationParams::class.java.classLoader)
            val loginBackState =
                parcel.readParcelable<LoginBackState>(RegistrationParams::class.java.classLoader)!!
            return RegistrationParams(userAccount, loginBackState)
        }

        override fun newArray(size: Int): Array<RegistrationParams?> {
            return arrayOfNulls(size)
        }
    }
}
