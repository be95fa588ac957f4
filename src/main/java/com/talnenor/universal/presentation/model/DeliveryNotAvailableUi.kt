/*
 * Describes why delivery can't be offered: three texts, optional coordinates, a store status and
 * an optional tracking title, packed into a Parcel and rebuilt from it. The constructor reads
 * exactly the sequence writeToParcel writes, and the companion object itself serves as the
 * creator.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryNotAvailableUi(
    val title: String,
    val description: String,
    val titleForChooseNearbyStore: String,
    val lat: Double?,
    val lng: Double?,
    val statusStore: StoreStatus,
    val trackingTitle: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        StoreStatus.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(titleForChooseNearbyStore)
        // Each nullable Double is preceded by a 0/1 flag because a Parcel has no null Double; with
        // lat null and lng 2.5, the values written are 0, then 1, then 2.5.
        if (lat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        // The enum travels by its name and is restored with valueOf, which throws when no constant
        // matches, so both sides need the same constant names.
        parcel.writeString(statusStore.name)
        parcel.writeString(trackingTitle)
    }

    override fun describeContents(): Int = 0

    enum class StoreStatus {
        STORE_CLOSED,
        STORE_NOT_AVAILABLE
    }

    companion object CREATOR : Parcelable.Creator<DeliveryNotAvailableUi> {
        override fun createFromParcel(parcel: Parcel): DeliveryNotAvailableUi {
            return DeliveryNotAvailableUi(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryNotAvailableUi?> {
            return arrayOfNulls(size)
        }
    }
}
