package jw.com.firm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.model.vo.RetCommpany;
import com.common.widget.HolderAdapter;
import com.common.widget.OnItemClickListener;

import java.util.List;

import jw.com.firm.viewhold.ComPanyHolder;

/**
 * 标题下弹出的企业列表（每行一个 ComPanyHolder），点一行就关掉弹框并把那个企业交给监听者
 */
public class CategoryPicker {

    private final PopupWindow popupWindow;

    public CategoryPicker(Context context, final CompanySelectListener listener, final List<RetCommpany> companies) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HolderAdapter<RetCommpany> adapter = new HolderAdapter<>(ComPanyHolder.class);
        adapter.setData(companies);
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.page_bg)));
        popupWindow.setOutsideTouchable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                listener.onCompanySelected(companies.get(position));
            }
        });
    }

    /**
     * 在 anchor 下方弹出
     */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
