/*
 * Looks up Huawei advertising ID info for the given context; any Exception is logged as a warning
 * and yields null.
 */
package app.advertising

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import io.branch.referral.BranchLogger

internal class HuaweiAdvertisingInfoFetcher(private val context: Context) {
    suspend fun fetch(): AdvertisingIdClient.Info? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context)
    } catch (e: Exception) {
        BranchLogger.w("Caught getHuaweiAdvertisingInfoObject exception: $e")
        null
    }
}
