/*
 * Nav options that pop up to the home destination and launch the target single-top.
 */
package checkout

import androidx.navigation.NavOptions
import app.support.buildNavOptions
import com.talnenor.universal.R

object HomePopActionProvider : () -> NavOptions {
    override fun invoke(): NavOptions = buildNavOptions(
        popUpToId = R.id.id_destination_home,
        launchSingleTop = true
    )
}
