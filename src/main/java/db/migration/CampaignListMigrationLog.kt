/*
 * Builds the bare campaign list migration log prefix on demand, using the helper's tag.
 */
package db.migration

internal class CampaignListMigrationLog(
    private val helper: DatabaseMigrationHelper,
) : () -> Any {
    override fun invoke(): Any =
        "${helper.tag} migrateCampaignListTable() : "
}
