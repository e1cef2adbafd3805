package app.tools.core.base

import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * The Kotlin form of a list item: [bindView] makes the binding ([mBinding]) and [bindData] fills it.
 */
abstract class BaseBindingItem<D, B : ViewBinding>(data: D?) : common.tools.lib.base.BaseBindingItem<D>(data) {
    lateinit var mBinding: B

    abstract fun bindView(view: View): B

    abstract fun bindData()

    override fun createBinding(view: View): ViewBinding = bindView(view).also { mBinding = it }

    override fun onBind() = bindData()
}
