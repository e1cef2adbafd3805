/*
 * Loads the image at path, of any type, into an ImageView; Banner calls it once per page.
 */
package common.tools.lib.widget.image

import android.content.Context
import android.widget.ImageView

interface ImageLoader {
    fun displayImage(context: Context, path: Any, imageView: ImageView)
}
