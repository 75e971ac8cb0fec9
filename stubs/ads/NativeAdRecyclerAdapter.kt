// Stand-in for the native-ad RecyclerView adapter the lists use (an ad service, not served here):
// it would put a native ad between every few rows; no ad loads here, so it shows exactly the rows
// of the adapter it wraps.
package ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class NativeAdRecyclerAdapter private constructor(
    private val wrapped: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        wrapped.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        })
    }

    override fun getItemCount() = wrapped.itemCount

    override fun getItemViewType(position: Int) = wrapped.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = wrapped.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        wrapped.onBindViewHolder(holder, position)

    class Builder private constructor(private val wrapped: RecyclerView.Adapter<*>) {
        fun adItemInterval(interval: Int) = this

        fun build() = NativeAdRecyclerAdapter(wrapped as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        companion object {
            @JvmStatic
            fun with(adUnitId: String, adapter: RecyclerView.Adapter<*>?, layout: String) = Builder(adapter!!)
        }
    }
}
