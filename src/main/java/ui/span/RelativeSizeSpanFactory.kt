package ui.span

import android.text.style.RelativeSizeSpan

/**
 * SpanBuilder, который создает RelativeSizeSpan для уменьшения размера текста.
 */
internal class RelativeSizeSpanFactory : SpanBuilder {

    /**
     * Scales text to 90%, so 20sp text renders at 18sp.
     */
    private val proportion = 0.9f

    override fun build(): Any {
        return RelativeSizeSpan(proportion)
    }
}
