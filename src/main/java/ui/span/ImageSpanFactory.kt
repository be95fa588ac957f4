package ui.span

import android.content.Context
import android.text.style.ImageSpan

import com.talnenor.universal.R

/**
 * Фабрика по созданию экземпляров ImageSpan, осуществляющих
 * установку фиксированного изображения из ресурсов.
 */
internal class ImageSpanFactory(
    private val context: Context
) : SpanBuilder {

    private val iconRes = R.drawable.ic_pizza_black

    override fun build(): Any {
        // Every span shows the same fixed drawable; callers cannot choose it.
        return ImageSpan(context, iconRes)
    }
}
