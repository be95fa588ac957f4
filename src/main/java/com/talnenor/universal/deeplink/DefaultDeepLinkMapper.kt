/*
 * Builds DeepLink values from a canonical URI's last path segment plus a query parameter, or from
 * named keys in the referring JSON; a null object or a missing key gives null fields.
 */
package com.talnenor.universal.deeplink

import android.net.Uri
import org.json.JSONObject
import app.utils.optStringOrNull

class DefaultDeepLinkMapper : DeepLinkMapper {
    override fun mapMenuFromId(uri: Uri) =
        DeepLink.Menu(category = uri.lastPathSegment, productId = uri.getQueryParameter("id"))

    /**
     * Differs from mapMenuFromId only in the query key: /en/deal/pizzas?modal=9 gives category
     * pizzas and product 9.
     */
    override fun mapMenuFromModal(uri: Uri): DeepLink.Menu {
        return DeepLink.Menu(
            category = uri.lastPathSegment,
            productId = uri.getQueryParameter("modal")
        )
    }

    override fun mapMenuFromJson(referringParams: JSONObject?) =
        DeepLink.Menu(
            category = referringParams?.optStringOrNull("category"),
            productId = referringParams?.optStringOrNull("product_id")
        )

    override fun mapTrackOrder(referringParams: JSONObject?) =
        DeepLink.TrackOrder(transactionId = referringParams?.optStringOrNull("transaction_id"))

    override fun mapCoupon(referringParams: JSONObject?) =
        DeepLink.Coupon(code = referringParams?.optStringOrNull("coupon_code"))
}
