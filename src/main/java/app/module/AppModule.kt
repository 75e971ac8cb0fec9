package app.module

import android.content.Context
import app.base.DispatchingInjector
import app.prefs.AppSettings
import app.prefs.EncryptedAppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-level bindings. DaggerAppComponent makes one instance and keeps each result in a
 * DoubleCheck, so every method here runs at most once per process.
 */
class AppModule {
    // A failing child job does not cancel the scope or its other jobs.
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun provideAppSettings(context: Context): AppSettings = EncryptedAppSettings(context)

    fun provideDispatchingInjector(): DispatchingInjector = DispatchingInjector()
}
