/*
 * Contract for an activity's locale handling: a creation hook, context wrapping, resource and
 * configuration updates, and deferred locale application.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

interface LocaleDelegate {
    fun onActivityCreated()
    fun wrapContext(context: Context): Context
    fun updateResources(resources: Resources): Resources
    fun applyLocaleDelayed(context: Context)
    fun getLocaleConfiguration(context: Context): Configuration
}
