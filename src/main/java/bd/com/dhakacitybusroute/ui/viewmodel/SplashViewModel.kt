/*
 * Keeps one flag, splashVisible, set to true on construction; preferences is stored but never read
 * here.
 */
package bd.com.dhakacitybusroute.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.AppSettings

class SplashViewModel(private val preferences: AppSettings) : ViewModel() {
    val splashVisible = MutableLiveData<Boolean>()

    init {
        splashVisible.setValue(true)
    }
}
