/*
 * Holds a display name plus language and country codes, and implements Parcelable so a value can
 * be put into Intents and Bundles.
 */
package com.talnenor.universal.language

import android.os.Parcel
import android.os.Parcelable

class Language(var languageName: String, var language: String, var country: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Language> {
        /**
         * Reads the three strings in the same order writeToParcel writes them; a null string fails
         * the non-null assertion and throws.
         */
        override fun createFromParcel(parcel: Parcel) = Language(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Language>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageName)
        out.writeString(language)
        out.writeString(country)
    }
}
