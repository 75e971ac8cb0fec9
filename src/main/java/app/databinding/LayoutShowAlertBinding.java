/*
 * Declares the alert layout's eight views as public final fields. The constructor takes them in a
 * fixed order that differs from the field order: icon, two buttons, row, title, container,
 * subtitle, count. A subclass must pass its arguments in that parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the alert layout with an icon, title, subtitle, count text and two buttons in a row. It
 * holds views only, with no model field and no inflate helpers.
 */
public abstract class LayoutShowAlertBinding extends ViewDataBinding {
   /**
    * Assigned only in the constructor and never replaced later.
    */
   public final ConstraintLayout containerLayout;
   public final AppCompatTextView countText;
   public final LinearLayout buttonRow;
   public final AppCompatImageView iconView;
   public final AppCompatButton primaryButton;
   public final AppCompatButton secondaryButton;
   public final MaterialTextView subtitleText;
   public final TextView titleText;

   /**
    * localFieldCount is forwarded to ViewDataBinding; LayoutShowAlertBindingImpl passes 0. Each
    * view argument is stored as given, so a null argument leaves its field null.
    */
   protected LayoutShowAlertBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, AppCompatButton primaryButton, AppCompatButton secondaryButton, LinearLayout buttonRow, TextView titleText, ConstraintLayout containerLayout, MaterialTextView subtitleText, AppCompatTextView countText) {
      super(bindingComponent, root, localFieldCount);
      this.iconView = iconView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.buttonRow = buttonRow;
      this.titleText = titleText;
      this.containerLayout = containerLayout;
      this.subtitleText = subtitleText;
      this.countText = countText;
   }
}
