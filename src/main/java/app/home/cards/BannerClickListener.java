/*
 * Maps a tapped banner position back to its BannerInfo by rebuilding the same thumbnail-only list
 * that HomeBannerItem gives the banner. It then picks the entry at the tapped index and passes it
 * to HomeDataHolder.instance.handleBanner.
 */
package app.home.cards;

import android.view.View;

import com.enjoybrowsing.brow.mvvm.model.bean.BannerInfo;
import com.enjoybrowsing.brow.mvvm.model.bean.Recommend;
import com.shulin.tools.widget.banner.Banner;

import app.comic.main.ui.home.data.HomeDataHolder;

import java.util.ArrayList;
import java.util.List;

public final class BannerClickListener implements Banner.OnBannerClickListener {

    public final Recommend data;

    public BannerClickListener(Recommend data) {
        this.data = data;
    }

    /**
     * The banner shows only the entries that have a thumbnail, so the index counts those alone.
     */
    @Override
    public void onBannerClick(View view, int index) {
        final List<BannerInfo> list = data.getList();
        if (list != null) {
            final List<BannerInfo> shown = new ArrayList<>();
            for (BannerInfo i : list) {
                if (i.getThumb() != null) {
                    shown.add(i);
                }
            }
            // The index counts filtered entries only. For example, with entries A, B without a
            // thumb, and C, the list is [A, C], so index 1 resolves to C.
            final BannerInfo bannerInfo = shown.get(index);
            HomeDataHolder.instance.handleBanner(bannerInfo);
        }
    }
}
