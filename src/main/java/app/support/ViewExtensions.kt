/*
 * Provides View helpers for visibility, margins, text-or-hide, layout direction, resource strings
 * and starting XML animations. The text helpers show the view with its text when the text is
 * non-empty and otherwise hide it. They hide either with GONE, which frees the view's space, or
 * with INVISIBLE, which keeps it. Plain-function and extension forms of the same helper exist side
 * by side and call one another.
 */
package app.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.talnenor.universal.widget.CustomTextView
import logging.Logger

fun View.isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

fun setBottomMargin(view: View, bottomMargin: Int) {
    // updateLayoutParams casts to MarginLayoutParams, so the view's parent must supply layout
    // params that support margins.
    view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        this.bottomMargin = bottomMargin
    }
}

fun setTextOrGone(view: TextView, text: CharSequence?) {
    if (text.isNullOrEmpty()) view.setGone() else {
        view.text = text
        view.setVisible()
    }
}

fun setCustomTextOrGone(view: CustomTextView, text: CharSequence?) {
    if (text.isNullOrEmpty()) view.setGone() else {
        view.text = text
        view.setVisible()
    }
}

fun setTextOrInvisible(view: TextView, text: CharSequence?) {
    if (text.isNullOrEmpty()) view.setInvisible() else {
        view.text = text
        view.setVisible()
    }
}

@MainThread
fun startAnimationById(view: View, @AnimRes animId: Int?) {
    // The view becomes visible before the animation is tried, so it stays visible even when animId
    // is null or loading fails.
    view.setVisible()
    if (animId != null) {
        try {
            val anim = AnimationUtils.loadAnimation(view.context, animId)
            anim.reset()
            view.clearAnimation()
            view.startAnimation(anim)
        } catch (e: Exception) {
            // Failures are swallowed; the error is logged only when a logger is registered.
            if (Logger.loggerCount() > 0) Logger.debug(null, e.toString())
        }
    }
}

fun View.getStringFromRes(@StringRes id: Int) = resources.getString(id)

fun View.getFormattedString(@StringRes id: Int, vararg args: Any?) = context.resources.getString(
    id,
    *args,
)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun ViewGroup.inflaterOf(): LayoutInflater = LayoutInflater.from(context)

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun setVisibleOrGone(view:View, isVisible:Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun setVisibleOrInvisible(view:View, isVisible:Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Renamed on the JVM because this function and the extension View.setGone both compile to a static
 * setGone(View) in the same file class.
 */
@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("setInvisibleOf")
fun setInvisible(view: View) = view.setInvisible()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

@JvmName("setVisibleOrGoneExt")
infix fun View.setVisibleOrGone(isVisible: Boolean) = setVisibleOrGone(this, isVisible)

@JvmName("setCustomTextOrGoneExt")
fun CustomTextView.setCustomTextOrGone(text: CharSequence?) = setCustomTextOrGone(this, text)
