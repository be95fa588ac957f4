/*
 * Carries the back state through the sign-in fragment's arguments, with Parcelable written by
 * hand. writeToParcel stores only loginBackState, and ParamsCreator reads it back using this
 * class's class loader. The @JvmField CREATOR is the static field Android looks up to rebuild
 * instances.
 */
package com.talnenor.universal.feature.signin

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.LoginBackState

data class SignInParams(val loginBackState: LoginBackState) : FragmentParams, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(loginBackState, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SignInParams> = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<SignInParams> {
        override fun createFromParcel(parcel: Parcel): SignInParams {
            // A null back state in the parcel throws here instead of producing params without one.
            @Suppress("DEPRECATION")
            val signInParams = SignInParams(
                loginBackState = parcel.readParcelable<LoginBackState>(SignInParams::class.java.classLoader)!!,
            )
            return signInParams
        }

        override fun newArray(size: Int): Array<SignInParams?> {
            return arrayOfNulls(size)
        }
    }
}
