/*
 * Registers the Koin bindings for the auth, sign-up, storage and flag interfaces, each mapped to a
 * definition object that builds its concrete implementation from the resolving scope.
 */
package app.di

import account2.LoginStatusApi
import account2.TokenSource
import app.auth2.LoginHelper
import app.data.source.StringFlowSource
import app.flags.FlagService
import app.login.LoginApiFactory
import app.login.LoginStatusSource
import auth.AmplifyHelper
import org.koin.dsl.module
import registration.RegistrationUseCaseFactory
import signup2.SignUpHelper

val modules = module {
    // A single binding keeps one instance for the container's lifetime, so every definition that
    // resolves AmplifyHelper shares it; factory bindings build a new object on each lookup.
    single<AmplifyHelper>(definition = ContextSingletonDefinition)
    factory<LoginHelper>(definition = BasicFactoryDefinition)
    factory<SignUpHelper>(definition = HandlerFactoryDefinition)
    factory<LoginApiFactory>(definition = ServiceFactoryDefinition)
    factory<RegistrationUseCaseFactory>(definition = DataFactoryDefinition)
    single<StringFlowSource>(definition = ServiceSingletonDefinition)
    single<FlagService>(definition = GatewaySingletonDefinition)
    factory<LoginStatusApi>(definition = ComponentFactoryDefinition)
    factory<TokenSource>(definition = StoreFactoryDefinition)
    factory<LoginStatusSource>(definition = NoDependencyFactoryDefinition)
}
