// Stand-in for androidx's RecyclerView, which can't be had here: a LinearLayout of a row per item, in the
// layout's orientation, made again on each notifyDataSetChanged.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Unlike androidx's RecyclerView, which needs a LayoutManager and binds holders only for visible
 * rows, this creates and binds a fresh holder for every item at once.
 */
open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var adapter: Adapter? = null

    fun setAdapter(adapter: Adapter?) {
        this.adapter = adapter
        adapter?.view = this
        layoutRows()
    }

    internal fun layoutRows() {
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getItemCount()) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            holder.adapterPosition = position
            addView(holder.itemView)
            adapter.onBindViewHolder(holder, position)
        }
    }

    abstract class Adapter {
        internal var view: RecyclerView? = null

        abstract fun getItemCount(): Int

        open fun getItemViewType(position: Int) = 0

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

        abstract fun onBindViewHolder(holder: ViewHolder, position: Int)

        fun notifyDataSetChanged() {
            view?.layoutRows()
        }
    }

    abstract class ViewHolder(@JvmField val itemView: View) {
        var adapterPosition = -1
            internal set
    }
}
