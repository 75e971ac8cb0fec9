// Stand-in for the Google Mobile Ads SDK types that the native-ad option and parcel classes of app/ads
// name (see Ads.kt): no ad loads here, so these only give those classes their types.
package com.google.android.gms.ads

import android.os.IBinder
import android.os.IInterface

/** A native ad's image or video; none exists here. */
interface MediaContent

/** The video settings a native-ad request may carry. */
class VideoOptions

/**
 * The SDK wraps the binders of its listener services in its own internal interfaces, which have no
 * public name; here a binder is wrapped in the plainest form, an IInterface that hands it back.
 */
object AdBinders {
    @JvmStatic
    fun asInterface(binder: IBinder): IInterface = IInterface { binder }
}
