/*
 * Carries the outcome of a web payment back to the caller inside a Bundle. It has two variants,
 * one per payment page. Each writes its strings to a Parcel in a fixed order, and its CREATOR
 * reads them back in that same order to rebuild the object.
 */
package com.talnenor.universal.payment.webpay

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of an online payment process.
 * */
sealed class OnlinePaymentResult : Parcelable {

    /**
     * Every field may be null because each comes from an optional query parameter, and signature
     * holds the full checkout URL.
     */
    data class MicroformResult(
        val paymentStatus: String?,
        val orderState: String?,
        val cardType: String?,
        val signature: String?
    ) : OnlinePaymentResult() {

        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel, because all the fields
         * are strings and a swap would silently exchange their values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentStatus)
            out.writeString(orderState)
            out.writeString(cardType)
            out.writeString(signature)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<MicroformResult> {
            override fun createFromParcel(parcel: Parcel): MicroformResult {
                return MicroformResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Android uses this to size typed arrays when it reads lists of results, and each slot
             * starts as null.
             */
            override fun newArray(size: Int): Array<MicroformResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the full checkout URL as signature together with the mac2 query value, and either may
     * be null.
     */
    data class WorldPayResult(
        val signature: String?,
        val mac2: String?
    ) : OnlinePaymentResult() {

        override fun describeContents(): Int = 0

        /**
         * Two strings are written, and createFromParcel reads them back in this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(signature)
            out.writeString(mac2)
        }

        companion object CREATOR : Parcelable.Creator<WorldPayResult> {
            override fun createFromParcel(parcel: Parcel): WorldPayResult {
                return WorldPayResult(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WorldPayResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
