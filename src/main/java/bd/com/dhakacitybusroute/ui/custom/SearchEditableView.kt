/*
 * Builds a horizontal search field with close and microphone buttons by inflating a layout into
 * itself and applying values from the searchInput styled attributes during construction. Callers
 * then attach focus and text callbacks, which always pass the field's whole current text, and
 * click callbacks for both buttons. setUI switches which of the two buttons is visible.
 */
package bd.com.dhakacitybusroute.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.core.setOnSafeClick
import app.inject.LayoutIds
import app.inject.StyleableIds
import app.inject.ViewIds
import widget.ClickListener
import widget.FocusListener
import widget.TextChangeListener
import widget.TextInputListener
import app.logging.Logger
import com.google.android.material.textfield.TextInputEditText

class SearchEditableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : LinearLayout(context, attrs, defStyleAttr) {

    var editText: TextInputEditText?=null
    var closeButton: AppCompatImageView?=null
    var microButton: AppCompatImageView?=null

    var textError:String? = ""
    var inputDisabled: Boolean?=false
    var iconType:Int?=0

    fun refreshState() {
    }


    fun setHintText(text: String) {
        editText?.hint = text
    }

    fun setClickListener(eventListener: ClickListener) {
        // Each button forwards its own clicks: close to onCloseClick and microphone to
        // onMicroClick.
        closeButton?.setOnSafeClick { eventListener.onCloseClick() }
        microButton?.setOnSafeClick { eventListener.onMicroClick() }
    }


    /**
     * Replaces any previous focus listener; null leaves the existing one untouched.
     */
    fun setFocusListener(listener: FocusListener?) {
        listener?.let {
            editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> listener.onFocusChanged(hasFocus) }
        }
    }


    fun setListener(listener: TextInputListener?) {
        listener?.let {
            // Adds a watcher on every call, so repeated calls stack; only afterTextChanged reaches
            // the listener, read from editText rather than s.
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    listener.afterTextChanged(editText?.text.toString())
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



    fun setTextChangeListener(listener: TextChangeListener?) {
        listener?.let {
            // Forwards both onTextChanged and afterTextChanged, so one edit produces two
            // callbacks, each carrying the full text.
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    listener.afterTextChanged(editText?.text.toString())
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
                    listener.onTextChanged(editText?.text.toString())
                }

            })

        }

    }

    /**
     * 0 shows the microphone and hides close, 1 does the reverse, and 2 hides close while leaving
     * the microphone as it was; other values change nothing.
     */
    fun setUI(iconType: Int){
        when(iconType){
            0->{
                closeButton?.visibility = View.GONE
                microButton?.visibility = View.VISIBLE
            }
            1->{
                closeButton?.visibility = View.VISIBLE
                microButton?.visibility = View.GONE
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
        val layout: View =
            LayoutInflater.from(context).inflate(LayoutIds.view_search_editable, this, true)
        orientation = HORIZONTAL
        editText = layout.findViewById<TextInputEditText>(ViewIds.editText)
        closeButton = layout.findViewById<AppCompatImageView>(ViewIds.closeButton)
        microButton = layout.findViewById<AppCompatImageView>(ViewIds.microButton)




        // Skipped when attrs is null, which leaves the layout's own button visibility since
        // setUI(0) then never runs.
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

            // Unset or unknown strings map to plain text; numberPassword combines the number class
            // with its password variation.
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

            editText?.inputType = inputType
            hint?.let { setHintText(it) }
            editText?.textAlignment = alignment
            editText?.apply {
                // Keeps existing filters and appends a LengthFilter with maxLength, which falls
                // back to 99 characters when the attribute is absent.
                filters = editText?.filters?.let {
                    it + InputFilter.LengthFilter(maxLength)
                }
            }
            // Applied after the filter so an initial value longer than maxLength is truncated: a
            // 150-character value with maxLength 40 keeps 40.
            editText?.setText(value)


            refreshState()
            // Starts with the microphone visible and the close button hidden.
            setUI(0)
            // Recycled only after every attribute has been read, since reads after recycle are
            // invalid.
            styledAttributes.recycle()
        }
    }

}
