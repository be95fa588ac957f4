/*
 * Groups the merchant ID with device info and timestamp, UUID and storage providers; only
 * merchantId is reassignable.
 */
package predict2

import device.DeviceInfo
import storage.KeyValueStore
import timestamp.TimestampProvider
import uuid.UuidProvider

internal data class PredictRequestContext(
    var merchantId: String?,
    val deviceInfo: DeviceInfo,
    val timestampProvider: TimestampProvider,
    val uuidProvider: UuidProvider,
    val keyValueStore: KeyValueStore
)
