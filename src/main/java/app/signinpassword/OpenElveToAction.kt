package app.signinpassword

import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment

internal class OpenElveToAction(
    private val fragment: SignInPasswordFragment,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Ignores its input and forwards to the navigator's openElveTo.
        fragment.viewModelOf().openElveTo()
    }
}
