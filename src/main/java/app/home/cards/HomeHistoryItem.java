/*
 * Binds the home history card, visible only when the list is non-empty. A nested RecyclerView
 * shows at most ten entries followed by a synthetic entry flagged isLast. Taps go to
 * HomeHistoryClickListener, which turns that last entry into an event instead of opening a comic.
 */
package app.home.cards;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.enjoybrowsing.brow.R;
import com.enjoybrowsing.brow.databinding.ItemHomeHistoryBinding;
import com.enjoybrowsing.brow.mvvm.model.bean.HomeComicHistory;
import com.enjoybrowsing.brow.mvvm.view.adapter.HomeHistoryChildAdapter;
import com.shulin.tools.base.BaseRecyclerViewAdapter;

import common.outline.generated.support.Outline;
import common.tools.lib.base.BaseBindingItem;

import java.util.List;

/**
 * 首页历史记录
 */
public final class HomeHistoryItem extends BaseBindingItem {

    public HomeHistoryItem(List<HomeComicHistory> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_history;
    }

    @Override
    public ViewBinding createBinding(View view) {
        return ItemHomeHistoryBinding.bind(view);
    }

    @Override
    public void onBind() {
        List items = (List) data;
        Outline.builderOf("********data = ")
                .append(items != null ? Integer.valueOf(items.size()) : null)
                .append("  isContextInitialized() = ")
                .append(context != null)
                .toString();
        // Nothing is bound while the data or the context is null.
        if (items != null && context != null) {
            ((ItemHomeHistoryBinding) getBinding()).cl.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            final BaseRecyclerViewAdapter adapter = new HomeHistoryChildAdapter(getContext());
            ((ItemHomeHistoryBinding) getBinding()).rv.setAdapter(adapter);
            adapter.itemClickListener = new HomeHistoryClickListener();

            final HomeComicHistory more = new HomeComicHistory();
            more.setLast(true);
            ((ItemHomeHistoryBinding) getBinding()).tvTitle.setText("历史记录");

            List<HomeComicHistory> tempData = null;
            // Caps the row at ten. For example, 14 entries show the first 10 plus the extra tile,
            // and 3 entries show all 3 plus it.
            if (items.size() > 10) {
                tempData = items.subList(0, 10);
            } else {
                tempData = items;
            }
            if (tempData != null) {
                // Copied into a mutable list before appending, because subList is a view of the
                // original list and adding to it would insert into the source data.
                List rows = kotlin.collections.CollectionsKt.toMutableList(tempData);
                rows.add(more);
                adapter.setItems(rows);
            }
        }
    }
}
