/*
 * Passes baseRequest and fetchEnabled to the RemoteConfigSettings constructor and adds the
 * timeMillis and force values.
 */
package request

import config2.RemoteConfigSettings

class TimedRequest(
    baseRequest: RemoteConfigSettings,
    val timeMillis: Long,
    val force: Boolean,
    fetchEnabled: Boolean
) : RemoteConfigSettings(baseRequest, fetchEnabled)
