package rewards

import app.dradeza.DordaVanNavigator2

/**
 * Navigator of the rewards items screen (redeem a reward into the deal builder, the cart).
 */
interface RewardsHistoryNavigator : DordaVanNavigator2
