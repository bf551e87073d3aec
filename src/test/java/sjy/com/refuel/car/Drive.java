/*
 * Helpers the car tests use to act as the user: find the plate keyboard, press its keys one by
 * one, and find a list row by its text, scrolling the list when needed.
 */
package sjy.com.refuel.car;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sjy.com.refuel.Start;

/** What the car tests do as the user on the plate keyboard and the car lists (shared steps are in Start). */
final class Drive {

    private Drive() {
    }

    /** The plate keyboard: the panel it puts last into the screen's content. */
    static View keyboard(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the keyboard being the last child added to the content view; a view added
        // after it would be returned instead, and an empty content gives null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Presses keys on the plate keyboard: one key per character, or the key "删除" / "完成". */
    static void type(Activity activity, String keys) {
        // 删除 and 完成 are each pressed as one key. Any other string is split into single characters,
        // so 浙C54 becomes four presses: 浙, C, 5, 4.
        boolean named = keys.equals("删除") || keys.equals("完成");
        for (int i = 0; i < (named ? 1 : keys.length()); i++) {
            String key = named ? keys : keys.substring(i, i + 1);
            TextView view = Start.text(keyboard(activity), key);
            if (view == null) {
                throw new AssertionError("no key " + key);
            }
            view.performClick();
            // Settles after every press, so each key is searched for in the keyboard as it stands
            // after the previous press was handled.
            Start.settle();
        }
    }

    /** The row of a RecyclerView that shows this text, scrolled into view; null if no row shows it. */
    static View row(RecyclerView list, String text) {
        // With no adapter, count is 0, yet the loop still runs once to check the laid-out
        // children. Otherwise each pass checks the visible children and, if the text is absent,
        // scrolls to the next position, so n items take at most n passes.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < Math.max(count, 1); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Start.text(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            if (position < count) {
                list.scrollToPosition(position);
                Start.settle();
            }
        }
        return null;
    }
}
