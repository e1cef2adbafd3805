/*
 * Handles a tap on a reply's like area. When a login checker is present and reports logged in, it
 * gives a short vibration and asks the holder's presenter to like or unlike the reply, depending
 * on its current state. The request runs on the IO scheduler and the result arrives on the main
 * thread. A response with code 200 updates both the shared Reply object and the holder's like icon
 * and count. Without an available network, no request is made and an event is posted on the
 * default EventBus instead.
 */
package app.main.feature.comic.ui.adapter.reply

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.view.View

import com.enjoybrowsing.brow.R
import com.enjoybrowsing.brow.mvvm.model.bean.comment.Reply
import com.shulin.tools.bean.Bean

import app.tools.core.base.ApiCallback
import app.tools.core.base.CallbackObserver
import app.tools.core.event.EventBusMessage
import app.tools.core.util.VibratorUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

import kotlin.math.min

class LikeClickListener(private val data: Reply, private val holder: CommentReplyHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        // If no login checker is set, the tap does nothing.
        holder.loginChecker?.run {
            if (isLoggedIn()) {
                //震动反馈
                if (VibratorUtils.vibrator.hasVibrator()) {
                    // Vibrates for 20 ms, using VibrationEffect on API 26 and above and the older
                    // millisecond call below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val effect = VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
                        VibratorUtils.vibrator.vibrate(effect)
                    } else {
                        VibratorUtils.vibrator.vibrate(20)
                    }
                }
                // An isLike of 1 sends an unlike request; any other value sends a like request.
                val commentLike = data.isLike != 1
                val context = holder.context
                val observable = holder.presenter.likeComment(data.id!!, commentLike)
                val callback = object : ApiCallback<Bean<Any>>() {
                    override fun onSuccess(bean: Bean<Any>) {
                        // Only code 200 changes the state; other codes, and errors through the
                        // empty onError, leave the Reply and the views as they were.
                        if (bean.code == 200) {
                            if (commentLike) {
                                data.isLike = 1
                                holder.mBinding.ivLike.setImageResource(R.mipmap.ic_like_icon)
                                data.likeCount += 1
                                // The stored count is not capped, but the shown text is: 9999
                                // becomes 10000 in data yet still shows "9999".
                                holder.mBinding.tvLikeCount.text = min(data.likeCount, 9999).toString()
                            } else {
                                data.isLike = 0
                                holder.mBinding.ivLike.setImageResource(R.mipmap.ic_normal_like_icon)
                                // Floored at zero, so unliking at a count of 0 keeps it at 0.
                                data.likeCount = (data.likeCount - 1).coerceAtLeast(0)
                                holder.mBinding.tvLikeCount.text = data.likeCount.toString()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                }
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null active network counts as unavailable.
                if (connectivityManager.activeNetworkInfo?.isAvailable ?: false) {
                    // The request subscribes on the IO scheduler and delivers on the main thread,
                    // so the callback can update the views directly.
                    observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(CallbackObserver(callback))
                } else {
                    // no network available: broadcast the event instead of requesting
                    EventBus.getDefault().post(EventBusMessage<Any>(99, null))
                }
            }
        }
    }

}
