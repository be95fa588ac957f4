package app.di4

import app.error.ErrorMessageMapper
import app.support.StringProvider

object ErrorMessageMapperDefinition: Function2<fw.a_2, cw.a_2, ErrorMessageMapper> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): ErrorMessageMapper {
       // StringProvider is the only input; p2 is never read here.
       return  ErrorMessageMapper(
           p1.b(StringProvider::class, null, null)
       )
    }
}
