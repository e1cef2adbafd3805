// Stand-in for androidx's ViewBinding (Google's repository can't be reached here).
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
