/*
 * Declares the storage contract for push campaigns: inserting parsed payloads with or without an
 * expiry, updating, listing, looking up and deleting campaign rows, and tracking whether a data
 * migration is still pending.
 */
package db.migration

import android.os.Bundle

import model.ParsedPayload

import org.json.JSONException

internal interface CampaignDao {
    fun insertCampaign(payload: ParsedPayload, expiry: Long): Long

    fun insertCampaignRow(payload: ParsedPayload): Long

    fun updateCampaign(campaign: Bundle): Int

    fun getAllCampaigns(): List<Bundle>

    fun getCampaign(id: String): Bundle?

    fun getCampaignData(id: String): ParsedPayload?

    fun getCampaignTime(id: String): Long

    fun getCampaignTableName(): String

    fun isCampaignPresent(campaignId: String): Boolean

    fun deleteAllCampaigns()

    fun deleteCampaignById(campaignId: String)

    /**
     * Reading the pending state may throw JSONException.
     */
    @Throws(JSONException::class)
    fun hasPendingMigration(): Boolean

    fun setMigrationCompleted(migrationCompleted: Boolean)

    fun migrate()
}
