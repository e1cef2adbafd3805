package app.tools.core.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * What a backend call hands back: its answer, or the error that stopped it.
 */
abstract class ApiCallback<T> {
    abstract fun onSuccess(bean: T)

    abstract fun onError(e: Throwable)
}

/**
 * Hands an Observable's answer and error on to [callback].
 */
class CallbackObserver<T : Any>(private val callback: ApiCallback<T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = callback.onSuccess(t)

    override fun onError(e: Throwable) = callback.onError(e)

    override fun onComplete() {}
}
