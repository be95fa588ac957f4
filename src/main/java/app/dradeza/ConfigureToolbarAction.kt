/*
 * Sets a toolbar config's title from the short reward title resource, and wires its navigation
 * click to NavigateBackAction, which navigates up from the main fragment.
 */
package app.dradeza

import app.toolbar.ToolbarConfig
import com.talnenor.universal.R
import com.talnenor.universal.feature.dordavan.DordaVanFragment

class ConfigureToolbarAction(
    private val fragment: DordaVanFragment
) : (ToolbarConfig) -> Unit {
    override fun invoke(config: ToolbarConfig) {
        with(config) {
            title = fragment.getString(R.string.hut_reward_title_short)
            onNavigationClick = NavigateBackAction(fragment)
        }
    }
}
