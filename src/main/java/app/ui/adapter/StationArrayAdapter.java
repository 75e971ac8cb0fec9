/*
 * Adapts a station list for ArrayAdapter-based widgets, inflating station_item rows and filling
 * their station_name text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bd.com.dhakacitybusroute.ui.data.StationInfo;

import app.inject.ViewIds;
import app.inject.LayoutIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StationArrayAdapter extends ArrayAdapter<StationInfo> {
  public StationArrayAdapter(Context context, List<StationInfo> list) {
    // Resource 0 is passed because getView inflates station_item itself instead of using
    // ArrayAdapter's default row.
    super(context, 0, list);
    Intrinsics.checkNotNullParameter(list, "arrayList");
    Intrinsics.checkNotNull(context);
  }

  @Override
  public View getView(int itemPosition, View view, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // A recycled row view is reused; only a null one causes a new row to be inflated.
    if (view == null) {
      view = LayoutInflater.from(getContext()).inflate(LayoutIds.station_item, viewGroup, false);
    }
    StationInfo stationInfo = getItem(itemPosition);
    Intrinsics.checkNotNull(view);
    TextView textView = view.findViewById(ViewIds.station_name);
    // Throws if the list holds null at this position.
    Intrinsics.checkNotNull(stationInfo);
    // Always shows the En name, whatever isEnglish returns.
    textView.setText(stationInfo.getStationNameEn());
    return view;
  }
}
