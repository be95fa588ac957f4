/*
 * Navigates up in the main fragment's navigation graph; the toolbar's navigation click uses it.
 */
package app.dradeza

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.dordavan.DordaVanFragment

class NavigateBackAction(
    private val fragment: DordaVanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
