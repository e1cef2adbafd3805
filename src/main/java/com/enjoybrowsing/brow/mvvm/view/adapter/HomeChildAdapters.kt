/*
 * Two adapters for the rows inside the home page's cards. Each overrides the base adapter's
 * default of treating items as self-binding BaseBindingItems: one shows a button bean's icon and
 * name, the other a history record's title. Both use a fixed layout and build a fresh binding on
 * every bind.
 */
package com.enjoybrowsing.brow.mvvm.view.adapter

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.enjoybrowsing.brow.R
import com.enjoybrowsing.brow.databinding.ItemHomeButtonChildBinding
import com.enjoybrowsing.brow.databinding.ItemHomeHistoryChildBinding
import com.enjoybrowsing.brow.mvvm.model.bean.HomeChildButtonBean
import com.enjoybrowsing.brow.mvvm.model.bean.HomeComicHistory
import com.shulin.tools.base.BaseRecyclerViewAdapter

/** The home page's top buttons: an icon over its title. */
class HomeButtonChildViewAdapter(activity: FragmentActivity) : BaseRecyclerViewAdapter<HomeChildButtonBean>(activity) {
    /**
     * Every row shares one layout, so the list has a single view type.
     */
    override fun getLayoutId(item: HomeChildButtonBean) = R.layout.item_home_button_child

    /**
     * apply returns the binding, which the base adapter hands to item click listeners.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: HomeChildButtonBean) = ItemHomeButtonChildBinding(holder.itemView).apply {
        iv.setImageResource(item.icon)
        tv.text = item.name
    }
}

/** The reading history: a comic's title, or "更多" for the trailing entry. */
class HomeHistoryChildAdapter(context: Context) : BaseRecyclerViewAdapter<HomeComicHistory>(context) {
    override fun getLayoutId(item: HomeComicHistory) = R.layout.item_home_history_child

    /**
     * The entry flagged isLast reads 更多 whatever its title; other entries show their title, which
     * is blank when null.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: HomeComicHistory) =
        ItemHomeHistoryChildBinding(holder.itemView).apply { tv.text = if (item.isLast) "更多" else item.title }
}
