/*
 * Plain holder for a head-image string and an integer ret code; ret stays 0 if never set.
 */
package sjy.com.refuel.model;

public class NomalBean {

    private String headimg;
    private int ret;

    public String getHeadimg() {
        return headimg;
    }

    public int getRet() {
        return ret;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
