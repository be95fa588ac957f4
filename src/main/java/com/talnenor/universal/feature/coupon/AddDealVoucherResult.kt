/*
 * Parcelable result that reports whether adding a deal voucher succeeded, stored in the parcel as
 * a single int.
 */
package com.talnenor.universal.feature.coupon

import android.os.Parcel
import android.os.Parcelable

data class AddDealVoucherResult(
    val isSuccess: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddDealVoucherResult> = VoucherResultCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels have no boolean write here, so true is written as 1 and false as 0.
        dest.writeInt(if (isSuccess) 1 else 0)
    }

    class VoucherResultCreator : Parcelable.Creator<AddDealVoucherResult> {
        /**
         * Any nonzero int reads as true, so 1 gives true and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = AddDealVoucherResult(
            parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<AddDealVoucherResult>(size)
    }
}
