package spannable

import ui.span.ClickableSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilder

/*
 * The span helpers under the names the pizza screen uses: a text that takes spans, a style source
 * and a clickable style (its click listener and whether it is underlined).
 */
internal typealias SpannableText = SpannableBuilder
internal typealias TextStyle = SpanSource
internal typealias ClickableStyle = ClickableSpanFactory
