package app.di4

import app.navigation2.BottomNavMapper

/**
 * Returns a new BottomNavMapper per call; neither argument is read.
 */
object BottomNavMapperDefinition: Function2<fw.a_2, cw.a_2, BottomNavMapper> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): BottomNavMapper {
       return  BottomNavMapper()
    }
}
