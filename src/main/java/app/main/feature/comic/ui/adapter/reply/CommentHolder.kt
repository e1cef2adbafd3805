package app.main.feature.comic.ui.adapter.reply

/**
 * Holds no state; it only groups LoginChecker.
 */
class CommentHolder {
    /** Tells whether the user is signed in, which liking needs. */
    interface LoginChecker {
        fun isLoggedIn(): Boolean
    }
}
