/*
 * Packs a store id, sector, disposition type and two optional Long values into a Parcel by hand,
 * and rebuilds them through CREATOR. writeToParcel and createFromParcel must agree field for
 * field: three strings, then a 0/1 presence flag for each nullable Long, with the value following
 * only when the flag is 1.
 */
package com.talnenor.universal.presentation.feature.timepicker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class TimePickerArg(
    val storeId: String,
    val sector: String,
    val dispositionType: String,
    val orderTime: Long? = null,
    val initLocalize: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePickerArg> {
            // Reads fields in exactly the order they were written, and the !! throws if a string
            // slot held null.
            override fun createFromParcel(parcel: Parcel) = TimePickerArg(
                storeId = parcel.readString()!!,
                sector = parcel.readString()!!,
                dispositionType = parcel.readString()!!,
                orderTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                initLocalize = if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<TimePickerArg?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(sector)
        parcel.writeString(dispositionType)
        // A flag of 0 stands for null and no Long follows, so orderTime = 500 writes 1 then 500,
        // while a null writes only 0.
        if (orderTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderTime)
        }
        if (initLocalize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(initLocalize)
        }
    }

    override fun describeContents() = 0

    /**
     * A bundle holding this argument under the "TimePickerArg" key, where the time picker reads it.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("TimePickerArg", this@TimePickerArg) }
}
