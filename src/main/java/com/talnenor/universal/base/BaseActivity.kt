/*
 * Routes configuration, resources and the application context through a lazily created
 * LocaleDelegate so that every subclass screen follows the delegate's locale. The delegate is
 * first built in attachBaseContext, before onCreate. attachBaseContext, getApplicationContext and
 * getResources are final so subclasses cannot bypass the delegate.
 */
package com.talnenor.universal.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import locale.LocaleDelegate
import locale.LocaleDelegateImpl

abstract class BaseActivity : AppCompatActivity {

    /**
     * A layout id of 0 means no content view is inflated by the superclass.
     */
    constructor() : this(0)

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val componentLazy: Lazy<LocaleDelegate> = lazy { LocaleDelegateImpl(this) }
    val component: LocaleDelegate
        get() = componentLazy.value

    override final fun attachBaseContext(newBase: Context) {
        // The override configuration is applied before the base context is attached, while this
        // wrapper has not yet created its resources.
        applyOverrideConfiguration(component.getLocaleConfiguration(newBase))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.onActivityCreated()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the locale is reapplied each time the screen returns to
        // the foreground.
        component.applyLocaleDelayed(this)
    }

    override final fun getApplicationContext(): Context {
        return component.wrapContext(super.getApplicationContext())
    }

    override final fun getResources(): Resources {
        return component.updateResources(super.getResources())
    }
}
