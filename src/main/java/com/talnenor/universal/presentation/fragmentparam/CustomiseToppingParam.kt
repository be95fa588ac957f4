/*
 * Bundles a topping customisation so it can cross a Parcel: lists of free, removed and added items
 * and dips, plus a single sauce choice and a single cheese choice. writeToParcel walks the six
 * fields in declaration order, and createFromParcel must read them back in that same order,
 * because the parcel carries no field names. Every field, whether list or single item, starts with
 * a 0/1 presence flag; lists then add their size and each item inline. All fields default to null,
 * so an empty customisation writes just six zero flags.
 */
package com.talnenor.universal.presentation.fragmentparam

import android.os.Parcel
import android.os.Parcelable

data class CustomiseToppingParam(
    val free: List<CustomiseToppingItem>? = null, val removed: List<CustomiseToppingItem>? = null,
    val added: List<CustomiseToppingItem>? = null, val sauceSelected: CustomiseToppingItem? = null,
    val cheeseSelected: CustomiseToppingItem? = null, val selectedDips: List<CustomiseToppingItem>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list and an empty list differ on the wire: null writes only 0, while an empty
        // list writes 1 then size 0, and each comes back as it went in. For example, two free
        // items write 1, then 2, then each item's id and quantity.
        if (free == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(free.size)
            free.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (removed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(removed.size)
            removed.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (added == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(added.size)
            added.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Single items skip the size int, so a 1 flag is followed directly by that item's id and
        // quantity.
        if (sauceSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sauceSelected.writeToParcel(parcel, flags)
        }
        if (cheeseSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cheeseSelected.writeToParcel(parcel, flags)
        }
        if (selectedDips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedDips.size)
            selectedDips.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomiseToppingParam> {
            override fun createFromParcel(parcel: Parcel) = CustomiseToppingParam(
                free = if (parcel.readInt() == 0) null else {
                    // The size was written just before the items, so the loop consumes exactly
                    // that many CustomiseToppingItem records and leaves the parcel positioned at
                    // the next field's flag.
                    val size = parcel.readInt()
                    ArrayList<CustomiseToppingItem>(size).apply {
                        repeat(size) {
                            add(CustomiseToppingItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, removed = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CustomiseToppingItem>(size).apply {
                        repeat(size) {
                            add(CustomiseToppingItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, added = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CustomiseToppingItem>(size).apply {
                        repeat(size) {
                            add(CustomiseToppingItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, sauceSelected = if (parcel.readInt() == 0) null else CustomiseToppingItem.CREATOR.createFromParcel(parcel),
                cheeseSelected = if (parcel.readInt() == 0) null else CustomiseToppingItem.CREATOR.createFromParcel(parcel),
                selectedDips = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<CustomiseToppingItem>(size).apply {
                        repeat(size) {
                            add(CustomiseToppingItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<CustomiseToppingParam?> = arrayOfNulls(size)
        }
    }
}
