/*
 * Declares the callback a grid of fuel grades uses to report which grade was tapped.
 */
package jw.com.firm.mvp;

/**
 * 油品价格格子的选择
 */
public interface OilPriceContract {

    interface OilPriceListener {

        /**
         * itemType 0：点了第 position 个油品，name 为它的名字
         */
        void onItemSelected(int itemType, String name, int position);
    }
}
