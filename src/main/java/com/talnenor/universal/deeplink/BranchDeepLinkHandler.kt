/*
 * Starts link sessions when an activity is created or receives a new intent, accepting only HTTPS
 * links on four configured hosts, and turns each session result into in-app navigation. Both entry
 * points register the same BranchCallback. Its onInitFinished reads the referring parameters in a
 * fixed order: a canonical URL first, then a deep link path handed to defaultDeepLinkHandler, then
 * an action_name value. Coupon targets open at once when dispositionManager reports an ETA.
 * Otherwise navigation is cleared, the link is queued on pendingActionHandler and hostActivity,
 * the one piece of shared state, is refreshed.
 */
package com.talnenor.universal.deeplink

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.navigation.actions.ActionQueue
import activitycallbacks.ActivityCallbacks
import branch.BranchHelper
import com.talnenor.universal.R
import io.branch.referral.BranchError as LinkError
import io.branch.referral.Branch as LinkSession
import io.branch.referral.BranchLogger as SdkLogger
import logging.Logger
import app.navigation2.Refreshable
import org.json.JSONObject
import app.store.OrderTimingStore
import app.support.StringProvider
import app.helpers.isNotBlank
import app.utils.optStringOrNull
import java.util.Locale

/**
 * This handler encapsulates all Branch Deep Link logic.
 */
class BranchDeepLinkHandler(
    private val stringRes: StringProvider,
    private val branchDeepLinkNavigator: BranchDeepLinkNavigator,
    private val branchHelper: BranchHelper,
    private val branchDeepLinkMapper: DeepLinkMapper,
    private val pendingActionHandler: ActionQueue,
    private val dispositionManager: OrderTimingStore,
    private val defaultDeepLinkHandler: ActivityCallbacks,
) : ActivityCallbacks {
    /**
     * One listener instance serves both session inits, so every result goes through the same
     * routing.
     */
    private val branchCallback = BranchCallback()
    /**
     * Assigned only in onActivityDestroyed, so the coupon fallback has nothing to refresh until a
     * Refreshable activity has been destroyed.
     */
    private var hostActivity: Refreshable? = null

    override fun onActivityCreated(activity: AppCompatActivity) {
        // Set on every create, before the readiness check, so it is set even when no session is
        // started.
        LinkSession.initRequested = true

        // Log lines are built only when at least one logger output exists.
        if (Logger.outputCount() > 0) {
            Logger.info("BRANCH.IO isReady - ${branchHelper.isReady()}")
        }

        if (Logger.outputCount() > 0) {
            Logger.info("BRANCH.IO intent data: ${activity.intent?.data}")
        }

        // No session starts unless branchHelper reports ready, and the parsed result arrives later
        // in branchCallback.onInitFinished.
        if (branchHelper.isReady()) {
            with(LinkSession.InitSessionBuilder(activity)) {
                setCallback(branchCallback)

                // Hand the intent data to the session builder
                val uri = activity.intent?.data
                SdkLogger.log("InitSessionBuilder setting withData with $uri")
                // Passes the launching intent's URI so the session can resolve the link that
                // opened the activity; it is null for a plain launch.
                data = uri

                init()
            }
        }
    }

    override fun handleIntent(activity: AppCompatActivity?, intent: Intent?) {
        if (Logger.outputCount() > 0) {
            Logger.info("BRANCH.IO intent data: ${intent?.data}")
        }

        // Without a ready helper the intent is not even written to the activity.
        if (!branchHelper.isReady()) return

        // Marks the intent so that a new Branch session is started for it
        intent?.putExtra("branch_force_new_session", true)
        // Replaces the activity's intent, so later reads of activity.intent see the new link
        // carrying the force flag.
        activity?.intent = intent
        // The flag was just put on the intent, so this holds whenever the intent is non-null; a
        // null activity skips the init.
        if (branchHelper.isReady() && intent?.getBooleanExtra("branch_force_new_session", false) == true) {
            activity?.let {
                with(LinkSession.InitSessionBuilder(it)) {
                    setCallback(branchCallback)
                    // Forces a fresh session instead of reusing the one opened in
                    // onActivityCreated.
                    forceNewSession = true
                    init()
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: AppCompatActivity) {
        // The only assignment of hostActivity; an activity that is not Refreshable sets it back to
        // null.
        hostActivity = activity as? Refreshable
        // Marks the session as ended on every destroy.
        LinkSession.sessionEnded = true
    }

    override fun canHandleIntent(intent: Intent?): Boolean {
        if (intent == null) return false

        // The locale country is only logged and does not affect which hosts match.
        val localeCountry = Locale.getDefault().country
        if (Logger.outputCount() > 0) {
            Logger.debug("TAG - deeplink $localeCountry")
        }
        // Only HTTPS links on one of the known Branch domains are handled
        return when (intent.scheme) {
            "https" -> intent.data?.host.let { host ->
                host == stringRes.getString(R.string.in_branch_link_domain) ||
                    host == stringRes.getString(R.string.in_branch_alternate_link_domain) ||
                    host == stringRes.getString(R.string.uk_branch_link_domain) ||
                    host == stringRes.getString(R.string.uk_branch_alternate_link_domain)
            }
            else -> false
        }
    }

    /**
     * Maps the second path segment of a canonical URL. Matching is exact and case-sensitive, and
     * UNKNOWN carries a null action, so any other string falls back to it.
     */
    enum class CanonicalAction(val action: String? = null) {
        OPEN_CART_PAGE("checkout"),
        OPEN_DEAL_PAGE("deal"),
        UNKNOWN;

        companion object {
            /**
             * Example: "checkout" gives OPEN_CART_PAGE, while "Checkout" or null gives UNKNOWN.
             */
            fun fromAction(action: String?): CanonicalAction =
                values().firstOrNull { it.action == action } ?: UNKNOWN
        }
    }

    /**
     * Values of the action_name referring parameter, used only when there is neither a canonical
     * URL nor a deep link path.
     */
    enum class ActionName(val action: String? = null) {
        OPEN_HOME_PAGE("open_home_page"),
        OPEN_MENU_PAGE("open_menu_page"),
        OPEN_CART_PAGE("open_cart_page"),
        OPEN_TRACK_ORDER_PAGE("open_track_order_page"),
        OPEN_COUPON_PAGE("open_coupon_page"),
        UNKNOWN;

        companion object {
            /**
             * Same exact lookup: "open_coupon_page" gives OPEN_COUPON_PAGE, and a missing key
             * gives UNKNOWN, which navigates nowhere.
             */
            fun fromAction(action: String?): ActionName =
                values().firstOrNull { it.action == action } ?: UNKNOWN
        }
    }

    inner class BranchCallback : LinkSession.InitListener {
        /**
         * A non-null error is only logged, and no navigation happens.
         */
        override fun onInitFinished(referringParams: JSONObject?, error: LinkError?) {
            if (error == null) {
                if (Logger.outputCount() > 0) {
                    Logger.info("BRANCH.IO json params $referringParams")
                }

                val canonical = referringParams?.optStringOrNull("\$canonical_url")
                // $deeplink_path takes precedence, and the Android-specific key is read only when
                // it is absent.
                var deepLinkData = referringParams?.optStringOrNull("\$deeplink_path")
                if (deepLinkData == null) {
                    deepLinkData = referringParams?.optStringOrNull("\$android_deeplink_path")
                }

                val branchUri: Uri
                // A non-blank canonical URL wins even when a deep link path is also present.
                if (canonical != null && isNotBlank(canonical)) {
                    branchUri = Uri.parse(canonical)
                    if (Logger.outputCount() > 0) {
                        Logger.info("BRANCH.IO Canonical URL = $branchUri")
                    }

                    val paths = branchUri.pathSegments
                    if (paths.size >= 2) {
                        // Any second segment other than checkout or deal opens the menu built from
                        // the modal query parameter.
                        when (CanonicalAction.fromAction(paths[1])) {
                            CanonicalAction.OPEN_CART_PAGE -> branchDeepLinkNavigator.openCart(DeepLink.Cart())
                            CanonicalAction.OPEN_DEAL_PAGE -> branchDeepLinkNavigator.openMenu(branchDeepLinkMapper.mapMenuFromId(branchUri))
                            else -> branchDeepLinkNavigator.openMenu(branchDeepLinkMapper.mapMenuFromModal(branchUri))
                        }
                    } else {
                        branchDeepLinkNavigator.openHome(DeepLink.Home())
                    }
                } else if (deepLinkData != null && isNotBlank(deepLinkData)) {
                    branchUri = Uri.parse(deepLinkData)
                    if (Logger.outputCount() > 0) {
                        Logger.info("BRANCH.IO DeepLink Path = $branchUri")
                    }

                    // Hands the deep link path over to the default handler
                    val intent = Intent()
                    // The new intent carries only the parsed path, so the default handler's scheme
                    // check decides the outcome. A path without that scheme leads to no
                    // navigation.
                    intent.data = branchUri
                    if (defaultDeepLinkHandler.canHandleIntent(intent)) {
                        // A null activity is passed, since the default handler's handleIntent
                        // reads only the intent's data.
                        defaultDeepLinkHandler.handleIntent(null, intent)
                    }
                } else {
                    // Reached when the canonical URL and both deep link path keys are missing or
                    // blank.
                    when (ActionName.fromAction(referringParams?.optStringOrNull("action_name"))) {
                        ActionName.OPEN_HOME_PAGE -> branchDeepLinkNavigator.openHome(DeepLink.Home())
                        ActionName.OPEN_MENU_PAGE -> branchDeepLinkNavigator.openMenu(branchDeepLinkMapper.mapMenuFromJson(referringParams))
                        ActionName.OPEN_CART_PAGE -> branchDeepLinkNavigator.openCart(DeepLink.Cart())
                        ActionName.OPEN_TRACK_ORDER_PAGE ->
                            branchDeepLinkNavigator.openTrackOrder(branchDeepLinkMapper.mapTrackOrder(referringParams))
                        ActionName.OPEN_COUPON_PAGE -> {
                            val deepLink = branchDeepLinkMapper.mapCoupon(referringParams)
                            // With an ETA the coupon opens at once. Without one, the navigation
                            // stack is reset, the coupon is pushed onto pendingActionHandler and
                            // the recorded host, if any, is refreshed.
                            if (dispositionManager.hasEta()) {
                                branchDeepLinkNavigator.openCoupon(deepLink)
                            } else {
                                branchDeepLinkNavigator.clearNavigation()
                                pendingActionHandler.push(deepLink)
                                hostActivity?.refresh()
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                if (Logger.outputCount() > 0) {
                    Logger.error(null, "BRANCH.IO error ${error.message}")
                }
            }
        }
    }
}
