/*
 * A lifecycle observer that acts only on destroy, where it calls ThrowingBase.setValue with two
 * nulls. Its other five callbacks forward to DefaultLifecycleObserver's empty defaults.
 */
package bd.com.dhakacitybusroute.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ThrowingBase

class AutoClearedValueOnCreateObserver : DefaultLifecycleObserver {

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		// No super call here, so the ThrowingBase call is all that runs on destroy.
		ThrowingBase.setValue(null, null)
	}

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
	}

	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)
	}

	override fun onStop(owner: LifecycleOwner) {
		super.onStop(owner)
	}
}
