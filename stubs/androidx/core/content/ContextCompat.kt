// Stand-in for androidx's ContextCompat (Google's repository can't be reached here).
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int) = context.getColor(id)
}
