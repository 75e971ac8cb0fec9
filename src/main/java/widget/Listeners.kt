package widget

/** The search views' buttons: clear the text, and start voice input. */
interface ClickListener {
    fun onCloseClick()

    fun onMicroClick() {}
}

/** The keyboard's action key was pressed; true when it was "done". */
interface EditorActionListener {
    fun onEditorAction(isDone: Boolean)
}

interface TextChangeListener {
    fun afterTextChanged(s: String)

    fun onTextChanged(s: String)
}

interface TextInputListener {
    fun afterTextChanged(s: String)
}

interface FocusListener {
    fun onFocusChanged(hasFocus: Boolean)
}
