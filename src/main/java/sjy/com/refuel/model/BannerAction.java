/*
 * Maps an XML "item" element to a banner entry through the Simple XML framework, reading four
 * attributes into string fields, isActive included. Because strict is false, unknown attributes
 * and elements are skipped instead of failing. Each @Attribute keeps the default required setting,
 * so a missing attribute fails deserialization.
 */
package sjy.com.refuel.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "item", strict = false)
public class BannerAction {
    @Attribute(name = "action_url")
    private String action_url;
    @Attribute(name = "banner_img_url")
    private String banner_img_url;
    @Attribute(name = "id")
    private String id;
    @Attribute(name = "isActive")
    private String isActive;

    public String getAction_url() {
        return action_url;
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public String getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setBanner_img_url(String banner_img_url) {
        this.banner_img_url = banner_img_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
