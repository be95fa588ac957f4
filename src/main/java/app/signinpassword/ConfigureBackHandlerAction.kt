/*
 * Installs a navigate callback on the toolbar state; when it fires, it sends a back press to the
 * fragment's activity and then hides the keyboard for the password field.
 */
package app.signinpassword

import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.databinding.FragmentSigninPasswordBinding as SignInPasswordBinding
import app.support.hideKeyboard
import app.toolbar.TitleToolbarState as BackHandlerConfig

internal class ConfigureBackHandlerAction(
    private val fragment: SignInPasswordFragment,
    private val binding: SignInPasswordBinding,
) : Function1<BackHandlerConfig, Unit> {
    override fun invoke(config: BackHandlerConfig) {
        // A detached fragment has no activity, so the back press is skipped but the keyboard is
        // still hidden.
        config.onNavigate = {
            fragment.activity?.onBackPressed()
            hideKeyboard(binding.edtPassword)
        }
    }
}
