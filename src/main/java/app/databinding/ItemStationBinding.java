/*
 * Exposes the station item's single text view as a public final field, set once by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStationBinding extends ViewDataBinding {
   public final TextView textView;

   protected ItemStationBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
      super(bindingComponent, root, localFieldCount);
      this.textView = textView;
   }
}
