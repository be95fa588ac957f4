/*
 * Turns the body of a campaign sync response into a list of string maps, one map per message. A
 * blank body or invalid JSON gives an empty list instead of an error. parseSyncResponse walks the
 * messagesInfo array, and parseData flattens the data object of each message and adds source
 * fields.
 */
package inbox

import request.StringMapList
import core.SdkInstance
import org.json.JSONObject

internal class CampaignResponseParser(private val sdkInstance: SdkInstance) {

    private val tag = "PelroTro_5.1.0_ResponseParser"

    fun processSuccessResponse(responseBody: String): StringMapList {
        return try {
            if (responseBody.isBlank()) {
                StringMapList(emptyList())
            } else {
                parseSyncResponse(JSONObject(responseBody))
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag processSuccessResponse() : " }
            StringMapList(emptyList())
        }
    }

    private fun parseSyncResponse(responseJson: JSONObject): StringMapList {
        // This flag is read once and copied onto every parsed message. It defaults to false when
        // it is missing.
        val isFromAppOpen = responseJson.optBoolean("on_app_open", false)
        // A response with no messagesInfo key is a valid empty result, not an error.
        if (!responseJson.has("messagesInfo")) {
            return StringMapList(emptyList())
        }
        val messages = responseJson.getJSONArray("messagesInfo")
        // The list is sized to the message count, since each message adds at most one entry.
        val campaigns = ArrayList<Map<String, String>>(messages.length())
        for (i in 0 until messages.length()) {
            // a broken message is skipped, the rest are still parsed
            try {
                campaigns.add(parseData(messages.getJSONObject(i), isFromAppOpen))
            } catch (e: Exception) {
                sdkInstance.logger.log(1, e) { "$tag parseSyncResponse() : " }
            }
        }
        return StringMapList(campaigns)
    }

    /**
     * A message with no data object still gives an entry, but it is an empty map without the
     * source keys.
     */
    fun parseData(jsonObject: JSONObject, onPush: Boolean): Map<String, String> {
        if (!jsonObject.has("data")) {
            return emptyMap()
        }
        val jsonData = jsonObject.getJSONObject("data")
        val map = HashMap<String, String>(jsonData.length())
        jsonData.keys().forEach { 
            // If getString fails, the whole message is dropped by the catch in parseSyncResponse.
            val dataValue = jsonData.getString(it)
            map[it] = dataValue 
        }
        // These keys are written after the payload is copied, so they replace any payload keys
        // with the same names.
        map["moe_push_source"] = "remote_inbox"
        map["from_appOpen"] = onPush.toString()
        return map
    }
}
