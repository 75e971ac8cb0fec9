/*
 * Builds a horizontal autocomplete search field by inflating a layout into itself and then
 * applying values read from the searchInput styled attributes. The init block does this during
 * construction, so the child views exist before callers attach text, focus or editor-action
 * callbacks through the setters. setUI toggles the close button. Text callbacks always report the
 * field's whole current text rather than the changed span.
 */
package bd.com.dhakacitybusroute.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import app.core.setOnSafeClick
import app.inject.LayoutIds
import app.inject.StyleableIds
import app.inject.ViewIds
import widget.ClickListener
import widget.EditorActionListener
import widget.FocusListener
import widget.TextChangeListener
import widget.TextInputListener
import app.logging.Logger
import com.google.android.material.textview.MaterialTextView

class AutoCompleteSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : LinearLayout(context, attrs, defStyleAttr) {

    var autoEditText: AppCompatAutoCompleteTextView?=null
    var closeButton: AppCompatImageView?=null
    var errorTextView: MaterialTextView?=null
    var parentLayout: LinearLayout?=null
    var markerButton: AppCompatImageView?=null
    var textError:String? = ""
    var inputDisabled: Boolean?=false
    var iconType:Int?=0

    fun refreshState() {
    }


    fun setHintText(text: String) {
        autoEditText?.hint = text
    }

    /**
     * Only the close button is wired; its clicks go to onCloseClick.
     */
    fun setClickListener(eventListener: ClickListener) {
        closeButton?.setOnSafeClick { eventListener.onCloseClick() }
    }


    /**
     * Replaces any previous focus listener; a null argument leaves the current one in place rather
     * than clearing it.
     */
    fun setFocusListener(listener: FocusListener?) {
        listener?.let {
            autoEditText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> listener.onFocusChanged(hasFocus) }
        }
    }

    /**
     * Each call adds another watcher instead of replacing one, so two calls deliver every change
     * twice; only afterTextChanged is forwarded.
     */
    fun setListener(listener: TextInputListener?) {
        listener?.let {
            autoEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    listener.afterTextChanged(autoEditText?.text.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

        }

    }

    /**
     * Requires autoEditText to have been found during inflation, since the non-null assertion
     * throws otherwise.
     */
    fun setPressKeypadDoneListener(eventListener: EditorActionListener): Unit {
          autoEditText!!.setOnEditorActionListener { v, actionId, event -> handleEditorAction(eventListener, v, actionId, event) }


    }

    /**
     * Next reports false and Done reports true, and both return true so the action counts as
     * handled; any other action returns false and falls through to default handling.
     */
    private fun handleEditorAction(listener: EditorActionListener, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                listener.onEditorAction(false)
                true
            }
            EditorInfo.IME_ACTION_DONE -> {
                listener.onEditorAction(true)
                true
            }
            else -> false
        }
    }

    /**
     * Also adds a watcher per call, but forwards two callbacks: each edit yields onTextChanged and
     * then afterTextChanged, both carrying the full text.
     */
    fun setTextChangeListener(listener: TextChangeListener?) {
        listener?.let {
            autoEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    listener.afterTextChanged(autoEditText?.text.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    listener.onTextChanged(autoEditText?.text.toString())
                }

            })

        }

    }

    /**
     * Values 0 and 2 both hide the close button and 1 shows it; other values leave its visibility
     * unchanged.
     */
    fun setUI(iconType: Int){
        when(iconType){
            0->{
                closeButton?.visibility = View.GONE
            }
            1->{
                closeButton?.visibility = View.VISIBLE
            }
            2->{
                closeButton?.visibility = View.GONE

            }
        }
    }


    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // With attachToRoot true the layout's views become children of this view and the call
        // returns this view, so the lookups below search it.
        val layout: View =
            LayoutInflater.from(context).inflate(LayoutIds.view_auto_complete_search, this, true)
        orientation = HORIZONTAL
        autoEditText = layout.findViewById<AppCompatAutoCompleteTextView>(ViewIds.autoEditText)
        closeButton = layout.findViewById<AppCompatImageView>(ViewIds.closeButton)
        errorTextView = layout.findViewById<MaterialTextView>(ViewIds.errorTextView)
        parentLayout = layout.findViewById<LinearLayout>(ViewIds.parentLayout)



        // Runs only when attributes are supplied; a view built in code with null attrs keeps the
        // layout defaults and skips setUI(0).
        attrs?.also {
            val styledAttributes = context.obtainStyledAttributes(
                it,
                StyleableIds.searchInput, 0, 0
            )
            val hint = styledAttributes.getString(StyleableIds.hint)
            Logger.debug(hint)

            val value = styledAttributes.getString(StyleableIds.value)
            val maxLength = styledAttributes.getInt(StyleableIds.maxLength, 99)
            val inputTypeValue = styledAttributes.getString(StyleableIds.inputType)
            textError = styledAttributes.getString(StyleableIds.textError)
            inputDisabled = styledAttributes.getBoolean(StyleableIds.inputDisabled,false)
            val gravityValue = styledAttributes.getString(StyleableIds.gravity)

            // An absent or unrecognised string falls back to plain text; numberPassword ORs the
            // number class with the password variation.
            val inputType = when (inputTypeValue) {
                "number" -> InputType.TYPE_CLASS_NUMBER
                "phone" -> InputType.TYPE_CLASS_PHONE
                "numberPassword" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                else -> InputType.TYPE_CLASS_TEXT
            }


            val alignment = when (gravityValue) {
                "center" -> TEXT_ALIGNMENT_CENTER   // Center aligned
                else -> TEXT_ALIGNMENT_TEXT_START   // Default to start aligned
            }

            autoEditText?.inputType = inputType
            hint?.let { setHintText(it) }
            autoEditText?.textAlignment = alignment
            autoEditText?.apply {
                // Appends a LengthFilter to the existing array rather than replacing it, so
                // filters set in the layout stay active; maxLength defaults to 99 when unset.
                filters = autoEditText?.filters?.let {
                    it + InputFilter.LengthFilter(maxLength)
                }
            }
            // Set after the filters so the limit applies here too: with the default 99, a
            // 120-character value is cut to its first 99 characters.
            autoEditText?.setText(value)


            refreshState()
            setUI(0)
            // The TypedArray is obtained and recycled only inside this branch, once all attributes
            // have been read.
            styledAttributes.recycle()
        }
    }

}
