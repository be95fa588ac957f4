/*
 * Produces the list of sections that the profile items screen shows.
 */
package profile.viewmodel

import app.ui.model.SectionUi

interface ProfileItemFactory {
    fun get(): List<SectionUi>
}
