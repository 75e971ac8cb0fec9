/*
 * Routes taps on the More screen's entries to their destinations. The view model emits a
 * MoreAction through moreAction, and the observer in onViewCreated dispatches it. Four actions
 * navigate to another screen through MoreDirections. The rest log an analytics event, then either
 * hand off to MainActivity (mail, rating, sharing, browser pages) or start a Facebook view intent.
 * Any action not listed falls to the empty else branch and does nothing.
 */
package bd.com.dhakacitybusroute.ui.more

import events.EventObserver
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.MainActivity
import app.core.AppConfig
import app.core.hideKeyboardFragment
import app.core.navigateTo
import app.databinding.FragmentMoreBinding
import fragments.MoreFragmentBase
import fragments.MoreDirections
import app.model.MoreAction
import utils.ViewUtils

class MoreFragment : MoreFragmentBase<FragmentMoreBinding>() {
    override fun inflateBinding() = FragmentMoreBinding.inflate(layoutInflater)
    /**
     * Set in onViewCreated before the observer is registered, so the non-null assertions inside
     * the observer find it assigned.
     */
    private var activity: Activity? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a keyboard left open by a previous screen is closed when the
        // user comes back here.
        hideKeyboardFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        activity = requireActivity()
        ViewUtils.applyWindowInsets(binding.scrollView)

        viewModel.moreAction.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                // Navigation entries log nothing; only the actions handled by MainActivity or by
                // the Facebook intent record an event first.
                MoreAction.LANGUAGE_CHANGE -> {
                    navigateTo(MoreDirections.toLanguageChange())
                }

                MoreAction.NOTIFICATION_SETTING -> {
                    navigateTo(MoreDirections.toSettings())
                }

                MoreAction.DARK_MODE -> {
                    navigateTo(MoreDirections.toDarkMode())
                }

                MoreAction.CONTUCT_SUPPORT -> {
                    navigateTo(MoreDirections.toSupport())
                }

                // Each hand-off casts the host to MainActivity; any other host would throw
                // ClassCastException.
                MoreAction.MAIL_US -> {
                    logEvent("main_us", "", "")
                    (activity as MainActivity?)!!.sendEmail()
                }

                MoreAction.JOIN_FACEBOOK -> {
                    logEvent("facebook_join", "", "")
                    activity!!.startActivity(getFacebookIntent())
                }

                MoreAction.REVIEW -> {
                    logEvent("rate_us", "", "")
                    (activity as MainActivity?)!!.rateApp()
                }

                MoreAction.OUR_APP -> {
                    logEvent("our_more_apps", "", "")
                    (activity as MainActivity?)!!.openUrlInBrowser("https://play.google.com/store/apps/developer?id=Example+Developer")
                }

                MoreAction.FEEDBACK -> {
                    logEvent("feedback", "", "")
                    (activity as MainActivity?)!!.openUrlInBrowser("https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=pp_url")
                }

                MoreAction.SOSTWARE_DEVELOPMENT -> {
                    logEvent("contact_for_software_development", "", "")
                    (activity as MainActivity?)!!.openUrlInBrowser("https://docs.google.com/forms/d/e/DEVELOPMENT_FORM_ID/viewform?usp=pp_url")
                }

                MoreAction.SHARE -> {
                    // The share text is the share_app string resource, formatted with this app's
                    // package name.
                    logEvent("AppShare", "", "")
                    (activity as MainActivity).shareApp(
                        activity!!,
                        resources.getString(R.string.share_app, activity!!.packageName)
                    )
                }

                MoreAction.PRIVACY_POLICY -> {
                    logEvent("privacy_policy", "", "")
                    (activity as MainActivity).openUrlInBrowser("https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing")
                }

                else -> {}
            }
        })

    }

    /**
     * Builds an ACTION_VIEW intent for AppConfig.facebookUrl, so the system picks an app that can
     * open that URI.
     */
    fun getFacebookIntent(): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(AppConfig.facebookUrl)
    )

}
