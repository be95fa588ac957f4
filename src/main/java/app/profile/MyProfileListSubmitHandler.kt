/*
 * Keeps only the SectionUi elements of the incoming list, dropping any other types and nulls, and
 * submits the result to the profile adapter.
 */
package app.profile

import app.ui.model.SectionUi
import com.talnenor.universal.feature.myprofile.MyProfileFragment

class MyProfileListSubmitHandler(private val fragment: MyProfileFragment): Function1<@ParameterName("items") kotlin.collections.List<*>, Unit> {

    override fun invoke(items: List<*>) = fragment.adapter.submitList(items.filterIsInstance<SectionUi>())
}
