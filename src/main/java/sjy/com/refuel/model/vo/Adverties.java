/*
 * Simple XML binding for an adverties root whose item children are read inline into the list;
 * unknown content is tolerated, and the list stays null when no item appears.
 */
package sjy.com.refuel.model.vo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import sjy.com.refuel.model.BannerAction;

@Root(name = "adverties", strict = false)
public class Adverties {
    @ElementList(inline = true, name = "item", required = false)
    private List<BannerAction> items;

    public List<BannerAction> getItems() {
        return items;
    }

    public void setItems(List<BannerAction> items) {
        this.items = items;
    }

}
