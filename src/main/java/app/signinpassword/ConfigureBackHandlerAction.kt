package app.signinpassword

import com.google.gson.internal.b_2
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import app.binding.SignInPasswordBinding
import app.support.BackHandlerConfig

internal class ConfigureBackHandlerAction(
    private val fragment: SignInPasswordFragment,
    private val binding: SignInPasswordBinding,
) : Function1<BackHandlerConfig, Unit> {
    override fun invoke(config: BackHandlerConfig) {
        // With the fragment detached, activity is null and the back press is skipped, but the
        // password field call still runs.
        config.onBack = {
            fragment.activity?.onBackPressed()
            b_2.n0(binding.edtPassword)
        }
    }
}
