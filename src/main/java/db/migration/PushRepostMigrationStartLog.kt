/*
 * Builds the push repost migration start log message on demand, prefixed by the helper's tag.
 */
package db.migration

internal class PushRepostMigrationStartLog(
    private val helper: DatabaseMigrationHelper,
) : () -> Any {
    override fun invoke(): Any =
        "${helper.tag} migratePushRepostCampaignsTable() : will migrate data"
}
