// Stand-in for the coil image library (the real one needs androidx): shows the placeholder, decodes the
// data (a URL or a file path) off the main thread, then shows the image, or the error drawable.
package coil

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView

import coil.request.ImageRequest

import java.net.URL
import java.util.concurrent.Executors

object Coil {
    private val loader = ImageLoader()

    @JvmStatic
    fun imageLoader(context: Context) = loader
}

class ImageLoader {
    private val decoders = Executors.newFixedThreadPool(2)

    fun enqueue(request: ImageRequest) {
        val target = request.target ?: return
        request.placeholder?.let(target::setImageResource)
        decoders.execute {
            val data = request.data.toString()
            val bitmap = try {
                // No memory or disk cache, unlike coil, which caches images.
                if ("://" in data) URL(data).openStream().use(BitmapFactory::decodeStream) else BitmapFactory.decodeFile(data)
            } catch (e: Exception) {
                null
            }
            target.post {
                if (bitmap != null) target.setImageBitmap(bitmap) else request.error?.let(target::setImageResource)
            }
        }
    }
}

fun ImageView.load(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) =
    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(data).target(this).apply(builder).build())
