/*
 * Callback with the long-pressed view and its row position.
 */
package sjy.com.refuel.widget;

import android.view.View;

/**
 * 列表项长按
 */
public interface ItemLongClickListener {

    void onItemLongClick(View view, int position);
}
