package app.di4

import app.dradeza.DordaVanNavigatorImpl2

/**
 * Returns a new DordaVanNavigatorImpl2 per call; neither argument is read.
 */
object DordaVanNavigatorImpl2Definition: Function2<fw.a_2, cw.a_2, DordaVanNavigatorImpl2> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): DordaVanNavigatorImpl2 {
       return  DordaVanNavigatorImpl2()
    }
}
