/*
 * Loads images into an ImageView through Glide, each function with its own placeholder and
 * fallback rules. Every function catches any Exception, such as Glide.with failing for a destroyed
 * activity, and prints its stack trace.
 */
package app.support

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager as GlideRequests
import com.bumptech.glide.Glide
import com.talnenor.universal.R

fun ImageView.loadImageCenterCrop(url: String?) {
    try {
        // Sets the view's scale type as well as Glide's centerCrop transform; dontAnimate skips
        // the fade from placeholder to image.
        scaleType = ImageView.ScaleType.CENTER_CROP
        (Glide.with(this) as GlideRequests)
            .load(url)
            .centerCrop()
            .placeholder(R.drawable.img_placeholder)
            .dontAnimate()
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.loadImageWithFallback(url: String?) {
    try {
        // A null or blank url shows the placeholder directly, without a Glide request.
        if (url.isNullOrBlank()) {
            this.setImageResource(R.drawable.img_placeholder)
            return
        }
        (Glide.with(this) as GlideRequests).load(url).placeholder(R.drawable.img_placeholder).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.loadImageOrResource(url: String?, @DrawableRes id: Int?) {
    try {
        // With no resource id, the generic placeholder rules apply; otherwise id is both the image
        // for a blank url and the placeholder while loading, so url "" shows id at once.
        if (id == null) {
            loadImageWithFallback(url)
            return
        }

        if (url.isNullOrBlank()) {
            this.setImageResource(id)
            return
        }

        (Glide.with(this) as GlideRequests).load(url).placeholder(id).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.loadImageUrl(url: String?) {
    // Loads with no placeholder or transform.
    try {
        (Glide.with(this) as GlideRequests).load(url).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.loadImageRes(@DrawableRes id: Int) {
    try {
        Glide.with(this).load(id).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
