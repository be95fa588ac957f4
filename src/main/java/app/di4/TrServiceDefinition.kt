package app.di4

import tr.TrService

/**
 * Builds a new TrService on each call; neither argument is read.
 */
object TrServiceDefinition: Function2<fw.a_2, cw.a_2, TrService> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): TrService {
       return  TrService()
    }
}
