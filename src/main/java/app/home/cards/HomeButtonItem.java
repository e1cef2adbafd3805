/*
 * Builds the home screen's row of four shortcut buttons inside a nested RecyclerView. onBind pairs
 * titles and icons by index into HomeChildButtonBean items, finds the hosting FragmentActivity by
 * unwrapping the context, and installs a click handler. Each click builds an event from the page
 * name and a button tag, adds common analytics parameters, sends it as homeClick through AppLog,
 * then opens the matching activity. The top-up button picks its target from the voucher held in
 * VoucherHolder.
 */
package app.home.cards;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.applog.AppLog;
import com.enjoybrowsing.brow.R;
import com.enjoybrowsing.brow.databinding.ItemHomeButtonBinding;
import com.enjoybrowsing.brow.mvvm.model.bean.HomeChildButtonBean;
import com.enjoybrowsing.brow.mvvm.model.bean.VoucherDetail;
import com.enjoybrowsing.brow.mvvm.view.activity.CategoryActivity;
import com.enjoybrowsing.brow.mvvm.view.activity.HomeVipActivity;
import com.enjoybrowsing.brow.mvvm.view.activity.LeaderboardActivity;
import com.enjoybrowsing.brow.mvvm.view.activity.SpecialEventActivity;
import com.enjoybrowsing.brow.mvvm.view.activity.Vip2Activity;
import com.enjoybrowsing.brow.mvvm.view.activity.WelfareActivity;
import com.enjoybrowsing.brow.mvvm.view.adapter.HomeButtonChildViewAdapter;
import com.shulin.tools.base.BaseRecyclerViewAdapter;

import app.comic.main.data.VoucherHolder;
import common.outline.generated.support.Outline;
import common.tools.lib.base.BaseBindingItem;
import common.tools.lib.util.AnalyticsHelper;
import common.tools.lib.util.NavigationHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 顶部四个的按钮
 */
public final class HomeButtonItem extends BaseBindingItem {
    /**
     * Page name from the constructor, reused as both keys and values in every click event map.
     */
    public final String pageName;
    public int layoutId;

    /**
     * dfPage is also handed to the base class as the item's data, and the layout is fixed to
     * item_home_button.
     */
    public HomeButtonItem(String dfPage) {
        super(dfPage);
        pageName = dfPage;
        layoutId = R.layout.item_home_button;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        return ItemHomeButtonBinding.bind(view);
    }

    @Override
    public void onBind() {
        // Titles and icons are paired by position, so both lists must keep the same order and
        // length, and the click switch matches these exact title strings.
        List names = kotlin.collections.CollectionsKt.listOf(new String[]{"分类", "排行榜", "VIP", "充值"});
        List icons = kotlin.collections.CollectionsKt.listOf(new Integer[]{
                R.mipmap.home_category,
                R.mipmap.home_ranking,
                R.mipmap.home_vip,
                R.mipmap.home_top_up
        });
        List<String> titleList = new ArrayList<>();
        List<Integer> iconList = new ArrayList<>();
        titleList.addAll(names);
        iconList.addAll(icons);

        // 沿 ContextWrapper 链查找所在的 FragmentActivity
        Context context = getContext();
        FragmentActivity activity;
        // Follows getBaseContext through nested ContextWrappers until a FragmentActivity appears.
        // A context that is not a ContextWrapper ends the search with null, and then the row is
        // left unbound.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            List<HomeChildButtonBean> items = new ArrayList<>();
            // A new adapter is created on every bind and replaces the previous one on the
            // RecyclerView.
            BaseRecyclerViewAdapter adapter = new HomeButtonChildViewAdapter(activity);
            for (int i = 0; i < titleList.size(); i++) {
                HomeChildButtonBean item = new HomeChildButtonBean(iconList.get(i), titleList.get(i));
                items.add(item);
            }
            adapter.setItems(items);
            RecyclerView rv = ((ItemHomeButtonBinding) getBinding()).rv;
            rv.setAdapter(adapter);
            //点击事件
            adapter.itemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object binding, Object item, int position) {
                    HomeChildButtonBean data = (HomeChildButtonBean) item;
                    // Dispatches on the displayed title; a title with no matching case does
                    // nothing.
                    switch (data.getName()) {
                        case "领金币": {
                            // Every case follows the same steps: arguments built from pageName and
                            // a button tag become a LinkedHashMap, then a JSONObject.
                            // AnalyticsHelper then adds the common parameters, and the event goes
                            // out as homeClick before navigation starts.
                            LinkedHashMap map = Outline.linkedMapOf(pageName, "page", "btGold", "button", pageName,
                                    pageName, "btGold", "btGold");
                            JSONObject object = new JSONObject(map);
                            AnalyticsHelper.addCommonParams(object);
                            AppLog.onEventV3("homeClick", object);
                            NavigationHelper.start(WelfareActivity.class);
                            break;
                        }
                        case "排行榜": {
                            LinkedHashMap map = Outline.linkedMapOf(pageName, "page", "btRanking", "button", pageName,
                                    pageName, "btRanking", "btRanking");
                            JSONObject object = new JSONObject(map);
                            AnalyticsHelper.addCommonParams(object);
                            AppLog.onEventV3("homeClick", object);
                            NavigationHelper.start(LeaderboardActivity.class);
                            break;
                        }
                        case "分类": {
                            LinkedHashMap map = Outline.linkedMapOf(pageName, "page", "btCategory", "button", pageName,
                                    pageName, "btCategory", "btCategory");
                            JSONObject object = new JSONObject(map);
                            AnalyticsHelper.addCommonParams(object);
                            AppLog.onEventV3("homeClick", object);
                            NavigationHelper.start(CategoryActivity.class);
                            break;
                        }
                        case "充值": {
                            LinkedHashMap map = Outline.linkedMapOf(pageName, "page", "Pay", "button", pageName,
                                    pageName, "Pay", "Pay");
                            JSONObject object = new JSONObject(map);
                            AnalyticsHelper.addCommonParams(object);
                            AppLog.onEventV3("homeClick", object);
                            // Extras for the payment screen: form is hotTab and comicId is an
                            // empty string, since the tap comes from the home row rather than from
                            // a comic.
                            final Bundle bundle = new Bundle();
                            bundle.putString("form", "hotTab");
                            bundle.putString("comicId", "");
                            // 类型 3 进入限时活动页，否则进入 VIP-2 页
                            VoucherDetail detail = VoucherHolder.voucherDetail;
                            // A null voucherDetail also falls through to Vip2Activity.
                            if (detail != null && detail.getType() == 3) {
                                NavigationHelper.startWithExtras(SpecialEventActivity.class, bundle);
                            } else {
                                NavigationHelper.startWithExtras(Vip2Activity.class, bundle);
                            }
                            break;
                        }
                        // VIP opens HomeVipActivity directly, without the voucher check used by
                        // top-up.
                        case "VIP": {
                            LinkedHashMap map = Outline.linkedMapOf(pageName, "page", "vip", "button", pageName,
                                    pageName, "vip", "vip");
                            JSONObject object = new JSONObject(map);
                            AnalyticsHelper.addCommonParams(object);
                            AppLog.onEventV3("homeClick", object);
                            NavigationHelper.start(HomeVipActivity.class);
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
        }
    }
}
