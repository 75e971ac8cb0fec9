package app.listener

/** One item was chosen: a station, a location, a list row. */
interface OnItemSelectedListener {
    fun onItemSelected(data: Any?)
}
