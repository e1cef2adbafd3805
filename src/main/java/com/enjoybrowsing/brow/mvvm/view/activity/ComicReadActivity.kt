package com.enjoybrowsing.brow.mvvm.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Bundle

import com.enjoybrowsing.brow.mvvm.view.widget.OpenBookView

/**
 * The reader of a comic's chapter (extras comicId and chapterId): the book opens when the page starts
 * and closes before the page is left.
 */
class ComicReadActivity : Activity() {
    lateinit var book: OpenBookView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra appears as "null" in the title.
        title = "${intent.getStringExtra("comicId")} · ${intent.getStringExtra("chapterId")}"
        book = OpenBookView(this)
        setContentView(book)
        // Starts at once, before layout, so the travel stays zero until onSizeChanged gives a
        // range.
        book.open()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The page finishes only when the close animation ends; pressing back meanwhile starts a
        // second close.
        book.close().addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = finish()
        })
    }
}
