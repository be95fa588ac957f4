package address

import app.tabs.TabSelectionListener

/**
 * Navigator of the address screens; declares no members beyond those of TabSelectionListener.
 */
interface AddressNavigator : TabSelectionListener
