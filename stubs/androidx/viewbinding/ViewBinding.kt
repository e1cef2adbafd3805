// Stand-in for androidx's ViewBinding, which can't be had here.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
