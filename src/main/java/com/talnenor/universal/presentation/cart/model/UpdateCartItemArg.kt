/*
 * Carries one cart item's edit state (id, texts, customisable flag, quantity and its bounds)
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order, because the parcel stores no field names.
 */
package com.talnenor.universal.presentation.cart.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class UpdateCartItemArg(val cartItemId: String,
                        val name: CharSequence,
                        val desc: CharSequence?,
                        val isCustomiseAble: Boolean,
                        var quantity: Int,
                        val minQuantity: Int,
                        val maxQuantity: Int) : Parcelable {
    /**
     * Shorter form for customisable items: isCustomiseAble is fixed to true and minQuantity to 0.
     * For example, (id, name, null, 2, 10) gives quantity 2 in the range 0..10.
     */
    constructor(itemId: String, name: CharSequence, desc: CharSequence?, count: Int, maxQuantity: Int) : this(itemId, name, desc, true, count, 0, maxQuantity)

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(cartItemId)
        TextUtils.writeToParcel(name, this, flags)
        TextUtils.writeToParcel(desc, this, flags)
        // The Boolean is stored as the int 1 or 0, and the reader treats any non-zero value as
        // true.
        writeInt(if(isCustomiseAble) 1 else 0)
        writeInt(quantity)
        writeInt(minQuantity)
        writeInt(maxQuantity)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpdateCartItemArg> {
        override fun createFromParcel(parcel: Parcel): UpdateCartItemArg = with(parcel) {
            // Fields are read back in the order they were written; readString()!! throws if no id
            // string was read.
            UpdateCartItemArg(readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    readInt() != 0,
                    readInt(),
                    readInt(),
                    readInt())
        }

        override fun newArray(size: Int): Array<UpdateCartItemArg?> {
            return arrayOfNulls(size)
        }
    }

}
