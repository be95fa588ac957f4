/*
 * Lazily builds the migration handler's tagged message announcing database migration start.
 */
package app.storage4

internal class DatabaseMigrationStartLog(
    val handler: MigrationHandler
) : Function0<String> {
    override fun invoke(): String = "${handler.tag} migrateDatabase() : will migrate Database"
}
