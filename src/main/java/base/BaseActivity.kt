package base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.base.DispatchingInjector
import app.base.ToolbarHost
import app.locale.LocaleManager
import bd.com.dhakacitybusroute.BuildConfig
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of both activities. The binding is built on first use, from whichever of inflateBinding()
 * or createViewBinding() the activity overrides.
 */
abstract class BaseActivity<VBinding : ViewDataBinding> : AppCompatActivity(), ToolbarHost {
    // Written by ActivityInjections when the activity is injected.
    lateinit var injector: DispatchingInjector

    private var viewBinding: VBinding? = null

    protected open fun inflateBinding(): VBinding? = null

    protected open fun createViewBinding(): VBinding? = inflateBinding()

    fun requireBinding(): VBinding {
        return viewBinding ?: checkNotNull(createViewBinding()) {
            "Override inflateBinding() or createViewBinding()"
        }.also { viewBinding = it }
    }

    /** The screens show the language the user chose. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrap(newBase))
    }

    val currentActivity: Activity?
        get() = this

    fun currentActivity(): Activity? = currentActivity

    /**
     * A fragment's toolbar becomes this activity's action bar.
     */
    override fun attachToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    fun logEvent(title: String, paramName: String, value: String) {
        // Every build type whose name contains "debug" skips analytics, as in BaseFragment.
        if (!BuildConfig.BUILD_TYPE.contains("debug")) {
            val analyticsBundle = Bundle()
            analyticsBundle.putString(paramName, value)
            FirebaseAnalytics.getInstance(this).logEvent(title, analyticsBundle)
        }
    }

    companion object {
        /**
         * The binding, typed by the activity. An extension rather than a member, so an activity
         * may still declare its own binding property (PlashActivity does).
         */
        val <VBinding : ViewDataBinding> BaseActivity<VBinding>.binding: VBinding
            get() = requireBinding()
    }
}
