/*
 * Carries an optional latitude and longitude as fragment parameters and turns them into a Parcel
 * and back. writeToParcel writes each coordinate as an int presence flag, followed by a double
 * only when the coordinate is present. The creator reads them back in the same lat-then-lng order,
 * so the two methods must always change together.
 */
package com.talnenor.universal.feature.localization.collection

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams

data class CollectionParams(
    val lat: Double?,
    val lng: Double?
) : FragmentParams, Parcelable {
    class CollectionParamsCreator : Parcelable.Creator<CollectionParams> {
        override fun createFromParcel(parcel: Parcel): CollectionParams? {
            return CollectionParams(
                parcel.run {
                    // Any non-zero flag means a double follows, while 0 gives null without reading
                    // further. For example, lat=null and lng=2.5 are written as 0, 1, 2.5 and read
                    // back the same way.
                    when (readInt()) {
                        0 -> null
                        else -> readDouble()
                    }
                },
                parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readDouble()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CollectionParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionParams> = CollectionParamsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        lat.let {
            when (it) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeDouble(it)
                }
            }
        }

        lng.let {
            when (it) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeDouble(it)
                }
            }
        }
    }
}
