/*
 * Binds a Recommend to the home banner card. A null or empty list hides the card; otherwise the
 * banner gets the thumbnail URLs, a Coil loader, a click listener and its timing, and is started.
 * After layout, the card's height is set from its width at a 3.08 ratio.
 */
package app.home.cards;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.enjoybrowsing.brow.R;
import com.enjoybrowsing.brow.databinding.ItemHomeRecommendBannerBinding;
import com.enjoybrowsing.brow.mvvm.model.bean.BannerInfo;
import com.enjoybrowsing.brow.mvvm.model.bean.Recommend;

import common.tools.lib.base.BaseBindingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐 banner，按固定比例显示
 */
public final class HomeBannerItem extends BaseBindingItem {
    public int layoutId = R.layout.item_home_recommend_banner;

    public HomeBannerItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        return ItemHomeRecommendBannerBinding.bind(view);
    }

    @Override
    public void onBind() {
        final ItemHomeRecommendBannerBinding binding = (ItemHomeRecommendBannerBinding) getBinding();
        // Clears any listener left from an earlier bind before deciding whether the card shows.
        binding.banner.setOnItemClickListener(null);
        final Recommend recommend = (Recommend) data;
        //广告
        if (recommend != null) {
            // A null recommend skips both branches, so visibility stays as it was.
            if (recommend.getList() == null || recommend.getList().isEmpty()) {
                binding.cvAd.setVisibility(View.GONE);
            } else {
                binding.cvAd.setVisibility(View.VISIBLE);

                final List<String> images = new ArrayList<>();
                final List<BannerInfo> infos = recommend.getList();
                if (infos != null) {
                    // Entries without a thumbnail are skipped; BannerClickListener counts the same way.
                    for (BannerInfo i : infos) {
                        if (i.getThumb() != null) {
                            images.add(i.getThumb());
                        }
                    }
                }

                //设置图片加载器
                binding.banner.setImageLoader(new BannerImageLoader());
                // The listener keeps the whole Recommend and filters it again on each tap,
                // matching the images list built above.
                binding.banner.setOnItemClickListener(new BannerClickListener(recommend));
                // Page interval and transition speed, passed as-is to the banner widget.
                binding.banner.setDuration(3500L);
                binding.banner.setSpeed(800);
                //设置图片集合
                binding.banner.setImages(images);
                binding.banner.start();

                // Posted so the width is read after the card has been measured; reading it
                // directly in onBind could give 0. For example, a width of 1080 px gives a height
                // of (int)(1080 / 3.08) = 350 px.
                binding.cvAd.post(() -> {
                    // The height is assigned to the layout params, then a new layout pass applies it.
                    int width = binding.cvAd.getWidth();
                    //按原比例 3.08
                    binding.cvAd.getLayoutParams().height = (int) (width / 3.08f);
                    binding.cvAd.requestLayout();
                });
            }
        }
    }
}
