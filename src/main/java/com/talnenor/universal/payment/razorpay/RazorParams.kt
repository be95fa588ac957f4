/*
 * Carries one payment request from the service to the checkout screen as an Intent extra.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order and with
 * matching types, or every later field is read wrongly. The boolean travels as an int. The five
 * non-null strings are read back with !!, so a parcel that lacks them fails at read time rather
 * than yielding a null.
 */
package com.talnenor.universal.payment.razorpay

import android.os.Parcel
import android.os.Parcelable

data class RazorParams(
    val state: String,
    val orderId: String,
    val amount: Double,
    val email: String,
    val phone: String,
    val apikey: String?,
    val orderReference: String?,
    val storeId: String?,
    val postcode: String?,
    val transactionId: String?,
    val method: String?,
    val isProduction: Boolean,
    val currency: String,
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * When a field is added, it must be written and read at the same position in both this method
     * and createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(state)
        writeString(orderId)
        writeDouble(amount)
        writeString(email)
        writeString(phone)
        writeString(apikey)
        writeString(orderReference)
        writeString(storeId)
        writeString(postcode)
        writeString(transactionId)
        writeString(method)
        // Stored as 1 for true and 0 for false; createFromParcel reads any non-zero value as true.
        writeInt(if (isProduction) 1 else 0)
        writeString(currency)
    }
    companion object CREATOR: Parcelable.Creator<RazorParams> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            RazorParams(
                state = readString()!!,
                orderId = readString()!!,
                amount = readDouble(),
                email = readString()!!,
                phone = readString()!!,
                apikey = readString(),
                orderReference = readString(),
                storeId = readString(),
                postcode = readString(),
                transactionId = readString(),
                method = readString(),
                isProduction = readInt() != 0,
                currency = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RazorParams?> {
            return arrayOfNulls(size)
        }
    }
}
