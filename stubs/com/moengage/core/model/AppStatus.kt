// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// Whether this launch is a fresh install or an update, as the app reports it to MoEngage.
package com.moengage.core.model

enum class AppStatus {
    INSTALL,
    UPDATE
}
