package ui.span

import android.text.style.AbsoluteSizeSpan

/**
 * SpanBuilder, который создает AbsoluteSizeSpan для изменения размера текста.
 */
internal class AbsoluteSizeSpanFactory(
    private val size: Int
) : SpanBuilder {
    override fun build(): Any {
        // True makes size count as density-independent pixels rather than raw pixels.
        return AbsoluteSizeSpan(size, true)
    }
}
