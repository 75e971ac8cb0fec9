package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import bd.com.dhakacitybusroute.ui.custom.SearchEditableView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Two-way text of a SearchEditableView, kept in its inner editText. A view whose inner text field
 * is missing reads as null and ignores writes.
 */
public class BindingAdapters {

    @InverseBindingAdapter(attribute = "searchText", event = "searchTextAttrChanged")
    public static String getSearchText(SearchEditableView view) {
        TextInputEditText editText = view.getEditText();
        return editText != null && editText.getText() != null ? editText.getText().toString() : null;
    }

    /**
     * Equal text is not set again, so a value written back from the view does not reset the
     * cursor or loop through the watcher. Null shows as empty text.
     */
    @BindingAdapter("searchText")
    public static void setSearchText(SearchEditableView view, String text) {
        TextInputEditText editText = view.getEditText();
        if (editText == null) {
            return;
        }
        String newText = text != null ? text : "";
        if (editText.getText() != null && newText.contentEquals(editText.getText())) {
            return;
        }
        editText.setText(newText);
    }

    /**
     * Replaces the watcher an earlier call added, so a full rebind does not stack watchers.
     */
    @BindingAdapter("searchTextAttrChanged")
    public static void setSearchListener(SearchEditableView view, final InverseBindingListener searchTextAttrChanged) {
        TextInputEditText editText = view.getEditText();
        if (editText != null) {
            watchText(editText, searchTextAttrChanged);
        }
    }

    /**
     * Tells the listener of every text change of the field. Replaces the watcher an earlier call
     * added, so a full rebind does not stack watchers; a null listener only removes it.
     */
    public static void watchText(EditText editText, final InverseBindingListener listener) {
        TextWatcher newWatcher = null;
        if (listener != null) {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    listener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        TextWatcher oldWatcher = ListenerUtil.trackListener(editText, newWatcher, androidx.databinding.library.baseAdapters.R.id.textWatcher);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            editText.addTextChangedListener(newWatcher);
        }
    }
}
