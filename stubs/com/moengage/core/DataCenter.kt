// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The MoEngage data centre a workspace lives in; the stand-in only keeps it in the config.
package com.moengage.core

enum class DataCenter {
    DATA_CENTER_3
}
