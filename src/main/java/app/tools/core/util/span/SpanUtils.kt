package app.tools.core.util.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanUtils {
    /** Colours the first [text] in this string with [color]. */
    fun SpannableString.highlight(text: String, color: Int) {
        // Only the first match is coloured; with no match the string is left unchanged.
        val start = indexOf(text)
        if (start >= 0) setSpan(ForegroundColorSpan(color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
