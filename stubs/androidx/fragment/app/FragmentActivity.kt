// Stand-in for androidx's FragmentActivity, which can't be had here: an Activity.
package androidx.fragment.app

import android.app.Activity

/**
 * No fragment manager here, unlike androidx.
 */
open class FragmentActivity : Activity()
