/*
 * A slideshow of full-size ImageViews stacked in one FrameLayout, with only the current page
 * visible. setImages rebuilds the pages and resets to the first. start schedules the turn
 * Runnable, which slides the current page out to the left and the next one in from the right, then
 * reposts itself and wraps round after the last page.
 */
package com.shulin.tools.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import common.tools.lib.widget.image.ImageLoader

/**
 * Shows images one at a time through [imageLoader]; after [start] it turns to the next one every
 * [duration] ms, the turn taking [speed] ms. A tap reports the index of the image shown.
 */
class Banner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var imageLoader: ImageLoader? = null
    var onItemClickListener: OnBannerClickListener? = null
    var duration = 3000L
    var speed = 800
    var current = 0
        private set
    private var pages = listOf<ImageView>()
    private val turn: Runnable = Runnable {
        val out = pages[current]
        // Wraps round: with 3 pages, page 2 goes to page 0.
        current = (current + 1) % pages.size
        val next = pages[current]
        // The next page starts one full width to the right, so it slides in as the old page slides
        // out.
        next.translationX = width.toFloat()
        next.visibility = VISIBLE
        next.animate().translationX(0f).setDuration(speed.toLong()).start()
        // The old page is hidden only once its slide has ended.
        out.animate().translationX(-width.toFloat()).setDuration(speed.toLong()).withEndAction { out.visibility = INVISIBLE }.start()
        // Reposting here keeps the cycle going.
        postDelayed(turn, duration)
    }

    fun setImages(images: List<String>) {
        removeAllViews()
        current = 0
        pages = images.mapIndexed { index, path ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                visibility = if (index == 0) VISIBLE else INVISIBLE
                // index is captured for each page, so a tap reports that page's position in
                // images.
                setOnClickListener { onItemClickListener?.onBannerClick(it, index) }
                // This addView is the Banner's own: an ImageView has no addView, so the call
                // resolves to the outer FrameLayout.
                addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                imageLoader?.displayImage(context, path, this)
            }
        }
    }

    fun start() {
        // Any pending turn is dropped first, so calling start twice doesn't make two cycles.
        removeCallbacks(turn)
        // With one image or none, there is nothing to turn to.
        if (pages.size > 1) postDelayed(turn, duration)
    }

    interface OnBannerClickListener {
        fun onBannerClick(view: View, index: Int)
    }
}
