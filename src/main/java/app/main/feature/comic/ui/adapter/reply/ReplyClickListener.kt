/*
 * Forwards a tap on a reply row to the holder's listener, passing the binding, the Reply and the
 * adapter position.
 */
package app.main.feature.comic.ui.adapter.reply

import android.view.View

import com.enjoybrowsing.brow.mvvm.model.bean.comment.Reply

class ReplyClickListener(private val data: Reply, private val holder: CommentReplyHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.run { onAction(v, holder.mBinding, data, holder.viewHolder.adapterPosition) }
    }

}
