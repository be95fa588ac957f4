/*
 * Responds to a privacy opt-in result: on success it configures five DataPrivacy features in a
 * fixed order, each with a preset DEFAULT, STANDARD or IAP value, and on failure it configures
 * nothing.
 */
package app.inapp

import app.dispatch.DispatchType
import app.dispatch.EventType
import app.dispatch.FilterType
import app.protection.ProtectionMode
import app.social.DataPrivacy
import app.social.PrivacyOptIn

class DataPrivacyCallback : PrivacyOptIn.Callback {
    override fun onSuccess() {
        DataPrivacy.configure(DataPrivacy.Feature.AAM, DispatchType.DEFAULT)
        DataPrivacy.configure(DataPrivacy.Feature.RestrictiveDataFiltering, FilterType.DEFAULT)
        DataPrivacy.configure(DataPrivacy.Feature.PrivacyProtection, ProtectionMode.STANDARD)
        DataPrivacy.configure(DataPrivacy.Feature.EventDeactivation, EventType.DEFAULT)
        DataPrivacy.configure(DataPrivacy.Feature.IapLogging, DispatchType.IAP)
    }

    override fun onFailure() {
    }
}
