package unnamed

import android.animation.ValueAnimator

import com.enjoybrowsing.brow.mvvm.view.widget.OpenBookView

/**
 * Update listener for a ValueAnimator driving an OpenBookView; kind selects the branch and
 * bookView must be an OpenBookView or the cast fails.
 */
class OpenBookAnimationUpdater(
    val kind: Int,
    val bookView: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 ->{
                val v = animation.animatedValue as Float
                val bAnswer = bookView as OpenBookView
                val t = bAnswer
                t.flipAngle = -135 * v
                // Distance grows linearly from 1; at v = 0.5 with range 200 it is 101.
                t.flipDistance = v * t.flipDistanceRange + 1
                t.invalidate()
            }
            1 ->{
                val v = animation.animatedValue as Float
                val bAnswer = bookView as OpenBookView
                val t = bAnswer
                t.flipAngle = -135 * v
                t.flipDistance = v * t.flipDistanceRange + 1
                t.invalidate()
            }
            else -> throw NullPointerException()
        }
    }
}
