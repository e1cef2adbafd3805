/*
 * View bindings for the list rows. Each class looks up its views by id once, when it is built on a
 * row's root view, and exposes them as fields. Binding is their shared base. A missing id makes
 * construction throw instead of leaving a null field.
 */
package com.enjoybrowsing.brow.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.enjoybrowsing.brow.R
import com.shulin.tools.widget.banner.Banner

/** The layouts' view bindings, as the view binding generator makes them: a field per view that the code uses. */
abstract class Binding(override val root: View) : ViewBinding {
    /**
     * The type comes from the field the result is assigned to; a view of another class fails there
     * with a ClassCastException.
     */
    fun <T : View> find(id: Int): T = root.requireViewById(id)
}

class ItemHomeRecommendBannerBinding(root: View) : Binding(root) {
    @JvmField val cvAd: View = find(R.id.cvAd)
    @JvmField val banner: Banner = find(R.id.banner)

    companion object {
        // @JvmStatic lets Java callers use bind as a static method.
        @JvmStatic fun bind(view: View) = ItemHomeRecommendBannerBinding(view)
    }
}

class ItemHomeButtonBinding(root: View) : Binding(root) {
    @JvmField val rv: RecyclerView = find(R.id.rv)

    companion object {
        @JvmStatic fun bind(view: View) = ItemHomeButtonBinding(view)
    }
}

class ItemHomeHistoryBinding(root: View) : Binding(root) {
    @JvmField val cl: LinearLayout = find(R.id.cl)
    @JvmField val rv: RecyclerView = find(R.id.rv)
    @JvmField val tvTitle: TextView = find(R.id.tvTitle)

    companion object {
        @JvmStatic fun bind(view: View) = ItemHomeHistoryBinding(view)
    }
}

/**
 * The comment page test reads llLikeLayout, ivLike, tvLikeCount, ivVip and tvContent from this
 * row.
 */
class ItemComicCommentDetailsReplyBinding(root: View) : Binding(root) {
    val llLikeLayout: LinearLayout = find(R.id.llLikeLayout)
    val rivHead: ImageView = find(R.id.rivHead)
    val tvNickName: TextView = find(R.id.tvNickName)
    val ivVip: ImageView = find(R.id.ivVip)
    val tvTime: TextView = find(R.id.tvTime)
    val ivLike: ImageView = find(R.id.ivLike)
    val tvLikeCount: TextView = find(R.id.tvLikeCount)
    val tvContent: TextView = find(R.id.tvContent)

    companion object {
        // Without @JvmStatic, Java callers must go through Companion.
        fun bind(view: View) = ItemComicCommentDetailsReplyBinding(view)
    }
}

/**
 * This class has no bind factory: HomeButtonChildViewAdapter builds it straight from the holder's
 * view each time a row binds.
 */
class ItemHomeButtonChildBinding(root: View) : Binding(root) {
    val iv: ImageView = find(R.id.iv)
    val tv: TextView = find(R.id.tv)
}

/**
 * Like the button child, this binding is rebuilt on each bind, so it holds no state between rows.
 */
class ItemHomeHistoryChildBinding(root: View) : Binding(root) {
    val tv: TextView = find(R.id.tv)
}
