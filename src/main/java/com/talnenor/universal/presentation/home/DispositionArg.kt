/*
 * Carries a time and an address as one Parcelable value, written as two strings and read back in
 * the same order; the companion holds a blank instance and the creator Android calls to rebuild
 * it.
 */
package com.talnenor.universal.presentation.home

import android.os.Parcel
import android.os.Parcelable

data class DispositionArg(
    val time: String,
    val address: String
) : Parcelable {

    /**
     * Reads time before address, matching writeToParcel; a null string in the parcel fails at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(address)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val empty = DispositionArg("", "")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DispositionArg> {
            override fun createFromParcel(parcel: Parcel) = DispositionArg(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DispositionArg>(size)
        }
    }

}
