/*
 * Base of old-style replies; subclasses add payload fields next to the ret status.
 */
package sjy.com.refuel.model.vo;

/**
 * 旧接口的回复基类：ret 为 0 表示成功，其它值由 ErrorCode 给出提示。
 */
public class Ret {

    int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
