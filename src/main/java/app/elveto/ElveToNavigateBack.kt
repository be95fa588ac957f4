/*
 * No-argument callback that moves the fragment's navigation controller up one destination.
 */
package app.elveto

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.elveto.ElveToFragment

class ElveToNavigateBack(private val fragment: ElveToFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
