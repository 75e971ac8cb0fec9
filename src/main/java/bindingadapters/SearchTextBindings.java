package bindingadapters;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import app.adapters.BindingAdapters;
import bd.com.dhakacitybusroute.ui.custom.AutoCompleteSearch;

/**
 * Two-way text of an AutoCompleteSearch, kept in its inner autoEditText. A view whose inner text
 * field is missing reads as null and ignores writes.
 */
public class SearchTextBindings {

    @InverseBindingAdapter(attribute = "text", event = "textAttrChanged")
    public static String getText(AutoCompleteSearch view) {
        AppCompatAutoCompleteTextView editText = view.getAutoEditText();
        return editText != null ? editText.getText().toString() : null;
    }

    /**
     * Equal text is not set again, so a value written back from the view does not reset the
     * cursor or loop through the watcher. Null shows as empty text. The text is set without
     * filtering, so a value from the view model opens no suggestions.
     */
    @BindingAdapter("text")
    public static void setText(AutoCompleteSearch view, String text) {
        AppCompatAutoCompleteTextView editText = view.getAutoEditText();
        if (editText == null) {
            return;
        }
        String newText = text != null ? text : "";
        if (newText.contentEquals(editText.getText())) {
            return;
        }
        editText.setText(newText, false);
    }

    @BindingAdapter("textAttrChanged")
    public static void setTextWatcher(AutoCompleteSearch view, final InverseBindingListener textAttrChanged) {
        AppCompatAutoCompleteTextView editText = view.getAutoEditText();
        if (editText != null) {
            BindingAdapters.watchText(editText, textAttrChanged);
        }
    }
}
