/*
 * Carries the deal id and index into DealCustomisingFragment's arguments, with its Parcelable code
 * written by hand.
 */
package com.talnenor.universal.feature.menu.deal

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams

data class DealCustomisingFragmentParam(
    val dealId: String,
    val index: Int
): FragmentParams, Parcelable {

    override fun describeContents() = 0

    /**
     * The string is written before the int, and createFromParcel must read them back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealId)
        parcel.writeInt(index)
    }

    companion object {

        @JvmField
        val CREATOR = ParamCreator()
    }

    class ParamCreator : Parcelable.Creator<DealCustomisingFragmentParam> {

        /**
         * The !! throws NullPointerException if the parcel holds a null string.
         */
        override fun createFromParcel(source: Parcel) = DealCustomisingFragmentParam(
            source.readString()!!, source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<DealCustomisingFragmentParam?>(size)
    }
}
