package common.tools.lib.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import org.json.JSONObject

object AnalyticsHelper {
    /** Adds the parameters that every analytics event carries. */
    @JvmStatic
    fun addCommonParams(params: JSONObject) {
        // Overwrites any platform or osVersion already put; osVersion is the API level.
        params.put("platform", "android").put("osVersion", Build.VERSION.SDK_INT)
    }
}

object NavigationHelper {
    /** The application's context, which starts the pages. */
    lateinit var context: Context

    @JvmStatic
    fun start(page: Class<*>) = startWithExtras(page, Bundle())

    @JvmStatic
    fun startWithExtras(page: Class<*>, extras: Bundle) =
        context.startActivity(Intent(context, page).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
