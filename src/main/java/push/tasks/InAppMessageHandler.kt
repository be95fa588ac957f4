package push.tasks

import android.content.Intent
import app.helpers.AppHelpers
import extensions.getNullableString
import handlers.HandlerRunnable
import inapp.InAppMessage
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class InAppMessageHandler(val intent: Intent) : Runnable {

    /**
     * Constructs an in-app message instance and shows it to the user.
     * @param campaignId The campaign id of the in-app message.
     * @param content The content of the in-app message.
     * @param sid The session id taken from the payload.
     * @param url The url of the in-app message.
     */
    fun showInAppMessage(
        campaignId: String?,
        content: String?,
        sid: String?,
        url: String?
    ) {
        val message = InAppMessage(
            AppHelpers.getDependencyContainer().appId,
            campaignId,
            content,
            sid,
            url,
            AppHelpers.getDependencyContainer().sdkSettings
        )

        val activity = AppHelpers.getDependencyContainer().currentActivityRef.get()
        if (activity == null) {
            // No activity is available, so hand the message over to the dispatcher's handler.
            val mainThreadDispatcher = AppHelpers.getDependencyContainer().mainThreadDispatcher
            val sdkHandler = mainThreadDispatcher.handlerHolder.sdkHandler
            sdkHandler.handler.post(HandlerRunnable(mainThreadDispatcher, message, 4))
        } else {
            message.show(activity)
        }
    }

    override fun run() {
        try {
            // Parse information about the in-app message
            val bundle = intent.extras ?: return
            val payloadBundle = bundle.getBundle("payload") ?: return

            val emsJsonString = payloadBundle.getString("ems") ?: return
            val emsJson = JSONObject(emsJsonString)
            val inAppJsonString = emsJson.getString("inapp")
            val inAppJson = JSONObject(inAppJsonString)
            val campaignId = inAppJson.getString("campaignId")
            val url = inAppJson.getNullableString("url")
            val fileUrl = inAppJson.getNullableString("fileUrl")
            val u = if (payloadBundle.containsKey("u")) {
                try {
                    val uJsonString = payloadBundle.getString("u")!!
                    JSONObject(uJsonString).getString("sid")
                } catch (ex: JSONException) {
                    null
                }
            } else {
                null
            }

            var content: String? = null
            if (fileUrl != null) {
                val contentLoader = AppHelpers.getDependencyContainer().contentLoader
                content = try {
                    BufferedReader(FileReader(fileUrl)).use { reader ->
                        contentLoader.readContent(reader)
                    }
                } catch (ex: IOException) {
                    null
                }
                File(fileUrl).delete()
            }

            // Initialize the in-app message
            if (content == null && url != null) {
                content = AppHelpers.getDependencyContainer().contentLoader.fetchContent(url)
            }

            if (campaignId != null && content != null) {
                showInAppMessage(campaignId, content, u, url)
            }
        } catch (exception: JSONException) {
            return
        }
    }

}
