/*
 * Extends SpannableStringBuilder so that null text passed to append, insert or replace leaves the
 * content unchanged and returns the same builder. The added methods record the current length,
 * append text, and then attach freshly built spans from SpanSource objects over the new range or
 * over every match of a substring.
 */
package ui.span

import android.text.SpannableStringBuilder
import android.text.TextUtils

// Построитель текста со спанами, который пропускает null-текст вместо ошибки
internal class SpannableBuilder : SpannableStringBuilder {

    constructor() : this("")

    constructor(text: CharSequence) : super(text)

    override fun append(text: CharSequence?): SpannableStringBuilder = appendText(text)

    override fun delete(st: Int, en: Int): SpannableStringBuilder = super.delete(st, en)

    override fun insert(where: Int, tb: CharSequence?): SpannableStringBuilder =
        if (tb == null) this else super.insert(where, tb)

    override fun replace(
        st: Int,
        en: Int,
        tb: CharSequence?
    ): SpannableStringBuilder = if (tb == null) this else super.replace(st, en, tb)

    override fun replace(
        st: Int,
        en: Int,
        tb: CharSequence?,
        start: Int,
        end: Int
    ): SpannableStringBuilder = if (tb == null) this else super.replace(st, en, tb, start, end)

    override fun append(text: CharSequence?, start: Int, end: Int): SpannableStringBuilder =
        super.append(text, start, end)

    override fun append(c: Char): SpannableStringBuilder = super.append(c)

    /**
     * When text is non-null, the superclass appends it and attaches what over the new characters
     * with the given flags.
     */
    override fun append(text: CharSequence?, what: Any?, flags: Int): SpannableStringBuilder {
        if (text != null) {
            super.append(text, what, flags)
        }
        return this
    }

    /**
     * Spans cover only the newly appended part: with length 5 and sequence "abc", they span 5 to
     * 8. A null sequence applies no spans.
     */
    fun appendWithSpans(sequence: CharSequence?, vararg spans: SpanSource): SpannableBuilder {
        if (sequence == null) {
            return this
        }
        val spanStart = length
        appendText(sequence)
        applySpans(spanStart, length, *spans)
        return this
    }

    fun appendWithSpanWrapper(spanSourceWrapper: SpanSourceWrapper): SpannableBuilder {
        val spanStart = length
        // The single space gives a span that draws in place of text, such as an ImageSpan, one
        // character to occupy.
        appendText(" ")
        applySpans(spanStart, length, spanSourceWrapper)
        return this
    }

    fun appendText(sequence: CharSequence?): SpannableBuilder {
        if (sequence == null) {
            return this
        }
        super.append(sequence)
        return this
    }

    fun applySpans(start: Int, end: Int, vararg spans: SpanSource): SpannableBuilder {
        // Each source builds a new span on every call, so no span object is shared between ranges.
        spans.forEach { source ->
            val span = source.builder.build()
            setSpan(span, start, end, 0)
        }
        return this
    }

    fun applySpansToMatches(sequence: CharSequence?, vararg spans: SpanSource): SpannableBuilder {
        if (!TextUtils.isEmpty(sequence)) {
            var i = -1
            while (true) {
                // Searching from i + 1 finds overlapping matches: in "aaa", "aa" matches at 0 and
                // 1.
                i = TextUtils.indexOf(this, sequence, i + 1)
                if (i == -1) break
                applySpans(i, i + sequence!!.length, *spans)
            }
        } else {
            // A null or empty sequence styles the whole current text.
            applySpans(0, this.length, *spans)
        }
        return this
    }
}
