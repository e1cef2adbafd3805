package app.comic.main.ui.home.data

import app.comic.main.data.VoucherHolder
import app.home.cards.HomeBannerItem
import app.home.cards.HomeButtonItem
import app.home.cards.HomeHistoryItem
import com.enjoybrowsing.brow.mvvm.model.ComicApi
import com.enjoybrowsing.brow.mvvm.model.bean.BannerInfo
import com.enjoybrowsing.brow.mvvm.view.activity.ComicReadActivity
import common.outline.generated.support.Outline
import common.tools.lib.base.BaseBindingItem
import common.tools.lib.util.NavigationHelper

import io.reactivex.Observable
import io.reactivex.functions.Function3

/**
 * The home page's data: loads the banners, the reading history and the voucher from the backend, and
 * opens what a banner points at.
 */
class HomeDataHolder {
    /** The home page's cards, made from the loaded data; [page] names the page in analytics events. */
    fun load(page: String): Observable<List<BaseBindingItem<*>>> = ComicApi.service.run {
        // zip waits for all three calls and emits once; if any call fails, the whole load fails,
        // no cards are made and the voucher is not stored.
        Observable.zip(recommend(), history(), voucher(), Function3 { recommend, history, voucher ->
            VoucherHolder.voucherDetail = voucher.data
            // The cards always come in this order: buttons, banner, history.
            listOf(HomeButtonItem(page), HomeBannerItem(recommend.data), HomeHistoryItem(history.data))
        })
    }

    /**
     * Opens the reader on the banner's comic and chapter; either id may be null.
     */
    fun handleBanner(info: BannerInfo) {
        NavigationHelper.startWithExtras(ComicReadActivity::class.java, Outline.bundleOf("comicId", info.comicId, "chapterId", info.chapterId))
    }

    /**
     * One shared holder for every caller.
     */
    companion object {
        @JvmField
        val instance = HomeDataHolder()
    }
}
