package common.tools.lib.base

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** One item of a list: its layout, the binding made from the inflated view, and the data it shows. */
abstract class BaseBindingItem<D>(@JvmField var data: D?) {
    lateinit var context: Context
    lateinit var viewHolder: RecyclerView.ViewHolder
    lateinit var binding: ViewBinding

    abstract fun getLayoutId(): Int

    abstract fun createBinding(view: View): ViewBinding

    abstract fun onBind()

    /** Binds this item to the holder's view, as the list's adapter does for each row. */
    fun bind(holder: RecyclerView.ViewHolder) {
        viewHolder = holder
        context = holder.itemView.context
        // A new binding is made on every bind; reading these lateinit fields before the first bind
        // throws.
        binding = createBinding(holder.itemView)
        // Runs last, so onBind sees all three fields set.
        onBind()
    }
}
