/*
 * Holds the default data center value, DATA_CENTER_1, as a singleton.
 */
package core.init

import app.model.DataCenter

internal object DefaultConfig {

    val dataCenter = DataCenter.DATA_CENTER_1
}
