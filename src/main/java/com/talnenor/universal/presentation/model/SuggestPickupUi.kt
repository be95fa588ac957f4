/*
 * Carries a pickup suggestion (a message, the store-distance text, coordinates and an optional
 * store status) across Android Parcels. writeToParcel and createFromParcel must handle the fields
 * in the same order.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SuggestPickupUi(
    val message: String,
    val nearestStoreDistance: String,
    val lat: Double,
    val lng: Double,
    val reason: DeliveryNotAvailableUi.StoreStatus?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(nearestStoreDistance)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        // The nullable enum is written as a presence flag, 1 or 0, and its name follows only when
        // it is present. For example, a null reason writes just 0.
        parcel.writeInt(reason?.let { 1 } ?: 0)
        reason?.let { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestPickupUi> {
        override fun createFromParcel(parcel: Parcel): SuggestPickupUi {
            return SuggestPickupUi(
                message = parcel.readString()!!,
                nearestStoreDistance = parcel.readString()!!,
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                reason = if (parcel.readInt() == 0) null else DeliveryNotAvailableUi.StoreStatus.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<SuggestPickupUi?> {
            return arrayOfNulls(size)
        }
    }
}
