package address

import app.base.BaseFragment

/**
 * A BaseFragment typed as AddressNavigator; declares no members of its own.
 */
class AddressNavigatorImpl : BaseFragment(), AddressNavigator
