/*
 * Plain data holder for one app version record: a version_id string, a url, and integer created
 * and creator values, each read and written unchanged. Unlike RetCar and RetTrade, created is
 * returned raw, with no formatted-string getter.
 */
package sjy.com.refuel.model.vo;

public class RetAppVersion {

    private int created;
    private int creator;
    private String url;
    private String version_id;

    public int getCreated() {
        return created;
    }

    public int getCreator() {
        return creator;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion_id() {
        return version_id;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }
}
