/*
 * Carries an optional user account and a required login back state into the create-password
 * screen, packed into a Parcel so both can travel as fragment arguments. writeToParcel writes the
 * account and then the back state, and the creator reads them back in that same order, so any
 * change must be made on both sides.
 */
package com.talnenor.universal.feature.registration

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

data class CreatePasswordParams(
    val userAccount: UserAccount?,
    val loginBackState: LoginBackState
) : FragmentParams, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(userAccount, flags)
        out.writeParcelable(loginBackState, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePasswordParams> = PasswordParamsCreator()
    }

    class PasswordParamsCreator : Parcelable.Creator<CreatePasswordParams> {
        override fun createFromParcel(parcel: Parcel): CreatePasswordParams {
            val userAccount = parcel.readParcelable<UserAccount>(CreatePasswordParams::class.java.classLoader)
            // The constructor needs a back state, so a null read here throws instead of building
            // params without one.
            val loginBackState = parcel.readParcelable<LoginBackState>(CreatePasswordParams::class.java.classLoader)!!
            return CreatePasswordParams(userAccount, loginBackState)
        }

        /**
         * Gives the platform an array of empty slots for the size it asks for.
         */
        override fun newArray(size: Int) = arrayOfNulls<CreatePasswordParams>(size)
    }
}
