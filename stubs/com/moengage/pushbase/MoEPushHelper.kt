// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// MoEngage's push helper, one per process (instance). It only records that the SDK's notification
// channels were asked for; it creates nothing and calls nothing out. A push payload is MoEngage's
// when its push_from entry says so.
package com.moengage.pushbase

import android.content.Context

class MoEPushHelper {

    @Volatile
    var areNotificationChannelsSetUp: Boolean = false
        private set

    fun setUpNotificationChannels(context: Context) {
        areNotificationChannelsSetUp = true
    }

    fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean = pushPayload["push_from"] == "moengage"

    companion object {
        @Volatile
        @JvmStatic
        var instance: MoEPushHelper? = null
    }
}
