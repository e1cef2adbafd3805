/*
 * Implements the banner's image loader with Coil: each call turns the path into a string URL and
 * enqueues an asynchronous request that draws into the given ImageView, with banner_default shown
 * while loading and on failure.
 */
package app.home.cards;

import android.content.Context;
import android.widget.ImageView;

import com.enjoybrowsing.brow.R;

import common.tools.lib.widget.image.ImageLoader;

public final class BannerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        final String url = path.toString();
        //加载图片，占位图与失败图相同
        coil.ImageLoader loader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(imageView.getContext());
        request.data(url);
        request.target(imageView);
        request.placeholder(R.mipmap.banner_default);
        request.error(R.mipmap.banner_default);
        loader.enqueue(request.build());
    }
}
