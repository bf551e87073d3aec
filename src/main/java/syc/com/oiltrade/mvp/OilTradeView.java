/*
 * A single string-result callback, shared by every view interface that extends this one.
 */
package syc.com.oiltrade.mvp;

/**
 * 油品采购各页面的结果回调（EnterPriceView、CommodityView 与它相同）
 */
public interface OilTradeView {

    void onResult(String result);
}
