package app.home.cards;

import android.content.Context;
import android.widget.ImageView;

import common.tools.lib.widget.image.ImageLoader;

public final class BannerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is converted with toString, so it must not be null.
        final String url = path.toString();
        //加载图片，占位图与失败图相同
        f0.g loader = f0.a.a(imageView.getContext());
        f0.s.g.a request = new f0.s.g.a(imageView.getContext());
        request.c_3 = url;
        request.d(imageView);
        // The same drawable serves as both the placeholder and the error image.
        request.c(2131493271);
        request.b(2131493271);
        loader.a(request.a());
    }
}
