package app.main.feature.comic.ui.common

import android.content.Context

import java.lang.ref.WeakReference

/**
 * Weak, so get() can return null at any time; every reader needs a fallback.
 */
object ContextHolder {
    /** The application's context, handed in by the application. */
    var context = WeakReference<Context>(null)
}
