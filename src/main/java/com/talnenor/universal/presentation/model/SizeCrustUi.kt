/*
 * Represents one size-crust option with two ids, a title and a BigDecimal price, parceled field by
 * field. OnChangeSizeCrustArg reads lists of it through CREATOR.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SizeCrustUi(
    val id: String,
    val productId: String,
    val title: String,
    val displayPrice: BigDecimal
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(title)
        // The price goes through Java serialization because Parcel has no BigDecimal writer; the
        // constructor casts the result back, and that cast throws if the parcel holds anything
        // else there.
        parcel.writeSerializable(displayPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SizeCrustUi> {
            override fun createFromParcel(parcel: Parcel) = SizeCrustUi(parcel)
            override fun newArray(size: Int): Array<SizeCrustUi?> = arrayOfNulls(size)
        }
    }

}
