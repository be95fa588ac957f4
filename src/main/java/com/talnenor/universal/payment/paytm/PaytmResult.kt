/*
 * Carries one Paytm transaction response as fourteen nullable strings and lets it cross component
 * boundaries as a Parcelable. writeToParcel writes the fields one after another, and CREATOR reads
 * them back in that same sequence to rebuild the object. Because every field is a plain string,
 * the two sequences must stay aligned with each other and with the constructor.
 */
package com.talnenor.universal.payment.paytm

import android.os.Parcel
import android.os.Parcelable

data class PaytmResult(
    val TXNDATE: String?,
    val GATEWAYNAME: String?,
    val RESPCODE: String?,
    val BANKTXNID: String?,
    val MID: String?,
    val TXNID: String?,
    val TXNAMOUNT: String?,
    val RESPMSG: String?,
    val BANKNAME: String?,
    val PAYMENTMODE: String?,
    val ORDERID: String?,
    val STATUS: String?,
    val CHECKSUMHASH: String?,
    val CURRENCY: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format: writing and reading in different orders would
     * silently swap values rather than fail. Null fields are written as null strings and read back
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(TXNDATE)
        writeString(GATEWAYNAME)
        writeString(RESPCODE)
        writeString(BANKTXNID)
        writeString(MID)
        writeString(TXNID)
        writeString(TXNAMOUNT)
        writeString(RESPMSG)
        writeString(BANKNAME)
        writeString(PAYMENTMODE)
        writeString(ORDERID)
        writeString(STATUS)
        writeString(CHECKSUMHASH)
        writeString(CURRENCY)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaytmResult> {
            // Each readString consumes the next value, so these named arguments must follow the
            // write sequence exactly, not just name the right properties.
            override fun createFromParcel(source: Parcel): PaytmResult = with(source) {
                PaytmResult(
                    TXNDATE = readString(),
                    GATEWAYNAME = readString(),
                    RESPCODE = readString(),
                    BANKTXNID = readString(),
                    MID = readString(),
                    TXNID = readString(),
                    TXNAMOUNT = readString(),
                    RESPMSG = readString(),
                    BANKNAME = readString(),
                    PAYMENTMODE = readString(),
                    ORDERID = readString(),
                    STATUS = readString(),
                    CHECKSUMHASH = readString(),
                    CURRENCY = readString(),
                )
            }

            override fun newArray(size: Int): Array<PaytmResult?> = arrayOfNulls(size)
        }
    }
}
