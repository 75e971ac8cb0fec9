/*
 * Base bottom-sheet dialog fragment that uses a fixed dialog theme and a locale-wrapped context on
 * attach. It creates its data binding once in onCreate, returns the binding root as its view with
 * the view lifecycle as binding owner, and shares an activity-scoped MoreViewModel with
 * subclasses.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel
import app.core.LocaleHelper
import app.inject.ThemeIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.logging.Logger
import app.locale.LocaleContextFactory

abstract class BaseBottomSheetFragment<VBinding : ViewDataBinding> :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate, so it is usable only from onCreate onward; every onCreateView call
     * returns the root of this same instance.
     */
    protected lateinit var binding :VBinding
    protected abstract fun inflateBinding(): VBinding

    override fun getTheme(): Int {
        return ThemeIds.bottomSheetDialogTheme
    }

    override fun onAttach(newBase: Context) {

        super.onAttach(
            LocaleHelper.wrapWithSavedLanguage(
                LocaleContextFactory().wrap(newBase)
            )
        )

    }

    /**
     * Resolved from the host activity's store and factory, so fragments of the same activity share
     * one MoreViewModel; first access needs an attached activity or requireActivity throws.
     */
    val viewModel: MoreViewModel by createViewModelLazy(
        MoreViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = inflateBinding()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Logger.instance.info("BaseFragment-> onCreateView Called")

        // With this owner, LiveData used in binding expressions updates the layout only while the
        // view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner


        return binding.root
    }
}
