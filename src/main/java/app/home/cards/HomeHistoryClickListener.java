/*
 * Handles taps on the home history row. The trailing item flagged isLast posts an EventBus message
 * with code 139 and an empty payload. Any other item opens ComicReadActivity with its comic and
 * chapter ids as string extras.
 */
package app.home.cards;

import android.os.Bundle;
import android.view.View;

import com.enjoybrowsing.brow.mvvm.model.bean.HomeComicHistory;
import com.enjoybrowsing.brow.mvvm.view.activity.ComicReadActivity;
import com.shulin.tools.base.BaseRecyclerViewAdapter;

import common.outline.generated.support.Outline;
import app.tools.core.event.EventBusMessage;
import common.tools.lib.util.NavigationHelper;

public final class HomeHistoryClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, Object binding, Object item, int position) {
        HomeComicHistory data = (HomeComicHistory) item;
        if (data.isLast()) {
            final EventBusMessage event = new EventBusMessage<>(139, "");
            //发送
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        } else {
            String id = data.getId();
            // Entries with a null or empty id are ignored, so tapping them does nothing.
            if (id != null && id.length() != 0) {
                final Bundle bundle = Outline.bundleOf(
                        "comicId", String.valueOf(data.getId()),
                        "chapterId", String.valueOf(data.getChapterId())
                );
                NavigationHelper.startWithExtras(ComicReadActivity.class, bundle);
            }
        }
    }
}
