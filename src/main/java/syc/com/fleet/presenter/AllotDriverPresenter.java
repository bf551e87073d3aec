/*
 * Adds requestDrivers as another name for the inherited queryDrivers. It passes all seven
 * arguments through in the same order and keeps no state of its own.
 */
package syc.com.fleet.presenter;

/**
 * 与 syc.com.fleet.mvp.AllotDriverPresenter 是同一个 presenter，requestDrivers 即 queryDrivers
 */
public class AllotDriverPresenter extends syc.com.fleet.mvp.AllotDriverPresenter {

    public void requestDrivers(int motorcadeId, int page, int size, int type, String keyword, boolean refresh, boolean loadMore) {
        queryDrivers(motorcadeId, page, size, type, keyword, refresh, loadMore);
    }
}
