/*
 * Adapts SpannableBuilderApi onto one private SpannableBuilder. Every method appends into it and
 * returns this for chaining.
 */
package ui.span

internal class SpannableBuilderImpl : SpannableBuilderApi {
    private val builder = SpannableBuilder()

    /**
     * Null and empty text are both skipped here, whereas append requires a non-null argument.
     */
    override fun appendIfPresent(sequence: CharSequence?): SpannableBuilderApi =
        this.apply { if (!sequence.isNullOrEmpty()) builder.appendText(sequence) }

    override fun appendSpanned(
        text: CharSequence,
        vararg sources: SpanSource
    ): SpannableBuilderApi =
        this.apply { builder.appendWithSpans(text, *sources) }

    override fun append(text: CharSequence): SpannableBuilderApi =
        this.apply { builder.appendText(text) }

    /**
     * Returns the live builder, not a copy, so later appends also change the returned text.
     */
    override fun build(): CharSequence = builder

    override fun appendWithSpan(
        text: CharSequence,
        span: SpanSource
    ): SpannableBuilderApi =
        this.apply { builder.appendWithSpans(text, span) }

    /**
     * All three spans cover the same appended range of s.
     */
    override fun appendWithSpans3(
        s: String,
        span1: SpanSource,
        span2: SpanSource,
        span3: SpanSource
    ): SpannableBuilderApi =
        this.apply { builder.appendWithSpans(s, span1, span2, span3) }

}
