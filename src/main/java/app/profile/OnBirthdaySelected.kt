/*
 * Handles a picked birthday: stores it on the view model, where the save action reads it, sets
 * loading on and shows the date in the birthday view.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment
import java.util.Date

class OnBirthdaySelected(private val fragment: EditProfileFragment) : (Date) -> Unit {
    override fun invoke(date: Date) {
        val viewModel = fragment.viewModel
        viewModel.birthDate = date
        viewModel.setLoading(true)
        fragment.binding.customBirthdayView.setDate(date)
        fragment.viewModel.setLoading(true)
    }
}
