/*
 * Shows a paged list of bus entries in a RecyclerView. Each bound row gets the entry through data
 * binding, an image from a URL, a bundled resource or the app icon, a name and the first and last
 * stations in the language AppConfig.isEnglish selects, and a click handler that reports the
 * entry. Binding the final position calls the load-more listener; addItems then appends in place,
 * and setItems swaps the whole list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.core.AppConfig;
import app.core.StringExtensionsKt;

import bd.com.dhakacitybusroute.ui.data.BusInfo;
import bd.com.dhakacitybusroute.ui.data.StationInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import android.graphics.drawable.Drawable;

import app.inject.DrawableIds;

import java.util.List;

import app.databinding.ItemBusInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import timber.log.Timber;

import listeners.OnLoadMoreListener;
import listeners.OnItemClickListener;

public final class BusInfoAdapter extends RecyclerView.Adapter {
  private final Activity activity;
  /**
   * Not final: setItems replaces it, and addItems appends to it in place, so this list must accept
   * addAll.
   */
  private List<BusInfo> busInfos;
  private final OnLoadMoreListener loadMoreListener;
  private final OnItemClickListener onClickListener;

  /**
   * Holds one row's binding; bind must run on every bind, since it resets the image, texts and
   * click target each time.
   */
  public static final class BusInfoViewHolder extends RecyclerView.ViewHolder {
    private final ItemBusInfoBinding binding;

    /**
     * Kotlin one-argument function handed to setOnSafeClick; super(1) records the arity, and each
     * instance captures the entry and listener of the bind that created it.
     */
    static final class BusClickListener extends Lambda implements Function1 {
      final BusInfo info;
      final OnItemClickListener listener;

      BusClickListener(OnItemClickListener onItemClickListener, BusInfo busInfo) {
        super(1);
        this.listener = onItemClickListener;
        this.info = busInfo;
      }

      @Override
      public Object invoke(Object clickedView) {
        onClick((View) clickedView);
        return Unit.INSTANCE;
      }

      public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Timber.i("clicked", new Object[0]);
        this.listener.onItemClick(this.info);
      }
    }

    public BusInfoViewHolder(ItemBusInfoBinding itemBusInfoBinding) {
      // Java requires super to come first, so a null binding fails inside getRoot before the null
      // check below can report it.
      super(itemBusInfoBinding.getRoot());
      Intrinsics.checkNotNullParameter(itemBusInfoBinding, "binding");
      this.binding = itemBusInfoBinding;
    }

    public final void bind(BusInfo busInfo, Activity activity, OnItemClickListener onItemClickListener) {
      String lastStationName;
      String firstStationName;
      Intrinsics.checkNotNullParameter(busInfo, "data");
      Intrinsics.checkNotNullParameter(activity, "mContext");
      Intrinsics.checkNotNullParameter(onItemClickListener, "onClick");
      this.binding.setBusInfo(busInfo);
      // Runs pending layout binding expressions now instead of on the next frame, so they take
      // effect before the views are set by hand below.
      this.binding.executePendingBindings();
      // Order is a non-blank image, then a positive bundled image for the key, then the app icon,
      // so startDot is always set.
      if (!StringExtensionsKt.isBlankString(busInfo.getImage())) {
        this.binding.startDot.setVisibility(View.VISIBLE);
        RequestManager glideRequests = Glide.with(activity);
        Intrinsics.checkNotNullExpressionValue(glideRequests, "with(mContext)");
        // Main request: shows the app icon while loading, after a failed load and when the model
        // is null.
        RequestBuilder<Drawable> options = glideRequests.asDrawable().placeholder(DrawableIds.app_icon).error(DrawableIds.app_icon).fallback(DrawableIds.app_icon);
        Intrinsics.checkNotNullExpressionValue(options, "glideRequests.asDrawable\u2026back(R.drawable.app_icon)");
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Second request, used as the thumbnail; it cross-fades in and caches on disk with Glide's
        // automatic strategy.
        RequestBuilder<Drawable> crossFadeRequest = glideRequests.asDrawable().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade(factory));
        Intrinsics.checkNotNullExpressionValue(crossFadeRequest, "glideRequests\n          \u2026s.withCrossFade(factory))");
        String image = busInfo.getImage();
        Intrinsics.checkNotNull(image);
        RequestBuilder<Drawable> imageRequest = options.load(StringsKt.trim((CharSequence) image).toString());
        // Both requests load the URL with surrounding whitespace removed; the cross-fading one
        // serves as the thumbnail of the main one, and the result goes into startDot.
        imageRequest.thumbnail(crossFadeRequest.load(StringsKt.trim((CharSequence) image).toString())).into(this.binding.startDot);
      } else if (AppConfig.getCompanyRoutes().get(busInfo.getKey()) != null && AppConfig.getCompanyRoutes().get(busInfo.getKey()).intValue() > 0) {
        AppCompatImageView appCompatImageView = this.binding.startDot;
        Integer num = AppConfig.getCompanyRoutes().get(busInfo.getKey());
        Intrinsics.checkNotNull(num);
        // The map value is used directly as a drawable resource id.
        appCompatImageView.setImageResource(num.intValue());
      } else {
        this.binding.startDot.setImageResource(DrawableIds.app_icon);
      }
      ConstraintLayout constraintLayout = binding.itemLayout;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutItem");
      // Each bind installs a new click handler holding this entry, so a reused row reports the
      // entry it now shows.
      AppUtilsKt.setOnSafeClick(constraintLayout, new BusClickListener(onItemClickListener, busInfo));
      // The En name is shown when isEnglish is true, the Bn name otherwise.
      this.binding.busName.setText(StringExtensionsKt.trimmedOrEmpty(AppConfig.isEnglish() ? busInfo.getBusNameEn() : busInfo.getBusNameBn()));
      List<StationInfo> busTwoRoutes = busInfo.getBusTwoRoutes();
      // A null route list throws here. An empty one leaves busRoute and busNumber empty.
      Intrinsics.checkNotNull(busTwoRoutes);
      // Cleared before filling, so a rebound row keeps no station text from the entry it showed
      // before.
      this.binding.busRoute.setText("");
      this.binding.busNumber.setText("");
      // busRoute gets the first station of the list.
      if (busTwoRoutes.size() > 0) {
        TextView textView = this.binding.busRoute;
        if (AppConfig.isEnglish()) {
          StationInfo stationInfo = busTwoRoutes.get(0);
          Intrinsics.checkNotNull(stationInfo);
          firstStationName = stationInfo.getStationNameEn();
        } else {
          StationInfo stationInfo = busTwoRoutes.get(0);
          Intrinsics.checkNotNull(stationInfo);
          firstStationName = stationInfo.getStationNameBn();
        }
        textView.setText(StringExtensionsKt.trimmedOrEmpty(firstStationName));
      }
      // busNumber gets the last station. With one station, both texts show the same station.
      if (busTwoRoutes.size() > 0) {
        TextView textView = this.binding.busNumber;
        if (AppConfig.isEnglish()) {
          StationInfo stationInfo = busTwoRoutes.get(busTwoRoutes.size() - 1);
          Intrinsics.checkNotNull(stationInfo);
          lastStationName = stationInfo.getStationNameEn();
        } else {
          StationInfo stationInfo = busTwoRoutes.get(busTwoRoutes.size() - 1);
          Intrinsics.checkNotNull(stationInfo);
          lastStationName = stationInfo.getStationNameBn();
        }
        textView.setText(StringExtensionsKt.trimmedOrEmpty(lastStationName));
      }
    }
  }

  /**
   * All four arguments must be non-null; the list is kept by reference, not copied, so later
   * addItems calls also change the caller's list.
   */
  public BusInfoAdapter(Activity activity, List<BusInfo> list, OnItemClickListener onItemClickListener, OnLoadMoreListener onLoadMoreListener) {
    Intrinsics.checkNotNullParameter(activity, "mContext");
    Intrinsics.checkNotNullParameter(list, "busInfos");
    Intrinsics.checkNotNullParameter(onItemClickListener, "onClick");
    Intrinsics.checkNotNullParameter(onLoadMoreListener, "loadMoreInterface");
    this.activity = activity;
    this.busInfos = list;
    this.onClickListener = onItemClickListener;
    this.loadMoreListener = onLoadMoreListener;
  }

  /**
   * Replaces the list reference and redraws every row; the new list is then the one addItems
   * appends to.
   */
  public final void setItems(List<BusInfo> list) {
    Intrinsics.checkNotNullParameter(list, "items");
    this.busInfos = list;
    notifyDataSetChanged();
  }

  /**
   * Example: with 20 entries, binding position 19 calls onLoadMore first and then binds entry 19;
   * binding that position again calls it again.
   */
  public void bindBusInfo(BusInfoViewHolder busInfoViewHolder, int itemPosition) {
    Intrinsics.checkNotNullParameter(busInfoViewHolder, "holder");
    // Binding the last item asks for more.
    if (this.busInfos.size() > 0 && itemPosition == this.busInfos.size() - 1) {
      this.loadMoreListener.onLoadMore();
    }
    busInfoViewHolder.bind(this.busInfos.get(itemPosition), this.activity, this.onClickListener);
  }

  @Override
  public BusInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    ItemBusInfoBinding binding = ItemBusInfoBinding.inflate(AppUtilsKt.getLayoutInflater(viewGroup), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.layoutInflater, parent, false)");
    return new BusInfoViewHolder(binding);
  }

  public final void addItems(List<BusInfo> list) {
    Intrinsics.checkNotNullParameter(list, "items");
    // Appends in place, then redraws all rows; a list that rejects addAll throws
    // UnsupportedOperationException here.
    this.busInfos.addAll(list);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.busInfos.size();
  }

  @Override
  public long getItemId(int itemPosition) {
    return itemPosition;
  }

  @Override
  public int getItemViewType(int itemPosition) {
    // Each position gets its own view type, and RecyclerView reuses a holder only for the same
    // view type, so rows are recycled only within one position.
    return itemPosition;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
    // The cast holds because onCreateViewHolder creates only BusInfoViewHolder.
    bindBusInfo((BusInfoViewHolder) viewHolder, itemPosition);
  }
}
