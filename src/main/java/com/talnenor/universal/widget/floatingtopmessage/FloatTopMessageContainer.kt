/*
 * A top-anchored container that starts hidden above its resting place and slides in and out by
 * animating translationY. The hidden offset is its height plus its top margin. Only the latest
 * ObjectAnimator is kept, and each new animation cancels the previous one. animateOut reports that
 * it has finished through DistanceUpdateListener, which calls back when the animated value reaches
 * the off-screen target.
 */
package com.talnenor.universal.widget.floatingtopmessage

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

class FloatTopMessageContainer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var animator: ObjectAnimator? = null

    /**
     * For example, a height of 120 px and a top margin of 16 px give 136, so the hidden
     * translationY is -136.
     */
    private fun getDistance(): Int = getViewHeight() + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0)

    /**
     * The height is taken from the first positive source: the explicit layout height, then the
     * laid-out height, then the measured height. If none is positive, the view measures itself
     * unconstrained.
     */
    private fun getViewHeight(): Int = when {
        layoutParams.height > 0 -> layoutParams.height
        height > 0 -> height
        measuredHeight > 0 -> measuredHeight
        else -> {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            measuredHeight
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The container starts off-screen as soon as it is attached, so animateIn has a distance
        // to cover.
        translationY = -getDistance().toFloat()
    }

    /** Slides back into place with an overshoot, unless already there. */
    fun animateIn() {
        if (translationY == 0f) return
        // Cancelling stops a running slide-out from reaching its end value, so that slide-out's
        // end callback does not fire.
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f).apply {
            duration = 500L
            interpolator = OvershootInterpolator()
            start()
        }
    }

    fun animateOut(onEnd: () -> Unit) {
        animator?.cancel()

        animator = ObjectAnimator
            .ofFloat(this, TRANSLATION_Y, -getDistance().toFloat())
            .apply {
                duration = 500L
                // The distance is computed again here, and the callback runs on the update whose
                // animatedValue equals that float.
                addUpdateListener(DistanceUpdateListener(-getDistance().toFloat(), onEnd))
            }
        animator?.start()
    }

    class DistanceUpdateListener(
        private val distance: Float, private val callback: () -> Unit
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // animatedValue is a boxed Float, so == compares it by value with distance.
            if (animation.animatedValue == distance) callback()
        }
    }
}
