/*
 * Shows the replies to one comment in a vertical list, with a reply box below it. onCreate builds
 * the layout in code, then fetches the replies for the commentId extra on an IO thread. On the
 * main thread it wraps each reply in a CommentReplyHolder that points back at this activity, both
 * for its sign-in check and for its action callback. onAction only rewrites the reply box's hint.
 * A failed fetch is logged and leaves the list empty.
 */
package app.main.feature.comic.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.main.feature.comic.ui.adapter.reply.CommentHolder
import app.main.feature.comic.ui.adapter.reply.CommentReplyHolder
import com.enjoybrowsing.brow.databinding.ItemComicCommentDetailsReplyBinding
import com.enjoybrowsing.brow.mvvm.model.ComicApi
import com.enjoybrowsing.brow.mvvm.model.bean.comment.Reply
import com.shulin.tools.base.BaseRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import signin.SignIn

/**
 * The comment page: the replies to the comment that the extra commentId names, and a reply box that a tap
 * on a reply addresses to its author.
 */
class CommentDetailsActivity : FragmentActivity(), CommentHolder.LoginChecker, CommentReplyHolder.OnReplyActionListener {
    /**
     * Set in onCreate before any holder is made, so onAction can reach it.
     */
    lateinit var replyBox: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val replies = BaseRecyclerViewAdapter<CommentReplyHolder>(this)
        replyBox = EditText(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).apply {
                orientation = LinearLayout.VERTICAL
                setAdapter(replies)
            })
            addView(replyBox)
        })
        // A missing extra becomes an empty id rather than null, since replies takes a non-null
        // String.
        ComicApi.service.replies(intent.getStringExtra("commentId").orEmpty())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                replies.items = bean.data.orEmpty().map {
                    // Assigning items replaces the whole list and redraws it.
                    CommentReplyHolder(it).apply {
                        loginChecker = this@CommentDetailsActivity
                        listener = this@CommentDetailsActivity
                    }
                }
            }, { Log.e("comment", "load failed", it) })
    }

    /**
     * Reads the sign-in state on each call, so a change made after the list loads counts at the
     * next tap.
     */
    override fun isLoggedIn() = SignIn.loggedIn

    override fun onAction(view: View, holder: ItemComicCommentDetailsReplyBinding, data: Reply, position: Int) {
        // For example, a reply from 路人 gives the hint 回复 @路人.
        replyBox.hint = "回复 @${data.fromName}"
    }
}
