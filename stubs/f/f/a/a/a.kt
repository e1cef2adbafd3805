// Stand-in for the analytics SDK: logs each event with its parameters under the tag "Analytics".
package f.f.a.a

import android.util.Log

import org.json.JSONObject

object a {
    @JvmStatic
    fun onEventV3(event: String, params: JSONObject) {
        Log.i("Analytics", "$event $params")
    }
}
