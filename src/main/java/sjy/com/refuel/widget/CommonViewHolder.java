/*
 * Base class for holders built through CommonListAdapter: subclasses implement bindData, and each
 * exposes a HolderCreator whose two factory methods match the adapter's two creation paths.
 */
package sjy.com.refuel.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CommonViewHolder<T> extends RecyclerView.ViewHolder {
    public CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflates with the parent so its layout params apply, but with attachToRoot false,
        // because RecyclerView attaches item views itself.
        this(LayoutInflater.from(context).inflate(layoutId, parent, false), true);
    }

    public CommonViewHolder(View itemView, boolean b) {
        super(itemView);
    }

    public abstract void bindData(T item, int position);

    public void setData(T data, int position) {
        bindData(data, position);
    }

    public Context getContext() {
        return itemView.getContext();
    }


    public static interface HolderCreator<VH extends CommonViewHolder> {
        /**
         * 创建一个viewHolder
         *
         * @param parent
         * @return
         */
        VH createByViewGroupAndType(ViewGroup parent, int viewType);

        VH createByViewGroupAndType(View view, boolean b);
    }

}
