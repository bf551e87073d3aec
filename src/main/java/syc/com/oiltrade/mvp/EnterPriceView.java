/*
 * Marker subtype of OilTradeView that adds nothing, so its only callback is onResult.
 */
package syc.com.oiltrade.mvp;

public interface EnterPriceView extends OilTradeView {
}
