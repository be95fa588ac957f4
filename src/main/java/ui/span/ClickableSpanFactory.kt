/*
 * Produces ClickableSpans that forward taps to the given listener and optionally underline the
 * linked text.
 */
package ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableSpanFactory(
    private val clickListener: View.OnClickListener,
    private val underlined: Boolean
) : SpanBuilder {
    override fun build(): Any = ClickableSpanImpl(clickListener, underlined)

    private class ClickableSpanImpl(
        private val clickListener: View.OnClickListener,
        private val underlined: Boolean
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Drops deferred input events already queued for the widget before the listener runs.
            widget.cancelPendingInputEvents()
            clickListener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the link colour and underline first, so the assignment after it
            // decides the underlining.
            super.updateDrawState(ds)
            ds.isUnderlineText = underlined
        }
    }
}
