@file:JvmName("ScreenHelpers")

package app.helpers

import android.content.res.Resources

/** A fraction of the display width in pixels: 0.5f on a 1080 px wide screen gives 540. */
fun percentOfScreenWidth(percentage: Float): Int =
    (Resources.getSystem().displayMetrics.widthPixels * percentage).toInt()
