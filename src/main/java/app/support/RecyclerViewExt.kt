package app.support

import androidx.recyclerview.widget.RecyclerView
import app.decoration.GridSpacingDecoration
import app.support.dp

fun RecyclerView.addSpacingDecoration(spacingDp: Int) {
    // Any existing decoration blocks this, so repeated calls never stack spacing.
    if (itemDecorationCount == 0) {
        addItemDecoration(GridSpacingDecoration(spacingDp.dp))
    }
}
