/*
 * Shows the support screen, whose content comes from its view model through data binding. The
 * fragment itself only wires the insets, the toolbar's back action and an analytics event.
 */
package bd.com.dhakacitybusroute.ui.more

import android.app.Activity
import android.os.Bundle
import android.view.View
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.MainActivity
import app.core.navigateUp
import app.databinding.FragmentSupportBinding
import fragments.SupportFragmentBase
import utils.ViewUtils

class SupportFragment : SupportFragmentBase<FragmentSupportBinding>() {

    override fun getToolbarId(): Int = R.id.layout_root
    private var activity: Activity? = null

    override fun hasToolbar(): Boolean = true

    override fun inflateBinding(): FragmentSupportBinding {
        return FragmentSupportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        ViewUtils.applyWindowInsets(binding.rootLayout)
        // Captured here so onNavigationClick can still reach the host after navigateUp.
        activity = requireActivity()
       binding.toolbar.setNavigationOnClickListener(View.OnClickListener { onNavigationClick(it) })

        viewModel.isLoading.value = true

        logEvent("support", "", "")

    }

    /**
     * Pops this screen first, then calls countInterstitialShown on the host, which must be a
     * MainActivity or the cast throws.
     */
    private fun onNavigationClick(view: View) {
        navigateUp()
        (activity as MainActivity).countInterstitialShown()
    }


}
