/*
 * Defines five argument shapes for a customisation screen. Each carries a menuId, an optional list
 * of CustomiseDealOptionParam and its own extra keys. Every subclass writes its Parcel by hand in
 * this order: its own fields, then menuId, then a presence flag (0 for null, 1 otherwise), and,
 * when the list is present, a count followed by each option as a nested parcelable. Each CREATOR
 * reads the same sequence back, so a subclass's write and read code must always change together.
 * Being sealed, the type lets a when expression cover all five cases exhaustively.
 */
package com.talnenor.universal.feature.menu.deal

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam

/**
 * The base properties are open so that each data subclass overrides them with its own constructor
 * parameters, which keeps them in that subclass's equals, hashCode and copy.
 */
sealed class TalmeNoFragmentParam(
    open val menuId: String,
    open val customiseDealOptionParam: List<CustomiseDealOptionParam>?
) : FragmentParams {

    /**
     * This is the only subclass whose option list defaults to null, so it can be built from a
     * menuId alone, and nothing is written before menuId.
     */
    data class MenuCustomise(
        override val menuId: String,
        override val customiseDealOptionParam: List<CustomiseDealOptionParam>? = null
    ) : TalmeNoFragmentParam(menuId, customiseDealOptionParam) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(menuId)
                // A separate flag keeps a null list distinct from an empty one: null writes 0,
                // while an empty list writes 1 and then a count of 0.
                if (customiseDealOptionParam == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(customiseDealOptionParam.size)
                    // writeParcelable records each option's class name before its payload, so the
                    // reader can find the matching creator.
                    customiseDealOptionParam.forEach { writeParcelable(it, flags) }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<MenuCustomise> {
            override fun createFromParcel(parcel: Parcel): MenuCustomise {
                return MenuCustomise(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CustomiseDealOptionParam>().apply {
                            repeat(parcel.readInt()) {
                                // The subclass's own class loader resolves the nested option
                                // class, and a null entry makes the !! throw.
                                add(parcel.readParcelable(MenuCustomise::class.java.classLoader)!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MenuCustomise?> = arrayOfNulls(size)
        }
    }

    /**
     * Adds a cartItemId written before menuId. The option list has no default here, so callers
     * must pass it, even as null.
     */
    data class CartItemCustomise(
        val cartItemId: String,
        override val menuId: String,
        override val customiseDealOptionParam: List<CustomiseDealOptionParam>?
    ) : TalmeNoFragmentParam(menuId, customiseDealOptionParam) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(cartItemId)
                writeString(menuId)
                if (customiseDealOptionParam == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(customiseDealOptionParam.size)
                    customiseDealOptionParam.forEach { writeParcelable(it, flags) }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<CartItemCustomise> {
            override fun createFromParcel(parcel: Parcel): CartItemCustomise {
                // cartItemId is read before menuId to match the write order. Because both values
                // are strings, swapping the two reads would silently exchange the ids rather than
                // fail.
                return CartItemCustomise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CustomiseDealOptionParam>().apply {
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(CartItemCustomise::class.java.classLoader)!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CartItemCustomise?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries a redeemableId and a points value, both written ahead of menuId.
     */
    data class DordaVanCustomise(
        val redeemableId: String,
        val points: Int,
        override val menuId: String,
        override val customiseDealOptionParam: List<CustomiseDealOptionParam>?
    ) : TalmeNoFragmentParam(menuId, customiseDealOptionParam) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(redeemableId)
                // The points int sits between two strings, so readInt must be called at exactly
                // this position or every later read shifts.
                writeInt(points)
                writeString(menuId)
                if (customiseDealOptionParam == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(customiseDealOptionParam.size)
                    customiseDealOptionParam.forEach { writeParcelable(it, flags) }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<DordaVanCustomise> {
            override fun createFromParcel(parcel: Parcel): DordaVanCustomise {
                // The read order is redeemableId, points, menuId, then the flagged list, mirroring
                // writeToParcel field for field.
                return DordaVanCustomise(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CustomiseDealOptionParam>().apply {
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(DordaVanCustomise::class.java.classLoader)!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DordaVanCustomise?> = arrayOfNulls(size)
        }
    }

    /**
     * Keys the screen by a couponCode written ahead of menuId.
     */
    data class VoucherCustomise(
        val couponCode: String,
        override val menuId: String,
        override val customiseDealOptionParam: List<CustomiseDealOptionParam>?
    ) : TalmeNoFragmentParam(menuId, customiseDealOptionParam) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // Here out is the same object as the with receiver, so these qualified calls write
                // to the same parcel as the bare calls below.
                out.writeString(couponCode)
                out.writeString(menuId)
                if (customiseDealOptionParam == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(customiseDealOptionParam.size)
                    customiseDealOptionParam.forEach { writeParcelable(it, flags) }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<VoucherCustomise> {
            override fun createFromParcel(parcel: Parcel): VoucherCustomise {
                return VoucherCustomise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CustomiseDealOptionParam>().apply {
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(VoucherCustomise::class.java.classLoader)!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<VoucherCustomise?> = arrayOfNulls(size)
        }
    }

    /**
     * Has the same fields and parcel layout as CartItemCustomise but is a separate type, so a when
     * on the sealed class can tell the two apart, and data-class equals never treats one as equal
     * to the other.
     */
    data class LastOrderCustomise(
        val cartItemId: String,
        override val menuId: String,
        override val customiseDealOptionParam: List<CustomiseDealOptionParam>?
    ) : TalmeNoFragmentParam(menuId, customiseDealOptionParam) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(cartItemId)
                writeString(menuId)
                if (customiseDealOptionParam == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(customiseDealOptionParam.size)
                    customiseDealOptionParam.forEach { writeParcelable(it, flags) }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<LastOrderCustomise> {
            override fun createFromParcel(parcel: Parcel): LastOrderCustomise {
                // Reads cartItemId, then menuId, then the flagged option list, in the order
                // writeToParcel wrote them.
                return LastOrderCustomise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CustomiseDealOptionParam>().apply {
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(LastOrderCustomise::class.java.classLoader)!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<LastOrderCustomise?> = arrayOfNulls(size)
        }
    }

}
