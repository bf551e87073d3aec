/*
 * Shows the user's cars in a vertical list fed by CarManagePresenterImpl, or a placeholder layout
 * when none come back. The list is reloaded on every onResume and after each delete or default-car
 * success, so it follows the server after any change. Tapping a car returns it to the caller as a
 * result and closes the screen. Item action 1 sets the default car, and any other action asks for
 * confirmation before deleting. The placeholder can be tapped to reload, and the add button opens
 * CarActivity.
 */
package sjy.com.refuel.car.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.List;

import sjy.com.refuel.R;
import sjy.com.refuel.car.presenter.CarManageContract;
import sjy.com.refuel.car.presenter.CarManagePresenterImpl;
import sjy.com.refuel.car.viewhold.CarViewHolder;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.model.vo.RetArray;
import sjy.com.refuel.model.vo.RetCar;
import sjy.com.refuel.order.activity.CheckOrderActivity;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.ItemActionListener;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.SpaceItemDecoration;
import sjy.com.refuel.widget.UINavigationBar;

public class CarManagerActivity extends BaseActivity<CarManagePresenterImpl>implements CarManageContract.CarManageView,NavigationBarListener {
    @BindView(R.id.mCarXrefreshView)
    protected XRefreshView mXrefreshView;
    @BindView(R.id.mCarRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mNoCarLinearLayout)
    protected LinearLayout mNoCarLinearLayout;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    /**
     * Holds RetCar items. Positions from item clicks and item actions index into its current list.
     */
    CommonListAdapter adapter;

    private LinearLayoutManager layoutManager;

    private void returnSelectedCar(int position) {
        Intent data = new Intent();
        // The item is cast to Serializable for the extra, so RetCar objects must implement it or
        // the cast throws.
        data.putExtra("backdata", (Serializable) adapter.getItems().get(position));
        // CheckOrderActivity.selectCarResultCode is passed as the result code, so the caller must
        // compare resultCode against that value.
        setResult(CheckOrderActivity.selectCarResultCode, data);
        finish();

    }

    private void displayCars(List<RetCar> cars) {
        // Swaps the placeholder for the list. INVISIBLE hides the placeholder but keeps its layout
        // space.
        mXrefreshView.setVisibility(View.VISIBLE);
        mNoCarLinearLayout.setVisibility(View.INVISIBLE);
        adapter.setItems(cars);
        adapter.notifyDataSetChanged();
    }

    /**
     * Used for actionType 1 (the check image) without any confirmation step: makes the car the
     * default one.
     */
    private void requestCarDelete(int position) {
        RetCar car = (RetCar) adapter.getItems().get(position);
        // Only the car id is sent. The refreshed list arrives through onCarOperationSuccess, which
        // calls loadCarList.
        presenter.setDefaultCar(car.getCar_id());
    }


    /**
     * With setCancelable(false), the dialog closes only through its confirm or cancel button, and
     * only confirm leads to a delete request.
     */
    private void showDeleteDialog(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除车辆提示");
        builder.setMessage("您是否确认删除该车辆");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                performCarDelete(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * Deletes the car once the dialog is confirmed. The position is read when confirm is pressed,
     * so it must still index the current list then.
     */
    private void performCarDelete(int position) {
        RetCar car = (RetCar) adapter.getItems().get(position);
        // The result comes back through onCarDeleted, which reloads the list.
        presenter.deleteCar(car.getCar_id());
    }

    private void loadCarList(){
        presenter.loadCarList();
    }

    /**
     * Hides the list and shows the placeholder. The adapter's items are left as they were.
     */
    private void showEmptyState() {
        mXrefreshView.setVisibility(View.INVISIBLE);
        mNoCarLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_carmanager);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onCarOperationSuccess(Ret ret) {
        // Reloads after setDefaultCar so the new default is shown.
        loadCarList();

    }

    @Override
    public void showCarList(RetArray<RetCar> retArray) {
        // A null response or a nonzero ret leads to the placeholder, as an empty item list does.
        // Only ret 0 with at least one car fills the list.
        if (retArray!=null&&retArray.getRet()==0) {
            if (retArray.getItems().isEmpty()) {
                showEmptyState();
            } else {
                displayCars(retArray.getItems());
            }
        }else{
            showEmptyState();
        }
    }

    @Override
    protected void initData() {
        mXrefreshView.setPullLoadEnable(true);
        mRecyclerView.setHasFixedSize(true);
        adapter = new CommonListAdapter<>(CarViewHolder.class);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Spacing between cars is 10 units scaled to the screen height.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(10)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               returnSelectedCar(position);
            }
        });
        adapter.setRecycleListener(new ItemActionListener() {
            @Override
            public void onItemAction(int actionType, int position) {
               // Action 1 sets the default car at once. Every other action type, for example 2,
               // goes through the delete confirmation.
               if (actionType==1){
                   requestCarDelete(position);
               }else{
                   showDeleteDialog(position);
               }
            }
        });
        // The later calls leave pull refresh, pull load and auto load more turned off, so this
        // XRefreshView does not fetch on gestures.
        mXrefreshView.enableRecyclerViewPullUp(false);
        mRecyclerView.setAdapter(adapter);
        mXrefreshView.setAutoLoadMore(false);
        mXrefreshView.setPinnedTime(1000);
        mXrefreshView.setMoveForHorizontal(true);
        mXrefreshView.setPullLoadEnable(false);
        mXrefreshView.setLoadComplete(true);
        mXrefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXrefreshView.setPullRefreshEnable(false);
        mXrefreshView.setPullLoadEnable(false);
    }

    @Override
    public void onCarDeleted(Ret ret) {
        loadCarList();
    }

    @OnClick({R.id.mAddCarBtn,R.id.mNoCarLinearLayout})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.mAddCarBtn:
               // The new car shows up because onResume reloads the list when this screen comes
               // back to the foreground.
               openActivity(CarActivity.class);
                break;
            case R.id.mNoCarLinearLayout:
                // Tapping the placeholder retries the load.
                loadCarList();
                break;
            default:

                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackClick() {
      finish();
    }

    @Override
    protected void onResume() {
        // Loading on every resume also covers the first display, since initData only sets up the
        // adapter and fetches nothing.
        loadCarList();
        super.onResume();
    }
}
