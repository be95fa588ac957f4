package ui.color

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import ui.span.SpanBuilder

/**
 * SpanBuilder that colours the text with the given colour.
 */
internal class ColorValue(
    @ColorInt private val color: Int
) : SpanBuilder {
    override fun build(): Any = ForegroundColorSpan(color)
}
