package address

import ui.base.BaseFragment

/**
 * A BaseFragment typed as AddressNavigator; declares no members of its own.
 */
class AddressNavigatorImpl : BaseFragment(), AddressNavigator
