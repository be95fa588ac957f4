/*
 * Shows the push notification primer dialog under its fixed tag, built by PushPrimerSheetFactory;
 * the Unit? argument is ignored.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.support.showFragmentDialog

internal class ShowPushPrimerAction(
    private val fragment: HomeFragment
) : (Unit?) -> Unit {

    override fun invoke(p1: Unit?) {
        fragment.showFragmentDialog(
            tag = "PushNotificationPrimerDialog",
            dialog = PushPrimerSheetFactory(fragment)
        )
    }
}
