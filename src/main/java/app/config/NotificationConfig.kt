/*
 * Serializable notification display settings: icons and color as Ints, plus drawer, back-stack and
 * large-icon flags. Only isLargeIconDisplayEnabled has a default (true), yet @Required still
 * demands it in decoded input.
 */
package app.config

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.NotificationConfig")
data class NotificationConfig(val smallIcon: Int,
                              val largeIcon: Int,
                              val notificationColor: Int,
                              val isMultipleNotificationInDrawerEnabled: Boolean,
                              val isBuildingBackStackEnabled: Boolean,
                              @Required val isLargeIconDisplayEnabled: Boolean = true) {
    override fun toString(): String {
        // Prints every property but drops the class name, so the text starts with a bare
        // parenthesis.
        return "(smallIcon=$smallIcon, largeIcon=$largeIcon, notificationColor=$notificationColor," +
                "isMultipleNotificationInDrawerEnabled=$isMultipleNotificationInDrawerEnabled, " +
                "isBuildingBackStackEnabled=$isBuildingBackStackEnabled, " +
                "isLargeIconDisplayEnabled=$isLargeIconDisplayEnabled)"
    }
}
