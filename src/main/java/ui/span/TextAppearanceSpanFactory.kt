package ui.span

import android.content.Context
import android.text.style.TextAppearanceSpan

/**
 * Фабрика по созданию экземпляров TextAppearanceSpan, осуществляющих
 * установку стиля с заданным ресурсом.
 */
internal class TextAppearanceSpanFactory(
    private val context: Context,
    private val styleResId: Int
) : SpanBuilder {
    override fun build(): Any {
        // The style resource is read from context each time a span is built.
        return TextAppearanceSpan(context, styleResId)
    }
}
