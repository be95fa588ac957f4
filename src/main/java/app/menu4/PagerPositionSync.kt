/*
 * Moves the adapter's ViewPager2 to the given position without animation. It skips the call when
 * that page is already current.
 */
package app.menu4

import logging.Logger as Logger2

class PagerPositionSync(private val adapter: CategoryAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (Logger2.level() > 0) Logger2.log("TAG - mOnItemSelectedListener position $position")

        if (adapter.viewPager.currentItem != position)
            adapter.viewPager.setCurrentItem(position, false)
    }
}
