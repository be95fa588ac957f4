/*
 * Builds a new ImageSpan showing the given bitmap on every build call, so each text range receives
 * its own span object.
 */
package ui.span

import android.content.Context
import android.graphics.Bitmap
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * Фабрика по созданию экземпляров ImageSpan, осуществляющих
 * установку заданного изображения.
 */
internal class BitmapImageSpanFactory(
    private val context: Context,
    private val bitmap: Bitmap
) : SpanBuilder {

    /**
     * Sits the bottom of the image on the text baseline.
     */
    private val verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE

    override fun build(): Any {
        return ImageSpan(context, bitmap, verticalAlignment)
    }
}
