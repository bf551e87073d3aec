/*
 * Reports which control inside a list row was used, with the row's position.
 */
package sjy.com.refuel.widget;

/**
 * 列表项内控件的操作，action 区分是哪个控件
 */
public interface ItemActionListener {

    void onItemAction(int action, int position);
}
