/*
 * Carries an optional user account and a required login back state to the recovery screen through
 * a Parcel. writeToParcel writes the two fields in order, ParamsCreator reads them back in the
 * same order, and CREATOR exposes that creator to Android.
 */
package com.talnenor.universal.feature.recovery

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

data class AccountRecoveryFragmentParams(
    val userAccount: UserAccount?,
    val loginBackState: LoginBackState
) : FragmentParams {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        out.writeParcelable(this.userAccount, flags)
        out.writeParcelable(this.loginBackState, flags)
    }

    class ParamsCreator : Parcelable.Creator<AccountRecoveryFragmentParams> {

        override fun createFromParcel(parcel: Parcel) =
            AccountRecoveryFragmentParams(
                parcel.readParcelable(AccountRecoveryFragmentParams::class.java.classLoader),
                parcel.readParcelable(AccountRecoveryFragmentParams::class.java.classLoader)!!
            )

        override fun newArray(size: Int) =
            arrayOfNulls<AccountRecoveryFragmentParams>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<AccountRecoveryFragmentParams> = ParamsCreator()
    }
}
