package app.di4

import app.location3.PlacesMapper

/**
 * Returns a new PlacesMapper per call; neither argument is read.
 */
object PlacesMapperDefinition: Function2<fw.a_2, cw.a_2, PlacesMapper> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): PlacesMapper {
       return  PlacesMapper()
    }
}
