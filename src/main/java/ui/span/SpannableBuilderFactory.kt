/*
 * Supplies styled-text builders through create, so callers depend only on SpannableBuilderApi.
 */
package ui.span

internal interface SpannableBuilderFactory {

    fun create(): SpannableBuilderApi
}
