// Stand-in for the analytics SDK: logs each event with its parameters under the tag "Analytics".
package com.bytedance.applog

import android.util.Log

import org.json.JSONObject

object AppLog {
    @JvmStatic
    fun onEventV3(event: String, params: JSONObject) {
        Log.i("Analytics", "$event $params")
    }
}
