package common.tools.lib.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One item of a list: its layout, the binding made from the inflated view, and the data it shows.
 */
public abstract class BaseBindingItem<D> {
    public D data;
    public Context context;
    public RecyclerView.ViewHolder viewHolder;
    private ViewBinding binding;

    public BaseBindingItem(D data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract ViewBinding createBinding(View view);

    public abstract void onBind();

    public ViewBinding getBinding() {
        return binding;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Binds this item to the holder's view, as the list's adapter does for each row.
     */
    public void bind(RecyclerView.ViewHolder holder) {
        viewHolder = holder;
        context = holder.itemView.getContext();
        binding = createBinding(holder.itemView);
        onBind();
    }
}
