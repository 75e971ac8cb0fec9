/*
 * Shows promotion banners from the list ListAdapter keeps, which getItem reads, and diffs updates
 * with PromotionDiffCallback: equal keys mean the same item, and equal entries need no rebind.
 * Each banner shows a bundled drawable when the route map holds a positive id for its key,
 * otherwise loads its icon with Glide or clears the image; a click passes its promotion to the
 * listener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.core.AppConfig;
import app.core.StringExtensionsKt;

import bd.com.dhakacitybusroute.ui.data.PromotionData;

import app.databinding.ItemBannerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.OnItemClickListener;

public final class PromotionAdapter extends ListAdapter {
  /**
   * Used as the Glide context when banners load their icons.
   */
  private final Activity context;
  private final OnItemClickListener listener;

  public static final class PromotionViewHolder extends RecyclerView.ViewHolder {
    private final ItemBannerBinding binding;

    /**
     * One-argument Kotlin function handed to setOnSafeClick; it captures the promotion of the bind
     * that created it and forwards it to the listener.
     */
    static final class PromotionClickListener extends Lambda implements Function1 {
      final OnItemClickListener listener;
      final PromotionData promotion;

      PromotionClickListener(OnItemClickListener onItemClickListener, PromotionData promotionData) {
        super(1);
        this.listener = onItemClickListener;
        this.promotion = promotionData;
      }

      @Override
      public Object invoke(Object clickedView) {
        onClick((View) clickedView);
        return Unit.INSTANCE;
      }

      public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.listener.onItemClick(this.promotion);
      }
    }

    public PromotionViewHolder(ItemBannerBinding itemBannerBinding) {
      super(itemBannerBinding.getRoot());
      Intrinsics.checkNotNullParameter(itemBannerBinding, "binding");
      this.binding = itemBannerBinding;
    }

    public final void bind(PromotionData promotionData, Context context, OnItemClickListener onItemClickListener) {
      Intrinsics.checkNotNullParameter(promotionData, "data");
      Intrinsics.checkNotNullParameter(context, "mContext");
      Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
      this.binding.setPromotion(promotionData);
      // Applies the promotion to the layout's binding expressions at once rather than on the next
      // frame.
      this.binding.executePendingBindings();
      // A bundled image for the key wins over loading the icon.
      if (AppConfig.getCompanyRoutes().get(promotionData.getKey()) == null || AppConfig.getCompanyRoutes().get(promotionData.getKey()).intValue() <= 0) {
        // With no positive bundled image and a blank icon, imageSecond is cleared of whatever
        // this recycled holder showed before.
        if (!StringExtensionsKt.isBlankString(promotionData.getIcon())) {
          // Loads the icon string as given, without trimming, and caches it on disk with Glide's
          // automatic strategy.
          com.bumptech.glide.Glide.with(context).load(promotionData.getIcon()).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(this.binding.imageSecond);
        } else {
          // Clearing cancels any load still running for this view, so a late result from an
          // earlier bind cannot land on this banner.
          com.bumptech.glide.Glide.with(context).clear(this.binding.imageSecond);
          this.binding.imageSecond.setImageDrawable(null);
        }
      } else {
        AppCompatImageView appCompatImageView = this.binding.imageSecond;
        Integer num = AppConfig.getCompanyRoutes().get(promotionData.getKey());
        Intrinsics.checkNotNull(num);
        // The map value is used directly as a drawable resource id.
        appCompatImageView.setImageResource(num.intValue());
      }
      ConstraintLayout constraintLayout = this.binding.rootLayout;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.rootLayout");
      // Each bind installs a new handler, so a reused banner reports the promotion it now shows.
      AppUtilsKt.setOnSafeClick(constraintLayout, new PromotionClickListener(onItemClickListener, promotionData));
    }
  }

  public PromotionAdapter(Activity activity, OnItemClickListener onItemClickListener) {
    // The diff callback decides how submitted lists are compared before rows change.
    super(new PromotionDiffCallback());
    Intrinsics.checkNotNullParameter(activity, "mContext");
    Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
    this.context = activity;
    this.listener = onItemClickListener;
  }

  public void bindPromotion(PromotionViewHolder promotionViewHolder, int itemPosition) {
    Intrinsics.checkNotNullParameter(promotionViewHolder, "holder");
    // Reads ListAdapter's current list at the position RecyclerView asks to bind.
    Object item = getItem(itemPosition);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
    promotionViewHolder.bind((PromotionData) item, this.context, this.listener);
  }

  @Override
  public PromotionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    ItemBannerBinding binding = ItemBannerBinding.inflateWithParent(AppUtilsKt.getLayoutInflater(viewGroup), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.layoutInflater, parent, false)");
    return new PromotionViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
    bindPromotion((PromotionViewHolder) viewHolder, itemPosition);
  }

  /**
   * Example: an old and a new entry with the same key but a different icon are the same item with
   * changed contents, so that row is rebound in place instead of removed and inserted.
   */
  public static final class PromotionDiffCallback extends DiffUtil.ItemCallback {
    public boolean hasSameKey(PromotionData oldPromotion, PromotionData newPromotion) {
      Intrinsics.checkNotNullParameter(oldPromotion, "oldItem");
      Intrinsics.checkNotNullParameter(newPromotion, "newItem");
      // Kotlin's areEqual is null-safe, so two entries whose keys are both null count as the same
      // item.
      return Intrinsics.areEqual(oldPromotion.getKey(), newPromotion.getKey());
    }

    public boolean isEqual(PromotionData oldPromotion, PromotionData newPromotion) {
      Intrinsics.checkNotNullParameter(oldPromotion, "oldItem");
      Intrinsics.checkNotNullParameter(newPromotion, "newItem");
      // Compares whole entries with PromotionData's equals.
      return Intrinsics.areEqual(oldPromotion, newPromotion);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return isEqual((PromotionData) oldItem, (PromotionData) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return hasSameKey((PromotionData) oldItem, (PromotionData) newItem);
    }
  }
}
