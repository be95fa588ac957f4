/*
 * Builds the campaign list migration completion log message on demand, prefixed by the helper's
 * tag.
 */
package db.migration

internal class CampaignListMigrationDoneLog(
    private val helper: DatabaseMigrationHelper,
) : () -> Any {
    override fun invoke(): Any =
        "${helper.tag} migrateCampaignListTable() : migration completed"
}
