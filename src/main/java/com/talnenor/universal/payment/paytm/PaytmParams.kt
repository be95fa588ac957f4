/*
 * Carries the order id, mid, txtToken, amount, environment flag and currency for one payment. It
 * is a Parcelable data class so it can be passed in an Intent to PaytmActivity.
 */
package com.talnenor.universal.payment.paytm

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

data class PaytmParams(val orderId: String, val mid: String, val txtToken: String, val amount: String, val isProduction: Boolean, val currency: String) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<PaytmParams> {
        /**
         * Fields are read in writeToParcel's order; changing one side without the other shifts
         * every later field. A null string fails the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): PaytmParams = PaytmParams(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PaytmParams?>(size)
    }

    /** The payload logged when the transaction starts, under Paytm's own keys; the token is left out. */
    fun toMap(): Bundle = bundleOf(
        "ORDER_ID" to orderId,
        "MID" to mid,
        "TXN_AMOUNT" to amount,
        "CURRENCY" to currency,
        "IS_PRODUCTION" to isProduction
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(mid)
        parcel.writeString(txtToken)
        parcel.writeString(amount)
        // The Boolean is sent as an Int: this writes 1 or 0, and createFromParcel reads any
        // non-zero value back as true.
        parcel.writeInt(if (isProduction) 1 else 0)
        parcel.writeString(currency)
    }
}
