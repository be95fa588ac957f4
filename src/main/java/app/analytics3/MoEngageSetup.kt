/*
 * Starts the MoEngage SDK when market config enables it and a workspace id is present, then syncs
 * SDK state and config, reports an install or update, and tracks an App Open event. A flag set
 * only after the SDK initialises successfully gates setupNotificationChannels, so initMoEngage has
 * to run first in each process. Channel setup prepares MoEngage's push helper, requests the FCM
 * token and, from API 26, registers a fixed set of notification channels through createChannel. A
 * stored version preference decides between install, update and migration reporting across
 * launches.
 */
package app.analytics3

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import app.analytics.moengage.MoEngageHelper as AnalyticsInitializer
import app.analytics.events2.PurchaseEvent
import app.config4.LocalConfigStore
import app.event.AppOpen
import app.analytics.events2.birthday
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.startup.OnboardingAnalytics
import app.store.MarketConfigStore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.model.AppStatus
import com.moengage.pushbase.MoEPushHelper
import com.talnenor.universal.R
import data.prefs.PreferenceDelegate
import extensions.orDefault
import logging.Logger as Logger2
import messaging2.MoEngageNotificationHelper as PushChannelSetup
import storage.Storage
import java.io.File

class MoEngageSetup(private val context: Application,
                    private val marketConfigManager: MarketConfigStore,
                    private val buildConfigProvider: Storage,
                    prefs: SharedPreferences,
                    private val reactorHeaderProvider: LocalConfigStore,
                    private val onBoardingAnalyticsInteractor: OnboardingAnalytics): AnalyticsInitializer,
    PushChannelSetup {

    /**
     * Persists the last seen app version string in SharedPreferences; it reads null until
     * something has been written.
     */
    private val lastAppVersionPref =  PreferenceDelegate<String?>("pref_last_app_version", object : TypeToken<String>() {}.type, prefs)
    private var lastAppVersion by lastAppVersionPref

    /**
     * Stays false when MoEngage is disabled, the workspace id is missing or initialisation throws,
     * and setupNotificationChannels then does nothing.
     */
    private var initialized = false

    /**
     * Every later step, from state sync to App Open tracking, runs only inside the branch where
     * initialisation succeeded.
     */
    override fun initMoEngage() {
        // A missing enable flag counts as false; a null workspace id also skips everything.
        if (marketConfigManager.get()?.moengageEnable.orDefault(false)) {
            marketConfigManager.get()?.moengageWorkspaceId?.let { id ->
                val builder =
                    MoEngage.Builder(
                        context,
                        id, DataCenter.DATA_CENTER_3
                    )
                val notificationMetaConfig = NotificationConfig(
                    R.drawable.ic_notification,
                    R.drawable.ic_stat_ic_notification_large,
                    R.color.core1,
                    true,
                    false
                )
                // The notification config and the FCM and log configs must be set on the builder
                // before the MoEngage instance is built from it.
                builder.initConfig.push.meta = notificationMetaConfig
                builder.initConfig.push.fcm = FcmConfig(false)
                builder.initConfig.log = LogConfig(5, false)
                val instance = MoEngage(builder)
                try {
                    MoEngage.initialiseDefaultInstance(instance)
                    // Set only after initialiseDefaultInstance returns, so a thrown exception
                    // leaves it false.
                    initialized = true
                } catch (runtime: RuntimeException) {
                    // The failure is logged only when a logging tree is planted; otherwise it is
                    // dropped silently.
                    if (Logger2.treeCount() > 0) {
                        Logger2.debug(null, "Exception while init with moengage:  ${runtime}")
                    }
                }
                if (initialized) {
                    val sdkInstance = SdkInstanceManager.defaultInstance
                    if (sdkInstance != null) {
                        val sdkHandler = CoreController(sdkInstance)
                        // The state sync runs on the SDK's own task handler, not on the calling
                        // thread.
                        sdkHandler.sdkInstance.taskHandler.execute { sdkHandler.syncSdkState(context) }
                    }
                    val defaultInstance = SdkInstanceManager.defaultInstance
                    if (defaultInstance != null) {
                        try {
                            // Any Throwable from the config sync is caught and logged through the
                            // SDK's logger, so it cannot stop the install and update reporting
                            // below.
                            CoreInstanceProvider.getControllerForInstance(defaultInstance).syncConfig(context)
                        } catch (e: Throwable) {
                            defaultInstance.logger.log(1, e) { "syncConfig() : " }
                        }
                    }
                    buildConfigProvider.onSdkInitialized()
                    // The comparison with true treats a null result like false.
                    if (reactorHeaderProvider.isEnabled() == true) {
                        // Treated as a fresh install: it reports INSTALL, stores the current
                        // version marker and clears the provider, so later launches take the else
                        // branch.
                        trackAppStatus(AppStatus.INSTALL)
                        lastAppVersion = "1.8.0"
                        reactorHeaderProvider.clear()
                    } else {
                        // Nothing is reported when the stored marker already matches.
                        if (lastAppVersion != "1.8.0") {
                            // A null marker means the preference was never written. The migration
                            // event is then sent once before the UPDATE report. Example: stored
                            // null gives the migration event and UPDATE; any other differing value
                            // gives UPDATE only.
                            if (lastAppVersion == null) {
                                onBoardingAnalyticsInteractor.analytics.track(
                                    PurchaseEvent(
                                        "migration on MoE",
                                        onBoardingAnalyticsInteractor.deliveryType(),
                                        onBoardingAnalyticsInteractor.storeCode(),
                                        onBoardingAnalyticsInteractor.loginStatus(),
                                        onBoardingAnalyticsInteractor.marketCode(),
                                        onBoardingAnalyticsInteractor.userFirstName(),
                                        onBoardingAnalyticsInteractor.userLastName(),
                                        onBoardingAnalyticsInteractor.userEmail(),
                                        onBoardingAnalyticsInteractor.languageCode(),
                                        onBoardingAnalyticsInteractor.marketCurrency,
                                        onBoardingAnalyticsInteractor.userPhoneNumber(),
                                        onBoardingAnalyticsInteractor.userGender(),
                                        onBoardingAnalyticsInteractor.userId(),
                                        onBoardingAnalyticsInteractor.marketingOptIn,
                                        onBoardingAnalyticsInteractor.customerType,
                                        onBoardingAnalyticsInteractor.birthday()
                                        ).build()
                                )
                            }
                            // Writing the marker before reporting keeps this branch from running
                            // again on the next launch, even if reporting fails.
                            lastAppVersion = "1.8.0"
                            trackAppStatus(AppStatus.UPDATE)
                        }
                    }

                    // App Open is tracked on every successful initialisation, whichever install or
                    // update branch ran above.
                    val analytics = onBoardingAnalyticsInteractor.analytics
                    val addressSet = onBoardingAnalyticsInteractor.dispositionManager.hasEta()
                    val loginStatus = onBoardingAnalyticsInteractor.loginStatus()
                    val storeCode = onBoardingAnalyticsInteractor.storeCode()
                    val storeName = onBoardingAnalyticsInteractor.storeName()
                    val storeCity = onBoardingAnalyticsInteractor.storeCity()
                    val storeState = onBoardingAnalyticsInteractor.storeState()
                    val deliveryType = onBoardingAnalyticsInteractor.deliveryType()
                    analytics.track(
                        AppOpen(
                            hashMapOf(
                                Pair("event_name", "App Open"),
                                Pair("Address Set", addressSet),
                                Pair("user_status", loginStatus),
                                Pair("store_id", storeCode),
                                Pair("Store Name", storeName),
                                Pair("Store City", storeCity),
                                Pair("Store State", storeState),
                                Pair("occasion", deliveryType)
                            )
                        )
                    )
                }
            }
        }
    }

    // Reports an install or an update to MoEngage on its own task queue
    private fun trackAppStatus(status: AppStatus) {
        // With no default SDK instance, the status is not reported at all.
        val sdkInstance = SdkInstanceManager.defaultInstance
        if (sdkInstance != null) {
            val statusHandler = CoreInstanceProvider.getControllerForInstance(sdkInstance)
            try {
                // The job is submitted to the SDK task handler under a fixed tag; only a failure
                // to submit is caught here, not one inside the job.
                statusHandler.sdkInstance.taskHandler.submit(Job("INSTALL_UPDATE_TASK", true) { statusHandler.setAppStatus(context, status) })
            } catch (e: Throwable) {
                statusHandler.sdkInstance.logger.log(1, e) { "setAppStatus() : " }
            }
        }
    }

    /**
     * Depends on initMoEngage having succeeded first in this process.
     */
    override fun setupNotificationChannels() {
        if (!initialized) return
        // Reuses the shared push helper; otherwise it creates one under a class lock and stores
        // it, so concurrent callers end up with the same instance.
        val pushHelper = MoEPushHelper.instance ?: synchronized(MoEPushHelper::class.java) {
            val helper = MoEPushHelper.instance ?: MoEPushHelper()
            MoEPushHelper.instance = helper
            helper
        }
        pushHelper.setUpNotificationChannels(context)
        // Only a failed token fetch is logged; the token itself is not used here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful && Logger2.treeCount() > 0) {
                Logger2.debug(task.exception, "Fetching FCM token failed")
            }
        }
        // Notification channels exist only from API 26; on older devices only the push helper and
        // token steps run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(
                id = "Order Status Update",
                name = "Order Status Update",
                description = "Your Order status updates",
                importance = NotificationManager.IMPORTANCE_HIGH,
                sound = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + "${File.separator}${File.separator}" + context.packageName + "${File.separator}" + R.raw.order
                ),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = true
            )
            createChannel(
                id = "Personalised Offers",
                name = "Personalised Offers",
                description = "Personalised offers just for you",
                importance = NotificationManager.IMPORTANCE_HIGH,
                sound = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + "${File.separator}${File.separator}" + context.packageName + "${File.separator}" + R.raw.confirm_01
                ),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE,
                bypassDnd = false
            )
            createChannel(
                id = "Weekend Offers",
                name = "Weekend Offers",
                description = "Weekend Special Offers for you",
                importance = NotificationManager.IMPORTANCE_HIGH,
                sound = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + "${File.separator}${File.separator}" + context.packageName + "${File.separator}" + R.raw.open_order
                ),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE,
                bypassDnd = false
            )
            // With a null sound, setSound is not called and the channel keeps the system default
            // notification sound.
            createChannel(
                id = "New Arrivals",
                name = "New Arrivals",
                description = "Updates on New Product launches",
                importance = NotificationManager.IMPORTANCE_HIGH,
                sound = null,
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = true
            )
            // This sound URI names the raw resource by type and name instead of by numeric id.
            createChannel(
                id = "Happy Hour",
                name = "Happy Hour",
                description = "Pizza Happy Hour Alerts",
                importance = NotificationManager.IMPORTANCE_HIGH,
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/bell"),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = true
            )

            // Default importance: the notification makes sound but does not pop up the way the
            // high-importance channels above do.
            createChannel(
                id = "Personalised Coupons",
                name = "Personalised Coupons",
                description = "Personalised coupons just for you",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                sound = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + "${File.separator}${File.separator}" + context.packageName + "${File.separator}" + R.raw.confirm_01
                ),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE,
                bypassDnd = false
            )
            createChannel(
                id = "Price Change Alerts",
                name = "Price Change Alerts",
                description = "Alerts when Pizza price changes",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                sound = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + "${File.separator}${File.separator}" + context.packageName + "${File.separator}" + R.raw.open_order
                ),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = false
            )
            createChannel(
                id = "Loyalty Updates",
                name = "Loyalty Updates",
                description = "Updates about your Loyalty program status.",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                sound = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + "${File.separator}${File.separator}" + context.packageName + "${File.separator}" + R.raw.order
                ),
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = false
            )
            createChannel(
                id = "Promotional",
                name = "Promotional",
                description = "Offer remenders",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                sound = null,
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = true
            )
            // Low importance: the notification shows without sound, whatever the lights and
            // vibration flags say.
            createChannel(
                id = "Top Offers",
                name = "Top Offers",
                description = "Top Acme Offers",
                importance = NotificationManager.IMPORTANCE_LOW,
                sound = null,
                enableLights = true,
                enableVibration = true,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = false
            )
            // Minimum importance with lights and vibration off makes this the quietest channel.
            createChannel(
                id = "Best Offers",
                name = "Best Offers",
                description = "Best Offers on App",
                importance = NotificationManager.IMPORTANCE_MIN,
                sound = null,
                enableLights = false,
                enableVibration = false,
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
                bypassDnd = false
            )
        }
    }

    /**
     * Android keeps the user-facing settings of a channel id that already exists, so on existing
     * installs a changed sound, importance, light or vibration setting here does not take effect.
     * Any exception is swallowed, so a failing channel is skipped without a log.
     */
    @RequiresApi(26)
    fun createChannel(
        id: String,
        name: String?,
        description: String?,
        importance: Int,
        sound: Uri?,
        enableLights: Boolean,
        enableVibration: Boolean,
        lockscreenVisibility: Int,
        bypassDnd: Boolean
    ) {
        try {
            // These attributes apply only when a sound is given.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val channel = NotificationChannel(id, name, importance)
            channel.description = description
            if (sound != null) {
                channel.setSound(sound, audioAttributes)
            }
            channel.enableLights(enableLights)
            channel.enableVibration(enableVibration)
            channel.lockscreenVisibility = lockscreenVisibility
            channel.setBypassDnd(bypassDnd)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        } catch (e: Exception) {
        }
    }
}
