/*
 * Each create call returns a new SpannableBuilderImpl, so builders never share text.
 */
package ui.span

internal class SpannableBuilderFactoryImpl : SpannableBuilderFactory {
    override fun create(): SpannableBuilderApi = SpannableBuilderImpl()
}
