/*
 * Shows the disposition information sheet under a fixed tag, built by DispositionSheetFactory, and
 * then tracks a call-to-action event.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.analytics.events2.CtaBuilder
import app.support.showFragmentDialog

internal class ShowOccasionDispositionAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showFragmentDialog(
            tag = "DispositionInformationBottomSheetDialog",
            dialog = DispositionSheetFactory(fragment)
        )
        // The event is tracked right after the show request, with change as the name and occasion
        // as the value.
        fragment.analyticsHelper.analyticTracker.track(
            CtaBuilder(
                ctaName = "change",
                ctaValue = "occasion"
            ).toEvent()
        )
    }
}
