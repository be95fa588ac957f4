/*
 * Parcelable fragment parameters for a contact web view: a required title plus an optional HTML
 * body and URL. writeToParcel and ParamsCreator must keep the same field order.
 */
package com.talnenor.universal.feature.checkout.contact

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams

data class ContactWebViewParams(val title: String, val html: String?, val url: String?) : FragmentParams {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactWebViewParams> = ParamsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(html)
        out.writeString(url)
    }

    class ParamsCreator : Parcelable.Creator<ContactWebViewParams> {

        override fun createFromParcel(parcel: Parcel): ContactWebViewParams {
            // Reads mirror the write order title, html, url; a null title makes the !! throw.
            return ContactWebViewParams(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactWebViewParams?> {
            return arrayOfNulls(size)
        }

    }
}
