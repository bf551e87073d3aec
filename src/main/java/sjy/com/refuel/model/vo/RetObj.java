/*
 * Extends Ret with one data field of any type T, which is returned exactly as it was set.
 */
package sjy.com.refuel.model.vo;

public class RetObj<T>  extends Ret{
    //<T>所有类型
    T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
