package app.caltadex

/**
 * A size or crust the user picked that waits for a confirmation or conflict event before it is
 * applied (CrustSelected or SizeSelected).
 */
sealed interface PizzaSelection
