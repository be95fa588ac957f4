package app.di3

import app.network2.ApiErrorParser
import app.network2.ApiErrorParserImpl2
import org.koin.dsl.module

/**
 * Binds the parser that turns the backend's error bodies into Failure.ApiError for the Flow call
 * adapter of networkModule.
 */
val apiErrorParserModule = module {
    single<ApiErrorParser> { ApiErrorParserImpl2() }
}
