package app.product.topping

import android.widget.CompoundButton
import com.talnenor.universal.feature.myprofile.EditProfileFragment

/**
 * A consent box of the profile form was ticked or cleared ([type] 1 is the marketing consent):
 * the form has a change to save.
 */
class CheckChangeHandler(private val fragment: EditProfileFragment, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.setLoading(true)
    }
}
