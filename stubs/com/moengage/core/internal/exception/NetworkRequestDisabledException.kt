// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The MoEngage SDK errors the app's copies of its network code throw and catch.
package com.moengage.core.internal.exception

class NetworkRequestDisabledException(message: String) : Exception(message)
