// Stand-in for the Google Mobile Ads SDK's native ads (see ../Ads.kt): no native ad loads here, so
// these are only the types that the listeners of app/ads name.
package com.google.android.gms.ads.nativead

/** A loaded native ad; none exists here. */
abstract class NativeAd

/** A loaded native ad of a custom format; none exists here. */
interface NativeCustomFormatAd
