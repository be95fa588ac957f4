/*
 * Koin module that binds one MessageHandler singleton, picking one of three definitions from the
 * default locale's country when the declaration runs.
 */
package app.di.modules

import messaging.MessageHandler
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.Locale

// The message handler implementation is chosen by the device's country.
val DateTimeComponentsNameMap = module(
    moduleDeclaration = object : Function1<Module, Unit> {
    public override fun invoke(module: Module): Unit {
        // The locale is read once when the module is declared, so a later locale change keeps the
        // same binding.
        val country = Locale.getDefault().getCountry()
        // For example, IN binds JfifDensityMap's messaging2 handler, GB binds QtPixelFormatMap's
        // velbelia handler, and FR falls through to DefaultMessageHandler.
        if (country == "IN") {
            module.single<MessageHandler>(definition = JfifDensityMap)
        } else if (country == "GB") {
            module.single<MessageHandler>(definition = QtPixelFormatMap)
        } else {
            module.single<MessageHandler>(definition = p0VertexCountMap)
        }
    }
})
