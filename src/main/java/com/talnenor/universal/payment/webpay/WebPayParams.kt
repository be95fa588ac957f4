/*
 * Bundles the launch parameters for WebPayActivity, which are a url, a trace id and a token. The
 * abstract base exposes them as open nullable properties, so the activity can read them without
 * knowing the concrete type. Both subclasses have the same shape, narrow url to non-null and
 * parcel the three strings in the order url, traceId, token.
 */
package com.talnenor.universal.payment.webpay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Subclasses pass their values up and also override these properties, so reads resolve to the
 * subclass's data-class fields.
 */
abstract class WebPayParams(
    open val url: String?,
    open val traceId: String?,
    open val token: String?,
) : Parcelable {

    @Keep
    data class MicroformParams(
        override val url: String,
        override val traceId: String?,
        override val token: String?
    ) : WebPayParams(url, traceId, token) {

        override fun describeContents(): Int = 0

        /**
         * The order must match createFromParcel, where url is read first.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeString(traceId)
            out.writeString(token)
        }

        companion object CREATOR : Parcelable.Creator<MicroformParams> {
            /**
             * The non-null assertion throws if a null url was written. writeToParcel cannot write
             * one, because url is non-null here.
             */
            override fun createFromParcel(parcel: Parcel): MicroformParams {
                return MicroformParams(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MicroformParams?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same fields, parcel layout and shrinking protection as MicroformParams.
     */
    @Keep
    data class WordPayParams(
        override val url: String,
        override val traceId: String?,
        override val token: String?
    ) : WebPayParams(url, traceId, token) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeString(traceId)
            out.writeString(token)
        }

        companion object CREATOR : Parcelable.Creator<WordPayParams> {
            /**
             * Reads url, traceId and token in the order writeToParcel wrote them, and it asserts
             * that url is non-null.
             */
            override fun createFromParcel(parcel: Parcel): WordPayParams {
                return WordPayParams(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WordPayParams?> {
                return arrayOfNulls(size)
            }
        }
    }

}
