/*
 * Lists the stations of the view model's selected bus. A tap stores the chosen station, a title in
 * the current language and the single-station map mode in the view model, then navigates, so the
 * map screen can read those values from it.
 */
package app.busroute.map

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppConfig
import app.core.navigateTo
import app.databinding.FragmentBusDetailsInfoBinding
import app.ui.adapter.StationAdapter
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.data.StationInfo
import listeners.OnItemClickListener
import options.MapViewMode

/**
 * The bus screen's details tab: the selected bus's stations in route order. A tap on a station
 * opens the station map on that station.
 */
class BusDetailsFragment : BusDetailsFragmentBase<FragmentBusDetailsInfoBinding>() {

    override fun inflateBinding(): FragmentBusDetailsInfoBinding = FragmentBusDetailsInfoBinding.inflateDefault(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData read by the layout update the views while this view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        // Null stops are dropped, and a missing bus or route gives an empty list. The list is read
        // once, so a later change of bus does not refill it.
        val stations = viewModel.selectedBus.value?.busRoutes?.filterNotNull() ?: emptyList()
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecyclerView.adapter = StationAdapter(requireActivity(), stations, object : OnItemClickListener {
            override fun onItemClick(data: Any?) {
                val station = data as StationInfo
                viewModel.selectedStation.value = station
                viewModel.mapTitle.value = if (AppConfig.isEnglish) station.stationNameEn else station.stationNameBn
                viewModel.mapViewMode.value = MapViewMode.ShowOneStation
                navigateTo(ActionOnlyNavDirections(R.id.action_bus_route_to_station_map))
            }
        })
    }
}
