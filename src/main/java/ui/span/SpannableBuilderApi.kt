package ui.span

/**
 * A chainable text builder; every append returns the same instance for call chaining.
 */
internal interface SpannableBuilderApi {

    fun appendWithSpan(text: CharSequence, span: SpanSource): SpannableBuilderApi

    fun appendWithSpans3(
        s: String,
        span1: SpanSource,
        span2: SpanSource,
        span3: SpanSource
    ): SpannableBuilderApi

    fun appendSpanned(sequence: CharSequence, vararg sources: SpanSource): SpannableBuilderApi

    fun append(sequence: CharSequence): SpannableBuilderApi

    fun appendIfPresent(sequence: CharSequence?): SpannableBuilderApi

    fun build(): CharSequence
}

/** The builder of styled text under the name the topping summary gives it. */
internal typealias StyledTextBuilder = SpannableBuilderApi
