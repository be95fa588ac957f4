package ui.span

/**
 * Обёртка для [SpanSource], спан которой применяется к отдельному
 * пробелу, добавляемому в текст.
 */
internal class SpanSourceWrapper(builder: SpanBuilder) : SpanSource(builder)
