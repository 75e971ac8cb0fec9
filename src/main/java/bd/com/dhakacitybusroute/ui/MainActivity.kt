/*
 * Hosts the navigation host fragment and offers public helpers for opening links, sharing, email,
 * Play Store rating and review, a push-notification detail dialog, a shared no-internet dialog,
 * and banner and interstitial ads. Banner ads flow from onResume through refreshAdVisibility,
 * showBannerAds, a 60 ms delayed post, loadBannerAds and loadBanner. When the main banner fails,
 * the alternative banner is loaded instead. Interstitials and the review prompt share persisted
 * counters in preferences: countInterstitialShown advances InterstitialLoadConter and loads an ad
 * once the counter reaches InterstitialFreeLimit; otherwise it steps the playStoreReview
 * countdown. The no-internet dialog is kept in a field, so showNoInternet opens no second one
 * while it is showing and a network-status observer can close it.
 */
package bd.com.dhakacitybusroute.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.ui.data.PushData
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import app.core.AppConfig
import app.core.NetworkStatusLiveData
import app.core.downloadImage
import app.core.getActionLabel
import app.core.getContentType
import app.core.hideKeyboard
import app.core.isBlankString
import app.core.isClickAllowed
import app.core.isContextAlive
import app.core.isNetworkAvailable
import app.core.setOnSafeClick
import app.core.showNoInternetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityMainBinding
import androidx.appcompat.app.AppCompatDialog
import utils.ViewUtils
import javax.inject.Inject
import listeners.PushDetailsListener
import listeners.DialogListener
import app.logging.Logger
import pub.devrel.easypermissions.EasyPermissions
import app.prefs.AppSettings
import bd.com.dhakacitybusroute.R

@AndroidEntryPoint
class MainActivity : HiltMainActivityBase(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned only when the legacy storage permission is granted; reading it before then throws
     * because it is lateinit.
     */
    private lateinit var finalFileName: String
    /**
     * URL to download after storage permission is granted; a blank value skips the download.
     */
    private var pendingUrl: String? = ""

    /**
     * Last key passed to getScreenTitle.
     */
    private var screenName: String = ""
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private val storagePermissionRequestCode = 101
    @Inject
    lateinit var preferences: AppSettings

    /**
     * Assigned in onCreate by registerPermissionLauncher; each result is passed to
     * onNotificationPermissionResult.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Holds a loaded interstitial between its load callback and showInterstitialAd; cleared when a
     * load fails or when the full-screen callbacks report dismissal or a failed show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * The no-internet dialog currently in use, kept so showNoInternet does not stack a second one
     * and the network observer in onCreate can close it; only this class can assign it.
     */
    var noInternetDialog: AppCompatDialog? = null
        private set
    /**
     * Listener from the most recent showNoInternet call; each call replaces it, so only the latest
     * caller hears about confirm or dismiss.
     */
    var noInternetListener: DialogListener? = null
        private set
    private val viewModel: MoreViewModel by viewModels()
    private var adView: AdView? = null
    /**
     * Resolved on first use, which in onCreate comes after setContentView; the cast throws if the
     * fragment is missing or is not a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // Setup navigation
        navController.addOnDestinationChangedListener { _, _, _ ->
            supportFragmentManager.popBackStack(R.id.nav_host_fragment, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // isEnglish is true only when the language is defaultLanguage.
        AppConfig.isEnglish = preferences.language == AppConfig.defaultLanguage
        // Logged once per creation, including each recreation after a configuration change.
        logEvent("main_activity", "", "")
        // The observer ignores the emitted value: any emission, connected or not, closes a showing
        // no-internet dialog and calls the stored listener's onConfirm, so a caller such as
        // openUrl retries.
        val networkStatus: LiveData<Boolean> = NetworkStatusLiveData(this)
        networkStatus.observe(this) { _ ->
            if (noInternetDialog?.isShowing == true) {
                noInternetDialog?.dismiss()
                noInternetListener?.onConfirm()
            }
        }
        hideKeyboard()
        // Must run during onCreate, since registerForActivityResult may only be called before the
        // activity reaches STARTED.
        registerPermissionLauncher()
    }

    // Register modern permission launcher
    private fun registerPermissionLauncher() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onNotificationPermissionResult(isGranted)
        }

        // Only ask automatically on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The prompt is launched only while notifications are off, so it is requested again on
            // each creation until they are enabled.
            val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (!enabled) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


    private fun onNotificationPermissionResult(isGranted: Boolean) {}



    override fun onDestroy() {
        try {
            // Releases the banner view if one is held; any failure is ignored so super.onDestroy
            // still runs.
            adView?.destroy()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }


    companion object


    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Legacy callback for request code 101; only the first grant result is checked, so a
        // request for several permissions passes when its first one is granted.
        if (requestCode == storagePermissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The timestamped name gives a new file per grant; for example, a clock value of 1234
            // yields "dhakacitybusroute1234.pdf".
            finalFileName = "dhakacitybusroute${System.currentTimeMillis()}.pdf"
            if (!pendingUrl.isBlankString()) {
                downloadImage(
                    pendingUrl ?: "",
                    finalFileName
                )
            }
        }
    }


    private fun refreshAdVisibility() {
        // The isShowAds flag is re-read on every resume, so turning ads off hides the main banner
        // and the container on the next resume.
        if (preferences.isShowAds) {
            showBannerAds()
        } else {
            binding.bannerAd.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads are refreshed on resume only when isClickAllowed() returns true.
        if (isClickAllowed()) {
            refreshAdVisibility()
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}

    fun openUrl(url: String) {
        // When offline, onConfirm calls openUrl again. The link opens if the network is back by
        // then; otherwise a fresh dialog appears, because the old one was dismissed before
        // onConfirm ran.
        if (!isNetworkAvailable(this)) {
            showNoInternet(object : DialogListener {
                override fun onDismiss() {}
                override fun onConfirm() {
                    openUrl(url)
                }
            })
        } else {
            openUrlInBrowser(url)
        }
    }

    fun openUrlInBrowser(url: String) {
        try {
            // Any failure, such as no app able to handle the URI, is swallowed without feedback.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
        }
    }

    fun showPushDetails(pushData: PushData?, listener: PushDetailsListener?) {
        // Builds a new full-screen dialog from R.layout.layout_push_details on each call; the
        // views are fetched with !!, so a layout missing any of these ids throws before the dialog
        // is shown.
        val dialog = AppCompatDialog(this, R.style.PushDialogTheme)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_push_details, null)
        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.root)!!
        ViewUtils.applyWindowInsets(constraintLayout)

        val closeButton = view.findViewById<ImageView>(R.id.iv_close)!!
        val detailsButton = view.findViewById<MaterialTextView>(R.id.btn_details)!!
        val detailsText = view.findViewById<AppCompatTextView>(R.id.tv_details_info)!!
        val titleTextView = view.findViewById<AppCompatTextView>(R.id.tv_title)!!
        val pushImageView = view.findViewById<AppCompatImageView>(R.id.img_push)!!

        // Use Glide to load the image
        if (!pushData?.imageUrl.isBlankString()) {
            if (isContextAlive(applicationContext)) {
                pushImageView.visibility = View.VISIBLE
                try {
                    // Only exceptions thrown while starting the request hide the view; a load that
                    // fails later leaves it visible.
                    Glide.with(applicationContext)
                        .load(pushData!!.imageUrl?.trim())
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(pushImageView)
                } catch (_: Exception) {
                    pushImageView.visibility = View.GONE
                }
            } else {
                pushImageView.visibility = View.GONE
            }
        } else {
            pushImageView.visibility = View.GONE
        }


        titleTextView.text = pushData?.title
        detailsText.text = pushData?.body
        // Precondition: pushData, its dataType and its videoId must be non-null, or a
        // NullPointerException is thrown here before the dialog appears; after this line pushData
        // is smart-cast to non-null.
        detailsButton.visibility = getContentType(pushData?.dataType!!, pushData.url, pushData.videoId!!)

        detailsButton.text = getActionLabel(pushData.dataType!!)

        closeButton.let {
            // Closing always dismisses the dialog and reports the push with true.
            it.setOnSafeClick {
                dialog.dismiss()
                listener?.onPushAction(pushData, true)
            }
        }

        detailsButton.let {
            // The details button always dismisses, but it reports the push with false only when
            // url is non-null, so a push without a url closes silently.
            it.setOnSafeClick {
                dialog.dismiss()
                if (pushData.url != null) {
                    listener?.let { l ->
                        l.onPushAction(pushData, false)
                    }
                }
            }
        }

        dialog.show()
    }

    fun showNoInternet(listener: DialogListener) {
        // No dialog is shown while the activity is finishing.
        if (isFinishing) return
        val activity = currentActivity
        // The listener is stored before the showing check, so a second call while the dialog is
        // open redirects the result to the new caller instead of opening another dialog.
        noInternetListener = listener
        if (noInternetDialog?.isShowing == true) return
        // currentActivity must be non-null here, or the !! throws.
        noInternetDialog = showNoInternetDialog(activity!!, false, object : DialogListener {
            override fun onDismiss() {
                // Each wrapper forwards only while the dialog is still showing, so once the other
                // path has dismissed it, the stored listener is not called a second time.
                if (noInternetDialog?.isShowing == true) {
                    noInternetDialog?.dismiss()
                    noInternetListener?.onDismiss()
                }
            }

            override fun onConfirm() {
                if (noInternetDialog?.isShowing == true) {
                    noInternetDialog?.dismiss()
                    noInternetListener?.onConfirm()
                }
            }
        })
    }

    private fun loadAlternativeBanner(mainActivity: MainActivity) {
        // When offline, no request is made and visibility is left unchanged.
        if (isNetworkAvailable(mainActivity)) {
            val adRequest = AdRequest.Builder().build()
            binding.alternativeBannerAd.loadAd(adRequest)
            binding.alternativeBannerAd.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    try {
                        // The alternative banner is shown only while feedbackShown is false; a
                        // null value throws inside the try and leaves visibility as it was.
                        if (!viewModel.feedbackShown.value!!) {
                            binding.alternativeBannerAd.visibility = View.VISIBLE
                            logEvent("banner_ads_alternative_loaded", "", "")
                        } else {
                            binding.alternativeBannerAd.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    logEvent("banner_ads_alternative_clicked", "", "")
                }
            }
        }
    }

    private fun loadBanner(mainActivity: MainActivity) {
        if (isNetworkAvailable(mainActivity)) {
            // MobileAds.initialize runs on every banner load, before the request.
            MobileAds.initialize(mainActivity)
            val adRequest = AdRequest.Builder().build()
            binding.bannerAd.loadAd(adRequest)
            binding.bannerAd.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // A failed main banner is hidden and replaced by the alternative banner. That
                    // path re-checks isShowAds and App.isActive.
                    binding.bannerAd.visibility = View.GONE
                    // Show alternative banner if main banner fails
                    loadAlternativeBannerIfNeeded()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    try {
                        binding.bannerAd.visibility = View.VISIBLE
                        logEvent("banner_ads_loaded", "", "")
                    } catch (_: Exception) {
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    logEvent("banner_ads_clicked", "", "")
                }
            }
        }
    }

    fun loadAlternativeBannerIfNeeded() {
        if (preferences.isShowAds) {
            try {
                // This check sits inside the try, so an inactive app skips the load without hiding
                // anything.
                if (!App.isActive) return
                val mainActivity = this
                mainActivity.runOnUiThread {
                    loadAlternativeBanner(mainActivity)
                }
            } catch (_: Exception) {
            }
        } else {
            // With isShowAds off, both banners and their container are hidden.
            binding.bannerAd.visibility = View.GONE
            binding.alternativeBannerAd.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        }
    }

    fun sendEmail() {
        try {
            val subject = resources.getString(R.string.app_name_new)
            val intent = Intent(Intent.ACTION_VIEW)
            // Builds a mailto URI to AppConfig.supportEmail with the app name as subject and an
            // empty body; any failure, such as no mail app, is ignored.
            val uri = Uri.parse("mailto:" + AppConfig.supportEmail + "?subject=" + subject + "&body=")
            intent.data = uri
            startActivity(intent)
        } catch (_: Exception) {
        }
    }

    fun getScreenTitle(screenName: String): String {
        this.screenName = screenName
        // The raw key, not the resolved title, is pushed to viewModel.screenName.
        viewModel.screenName.setValue(screenName)
        return try {
            // Known keys map to string resources; for example, "terms" gives R.string.terms_app
            // and "more_feature" gives the view model's currentBus. Any other key, for example
            // "home", is returned unchanged. A null currentBus throws and ends in the catch, which
            // returns the app name.
            return when (screenName) {
                "more" -> resources.getString(R.string.app_name_new)
                "more_feature" -> viewModel.currentBus.value!!
                "contuct_support" -> resources.getString(R.string.contact_support)
                "change_language" -> resources.getString(R.string.app_language)
                "terms" -> resources.getString(R.string.terms_app)
                "notification_setting" -> resources.getString(R.string.notification_setting)
                "contact_us" -> resources.getString(R.string.contact_us)
                else -> screenName
            }
        } catch (_: Exception) {
            resources.getString(R.string.app_name_new)
        }
    }



    fun shareApp(activity: Activity, text: String) {
        try {
            // Shares plain text through a chooser titled R.string.title_share_via, with the app
            // name as subject.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name_new))
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(
                Intent.createChooser(
                    shareIntent, activity.resources.getString(
                        R.string.title_share_via
                    )
                )
            )
        } catch (e: Exception) {
            // The fallback sends the same text share through ShareCompat and logs the original
            // exception; an exception thrown here is not caught.
            ShareCompat.IntentBuilder.from(activity).setType("text/plain")
                .setChooserTitle(activity.getString(R.string.title_share_via)).setText(text)
                .startChooser()
            Logger.log(e)
        }

    }


    fun rateApp() {
        try {
            // Opens the Play Store app through a market URI. Only when no activity handles it does
            // the web listing open, and a failure of that second call is not caught.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=${packageName}".toUri()
                )
            )
        } catch (_: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${packageName}".toUri()
                )
            )
        }
    }

    fun countInterstitialShown() {
        if (preferences.isShowAds) {
            // The counter is incremented and persisted before any other check, even when offline.
            // Example: with InterstitialFreeLimit 3 and a counter of 2, the call stores 3 and, if
            // online, loads the first ad unit.
            preferences.InterstitialLoadConter = preferences.InterstitialLoadConter + 1
            if (isNetworkAvailable(this)) {
                if (preferences.InterstitialLoadConter >= preferences.InterstitialFreeLimit) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        resources.getString(R.string.whtAdUnitFirst),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                interstitialAd = ad
                                // The ad is stored first, because showInterstitialAd reads the
                                // field, and it shows the ad only while the counter is above 0.
                                showInterstitialAd()
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                interstitialAd = null
                                // When the first unit fails, showExitInterstitial tries
                                // R.string.whtAdUnit under the same counter and limit check.
                                showExitInterstitial()
                            }
                        })
                } else {
                    // This is the review countdown. Once playStoreReview reaches 8 a review is
                    // requested. For 0 to 7, it is set one higher, so 5 gives 6.
                    // Negative values do nothing.
                    if (preferences.playStoreReview >= 8) {
                        requestReview()
                    } else if (preferences.playStoreReview >= 0) {
                        preferences.playStoreReview = preferences.playStoreReview + 1
                    }
                }
            }
        } else {
            // Without ads, the countdown advances on each online call; starting from 0, calls one
            // to eight raise it to 8 and the ninth requests a review.
            if (isNetworkAvailable(this)) {
                if (preferences.playStoreReview >= 8) {
                    requestReview()
                } else if (preferences.playStoreReview >= 0) {
                    preferences.playStoreReview = preferences.playStoreReview + 1
                }
            }
        }
    }

    // Review API
    private fun requestReview(isDirect: Boolean? = false) {
        try {
            // The whole flow is wrapped so that failures while creating the manager or adding
            // listeners are ignored; the listeners run asynchronously after this method returns.
            val manager = ReviewManagerFactory.create(this)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    // When the review info's describeContents() is 4 or more and isDirect is
                    // false, playStoreReview becomes -1 and no review flow is launched. With isDirect
                    // true the flow always launches.
                    if (reviewInfo.describeContents() >= 4 && !isDirect!!) {
                        preferences.playStoreReview = -1
                    } else {
                        val flow = manager.launchReviewFlow(this, reviewInfo)
                        flow.addOnCompleteListener {
                            if (it.isSuccessful) {
                                logEvent("review", "", "")
                                // A completed review flow stores -1 and a failed one stores 0. A
                                // failed requestReviewFlow task leaves playStoreReview unchanged.
                                preferences.playStoreReview = -1
                            } else {
                                preferences.playStoreReview = 0
                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    fun showInterstitialAd() {
        if (interstitialAd != null) {
            // The callback is installed on every call, before the counter check.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {}
            }

            // A loaded ad is shown only while InterstitialLoadConter is above 0. Showing resets it to
            // 0. An ad not shown here keeps its reference, because only the callbacks above clear
            // it.
            if (preferences.InterstitialLoadConter > 0) {
                interstitialAd?.show(this)
                logEvent("InterstitialAdsLoaded", "", "")
                preferences.InterstitialLoadConter = 0
            }
        }
    }

    fun showExitInterstitial() {
        if (preferences.isShowAds) {
            if (isNetworkAvailable(this)) {
                // Loads R.string.whtAdUnit only when ads are on, the device is online and the
                // counter has reached InterstitialFreeLimit. The counter itself is not changed
                // here, and a failed load just clears the reference.
                if (preferences.InterstitialLoadConter >= preferences.InterstitialFreeLimit) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this,
                        resources.getString(R.string.whtAdUnit),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                interstitialAd = ad
                                showInterstitialAd()
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                interstitialAd = null
                            }
                        })
                }
            }
        }
    }

    private fun showBannerAds() {
        if (preferences.isShowAds) {
            // Banner loading is deferred 60 ms on the main looper. App.isActive is checked when
            // the runnable runs, not when it is posted.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    loadBannerAds(this)
                },
                60L
            )
        } else {
            binding.bannerAd.visibility = View.GONE
            binding.alternativeBannerAd.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        }
    }

    private fun loadBannerAds(mainActivity: MainActivity) {
        // Called from the delayed runnable. When App.isActive is false, nothing loads and
        // visibility stays unchanged; because the handler uses the main looper, runOnUiThread runs
        // the load at once.
        if (App.isActive) {
            mainActivity.runOnUiThread {
                loadBanner(mainActivity)
            }
        }
    }

}
