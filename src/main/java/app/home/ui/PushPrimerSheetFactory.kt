/*
 * Builds the push notification primer dialog: allow asks the fragment for notification permission,
 * and don't allow records the primer as shown in the view model.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class PushPrimerSheetFactory(
    private val fragment: HomeFragment
) : () -> PushNotificationPrimerDialog {

    override fun invoke(): PushNotificationPrimerDialog =
        PushNotificationPrimerDialog().apply {
            onAllowClick = HomeFragmentShowAction(fragment)
            onDontAllowClick = ReloadCartAction(fragment)
        }
}
