package com.shulin.tools.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import common.tools.lib.base.BaseBindingItem

/** Rows of [items], by default [BaseBindingItem]s that lay out and bind themselves; taps go to [itemClickListener]. */
open class BaseRecyclerViewAdapter<T : Any>(val context: Context) : RecyclerView.Adapter() {
    @JvmField
    var itemClickListener: OnItemClickListener? = null
    /**
     * Assigning a new list redraws every row; changing the old list in place notifies nothing.
     */
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The default needs items that are BaseBindingItems and otherwise throws ClassCastException;
     * adapters with other item types override both this and bind.
     */
    open fun getLayoutId(item: T) = (item as BaseBindingItem<*>).getLayoutId()

    /** Fills the row from [item]; gives back its binding. */
    open fun bind(holder: RecyclerView.ViewHolder, item: T): Any = (item as BaseBindingItem<*>).run {
        bind(holder)
        binding
    }

    override fun getItemCount() = items.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates the view type
     * directly.
     */
    override fun getItemViewType(position: Int) = getLayoutId(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The click lambda reads binding only on a tap, after bind has assigned it.
        lateinit var binding: Any
        // Set before binding, so that a row which handles its own taps keeps its listener.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, binding, item, holder.adapterPosition) }
        binding = bind(holder, item)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, binding: Any, item: Any, position: Int)
    }
}
