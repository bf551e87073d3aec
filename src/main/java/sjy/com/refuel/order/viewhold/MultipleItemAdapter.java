/*
 * Feeds a RecyclerView with RetTrade orders and picks one of two row layouts per position from the
 * trade's category. getItemViewType maps each row to type 0 or 1, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it, then wires the row click to the
 * OnItemClickListener and the state labels to the ItemActionListener. Both listeners are optional
 * fields, set after construction and read at bind or click time.
 */
package sjy.com.refuel.order.viewhold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sjy.com.refuel.model.vo.RetTrade;
import sjy.com.refuel.widget.CommonViewHolder;
import sjy.com.refuel.widget.ItemActionListener;
import sjy.com.refuel.widget.OnItemClickListener;

/**
 * 订单列表，按 category 分两种条目
 */

public class MultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty ArrayList. setData, setRetTradesList and the list constructor swap in the
     * caller's own list object, so later edits to that list change what the adapter shows.
     */
    private List<RetTrade> retTradesList=new ArrayList<>();
    private OnItemClickListener onItemClickListen;
    private ItemActionListener recycleViewInterface;
    public MultipleItemAdapter() {
    }

    public MultipleItemAdapter(List<RetTrade> retTrades) {
        retTradesList = retTrades;
    }


    /**
     * Appends in place and makes no notify call, so the caller must tell RecyclerView about the
     * inserted range.
     */
    public void addDataList(List<RetTrade> retTrades) {
        retTradesList.addAll(retTrades);
    }

    @Override
    public int getItemCount() {
        return retTradesList.size();
    }

    // category 为 1 时用 RorderItemViewHolder (0)，否则用 WorderItemViewHolder (1)
    @Override
    public int getItemViewType(int position) {
        // Example: a trade with category 1 gets type 0 (RorderItemViewHolder), while category 0, 2
        // or any other value gets type 1 (WorderItemViewHolder).
        if(retTradesList.get(position).getCategory()==1){
            return 0;
        }else {
            return 1;
        }
    }

    public List<RetTrade> getRetTradesList() {
        return retTradesList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)){
            case 0:
                CommonViewHolder<RetTrade> rorderItemViewHolder= (CommonViewHolder<RetTrade>) holder;
                rorderItemViewHolder.bindData(retTradesList.get(position),position);
                break;
            case 1:
                CommonViewHolder<RetTrade> worderItemViewHolder= (CommonViewHolder<RetTrade>) holder;
                worderItemViewHolder.bindData(retTradesList.get(position),position);
                break;
        }
        // A new listener is attached on every bind and replaces the one from the row this recycled
        // holder showed before. It reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListen != null) {
                    onItemClickListen.onItemClick(holder.itemView,position);
                }

            }


        });
        // Only these two holder classes have bindRecycleView, so the instanceof checks route the
        // action listener to whichever one was created.
        if(holder instanceof RorderItemViewHolder){
            ((RorderItemViewHolder) holder).bindRecycleView(recycleViewInterface,position);
        }
        if(holder instanceof WorderItemViewHolder){
            ((WorderItemViewHolder) holder).bindRecycleView(recycleViewInterface,position);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder<RetTrade> holder;
        switch (viewType){
            case 0:
                holder = new RorderItemViewHolder(parent.getContext(),parent);
                break;

            case 1:
                holder = new WorderItemViewHolder(parent.getContext(),parent);
                break;
            default:
                holder = new RorderItemViewHolder(parent.getContext(),parent);
        }
        return holder;
    }



    public void setData(List<RetTrade> retTrades) {
        retTradesList = retTrades;
    }

    /**
     * Unlike setData, this keeps the same list object and copies the items into it. A null
     * argument just leaves the list empty.
     */
    public void setDataList(List<RetTrade> retTrades) {
        retTradesList.clear();
        if(retTrades!=null){
            retTradesList.addAll(retTrades);
        }
    }





    public void setOnItemClickListen(OnItemClickListener onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }



    public void setRecycleViewInterface(ItemActionListener recycleViewInterface) {
        this.recycleViewInterface = recycleViewInterface;
    }

    public void setRetTradesList(List<RetTrade> retTradesList) {
        this.retTradesList = retTradesList;
    }
}
