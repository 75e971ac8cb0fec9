/*
 * Holds the four views of the station info row and inflates that row's layout. The inflate method
 * passes the default binding component to inflateWithComponent, which asks
 * ViewDataBinding.inflateInternal for the item_station_info layout and casts the result to this
 * type. Subclasses supply the views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.inject.LayoutIds;

/**
 * Base for a row with a title and an icon on each side.
 */
public abstract class ItemStationInfoBinding extends ViewDataBinding {
   public final AppCompatImageView leftIcon;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView rightIcon;
   public final TextView titleView;

   /**
    * localFieldCount goes straight to ViewDataBinding as the number of observed fields; the Impl
    * passes 0.
    */
   protected ItemStationInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView leftIcon, ConstraintLayout rootLayout, AppCompatImageView rightIcon, TextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.leftIcon = leftIcon;
      this.rootLayout = rootLayout;
      this.rightIcon = rightIcon;
      this.titleView = titleView;
   }

   public static ItemStationInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passes the default binding component. The parent and attachToParent are handed through.
      return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   public static ItemStationInfoBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // The cast succeeds only when the binding made for item_station_info extends this class.
      return (ItemStationInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_station_info, parent, attachToParent, component);
   }
}
