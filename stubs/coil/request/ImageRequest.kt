// Stand-in for coil's ImageRequest (see coil/Coil.kt).
package coil.request

import android.content.Context
import android.widget.ImageView

/**
 * Keeps the ImageView itself as the target, whereas coil wraps it in an ImageViewTarget.
 */
class ImageRequest(val data: Any?, val target: ImageView?, val placeholder: Int?, val error: Int?) {
    class Builder(context: Context) {
        private var data: Any? = null
        private var target: ImageView? = null
        private var placeholder: Int? = null
        private var error: Int? = null

        fun data(data: Any?) = apply { this.data = data }

        fun target(view: ImageView) = apply { target = view }

        fun placeholder(id: Int) = apply { placeholder = id }

        fun error(id: Int) = apply { error = id }

        fun build() = ImageRequest(data, target, placeholder, error)
    }
}
