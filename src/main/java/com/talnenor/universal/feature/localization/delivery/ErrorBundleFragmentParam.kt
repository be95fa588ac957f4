/*
 * Wraps an optional DeliveryNotAvailableUi as fragment parameters that can travel in a Parcel. The
 * value is written as one nested Parcelable and read back with this class's class loader, so a
 * null data field is written as null and read back as null.
 */
package com.talnenor.universal.feature.localization.delivery

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

data class ErrorBundleFragmentParam(
    val data: DeliveryNotAvailableUi?
) : FragmentParams, Parcelable {
    class ErrorBundleFragmentParamCreator : Parcelable.Creator<ErrorBundleFragmentParam> {
        override fun createFromParcel(parcel: Parcel): ErrorBundleFragmentParam? {
            return ErrorBundleFragmentParam(
                parcel.readParcelable(ErrorBundleFragmentParam::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ErrorBundleFragmentParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorBundleFragmentParam> = ErrorBundleFragmentParamCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flags received here are passed through unchanged to the nested write.
        out.writeParcelable(data, flags)
    }
}
