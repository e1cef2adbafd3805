/*
 * Drives an OpenBookView from a ValueAnimator: each frame maps the animated Float to the book's
 * flip angle and distance, then redraws.
 */
package com.enjoybrowsing.brow.mvvm.view.widget

import android.animation.ValueAnimator

class OpenBookAnimationUpdater(
    val kind: Int,
    val bookView: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 ->{
                // The animator must produce Float values, or this cast throws.
                val v = animation.animatedValue as Float
                val book = bookView as OpenBookView
                // With v = 1 the angle is -135 and the distance is flipDistanceRange + 1; with v =
                // 0 they are 0 and 1.
                book.flipAngle = -135 * v
                book.flipDistance = v * book.flipDistanceRange + 1
                book.invalidate()
            }
            1 ->{
                val v = animation.animatedValue as Float
                val book = bookView as OpenBookView
                book.flipAngle = -135 * v
                book.flipDistance = v * book.flipDistanceRange + 1
                book.invalidate()
            }
            else -> throw NullPointerException()
        }
    }
}
