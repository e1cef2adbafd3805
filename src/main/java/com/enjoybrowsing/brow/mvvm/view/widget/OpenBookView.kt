/*
 * Draws a book as a page-coloured rectangle with a cover of the same size on top, and animates it
 * opening and closing. open and close each run an 800 ms ValueAnimator, from 0 to 1 or from 1 to
 * 0. Its updates go to OpenBookAnimationUpdater with a kind flag: 0 for opening, 1 for closing.
 * close returns the animator, so callers can wait for it to end.
 */
package com.enjoybrowsing.brow.mvvm.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import kotlin.math.cos

/**
 * A book whose cover turns by [flipAngle] degrees about its spine while the book moves by [flipDistance],
 * [flipDistanceRange] being its full travel; [open] and [close] animate both.
 */
class OpenBookView(context: Context) : View(context) {
    var flipAngle = 0f
    var flipDistance = 1f
    var flipDistanceRange = 0f
    private val paint = Paint()

    fun open() = play(0f, 1f, 0)

    fun close() = play(1f, 0f, 1)

    private fun play(from: Float, to: Float, kind: Int) = ValueAnimator.ofFloat(from, to).apply {
        duration = 800
        addUpdateListener(OpenBookAnimationUpdater(kind, this@OpenBookView))
        start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A sixth of the view's width; a 600 px wide view gives a 100 px range.
        flipDistanceRange = w / 6f
    }

    override fun onDraw(canvas: Canvas) {
        val bookWidth = width / 3f
        val top = height / 4f
        // The book is a third of the view wide, 1.4 times as tall as it is wide, and starts a
        // quarter of the way down.
        val bottom = top + bookWidth * 1.4f
        // save and restoreToCount undo the move and the squash, so neither carries into later
        // drawing.
        val saved = canvas.save()
        canvas.translate(flipDistance, 0f)
        paint.color = 0xFFF3EBD8.toInt()
        canvas.drawRect(bookWidth, top, bookWidth + bookWidth, bottom, paint)
        // Squashes the cover horizontally about its left edge x = bookWidth by cos(flipAngle). At
        // 0° it keeps full width, at 60° half width, and at 90° it has none.
        canvas.scale(cos(Math.toRadians(flipAngle.toDouble())).toFloat(), 1f, bookWidth, 0f)
        paint.color = 0xFF9C3D2E.toInt()
        canvas.drawRect(bookWidth, top, bookWidth + bookWidth, bottom, paint)
        canvas.restoreToCount(saved)
    }
}
