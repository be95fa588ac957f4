/*
 * Builds the campaign list migration start log message on demand, prefixed by the helper's tag.
 */
package db.migration

internal class CampaignListMigrationStartLog(
    private val helper: DatabaseMigrationHelper,
) : () -> Any {
    override fun invoke(): Any =
        "${helper.tag} migrateCampaignListTable() : will migrate data"
}
