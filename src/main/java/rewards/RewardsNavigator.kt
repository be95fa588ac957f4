package rewards

import app.dradeza.DordaVanNavigator

/**
 * Navigator of the rewards info screen (sign in, registration, web pages).
 */
interface RewardsNavigator : DordaVanNavigator
