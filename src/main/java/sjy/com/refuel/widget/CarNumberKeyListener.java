/*
 * Lets a page implement clearNumber and setNumber and still be passed where a
 * CarNumberInputListener is needed. The default methods forward each old call to its new name.
 */
package sjy.com.refuel.widget;

/**
 * 与 CarNumberInputListener 是同一个回调，只是方法名不同（新一代页面用 clearNumber/setNumber），
 * 所以键盘只认 CarNumberInputListener，这里把两个名字接到一起。
 */
public interface CarNumberKeyListener extends CarNumberInputListener {

    void clearNumber(int position);

    void setNumber(int position, String number);

    @Override
    default void clearCarNumber(int position) {
        clearNumber(position);
    }

    @Override
    default void setCarNumber(int position, String number) {
        setNumber(position, number);
    }
}
