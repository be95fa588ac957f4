/*
 * Navigation action for a deal, with non-null ids and an Int points value.
 */
package app.navigation.actions

data class OpenMenuDordaVanDeal(
    val dealId: String,
    val redeemableId: String,
    val points: Int,
) : NavigationAction
