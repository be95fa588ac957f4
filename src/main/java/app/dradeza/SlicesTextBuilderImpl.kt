/*
 * Turns a slice count into localized text through the StringProvider. Counts at or above a maximum
 * (1000 unless one is given) show a fixed max string, and smaller counts use a plural resource.
 * The value variant builds a spannable from a sized title, a space and a plural label.
 */
package app.dradeza

import com.talnenor.universal.R
import app.support.StringProvider
import ui.span.AbsoluteSizeSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilder
import java.math.BigDecimal

class SlicesTextBuilderImpl constructor(
    private val stringRes: StringProvider
) : SlicesTextBuilder {

    override fun sliceCountText(slicesCount: BigDecimal, maxSlices: BigDecimal?): CharSequence {
        val max = maxSlices ?: defaultMaxSlices
        val slices = slicesCount.toInt().coerceAtLeast(0)
        // The comparison uses the full BigDecimal while the displayed number is truncated, so
        // 999.9 under the default max prints 999, and negative counts print as 0.
        return if (slicesCount >= max) {
            stringRes.getString(R.string.text_max_slices)
        } else {
            stringRes.formatPlural(R.plurals.text_hut_reward_slices, slices, slices)
        }
    }

    override fun sliceValueText(slicesCount: BigDecimal?, maxSlices: BigDecimal?): CharSequence? {
        // A null count gives no text at all, unlike sliceCountText.
        slicesCount ?: return null
        val max = maxSlices ?: defaultMaxSlices
        val title = when {
            slicesCount >= max -> stringRes.getString(R.string.text_max_slice_value)
            else -> slicesCount.toString()
        }
        val label = stringRes.formatPlural(
            resId = R.plurals.text_hut_reward_slices_account,
            quantity = slicesCount.toInt().coerceAtLeast(0)
        )

        // The title is set smaller when the max string replaces the number.
        val titleFontSize = if (slicesCount >= max) 56 else 64
        return SpannableBuilder().apply {
            appendWithSpans(title, SpanSource(AbsoluteSizeSpanFactory(size = titleFontSize)))
            appendText(" ")
            appendText(label)
        }
    }

    companion object {
        private val defaultMaxSlices = 1000.toBigDecimal()
    }
}
