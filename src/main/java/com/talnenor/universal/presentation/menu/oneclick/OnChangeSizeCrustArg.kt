/*
 * Bundles an optional selected position with a list of size-crust options so they can pass through
 * a Parcel. The writer and the Parcel constructor must stay in step: a presence flag, then the
 * position if present, then the list length, then each SizeCrustUi through its own creator.
 */
package com.talnenor.universal.presentation.menu.oneclick

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.presentation.model.SizeCrustUi

data class OnChangeSizeCrustArg(
    val selectedPosition: Int?,
    val sizeCrusts: List<SizeCrustUi>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // A leading flag tells whether a position follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<SizeCrustUi>(size).apply {
                // The list is pre-sized to the written count, and that many items are read in
                // turn; a count of 3 reads three SizeCrustUi.
                repeat(size) {
                    add(SizeCrustUi.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means no position, and flag 1 is followed by the value, so a null position and
        // position 0 stay distinct.
        if (selectedPosition == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(selectedPosition)
        }
        parcel.writeInt(sizeCrusts.size)
        sizeCrusts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OnChangeSizeCrustArg> {
            override fun createFromParcel(parcel: Parcel) = OnChangeSizeCrustArg(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OnChangeSizeCrustArg>(size)
        }
    }
}
