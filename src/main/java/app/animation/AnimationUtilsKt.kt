/*
 * Builds vertical slide animations and applies a duration and one of two shared interpolators to
 * any Animation.
 */
package app.animation

import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/**
 * from and to are fractions of the view's own height, so 1.0f to 0.0f slides up from one height
 * below its place; this slide always accelerates.
 */
fun createSlideAnimation(from: Float, to: Float, duration: Long): Animation =
    TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_SELF, from,
        Animation.RELATIVE_TO_SELF, to
    ).configureAnimation(from = duration, decelerate = false)

fun <T : Animation> T.configureAnimation(from: Long, decelerate: Boolean): T =
    apply {
        duration = from
        interpolator =
            if (decelerate) decelerateInterpolator
            else accelerateInterpolator
    }

@JvmField
val accelerateInterpolator = AccelerateInterpolator()

@JvmField
val decelerateInterpolator = DecelerateInterpolator()
