@file:JvmName("ScreenHelpers")

package app.helpers

import android.content.res.Resources

/** A fraction of the display width in pixels: 0.5f on a 1080 px wide screen gives 540. */
fun percentOfScreenWidth(percentage: Float): Int =
    (Resources.getSystem().displayMetrics.widthPixels * percentage).toInt()

/** The checkout's cart step: screen "checkout" of type "checkout". */
fun isCheckoutCartScreen(params: Map<String, Any?>): Boolean =
    params["screen_name"]?.toString() == "checkout" && params["screen_type"]?.toString() == "checkout"

fun isCheckoutPaymentScreen(params: Map<String, Any?>): Boolean =
    params["screen_name"]?.toString() == "checkout.payment" && params["screen_type"]?.toString() == "checkout"

fun isCheckoutShippingScreen(params: Map<String, Any?>): Boolean =
    params["screen_name"]?.toString() == "checkout.shipping" && params["screen_type"]?.toString() == "checkout"

/** A product's or a deal's detail screen, when the event says it is a detail screen. */
fun isProductDetailScreen(params: Map<String, Any?>): Boolean =
    ((params["detail_screen"] as? Boolean) ?: false) &&
        (params["screen_type"]?.toString() == "deal-details" || params["screen_type"]?.toString() == "product-details")
