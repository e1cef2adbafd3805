package com.enjoybrowsing.brow

import android.app.Activity
import android.content.Intent
import android.graphics.*
import android.os.Looper
import android.view.*
import android.widget.TextView

import app.main.feature.comic.ui.CommentDetailsActivity
import app.tools.core.event.EventBusMessage
import backend.Backend
import com.enjoybrowsing.brow.mvvm.view.activity.*

import java.io.File
import java.time.Duration

import org.greenrobot.eventbus.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start under Robolectric, which plays the device here (mvn test -Dtest=Start): serves the sample
 * data, opens a page (-Dpage=home, comment or reader, -Dextras=key=value,...), writes target/PAGE.png and
 * prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Frames come only from the idleFor steps below.
        ShadowChoreographer.setPaused(true)
        serveSampleData()
        val page = System.getProperty("page", "home")
        // getValue throws for a page name not in this map.
        val activity = mapOf("home" to MainActivity::class.java, "comment" to CommentDetailsActivity::class.java,
            "reader" to ComicReadActivity::class.java).getValue(page) as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), activity)
        // Entries without = are skipped; the value is everything after the first =, so key=a=b
        // gives key the string a=b.
        System.getProperty("extras", "").split(",").filter { "=" in it }.forEach { intent.putExtra(it.substringBefore("="), it.substringAfter("=")) }
        val screen = Robolectric.buildActivity(activity, intent).setup().get().window.decorView
        // Ten rounds of 200 ms real time and 50 ms looper time give the backend and image loads
        // time to answer before drawing.
        repeat(10) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/$page.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(texts(screen).joinToString("\n"))
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and all their children are left out.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString())
    }
}

/** Serves the sample data afresh from the backend stand-in. */
fun serveSampleData() = Backend.start(8087, "stubs/backend/data.json")

/** Runs the main looper, giving the backend and the image loads time, until [done] holds ([done] null: for 0.5 s). */
fun waitUntil(done: (() -> Boolean)?) {
    // At most 100 polls of 50 ms, about 5 s; with done null, 10 polls and no throw.
    repeat(if (done == null) 10 else 100) {
        shadowOf(Looper.getMainLooper()).idle()
        // Checked after idle, so work the looper just ran counts.
        if (done?.invoke() == true) return
        Thread.sleep(50)
    }
    if (done != null) throw AssertionError("timed out")
}

/** The EventBus messages posted while [action] runs. */
fun postedDuring(action: () -> Unit) = object {
    val messages = mutableListOf<EventBusMessage<*>>()

    @Subscribe
    fun on(message: EventBusMessage<*>) {
        messages += message
    }
}.run {
    // The default thread mode delivers on the posting thread, so messages posted on this thread
    // during action are recorded before unregister.
    EventBus.getDefault().register(this)
    action()
    EventBus.getDefault().unregister(this)
    messages
}
