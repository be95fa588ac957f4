/*
 * For each Unit event, starts the logout use case in the view model scope with no parameters. It
 * then shows an info dialog built by SessionExpiredDialogFactory2. Logout is started before the
 * dialog is requested.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.MyProfileFragment
import app.support.showFragmentDialog
import androidx.lifecycle.viewModelScope
import app.usecase.UseCase

class MyProfileDialogHandler(private val fragment: MyProfileFragment): Function1<@ParameterName("it") kotlin.Unit, Unit> {

    override fun invoke(event: Unit) {
        val viewModel = fragment.viewModel
        viewModel.logoutUseCase.execute(viewModel.viewModelScope, UseCase.None())
        fragment.showFragmentDialog("InfoDialog", SessionExpiredDialogFactory2(fragment))
    }
}
