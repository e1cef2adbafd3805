// Stand-in for androidx's FragmentActivity (Google's repository can't be reached here): an Activity.
package androidx.fragment.app

import android.app.Activity

open class FragmentActivity : Activity()
