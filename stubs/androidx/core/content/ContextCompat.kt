// Stand-in for androidx's ContextCompat, which can't be had here.
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int) = context.getColor(id)
}
