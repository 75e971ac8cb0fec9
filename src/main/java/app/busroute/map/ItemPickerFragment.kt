/*
 * Shows a title and a station list that the caller sets through configure before the view is
 * created. onViewCreated copies the title into the view model and hands the list to a
 * StationAdapter, whose taps go unchanged to the listener.
 */
package app.busroute.map

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CommonItemBottomSheetBinding
import app.listener.OnItemSelectedListener
import app.ui.adapter.StationAdapter
import bd.com.dhakacitybusroute.ui.data.StationInfo
import listeners.OnItemClickListener

/**
 * A bottom sheet that offers stations under a title. A tap on one hands it to the listener, which
 * decides whether to close the sheet.
 */
class ItemPickerFragment : ItemPickerFragmentBase<CommonItemBottomSheetBinding>() {
    private var title = ""
    private var items: MutableList<StationInfo> = mutableListOf()
    private var listener: OnItemSelectedListener? = null

    /**
     * Being a member, this needs an existing instance and returns a fresh, unconfigured one.
     */
    fun newInstance() = ItemPickerFragment()

    /**
     * These are plain properties, not arguments, so an instance the system recreates starts with
     * an empty title, no items and no listener.
     */
    fun configure(title: String, items: MutableList<StationInfo>, listener: OnItemSelectedListener) {
        this.title = title
        this.items = items
        this.listener = listener
    }

    override fun inflateBinding(): CommonItemBottomSheetBinding = CommonItemBottomSheetBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's label shows pickerTitle.
        viewModel.pickerTitle.value = title
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = StationAdapter(requireActivity(), items, object : OnItemClickListener {
            override fun onItemClick(data: Any?) {
                listener?.onItemSelected(data)
            }
        })
    }
}
