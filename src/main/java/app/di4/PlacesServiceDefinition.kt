package app.di4

import android.content.Context
import app.store.MarketConfigStore
import location.PlacesServiceImpl

object PlacesServiceDefinition: Function2<fw.a_2, cw.a_2, PlacesServiceImpl> {
    override fun invoke(p1: fw.a_2, p2: cw.a_2): PlacesServiceImpl {
       // This is the only definition here that asks for an Android Context.
       return  PlacesServiceImpl(
           p1.b(Context::class, null, null),
           p1.b(MarketConfigStore::class, null, null)
       )
    }
}
