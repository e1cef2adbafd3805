package com.enjoybrowsing.brow

import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import app.main.feature.comic.ui.CommentDetailsActivity
import app.tools.core.event.EventBusMessage
import app.tools.core.util.VibratorUtils
import backend.Backend
import com.enjoybrowsing.brow.databinding.ItemComicCommentDetailsReplyBinding

import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import signin.SignIn

@RunWith(RobolectricTestRunner::class)
class CommentPageTest {
    private lateinit var page: CommentDetailsActivity

    @Before
    fun open() {
        serveSampleData()
        SignIn.loggedIn = true
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentDetailsActivity::class.java).putExtra("commentId", "c1")
        page = Robolectric.buildActivity(CommentDetailsActivity::class.java, intent).setup().get()
        waitUntil { page.findViewById<View>(R.id.tvContent) != null }
    }

    private fun row(index: Int) = ItemComicCommentDetailsReplyBinding.bind((page.requireViewById<View>(R.id.tvContent).parent.parent as ViewGroup).getChildAt(index))

    /** The reply's like state on the backend, and the row's like icon and count. */
    private fun likes(index: Int) = Backend.data.getAsJsonObject("replies").getAsJsonArray("c1")[index].asJsonObject.run {
        row(index).run { "${get("isLike")}/${get("likeCount")} ${shadowOf(ivLike.drawable).createdFromResId == R.mipmap.ic_like_icon}/${tvLikeCount.text}" }
    }

    private fun tapLike(index: Int, done: (() -> Boolean)?) {
        row(index).llLikeLayout.performClick()
        waitUntil(done)
    }

    @Test
    fun likeIsRecordedByTheBackendAndShownOnTheRow() {
        tapLike(0) { row(0).tvLikeCount.text == "6" }
        assertEquals("1/6 true/6", likes(0))
        assertEquals(20L, shadowOf(VibratorUtils.vibrator).milliseconds)
    }

    @Test
    fun unlikeIsRecordedByTheBackendAndShownOnTheRow() {
        tapLike(1) { row(1).tvLikeCount.text == "0" }
        assertEquals("0/0 false/0", likes(1))
    }

    @Test
    fun nothingChangesLoggedOutOrOnAnotherCode() {
        SignIn.loggedIn = false
        tapLike(0, null)
        assertEquals("0/5 false/5", likes(0))
        SignIn.loggedIn = true
        Backend.data.getAsJsonObject("replies").getAsJsonArray("c1").remove(0)
        tapLike(0, null)
        assertEquals("5 false", row(0).run { "${tvLikeCount.text} ${shadowOf(ivLike.drawable).createdFromResId == R.mipmap.ic_like_icon}" })
    }

    @Test
    fun offlineLikePostsMessage99Instead() {
        shadowOf(page.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(listOf(EventBusMessage(99, null)), postedDuring { tapLike(0, null) })
        assertEquals("0/5 false/5", likes(0))
    }

    @Test
    fun replyTapAddressesTheReplyBox() {
        row(2).root.performClick()
        assertEquals("回复 @路人", page.replyBox.hint)
    }

    @Test
    fun rowsShowTheLevelTagAndWhomTheyAnswer() {
        assertEquals(listOf(R.mipmap.ic_vip_level_tag, R.mipmap.ic_not_enough_level_tag), (0..1).map { shadowOf(row(it).ivVip.drawable).createdFromResId })
        assertEquals(View.GONE, row(2).ivVip.visibility)
        val text = row(0).tvContent.text as Spanned
        assertEquals("回复 @阿青 ：说得对", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(" @阿青 " to page.getColor(R.color.login_blue_color_text), text.substring(text.getSpanStart(span), text.getSpanEnd(span)) to span.foregroundColor)
        assertEquals("这一话太好看了", row(1).tvContent.text.toString())
    }
}
