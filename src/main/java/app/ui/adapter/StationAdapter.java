/*
 * Lists stations in a RecyclerView; the item count and binding read the list given to the
 * constructor, not ListAdapter's own list. Each bound row shows the station name in the language
 * AppConfig.isEnglish selects, shows the right icon on every row but the last, and reports a click
 * on the row to the item listener. Each position has its own view type, so a holder is reused only
 * for the same position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.core.AppConfig;
import app.core.StringExtensionsKt;

import bd.com.dhakacitybusroute.ui.data.StationInfo;

import java.util.List;

import app.databinding.ItemStationInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.OnItemClickListener;

public final class StationAdapter extends ListAdapter {
  private final Activity activity;
  private final OnItemClickListener onClickListener;
  /**
   * Fixed reference, not copied; getItemCount and bindStation both read it.
   */
  private final List<StationInfo> stations;

  public static final class StationViewHolder extends RecyclerView.ViewHolder {
    private final ItemStationInfoBinding binding;

    /**
     * One-argument Kotlin function for setOnSafeClick, capturing the station of the bind that
     * created it.
     */
    static final class StationClickListener extends Lambda implements Function1 {
      final OnItemClickListener listener;
      final StationInfo station;

      StationClickListener(OnItemClickListener onItemClickListener, StationInfo stationInfo) {
        super(1);
        this.listener = onItemClickListener;
        this.station = stationInfo;
      }

      @Override
      public Object invoke(Object clickedView) {
        onClick((View) clickedView);
        return Unit.INSTANCE;
      }

      public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.listener.onItemClick(this.station);
      }
    }

    public StationViewHolder(ItemStationInfoBinding itemStationInfoBinding) {
      super(itemStationInfoBinding.getRoot());
      Intrinsics.checkNotNullParameter(itemStationInfoBinding, "binding");
      this.binding = itemStationInfoBinding;
    }

    public final void bind(StationInfo stationInfo, Activity activity, boolean showRightIcon, OnItemClickListener onItemClickListener) {
      Intrinsics.checkNotNullParameter(stationInfo, "data");
      Intrinsics.checkNotNullParameter(activity, "mContext");
      Intrinsics.checkNotNullParameter(onItemClickListener, "onClick");
      ItemStationInfoBinding itemStationInfoBinding = this.binding;
      // Runs pending binding expressions at once; this bind sets no variable on the binding before
      // it.
      itemStationInfoBinding.executePendingBindings();
      ConstraintLayout constraintLayout = itemStationInfoBinding.rootLayout;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "rootLayout");
      // A new handler per bind, so a reused row reports the station it now shows.
      AppUtilsKt.setOnSafeClick(constraintLayout, new StationClickListener(onItemClickListener, stationInfo));
      // The En name is shown when isEnglish is true, the Bn name otherwise.
      this.binding.titleView.setText(StringExtensionsKt.trimmedOrEmpty(AppConfig.isEnglish() ? stationInfo.getStationNameEn() : stationInfo.getStationNameBn()));
      // Both branches set visibility, so a reused row never keeps the icon state of a previous
      // bind; GONE also drops the icon's layout space.
      if (showRightIcon) {
        itemStationInfoBinding.rightIcon.setVisibility(View.VISIBLE);
      } else {
        itemStationInfoBinding.rightIcon.setVisibility(View.GONE);
      }
    }
  }

  public StationAdapter(Activity activity, List<StationInfo> list, OnItemClickListener onItemClickListener) {
    // This diff callback governs ListAdapter's own list; the item count and binding here read
    // stations instead.
    super(new StationDiffCallback());
    Intrinsics.checkNotNullParameter(activity, "mContext");
    Intrinsics.checkNotNullParameter(list, "stationInfos");
    Intrinsics.checkNotNullParameter(onItemClickListener, "onClick");
    this.activity = activity;
    this.stations = list;
    this.onClickListener = onItemClickListener;
  }

  public void bindStation(StationViewHolder stationViewHolder, int itemPosition) {
    Intrinsics.checkNotNullParameter(stationViewHolder, "holder");
    // Throws if the list holds null at this position.
    StationInfo stationInfo = this.stations.get(itemPosition);
    Intrinsics.checkNotNull(stationInfo);
    // Every row but the last shows the right icon.
    stationViewHolder.bind(stationInfo, this.activity, this.stations.size() - 1 != itemPosition, this.onClickListener);
  }

  @Override
  public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    ItemStationInfoBinding binding = ItemStationInfoBinding.inflate(AppUtilsKt.getLayoutInflater(viewGroup), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.layoutInflater, parent, false)");
    return new StationViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.stations.size();
  }

  @Override
  public long getItemId(int itemPosition) {
    return itemPosition;
  }

  @Override
  public int getItemViewType(int itemPosition) {
    // Each position is its own view type, so holders are recycled only within one position.
    return itemPosition;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
    // The cast holds because onCreateViewHolder creates only StationViewHolder.
    bindStation((StationViewHolder) viewHolder, itemPosition);
  }

  public static final class StationDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Items match when their station ids are equal under Kotlin's null-safe areEqual, so two null
     * ids also match.
     */
    public boolean hasSameStationId(StationInfo oldStation, StationInfo newStation) {
      Intrinsics.checkNotNullParameter(oldStation, "oldItem");
      Intrinsics.checkNotNullParameter(newStation, "newItem");
      return Intrinsics.areEqual(oldStation.getStationId(), newStation.getStationId());
    }

    public boolean isEqual(StationInfo oldStation, StationInfo newStation) {
      Intrinsics.checkNotNullParameter(oldStation, "oldItem");
      Intrinsics.checkNotNullParameter(newStation, "newItem");
      // Contents match when the entries are equal by StationInfo's equals.
      return Intrinsics.areEqual(oldStation, newStation);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return isEqual((StationInfo) oldItem, (StationInfo) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return hasSameStationId((StationInfo) oldItem, (StationInfo) newItem);
    }
  }
}
