/*
 * Carries an optional SDK instance, a mutable identifier and alias, optional campaign details, a
 * list of integrations and a creation time as one value.
 */
package app.batch

import app.campaign2.CampaignDetails
import app.sdk.InstanceMeta
import app.sdk.Integration

internal class EventPayload(
    val sdkInstance: InstanceMeta?,
    var identifier: String?,
    var alias: String?,
    val details: CampaignDetails? = null,
    isAnonymousSession: Boolean,
    val integrations: List<Integration>,
    val creationTime: Long,
) {


}
