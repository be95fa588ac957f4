package notification

import ui.base.BaseFragment

/**
 * A BaseFragment typed as NotificationNavigator; declares no members of its own.
 */
class NotificationNavigatorImpl : BaseFragment(), NotificationNavigator
