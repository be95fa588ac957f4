package ui.span

/**
 * A descriptor of a span to use on the source text.
 */
internal open class SpanSource(val builder: SpanBuilder)
