package listeners

import bd.com.dhakacitybusroute.ui.data.PushData

/** The two buttons of a dialog: the one that goes on (retry, continue) and the one that closes it. */
interface DialogListener {
    fun onConfirm()

    fun onDismiss()
}

/** A tap on a row of a list; the row's item, or null. */
interface OnItemClickListener {
    fun onItemClick(data: Any?)
}

/** The list has scrolled to its end and wants its next page. */
interface OnLoadMoreListener {
    fun onLoadMore()
}

/** The push popup was closed (isClosed true) or its details button pressed (false) for this push. */
interface PushDetailsListener {
    fun onPushAction(pushData: PushData?, isClosed: Boolean)
}
