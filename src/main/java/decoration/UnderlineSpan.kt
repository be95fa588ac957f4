package decoration

import ui.span.SpanBuilder

/**
 * SpanBuilder that underlines the text, as the cart's apply-coupon and coupon-added links show.
 */
internal class UnderlineSpan : SpanBuilder {
    override fun build(): Any = android.text.style.UnderlineSpan()
}
