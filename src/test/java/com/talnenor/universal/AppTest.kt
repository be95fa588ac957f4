package com.talnenor.universal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.menu4.MenuPageFragment
import app.store.OrderTimingStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import backend.BackendServer
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import account.usecase.LoginUseCase
import account.usecase.UpdateProfileUseCase
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.MenuFragment
import com.talnenor.universal.feature.signin.SignInFragment
import java.math.BigDecimal
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a person meets it: the backend stand-in serves on the port the app's base URLs name,
 * fresh for each test, and Koin stops with the test's process.
 */
abstract class AppTest {

    @Before
    fun startBackend() {
        FakeAndroidKeyStore.install()
        BackendServer.start(port())
    }

    @After
    fun stopApp() {
        stopKoin()
        BackendServer.stop()
        System.clearProperty("backend.data")
    }

    /** A store chosen before the start: collection from Central Market (S101). */
    protected fun chooseStore() {
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
    }

    protected fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The screen the navigation host shows. */
    protected fun MainActivity.current(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    /** From the start, as a guest, to the menu tab. */
    protected fun MainActivity.openMenu(): MenuFragment {
        findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { host().navController.currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        bottomNavigation.selectedItemId = R.id.id_bottom_nav_menu
        lateinit var menu: MenuFragment
        waitUntil { host().childFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()?.also { menu = it }?.view != null }
        return menu
    }

    /** Shows the menu's page at [position] of that category, once its items have loaded. */
    protected fun MenuFragment.showPage(position: Int, categoryId: String): MenuPageFragment {
        waitUntil { (binding.viewPager.adapter?.itemCount ?: 0) > position }
        binding.viewPager.setCurrentItem(position, false)
        lateinit var page: MenuPageFragment
        waitUntil {
            childFragmentManager.fragments.filterIsInstance<MenuPageFragment>()
                .firstOrNull { it.params?.categoryUi?.id == categoryId && it.view != null }?.also { page = it } != null
        }
        waitUntil { page.menuViewModel.menuItemsState.value != null && page.menuViewModel.menuLoading.value == false }
        return page
    }

    /** From the start, as a guest, to the menu tab's page at [position] of that category, once its items have loaded. */
    protected fun MainActivity.openMenuPage(position: Int, categoryId: String): MenuPageFragment =
        openMenu().showPage(position, categoryId)

    protected fun port() = RuntimeEnvironment.getApplication().resources.getInteger(R.integer.backend_port)

    /** The backend stand-in's data file, read afresh for a test to change and [serve]. */
    protected fun backendData(): JsonObject = JsonParser.parseString(File("stubs/backend/backend-data.json").readText()).asJsonObject

    /** Restarts the backend stand-in with [data] in place of its data file. */
    protected fun serve(data: JsonObject) {
        val file = File.createTempFile("backend-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("backend.data", file.path)
        BackendServer.stop()
        BackendServer.start(port())
    }

    /** Launches the manifest's launcher activity, as the device's launcher does. */
    protected fun launch(): ActivityController<AppCompatActivity> {
        // A device has been up for a while when an app starts; Robolectric's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val app = RuntimeEnvironment.getApplication()
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(activityClass, launch).setup()
    }

    /**
     * A user registered and confirmed on the sign-in pool as [username] (the [profile]'s e-mail
     * unless given) signs in with the program's password sign-in, and the program's profile update
     * creates the account on the backend with the [profile].
     */
    protected fun signIn(
        activity: MainActivity, password: String, profile: UpdateProfileUseCase.Param, username: String = profile.email,
        attributes: List<AuthUserAttribute> = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), username)),
    ) {
        val koin = GlobalContext.get()
        CognitoUserPool.clear()
        CognitoUserPool.signUp(username, password, attributes)
        CognitoUserPool.confirmSignUp(username, CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.SIGN_UP, username)!!)
        var login: Result<Boolean>? = null
        koin.get<LoginUseCase>().invoke(activity.lifecycleScope, LoginUseCase.Param(username, password)) { login = it }
        waitUntil { login != null }
        assertTrue("sign in: $login", login!!.getOrNull() == true)
        var account: Result<*>? = null
        koin.get<UpdateProfileUseCase>().invoke(activity.lifecycleScope, profile) { account = it }
        waitUntil { account != null }
        assertTrue("account: $account", account!!.isSuccess)
    }

    /** From home, the account tab's sign-in button opens the sign-in screen. */
    protected fun openSignIn(activity: MainActivity): SignInFragment {
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        bottomNavigation.selectedItemId = R.id.id_bottom_nav_account
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
        val signInButton = { activity.current()?.view?.findViewById<View>(R.id.btnSignIn) }
        waitUntil { signInButton() != null }
        signInButton()!!.performClick()
        waitUntil { activity.current() is SignInFragment && activity.current()!!.view != null }
        return activity.current() as SignInFragment
    }

    /** Runs the main looper, while the app's background work goes on, until the condition holds. */
    protected fun waitUntil(seconds: Long = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s", condition())
    }

    /** Waits until the screen's [cta] of [event] has reached Firebase through the app's tracking dispatcher. */
    protected fun waitForCta(event: String, cta: String) {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        waitUntil { firebase.loggedEvents.any { it.name == event && it.params.getString("cta") == cta } }
    }

    /**
     * Writes a picture of each window the app shows (the activity's, then its dialogs and sheets) to
     * target/pictures/[name]-N.png, as the start command draws one; needs @GraphicsMode(NATIVE).
     */
    protected fun picture(name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        views.filterIsInstance<View>().filter { it.isShown && it.width > 0 && it.height > 0 }.forEachIndexed { index, view ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/pictures/$name-$index.png").absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Lays the list out and gives the row at [position]. */
    protected fun RecyclerView.row(position: Int): View {
        waitUntil {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, 1080, measuredHeight)
            findViewHolderForAdapterPosition(position) != null
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
