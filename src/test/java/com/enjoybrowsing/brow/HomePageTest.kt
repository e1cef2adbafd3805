/*
 * Robolectric tests of the home page, launched over the sample backend data, that tap its cards
 * and check the pages they start and the events they leave. launch waits until the history card
 * has been inflated. started reads the next page the application was asked to open, as its short
 * class name plus one extra. tap clicks one of the top buttons. The cases cover the three cards'
 * contents, button taps with their analytics log and the voucher switch, the banner's turning and
 * taps, the history list with its trailing entry, and empty lists hiding the cards.
 */
package com.enjoybrowsing.brow

import android.os.Looper
import android.view.View
import android.widget.*

import androidx.recyclerview.widget.RecyclerView

import app.comic.main.data.VoucherHolder
import app.tools.core.event.EventBusMessage
import backend.Backend
import com.enjoybrowsing.brow.mvvm.model.bean.VoucherDetail
import com.enjoybrowsing.brow.mvvm.view.activity.MainActivity
import com.google.gson.JsonArray
import com.shulin.tools.widget.banner.Banner

import java.time.Duration

import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    @Before
    fun serve() = serveSampleData()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { home ->
        waitUntil { home.findViewById<View>(R.id.cl) != null }
    }

    /** The next page started, or null. */
    private fun started(extra: String = "comicId") = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.run { component!!.shortClassName.substringAfterLast('.') + " " + getStringExtra(extra) }

    /**
     * requireViewById returns the first rv in the view tree, which belongs to the buttons card,
     * because load lists that card first.
     */
    private fun tap(home: MainActivity, button: Int) = home.requireViewById<RecyclerView>(R.id.rv).getChildAt(button).performClick()

    @Test
    fun launcherShowsTheThreeCards() {
        val home = launch()
        val buttons = home.requireViewById<RecyclerView>(R.id.rv)
        assertEquals(listOf("分类", "排行榜", "VIP", "充值"), (0..3).map { buttons.getChildAt(it).requireViewById<TextView>(R.id.tv).text.toString() })
        val banner = home.requireViewById<View>(R.id.cvAd)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner keeps a width-to-height ratio of 3.08, so a card 308 px wide is 100 px tall.
        assertEquals((banner.width / 3.08f).toInt(), banner.height)
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.cl).visibility)
    }

    @Test
    fun buttonsReportTheTapAndOpenTheirPageTopUpByVoucherType() {
        val home = launch()
        tap(home, 1)
        val event = ShadowLog.getLogsForTag("Analytics").last().msg
        // platform comes from AnalyticsHelper.addCommonParams, so this also checks that the shared
        // parameters were added.
        assertTrue(event, event.startsWith("homeClick {\"page\":\"home\",\"button\":\"btRanking\",") && "\"platform\":\"android\"" in event)
        assertEquals("LeaderboardActivity null", started())
        tap(home, 3)
        // Without a type 3 voucher, the fourth button opens Vip2Activity with form hotTab.
        assertEquals("Vip2Activity hotTab", started("form"))
        // Set after launch, this overrides what load stored from the backend; type 3 is the
        // limited-time event.
        VoucherHolder.voucherDetail = VoucherDetail(3)
        tap(home, 3)
        assertEquals("SpecialEventActivity ", started())
        // That tap started only one page.
        assertNull(started())
    }

    @Test
    fun bannerShowsTheThumbsTurnsAndOpensTheTappedComic() {
        val banner = launch().requireViewById<Banner>(R.id.banner)
        assertEquals(2, banner.childCount)
        waitUntil { shadowOf((banner.getChildAt(0) as ImageView).drawable).createdFromResId != R.mipmap.banner_default }
        // 3.5 s passes the 3 s turn delay once, so the banner moves from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(1, banner.current)
        // The entry before it has no thumb, so the second image is the third entry's.
        banner.getChildAt(1).performClick()
        assertEquals("ComicReadActivity 103", started())
    }

    @Test
    fun historyShowsTenRecordsThatOpenTheReaderAndMore() {
        val rows = launch().requireViewById<View>(R.id.cl).requireViewById<RecyclerView>(R.id.rv)
        // Ten records plus the trailing 更多 entry.
        assertEquals(11, rows.childCount)
        rows.getChildAt(0).performClick()
        assertEquals("ComicReadActivity 12", started("chapterId"))
        rows.getChildAt(1).performClick()
        // Tapping the second record opens no page.
        assertNull(started())
        assertEquals("更多", (rows.getChildAt(10) as TextView).text.toString())
        // Tapping 更多 posts a single message with code 139.
        assertEquals(listOf(EventBusMessage(139, "")), postedDuring { rows.getChildAt(10).performClick() })
    }

    @Test
    fun emptyListsHideTheBannerAndHistoryCards() {
        // Empties both lists before launch, so the cards load with no entries.
        Backend.data.getAsJsonObject("recommend").add("list", JsonArray())
        Backend.data.add("history", JsonArray())
        val home = launch()
        assertEquals(View.GONE, home.requireViewById<View>(R.id.cvAd).visibility)
        assertEquals(View.GONE, home.requireViewById<View>(R.id.cl).visibility)
    }
}
