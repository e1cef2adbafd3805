package com.enjoybrowsing.brow

import android.os.Looper

import app.tools.core.event.EventBusMessage
import backend.Backend

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf

/** Serves the sample data afresh from the backend stand-in. */
fun serveSampleData() = Backend.start(8087, "stubs/backend/data.json")

/** Runs the main looper, giving the backend and the image loads time, until [done] holds ([done] null: for 0.5 s). */
fun waitUntil(done: (() -> Boolean)?) {
    repeat(if (done == null) 10 else 100) {
        shadowOf(Looper.getMainLooper()).idle()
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
    EventBus.getDefault().register(this)
    action()
    EventBus.getDefault().unregister(this)
    messages
}
