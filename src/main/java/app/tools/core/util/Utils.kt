package app.tools.core.util

import android.os.Vibrator

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Must be set before the first like tap reads it.
 */
object VibratorUtils {
    /** The device's vibrator, handed in by the application. */
    lateinit var vibrator: Vibrator
}

object TimeUtils {
    /** How long ago [timestamp] (ms) was: 刚刚, N分钟前, N小时前, N天前, or its date after 30 days. */
    fun getDescriptionTimeFromTimestamp(timestamp: Long): String {
        // Whole minutes, rounded down; a timestamp in the future gives a negative count and shows
        // 刚刚.
        val minutes = (System.currentTimeMillis() - timestamp) / 60000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            // For example, 90 minutes shows 1小时前, and 2 days 5 hours shows 2天前.
            minutes < 30 * 24 * 60 -> "${minutes / (24 * 60)}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timestamp))
        }
    }
}
