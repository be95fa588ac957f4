/*
 * Serializable setting that records whether registration is enabled.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
class FcmConfig(val isRegistrationEnabled: Boolean) {
    override fun toString() = "(isRegistrationEnabled=$isRegistrationEnabled)"
}
