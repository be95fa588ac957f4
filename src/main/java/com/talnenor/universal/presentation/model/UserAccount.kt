/*
 * Models three ways a user is identified: by email, by a phone number with a prefix, or by a
 * social login. Each variant is parcelable on its own. identifier gives one display string per
 * variant, and isNewUser is an optional flag that all variants share. Each writeToParcel and its
 * CREATOR handle the same fields in the same order. Each ends with a presence int and, when that
 * is nonzero, a second int holding 0 or 1 for isNewUser.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.helpers.joinWithSpace

sealed class UserAccount(open val isNewUser: Boolean?) : Parcelable {

    /**
     * The when is exhaustive over the sealed subclasses, so adding a variant forces a new branch
     * here. Phone numbers combine prefix and number through joinWithSpace.
     */
    val identifier: String
        get() = when (this) {
            is Email -> email
            is PhoneNumber -> prefix.joinWithSpace(phoneNumber)
            is SocialAccount -> email
        }

    data class Email(val email: String, override val isNewUser: Boolean?) :
        UserAccount(isNewUser) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0. The reader
            // therefore consumes a second int only after a nonzero flag.
            isNewUser?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email {
                val email = parcel.readString()!!
                val isNewUserCode = parcel.readInt()
                val isNewUser = if (isNewUserCode == 0) {
                    null
                } else {
                    // Any nonzero second int reads back as true.
                    parcel.readInt() != 0
                }

                return Email(email, isNewUser)
            }

            override fun newArray(size: Int): Array<Email?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PhoneNumber(val prefix: String, val phoneNumber: String, override val isNewUser: Boolean?) :
        UserAccount(isNewUser) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(prefix)
            parcel.writeString(phoneNumber)
            isNewUser?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                val prefix = parcel.readString()!!
                // This second string is the phone number and is passed positionally into
                // phoneNumber.
                val email = parcel.readString()!!
                val isNewUserCode = parcel.readInt()
                val isNewUser = if (isNewUserCode == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }

                return PhoneNumber(prefix, email, isNewUser)
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SocialAccount(
        val email: String, val firstName: String, val lastName: String,
        val network: SocialNetwork,
        override val isNewUser: Boolean?
    ) :
        UserAccount(isNewUser) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            // network is written as a nested Parcelable, so its class name goes into the parcel
            // and must be resolvable by the class loader used on read.
            parcel.writeParcelable(network, flags)
            isNewUser?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<SocialAccount> {
            override fun createFromParcel(parcel: Parcel): SocialAccount {
                val email = parcel.readString()!!
                val fName = parcel.readString()!!
                val lName = parcel.readString()!!
                // This class's loader is used to find SocialNetwork's CREATOR, and the !! throws
                // if a null network is read back.
                val socialNetwork = parcel.readParcelable<SocialNetwork>(SocialAccount::class.java.classLoader)!!
                val isNewUserCode = parcel.readInt()
                val isNewUser = if (isNewUserCode == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                return SocialAccount(email, fName, lName, socialNetwork, isNewUser)
            }

            override fun newArray(size: Int): Array<SocialAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
