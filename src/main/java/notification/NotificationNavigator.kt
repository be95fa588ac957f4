package notification

import app.tabs.TabSelectionListener

/**
 * Navigator of the notification screens; declares no members beyond those of
 * TabSelectionListener.
 */
interface NotificationNavigator : TabSelectionListener
