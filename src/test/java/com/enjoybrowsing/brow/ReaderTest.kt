package com.enjoybrowsing.brow

import android.os.Looper

import com.enjoybrowsing.brow.mvvm.view.activity.ComicReadActivity

import java.time.Duration

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    // Frames come only as the test moves the clock, so an animation can be seen midway.
    private val paused = ShadowChoreographer.setPaused(true)
    /**
     * Built after the pause, so the opening animation waits for play.
     */
    private val reader = Robolectric.buildActivity(ComicReadActivity::class.java).setup().get()
    private val book = reader.book

    /** Moves the clock [ms] on, a frame every 100 ms; the first frame starts an animation. */
    private fun play(ms: Int) = repeat(ms / 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun bookOpensWhenTheReaderStarts() {
        play(500)
        // opened is the fraction of the way to -135 degrees.
        val opened = book.flipAngle / -135
        assertTrue(opened in 0.2f..0.8f)
        // Distance follows the angle: half open with a range of 10 gives a distance of 6.
        assertEquals(opened * book.flipDistanceRange + 1, book.flipDistance, 0.001f)
        play(1000)
        assertEquals(-135f, book.flipAngle, 0f)
        assertTrue(book.flipDistanceRange > 0)
    }

    @Test
    fun bookClosesBeforeTheReaderIsLeft() {
        play(1000)
        // Back first closes the book; the reader finishes only once the close is done.
        reader.onBackPressed()
        assertFalse(reader.isFinishing)
        play(1000)
        assertEquals(0f, book.flipAngle, 0f)
        assertEquals(1f, book.flipDistance, 0f)
        assertTrue(reader.isFinishing)
    }
}
