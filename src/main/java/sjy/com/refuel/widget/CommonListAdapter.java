/*
 * Generic RecyclerView adapter on the refresh-view library's BaseRecyclerAdapter that keeps its
 * own item list and builds view holders by reflection. The holder class given to the constructor
 * must expose a public static creator field. Both createViewHolder paths read that field once,
 * cache it in a static map shared by every adapter instance, and ask it for a holder. Binding
 * hands the item at a position to the holder and attaches click and long-click callbacks that
 * report that position to the listeners set through the setters. Holders of CarViewHolder type
 * also receive the recycle listener.
 */
package sjy.com.refuel.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sjy.com.refuel.car.viewhold.CarViewHolder;

public class CommonListAdapter<T> extends BaseRecyclerAdapter {
    protected List<T> items = new ArrayList<>();
    private ItemLongClickListener longClickListener;
    private OnItemClickListener clickListener;
    private ItemActionListener recycleListener;
    private Class<?> holderClass;
    /**
     * Creators keyed by holder class name; the map is static, so a creator looked up by one
     * adapter is reused by every other adapter built for the same holder class.
     */
    private static HashMap<String, CommonViewHolder.HolderCreator> holderCreators = new HashMap<>();

    public CommonListAdapter() {
    }

    /**
     * Both createViewHolder paths look up the creator on this class, so this constructor is the
     * one to use when the adapter must create holders.
     */
    public CommonListAdapter(Class<?> holderClass) {
        this.holderClass = holderClass;
    }


    public List<T> getItems() {
        return items;
    }

    /**
     * Copies the given items into the internal list instead of keeping the caller's list, and a
     * null list just empties it. Neither this method nor addItems notifies the adapter, so the
     * caller must refresh the view afterwards.
     */
    public void setItems(List<T> list) {
        this.items.clear();
        if (list != null)
            this.items.addAll(list);
    }


    /**
     * Appends after the existing items; unlike setItems, a null list is not accepted, because
     * ArrayList.addAll throws on null.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    /**
     * getData, setData and addData are plain aliases of the item methods above.
     */
    public List<T> getData() {
        return getItems();
    }

    public void setData(List<T> list) {
        setItems(list);
    }

    public void addData(List<T> list) {
        addItems(list);
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean newSetState) {
        bindViewHolder((CommonViewHolder) holder, position, newSetState);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean newSetState) {
        return createViewHolder(parent, viewType, newSetState);
    }

    /**
     * Used for normal rows. It looks in the cache first, then reads the static field through
     * findCreatorField, and calls the creator's ViewGroup/viewType factory. If neither field name
     * exists, the creator stays null and an IllegalArgumentException naming the holder class is
     * thrown.
     */
    public CommonViewHolder createViewHolder(ViewGroup parent, int viewType, boolean newSetState) {
        CommonViewHolder.HolderCreator<CommonViewHolder> holderCreator = null;
        try {
            if (holderClass == null)
                throw new IllegalArgumentException("please use CommonListAdapter(Class<VH> vhClass)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (holderCreators.containsKey(holderClass.getName())) {
            holderCreator = holderCreators.get(holderClass.getName());
        } else {
            try {
                Field field = findCreatorField(holderClass);
                // get(null) reads a static field, so the creator must be declared static on the
                // holder class.
                holderCreator = (CommonViewHolder.HolderCreator) field.get(null);
                holderCreators.put(holderClass.getName(), holderCreator);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if (holderCreator == null) {
            throw new IllegalArgumentException(holderClass.getName() + " HOLDER_CREATOR should be instantiated");
        } else {
            return (CommonViewHolder) holderCreator.createByViewGroupAndType(parent, viewType);
        }
    }

    /**
     * Same lookup as the ViewGroup overload, but for the base library's getViewHolder path: a
     * ready-made View is wrapped with the (View, boolean) factory, passing false.
     */
    public CommonViewHolder createViewHolder(View view) {
        CommonViewHolder.HolderCreator<CommonViewHolder> holderCreator = null;
        try {
            if (holderClass == null)
                throw new IllegalArgumentException("please use CommonListAdapter(Class<VH> vhClass)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (holderCreators.containsKey(holderClass.getName())) {
            holderCreator = holderCreators.get(holderClass.getName());
        } else {
            try {
                Field field = findCreatorField(holderClass);

                holderCreator = (CommonViewHolder.HolderCreator) field.get(null);
                holderCreators.put(holderClass.getName(), holderCreator);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        if (holderCreator == null) {
            throw new IllegalArgumentException(holderClass.getName() + " HOLDER_CREATOR should be instantiated");
        } else {
            return (CommonViewHolder) holderCreator.createByViewGroupAndType(view, false);
        }
    }


    /**
     * 创建器字段名为 HOLDER_CREATOR，部分 holder 叫 FACTORY
     */
    private static Field findCreatorField(Class<?> holderClass) throws NoSuchFieldException {
        // getField only sees public fields, so the creator must be public. FACTORY is tried only
        // when HOLDER_CREATOR is absent, and a missing FACTORY passes its NoSuchFieldException up
        // to the caller.
        try {
            return holderClass.getField("HOLDER_CREATOR");
        } catch (NoSuchFieldException e) {
            return holderClass.getField("FACTORY");
        }
    }

    /**
     * Does nothing when newSetState is false. The listeners capture the position at bind time, so
     * they report that position; rebinding a row replaces its listeners with new ones.
     */
    public void bindViewHolder(final CommonViewHolder holder, final int position, boolean newSetState) {
        if (newSetState) {
            holder.bindData(items.get(position), position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null)
                        longClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the view can still
                    // deliver a normal click afterwards.
                    return false;
                }
            });
            // Only CarViewHolder rows get the recycle listener and position; other holders never
            // see it.
            if (holder instanceof CarViewHolder) {
                ((CarViewHolder) holder).bindRecycleView(recycleListener, position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setRecycleListener(ItemActionListener recycleListener) {
        this.recycleListener = recycleListener;
    }

}
