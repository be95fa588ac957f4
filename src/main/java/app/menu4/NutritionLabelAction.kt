/*
 * Opens a web view titled with the nutrition string. It loads the market config's nutrition value,
 * or an empty string when that value or the config is missing.
 */
package app.menu4

import app.helpers.emptyIfNull
import com.talnenor.universal.R

internal class NutritionLabelAction(private val viewModel: MenuPageFragment) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openWebView(
            viewModel.getString(R.string.text_nutrition),
            emptyIfNull(viewModel.marketConfigStore.get()?.nutrition)
        )
    }
}
