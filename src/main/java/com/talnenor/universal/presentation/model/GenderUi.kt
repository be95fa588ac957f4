/*
 * Models gender choices as Parcelable subtypes that each carry a display name; Parcelize generates
 * each subtype's parcel code.
 */
package com.talnenor.universal.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GenderUi(open val name: String) : Parcelable {

    @Parcelize
    data class NotSpecific(override val name: String) : GenderUi(name)

    @Parcelize
    data class Male(override val name: String) : GenderUi(name)

    @Parcelize
    data class Female(override val name: String) : GenderUi(name)
}
