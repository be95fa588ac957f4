/*
 * Navigates up in the info fragment's navigation graph; the info toolbar's navigation click uses
 * it.
 */
package app.dradeza

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.dordavan.DordaVanInfoFragment

class NavigateBackInfoAction(
    private val fragment: DordaVanInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
