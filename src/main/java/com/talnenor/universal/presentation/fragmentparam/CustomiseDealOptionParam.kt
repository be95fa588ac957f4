/*
 * Pairs a product id with an optional topping customisation and flattens both into one Parcel,
 * reading them back in the same order through CREATOR.
 */
package com.talnenor.universal.presentation.fragmentparam

import android.os.Parcel
import android.os.Parcelable

data class CustomiseDealOptionParam(val productId: String, val customiseToppingParam: CustomiseToppingParam?): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        // The nested value is written inline after a 1 flag rather than as its own Parcelable
        // entry, so createFromParcel must read the flag and then hand the same parcel to
        // CustomiseToppingParam.CREATOR.
        if (customiseToppingParam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customiseToppingParam.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomiseDealOptionParam> {
            override fun createFromParcel(parcel: Parcel) = CustomiseDealOptionParam(
                productId = parcel.readString()!!,
                customiseToppingParam = if (parcel.readInt() == 0) null else CustomiseToppingParam.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CustomiseDealOptionParam?> = arrayOfNulls(size)
        }
    }

}
