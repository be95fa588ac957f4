/*
 * Reads the stored config string from the instance's local repository and turns it into a
 * CartCache. A DeviceHandler parses the JSON and then builds the cache. When nothing is stored, or
 * any step throws, it returns an empty cache instead.
 */
package remoteconfig

import android.content.Context
import app.evaluator.InstanceRegistry
import model.SdkInstance
import org.json.JSONObject
import parsing.DeviceHandler
import utils.toPrettyString

internal class RemoteConfigHandler {

    fun loadConfig2(context: Context, instance: SdkInstance): CartCache = try {
        instance.logger.log { "Core_RemoteConfigHandler loadConfig() : Loading config from Disk." }


        val storedString = InstanceRegistry.getInstance(context, instance).localRepository.getStoredConfig()

        // Null and empty strings both skip parsing, since JSONObject would reject an empty string.
        if(storedString.isNullOrEmpty()) {
            CartCacheProvider.empty()

        } else {

            val deviceHandler = DeviceHandler()
            // Convert to JSON.
            val storedJson = JSONObject(storedString)
            instance.logger.log { "Core_RemoteConfigHandler loadConfig() : Stored Config: ${storedJson.toPrettyString()}" }

            // The result of parse goes straight into build, whose return becomes the cache.
            deviceHandler.build(
                deviceHandler.parse(
                    storedJson
                )
            )
        }
    } catch (throwable: Throwable){
        // Throwable is caught, so repository, JSON and parsing failures all end in the empty cache
        // below.
        instance.logger.log(1, throwable) { "Core_RemoteConfigHandler loadConfig() : " }
        CartCacheProvider.empty()
    }



}
