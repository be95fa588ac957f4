/*
 * Nav options for sign-in, set only to launch single-top.
 */
package checkout

import androidx.navigation.NavOptions
import app.support.buildNavOptions

object SignInPopActionProvider : () -> NavOptions {
    override fun invoke(): NavOptions = buildNavOptions(
        launchSingleTop = true
    )
}
