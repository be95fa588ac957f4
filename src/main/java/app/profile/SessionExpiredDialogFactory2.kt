package app.profile

import app.dialog.InfoDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.MyProfileFragment

class SessionExpiredDialogFactory2(private val fragment: MyProfileFragment) : () -> Any? {
    override fun invoke(): Any? {
        // Builds the session-expired info dialog. Both its back and retry callbacks navigate back
        // from the profile screen.
        return InfoDialog.newInstance(
            fragment.getString(R.string.oops_2),
            fragment.getString(R.string.text_account_session_expired),
            fragment.getString(R.string.close),
            null,
            MyProfileBackAction(fragment),
            MyProfileRetryAction(fragment),
            null,
            625
        )
    }
}
