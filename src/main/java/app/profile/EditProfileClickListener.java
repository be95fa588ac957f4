/*
 * One click listener class serves two actions of an EditProfileFragment, chosen by clickType: 0
 * signs the user out, and any other value re-emits the view model's birth date. Both paths fetch
 * the view model from the fragment on each click instead of caching it.
 */
package app.profile;

import android.view.View;

import com.talnenor.universal.feature.myprofile.EditProfileFragment;

import app.analytics.events2.AnalyticsDataSource;
import app.analytics.events2.CtaBuilder;

import app.usecase.UseCase;

import analytics2.AnalyticTracker;

import profile.viewmodel.ProfileAnalyticInteractor;
import profile.viewmodel.ProfileViewModel;
import profile.viewmodel.SignOutCallback;

public final class EditProfileClickListener implements View.OnClickListener {

    public final EditProfileFragment fragment;
    public final int clickType;

    @Override
    public final void onClick(View view) {
            switch (clickType) {
                case 0:
                EditProfileFragment signOutFragment = fragment;
                int i = EditProfileFragment.INITIAL_VALUE;
                ProfileViewModel viewModel = signOutFragment.getViewModel();
                ProfileAnalyticInteractor profileAnalytic = viewModel.profileAnalytic;
                AnalyticTracker analytics = profileAnalytic.analytics;
                Boolean marketingOptIn = AnalyticsDataSource.AnalyticsPropsKt.marketingOptIn(profileAnalytic);
                String customerType = AnalyticsDataSource.AnalyticsPropsKt.customerType(profileAnalytic);
                // The sign-out CTA event is tracked first, with screen "profile_screen", label
                // "sign out", and the marketing opt-in and customer type read from the analytics
                // interactor.
                analytics.track(new CtaBuilder("profile_screen", "sign out", null, null, null, null, null, marketingOptIn, customerType, null, 1310716).toEvent());
                // true goes to loadingState.j before the logout use case starts in the view
                // model's scope, and SignOutCallback receives the view model to handle the result.
                viewModel.loadingState.j(true);
                viewModel.logOutUserUseCase.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new UseCase.UseCaseCompanion(), new SignOutCallback(viewModel));
                return;
                default:
                EditProfileFragment birthDateFragment = fragment;
                int initialValue = EditProfileFragment.INITIAL_VALUE;
                ProfileViewModel viewModel_2 = birthDateFragment.getViewModel();
                // The current birthDate is passed to birthDateEvents.j.
                viewModel_2.birthDateEvents.j(viewModel_2.birthDate);
                return;
            }

    }


    public EditProfileClickListener(EditProfileFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }
}
