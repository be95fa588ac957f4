/*
 * Parcelable fragment parameters carrying one optional order reference number, written as a single
 * nullable string that ParamsCreator reads back.
 */
package com.talnenor.universal.feature.checkout.dialog

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams

data class PlaceOrderErrorParams(
    val orderReferenceNumber: String?
) : FragmentParams {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOrderErrorParams> = ParamsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderReferenceNumber)
    }

    class ParamsCreator : Parcelable.Creator<PlaceOrderErrorParams> {

        override fun createFromParcel(parcel: Parcel): PlaceOrderErrorParams {
            // A null reference number survives the round trip, because writeString and readString
            // both accept and return null.
            return PlaceOrderErrorParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<PlaceOrderErrorParams?> {
            // Creates an empty array of the requested size.
            return arrayOfNulls(size)
        }
    }
}
