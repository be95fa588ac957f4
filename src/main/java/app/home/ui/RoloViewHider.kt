/*
 * Hides the included rolo view's root on every call, whatever the optional Unit argument is, null
 * included.
 */
package app.home.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.support.setGone
import com.talnenor.universal.feature.home.HomeFragment

internal class RoloViewHider(private val fragment: HomeFragment) : Function1<Unit?, Unit> {
    override fun invoke(value: Unit?) {
        setGone(fragment.binding.includeRoloView.root)
    }
}
