/*
 * Groups an SDK instance, a PushHandler configuration and a log tag that API requests use.
 */
package inbox

import core.SdkInstance
import handler.PushHandler

class ApiContext(
    val instance: SdkInstance,
    val configuration: PushHandler
) {
    val tag = "PelroTro_5.1.0_ApiManager"
}
