/*
 * Converts a canonical URI or the referring JSON into DeepLink values; the JSON forms accept a
 * null object.
 */
package com.talnenor.universal.deeplink

import android.net.Uri
import org.json.JSONObject

interface DeepLinkMapper {
    fun mapMenuFromId(uri: Uri): DeepLink.Menu
    fun mapMenuFromModal(uri: Uri): DeepLink.Menu
    fun mapMenuFromJson(referringParams: JSONObject?): DeepLink.Menu
    fun mapTrackOrder(referringParams: JSONObject?): DeepLink.TrackOrder
    fun mapCoupon(referringParams: JSONObject?): DeepLink.Coupon
}
