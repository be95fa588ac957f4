/*
 * Sets a toolbar config's title from the long reward title resource, and makes its navigation
 * click go up from the info fragment through NavigateBackInfoAction.
 */
package app.dradeza

import app.toolbar.ToolbarConfig
import com.talnenor.universal.R
import com.talnenor.universal.feature.dordavan.DordaVanInfoFragment

class ConfigureInfoToolbarAction(
    private val fragment: DordaVanInfoFragment
) : (ToolbarConfig) -> Unit {
    override fun invoke(config: ToolbarConfig) {
        with(config) {
            title = fragment.getString(R.string.hut_reward_title)
            onNavigationClick = NavigateBackInfoAction(fragment)
        }
    }
}
