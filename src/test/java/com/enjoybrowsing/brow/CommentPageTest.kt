/*
 * Robolectric tests of the comment page, opened on comment c1 with the user signed in, that drive
 * its reply rows and check both the rows and the backend's stored data. open starts the page and
 * waits for the first reply's content view. like taps a row's like area and reports its liked
 * state and count; stored reads the same pair from Backend.data. The cases cover liking and
 * unliking, a signed-out tap, a tap after a reply is removed from the backend, an offline tap, a
 * tap on a row, and how rows show level tags and the user a reply answers.
 */
package com.enjoybrowsing.brow

import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.*

import app.main.feature.comic.ui.CommentDetailsActivity
import app.tools.core.event.EventBusMessage
import app.tools.core.util.VibratorUtils
import backend.Backend
import com.enjoybrowsing.brow.databinding.ItemComicCommentDetailsReplyBinding

import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

import signin.SignIn

@RunWith(RobolectricTestRunner::class)
class CommentPageTest {
    private lateinit var page: CommentDetailsActivity

    @Before
    fun open() {
        serveSampleData()
        // Signed in by default; the signed-out test changes this itself.
        SignIn.loggedIn = true
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentDetailsActivity::class.java).putExtra("commentId", "c1")
        page = Robolectric.buildActivity(CommentDetailsActivity::class.java, intent).setup().get()
        waitUntil { page.findViewById<View>(R.id.tvContent) != null }
    }

    /**
     * Takes the grandparent of the first tvContent on screen as the list, so it relies on
     * tvContent being a direct child of each row's root.
     */
    private fun row(index: Int) = ItemComicCommentDetailsReplyBinding.bind((page.requireViewById<View>(R.id.tvContent).parent.parent as ViewGroup).getChildAt(index))

    /** The reply's isLike/likeCount on the backend. */
    private fun stored(index: Int) = Backend.data.getAsJsonObject("replies").getAsJsonArray("c1")[index].asJsonObject.run { "${get("isLike")}/${get("likeCount")}" }

    /** Taps the row's like; then, once [done] holds, whether it shows liked, and its count. */
    private fun like(index: Int, done: (() -> Boolean)? = null): String {
        row(index).llLikeLayout.performClick()
        waitUntil(done)
        return row(index).run { "${shadowOf(ivLike.drawable).createdFromResId == R.mipmap.ic_like_icon}/${tvLikeCount.text}" }
    }

    @Test
    fun likeAndUnlikeAreRecordedByTheBackendAndShownOnTheRow() {
        // Reply 0 starts at 0/5, as the signed-out case shows, so one tap likes it and raises the
        // count to 6.
        assertEquals("true/6", like(0) { row(0).tvLikeCount.text == "6" })
        assertEquals("1/6", stored(0))
        // A like also vibrates the device for 20 ms.
        assertEquals(20L, shadowOf(VibratorUtils.vibrator).milliseconds)
        // The second row's tap leaves it unliked at 0, on screen and on the backend alike.
        assertEquals("false/0", like(1) { row(1).tvLikeCount.text == "0" })
        assertEquals("0/0", stored(1))
    }

    @Test
    fun nothingChangesLoggedOutOrOnAnotherCode() {
        SignIn.loggedIn = false
        // Signed out, a tap changes neither the row nor the stored pair.
        assertEquals("false/5", like(0))
        assertEquals("0/5", stored(0))
        SignIn.loggedIn = true
        // With the first reply removed from the backend, a tap on row 0 still shows false/5.
        Backend.data.getAsJsonObject("replies").getAsJsonArray("c1").remove(0)
        assertEquals("false/5", like(0))
    }

    @Test
    fun offlineLikePostsMessage99Instead() {
        // Removes the active network.
        shadowOf(page.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline, the tap posts only code 99 and leaves the backend at 0/5.
        assertEquals(listOf(EventBusMessage(99, null)), postedDuring { like(0) })
        assertEquals("0/5", stored(0))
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
        // Only the name and the spaces round it are coloured, not 回复 or the reply text.
        assertEquals(" @阿青 " to page.getColor(R.color.login_blue_color_text), text.substring(text.getSpanStart(span), text.getSpanEnd(span)) to span.foregroundColor)
        assertEquals("这一话太好看了", row(1).tvContent.text.toString())
    }
}
