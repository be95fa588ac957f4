/*
 * Holds a category's name, id, optional subtype and span count as a Parcelable. writeToParcel and
 * the Parcel constructor use the same field order, and only subtype may be null.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryUi(
    val name: String,
    val id: String,
    val subtype: String?,
    val spanCount: Int
) : Parcelable {

    /**
     * Fields are read back in the order they were written; a null name or id in the parcel fails
     * at !!, while a null subtype is kept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(subtype)
        parcel.writeInt(spanCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryUi> {
            override fun createFromParcel(parcel: Parcel): CategoryUi = CategoryUi(parcel)

            override fun newArray(size: Int): Array<CategoryUi?> = arrayOfNulls(size)
        }
    }

}
