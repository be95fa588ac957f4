/*
 * Calls configure() on the fragment's toolbar binding. No navigation happens here.
 */
package app.dradeza

import com.talnenor.universal.feature.dordavan.DordaVanFragment

class OpenSliceDetailsAction(
    private val fragment: DordaVanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.toolbar.configure()
    }
}
