/*
 * Registers an ActivityListenerImpl under a string qualifier, plus a CompositeActivityListener
 * that ServiceDefinition2 builds from every ActivityListener instance Koin resolves.
 */
package app.di4

import eltafen.ActivityListener
import eltafen.ActivityListenerImpl
import eltafen.CompositeActivityListener
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

object MessageModule {
  private val brazeQualifier = StringQualifier("BrazeInAppMessageHandler")

  val messageModule = module {
    single<ActivityListener>(brazeQualifier) { ActivityListenerImpl() }
    single<CompositeActivityListener>(definition = ServiceDefinition2)
  }
}
