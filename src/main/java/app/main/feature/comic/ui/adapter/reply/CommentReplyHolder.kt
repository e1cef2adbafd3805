/*
 * Binds one Reply to a reply row: the avatar through Coil with the launcher icon as placeholder
 * and error image, the nickname, a level tag, a relative time, the like state and count, and the
 * content text with the mention highlighted. The holder does not handle taps itself. It hands them
 * to LikeClickListener and ReplyClickListener, which read back its loginChecker, listener,
 * presenter and binding. Those must be set before the user taps, or the taps have no effect.
 */
package app.main.feature.comic.ui.adapter.reply

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import coil.load

import com.enjoybrowsing.brow.R
import com.enjoybrowsing.brow.databinding.ItemComicCommentDetailsReplyBinding
import com.enjoybrowsing.brow.mvvm.model.bean.comment.Reply

import app.main.feature.comic.presenter.CommentPresenter
import app.main.feature.comic.ui.adapter.reply.CommentHolder.LoginChecker
import app.main.feature.comic.ui.common.ContextHolder
import app.tools.core.base.BaseBindingItem
import app.tools.core.util.TimeUtils
import app.tools.core.util.span.SpanUtils

/**
 * Describe:评论回复列表holder
 */
class CommentReplyHolder(data: Reply, private var layoutId: Int = R.layout.item_comic_comment_details_reply) : BaseBindingItem<Reply, ItemComicCommentDetailsReplyBinding>(data) {
    /**
     * LikeClickListener checks this on every like tap; while it is null, or while it reports
     * logged out, the tap does nothing.
     */
    var loginChecker: LoginChecker? = null
    /**
     * ReplyClickListener passes taps on the whole row to this listener; while it is null those
     * taps are ignored.
     */
    var listener: OnReplyActionListener? = null
    /**
     * 评论操作协助类
     */
    val presenter = CommentPresenter()
    /**
     * Returns the layout given to the constructor, so any replacement layout must contain the view
     * ids that ItemComicCommentDetailsReplyBinding.bind looks up.
     */
    override fun getLayoutId(): Int = layoutId
    override fun bindView(view: View): ItemComicCommentDetailsReplyBinding = ItemComicCommentDetailsReplyBinding.bind(view)
    override fun bindData() {
        // Listeners are cleared first so that, when data is null and the block below is skipped,
        // the row keeps no listener from an earlier binding.
        mBinding.llLikeLayout.setOnClickListener(null)
        mBinding.root.setOnClickListener(null)
        data?.apply {
            mBinding.rivHead.load(fromAvatar) {
                placeholder(R.mipmap.ic_launcher)
                error(R.mipmap.ic_launcher)
            }
            mBinding.tvNickName.text = fromName
            // Level 1 or below hides the tag, level 5 shows one tag, and every other level above 1
            // shows the other.
            if (level > 1) {
                if (level == 5) {
                    mBinding.ivVip.setImageResource(R.mipmap.ic_vip_level_tag)
                } else {
                    mBinding.ivVip.setImageResource(R.mipmap.ic_not_enough_level_tag)
                }
                mBinding.ivVip.visibility = View.VISIBLE
            } else {
                mBinding.ivVip.visibility = View.GONE
            }
            mBinding.tvTime.text = TimeUtils.getDescriptionTimeFromTimestamp(replyTime)
            if (isLike == 1) {
                mBinding.ivLike.setImageResource(R.mipmap.ic_like_icon)
            } else {
                mBinding.ivLike.setImageResource(R.mipmap.ic_normal_like_icon)
            }
            mBinding.tvLikeCount.text = likeCount.toString()
            // The listener holds this same Reply object and changes its isLike and likeCount after
            // a successful request.
            mBinding.llLikeLayout.setOnClickListener(LikeClickListener(this@apply, this@CommentReplyHolder))
            val mention = " @$toId "
            // With toId "42" and content "hi", the text becomes "回复 @42 ：hi", and " @42 " is the
            // part highlighted below; with an empty toId, only the content is shown.
            val text = if (!toId.equals("")) {
                "回复${mention}：${content}"
            } else {
                content!!
            }
            // highlight the "@user" part of the reply text
            val contentBuilder = SpannableString(text).also {
                with(SpanUtils) {
                    // If the context held by ContextHolder is gone, color 0 is passed instead of
                    // the theme blue.
                    it.highlight(
                        mention,
                        color = ContextHolder.context.get()?.let { context ->
                            ContextCompat.getColor(context, R.color.login_blue_color_text)
                        } ?: 0
                    )
                }
            }
            // clickable spans need a movement method to receive clicks
            if (contentBuilder.getSpans(0, contentBuilder.length, ClickableSpan::class.java).isNotEmpty()) {
                // This runs only when the text has clickable spans: a zero highlight color hides
                // the tap highlight, and LinkMovementMethod sends touches to the spans.
                mBinding.tvContent.highlightColor = 0
                mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
            mBinding.tvContent.text = contentBuilder
            // Set last, so a tap on the row reaches the listener with the Reply that was just
            // bound.
            mBinding.root.setOnClickListener(ReplyClickListener(this@apply, this@CommentReplyHolder))
        }
    }

    interface OnReplyActionListener {
        fun onAction(view: View, holder: ItemComicCommentDetailsReplyBinding, data: Reply, position: Int)
    }

}
