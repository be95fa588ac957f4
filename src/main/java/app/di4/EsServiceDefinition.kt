package app.di4

import es.EsService

/**
 * Builds a new EsService on each call; neither argument is read.
 */
object EsServiceDefinition: Function2<fw.a_2, cw.a_2, EsService> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): EsService {
       return  EsService()
    }
}
