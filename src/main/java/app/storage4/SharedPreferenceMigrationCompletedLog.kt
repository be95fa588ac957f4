/*
 * Lazily builds the migration handler's tagged message saying shared preference migration has
 * finished.
 */
package app.storage4

internal class SharedPreferenceMigrationCompletedLog(
    val handler: MigrationHandler
) : Function0<String> {
    override fun invoke(): String = "${handler.tag} migrateSharedPreference() : Shared preference migration completed"
}
