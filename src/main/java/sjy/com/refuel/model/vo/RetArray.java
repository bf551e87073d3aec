/*
 * Adds a typed item list to the ret status for old-style list replies.
 */
package sjy.com.refuel.model.vo;

import java.util.List;

/**
 * 列表回复：{"ret":0,"items":[...]}
 */
public class RetArray<T> extends Ret {

    List<T> items;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
