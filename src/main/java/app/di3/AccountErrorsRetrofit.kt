package app.di3

import app.error2.AccountErrorMapper
import app.error2.ApiErrorParser
import app.network2.FlowCallAdapterFactory
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The same Retrofit whose failed calls read as the account service's errors (AccountErrorMapper:
 * no account for the user, an account that exists already, an invalid token, a system error):
 * its Flow call adapter comes first, with the account error parser.
 */
internal fun Retrofit.withAccountErrors(scope: Scope): Retrofit =
    newBuilder().apply {
        callAdapterFactories().add(0, FlowCallAdapterFactory(scope.get(), ApiErrorParser(AccountErrorMapper())))
    }.build()
