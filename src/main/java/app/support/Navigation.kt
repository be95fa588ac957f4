/*
 * Wraps NavController navigation so that a call happens only when the current destination defines
 * the requested action; otherwise it is silently skipped. Deep-link and main-graph navigation
 * first return to the main graph via action_to_Main when the current destination's parent graph
 * label differs, popping back to nav_graph. The option builders turn nullable ids and flags into
 * NavOptions, using -1 to mean no pop-up target or no animation.
 */
package app.support

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.talnenor.universal.R
import com.talnenor.universal.deeplink.DeepLink

fun navigateToDestination(
    navController: NavController,
    @IdRes destinationId: Int,
    navOptionsProvider: (() -> NavOptions?)? = null
) {
    navigateIfDestinationExists(navController, destinationId, argumentsProvider = { null }, navOptionsProvider = navOptionsProvider)
}

fun navigateToDeepLink(
    navController: NavController,
    deepLink: DeepLink,
    navOptionsProvider: (() -> NavOptions)? = null
) {
    // Go back to the main graph first when the deep link belongs to another graph
    if (navController.currentDestination?.parent?.label != deepLink.graphName) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_Main,
            navOptionsProvider = { buildNavOptions(popUpToId = R.id.nav_graph) }
        )
    }
    navigateIfDestinationExists(
        navController = navController,
        destinationId = deepLink.getDestinationId(),
        argumentsProvider = { bundleOf(ARG_DEEP_LINK to deepLink) },
        navOptionsProvider = navOptionsProvider
    )
}

fun navigateToMainGraph(
    navController: NavController
) {
    val graphName = navController.context.getString(R.string.label_main_graph_navigation)

    if (navController.currentDestination?.parent?.label != graphName) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_Main,
            navOptionsProvider = { buildNavOptions(popUpToId = R.id.nav_graph) }
        )
    }
}

fun buildNavOptions(
    @IdRes popUpToId: Int? = null,
    popUpToInclusive: Boolean = false,
    launchSingleTop: Boolean = false,
    animated: Boolean = false,
    saveState: Boolean = false,
    restoreState: Boolean = false
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(launchSingleTop)
    .setPopUpTo(popUpToId ?: -1, popUpToId != null && popUpToInclusive, saveState)
    .setRestoreState(restoreState)
    .setEnterAnim(if (animated) R.anim.slide_in_right else -1)
    .setExitAnim(if (animated) R.anim.slide_out_left else -1)
    .setPopEnterAnim(if (animated) R.anim.slide_in_left else -1)
    .setPopExitAnim(if (animated) R.anim.slide_out_right else -1)
    .build()

fun buildTopNavOptions(
    @IdRes popUpToId: Int? = null,
    animated: Boolean = false
): NavOptions = NavOptions.Builder()
    .setPopUpTo(popUpToId ?: -1, false)
    .setEnterAnim(if (animated) R.anim.slide_in_top else -1)
    .setExitAnim(if (animated) R.anim.slide_out_bottom else -1)
    .setPopExitAnim(if (animated) R.anim.slide_out_top else -1)
    .build()

fun navigateIfDestinationExists(
    navController: NavController,
    @IdRes destinationId: Int,
    argumentsProvider: (() -> Bundle?)? = null,
    navOptionsProvider: (() -> NavOptions?)? = null
) {
    // getAction searches the current destination and then its parent graphs, so destinationId must
    // be an action id, not a destination id. A null current destination also skips navigation. The
    // providers are invoked only when navigation goes ahead.
    if (navController.currentDestination?.getAction(destinationId) != null) {
        navController.navigate(
            destinationId,
            argumentsProvider?.invoke(),
            navOptionsProvider?.invoke()
        )
    }
}

private const val ARG_DEEP_LINK = "arg_deep_link"
