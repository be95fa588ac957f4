/*
 * Holds a preference store together with a data store and an API handler, either of which may be
 * null.
 */
package app.config2

import local.ApiHandler
import prefs.store.PreferenceStore
import store.DataStore

internal class ComponentBundle(
    val preference: PreferenceStore,
    val dataStore: DataStore?,
    val apiHandler: ApiHandler?
)
