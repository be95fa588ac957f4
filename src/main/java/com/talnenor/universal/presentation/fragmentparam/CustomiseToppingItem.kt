/*
 * Holds one topping id with its quantity and writes them to a Parcel as a string followed by an
 * int, which CREATOR reads back in that order; the topping param classes embed it inline this way.
 */
package com.talnenor.universal.presentation.fragmentparam

import android.os.Parcel
import android.os.Parcelable

data class CustomiseToppingItem(val id: String, val quantity: Int): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomiseToppingItem> {
            override fun createFromParcel(parcel: Parcel) = CustomiseToppingItem(
                id = parcel.readString()!!,
                quantity = parcel.readInt()
            )

            override fun newArray(size: Int): Array<CustomiseToppingItem?> = arrayOfNulls(size)
        }
    }
}
