package app.tools.core.base

import android.view.View

import androidx.viewbinding.ViewBinding

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The Kotlin form of a list item: [bindView] makes the binding ([mBinding]) and [bindData] fills it. */
abstract class BaseBindingItem<D, B : ViewBinding>(data: D?) : common.tools.lib.base.BaseBindingItem<D>(data) {
    /**
     * Set by createBinding; reading it before the first bind throws.
     */
    lateinit var mBinding: B

    abstract fun bindView(view: View): B

    abstract fun bindData()

    /**
     * The binding is stored before it is returned, so bindData can use mBinding.
     */
    override fun createBinding(view: View): ViewBinding = bindView(view).also { mBinding = it }

    /**
     * Every bind refills the same binding, so bindData must reset anything an earlier reply set.
     */
    override fun onBind() = bindData()
}

/** What a backend call hands back: its answer, or the error that stopped it. */
abstract class ApiCallback<T> {
    abstract fun onSuccess(bean: T)

    abstract fun onError(e: Throwable)
}

/** Hands an Observable's answer and error on to [callback]. */
class CallbackObserver<T : Any>(private val callback: ApiCallback<T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    /**
     * Every emission reaches onSuccess; completion is not passed on.
     */
    override fun onNext(t: T) = callback.onSuccess(t)

    override fun onError(e: Throwable) = callback.onError(e)

    override fun onComplete() {}
}
