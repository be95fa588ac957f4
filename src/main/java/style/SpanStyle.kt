package style

import android.graphics.Typeface
import android.text.style.StyleSpan
import ui.span.SpanBuilder

/**
 * SpanBuilder that sets text in bold, as the sign-in instruction shows the account it is for.
 */
internal class SpanStyle : SpanBuilder {

    override fun build(): Any {
        return StyleSpan(Typeface.BOLD)
    }
}
