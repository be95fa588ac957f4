/*
 * Starts dependency injection for the whole process: the Application's onCreate gives Koin the
 * Android context and one flat list of modules, and every screen, view model and store then
 * resolves its dependencies from that single global container. Several modules share the name
 * appModule or modules across packages, so the imports rename them (apiModule, authModule,
 * navigationModule), and AppModule's module is reached through its object.
 */
package com.talnenor.universal

import android.app.Application
import app.di3.apiErrorParserModule
import app.di3.networkModule
import app.di3.appModule as apiModule
import app.di4.deepLinkModule
import app.di4.MessageModule
import app.injection.AppModule
import com.talnenor.universal.di.authUseCaseModule
import com.talnenor.universal.di.accountModule
import com.talnenor.universal.di.profileModule
import com.talnenor.universal.di.ordersModule
import com.talnenor.universal.di.analyticsStartModule
import com.talnenor.universal.di.dealModule
import com.talnenor.universal.di.deliveryModule
import com.talnenor.universal.di.productModule
import com.talnenor.universal.di.checkoutModule
import com.talnenor.universal.di.cartModule
import com.talnenor.universal.di.configModule
import com.talnenor.universal.di.dataModule
import com.talnenor.universal.di.deepLinksModule
import com.talnenor.universal.di.homeModule
import com.talnenor.universal.di.localisationModule
import com.talnenor.universal.di.mainModule
import com.talnenor.universal.di.menuModule
import com.talnenor.universal.di.notificationsModule
import com.talnenor.universal.di.orderTimeModule
import com.talnenor.universal.di.collectionModule
import com.talnenor.universal.di.signInModule
import com.talnenor.universal.di.signInPasswordModule
import com.talnenor.universal.di.signupModule
import com.talnenor.universal.di.startupModule
import com.talnenor.universal.di.userModule
import com.talnenor.universal.di.couponModule
import com.talnenor.universal.di.rewardsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.di.modules as authModule
import app.di.modules2.AnalyticsModules
import di.modules.appModule as navigationModule

/**
 * The app's process: starts Koin with the program's modules before any screen is created.
 */
class UniversalApplication : Application() {

    /**
     * Runs once per process, before any activity, service or receiver is created, so the container
     * exists before the first screen asks it for anything.
     */
    override fun onCreate() {
        super.onCreate()
        // startKoin sets up one process-wide container, and starting it a second time in the same
        // process throws, so nothing else may call it.
        startKoin {
            // Gives the modules the Application as their Context, so definitions that call
            // androidContext() get this long-lived object and not an activity.
            androidContext(this@UniversalApplication)
            // Modules are loaded in list order, and when two declare the same type, the later one
            // replaces the earlier, so moving a module can change which binding wins.
            modules(
                mainModule,
                navigationModule,
                deepLinkModule,
                deepLinksModule,
                networkModule,
                apiErrorParserModule,
                apiModule,
                AppModule.appModule,
                authModule,
                authUseCaseModule,
                MessageModule.messageModule,
                startupModule,
                configModule,
                dataModule,
                localisationModule,
                homeModule,
                orderTimeModule,
                menuModule,
                cartModule,
                accountModule,
                userModule,
                signInModule,
                signInPasswordModule,
                signupModule,
                profileModule,
                ordersModule,
                checkoutModule,
                notificationsModule,
                couponModule,
                rewardsModule,
                productModule,
                collectionModule,
                deliveryModule,
                dealModule,
                // Last, so its event dispatcher is the AnalyticTracker every screen gets.
                AnalyticsModules.analyticsModule,
                analyticsStartModule,
            )
        }
    }
}
