package app.di3

import android.content.Context
import app.network2.ApiErrorParser
import app.network2.FlowCallAdapterFactory
import app.network2.NetworkConnection
import app.network2.NetworkConnectionImpl
import com.google.gson.Gson
import com.talnenor.universal.R
import http.gzip.GzipResponseInterceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The network wiring: one OkHttp client, the Flow call adapter, the Gson converter and the
 * Retrofit instances the service definitions ask for (the default one and the named ones). Base
 * URLs come from res/values/config.xml. The ApiErrorParser is bound in apiErrorParserModule.
 */
val networkModule = module {

    single<NetworkConnection> { NetworkConnectionImpl(get()) }

    single { Gson() }

    single {
        OkHttpClient.Builder()
            .addInterceptor(GzipResponseInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    single { FlowCallAdapterFactory(get(), get<ApiErrorParser>()) }

    single { retrofit(R.string.base_url) }
    single(named("name_retrofit_for_config_service")) { retrofit(R.string.base_url_config_service) }
    single(named("name_retrofit_for_cart_service")) { retrofit(R.string.base_url_cart_service) }
    single(named("name_retrofit_for_customer_service")) { retrofit(R.string.base_url_customer_service) }
}

private fun Scope.retrofit(baseUrlRes: Int): Retrofit =
    Retrofit.Builder()
        .baseUrl(get<Context>().getString(baseUrlRes))
        .client(get())
        .addCallAdapterFactory(get<FlowCallAdapterFactory>())
        .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
        .build()
