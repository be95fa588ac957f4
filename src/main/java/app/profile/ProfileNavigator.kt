/*
 * Navigation contract for the profile screens: edit profile and save payment, on top of what
 * TabSelectionListener requires.
 */
package app.profile

import app.tabs.TabSelectionListener

interface ProfileNavigator : TabSelectionListener{
    fun navigateToEditProfile()
    fun navigateToSavePayment()
}
