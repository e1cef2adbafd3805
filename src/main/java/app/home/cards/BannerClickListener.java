package app.home.cards;

import android.view.View;

import com.enjoybrowsing.brow.mvvm.model.bean.BannerInfo;
import com.enjoybrowsing.brow.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.banner.Banner;

import app.comic.main.ui.home.data.HomeDataHolder;

import java.util.List;

public final class BannerClickListener implements Banner.OnBannerClickListener {

    public final Recommend data;

    public BannerClickListener(Recommend data) {
        this.data = data;
    }

    /**
     * The index is used directly on the banner list. It matches only when every entry had a
     * thumbnail, and an index past the end throws.
     */
    @Override
    public void onBannerClick(View view, int index) {
        final List<BannerInfo> list = data.getList();
        // A null list is ignored, so a click does nothing after the list has been cleared.
        if (list != null) {
            final BannerInfo bannerInfo = list.get(index);
            HomeDataHolder.instance.handleBanner(bannerInfo);
        }
    }
}
