package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.talnenor.universal.widget.CustomButton
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView

// View bindings of the sections of res/layout/fragment_hut_reward_info.xml, built by
// DordaVanInfoFragment's BindingFactory.

/** The section at the bottom: sign in or register, the first-order text and the terms and FAQ links. */
class HutRewardFooterBinding(
    private val rootView: ConstraintLayout,
    val btnLogin: CustomButton,
    val btnRegister: CustomButton,
    val imgWhiteHutRewards: CustomImageView,
    val tvBody: CustomTextView,
    val tvTermFaqs: CustomTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The section at the top: the rewards title with sign in and register. */
class HutRewardHeaderBinding(
    private val rootView: ConstraintLayout,
    val btnLogin: CustomButton,
    val btnRegister: CustomButton,
    val imgWhiteHutRewards: CustomImageView,
    val tvTitle: CustomTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The three steps: create an account, earn slices, redeem them. */
class HutRewardIntroductionBinding(
    private val rootView: ConstraintLayout,
    val tvCreateAccountSub: CustomTextView,
    val tvEarnSliceSub: CustomTextView,
    val tvOneSliceForEvery: CustomTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
