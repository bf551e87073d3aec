/*
 * Lets the user type a plate number into eight single-character cells, shown as one grid row,
 * using a custom keyboard, and submits it through AddCarPresenterImpl. The keyboard is attached to
 * the adapter and reports input back through setCarNumber and clearCarNumber, which rewrite one
 * CarNumber cell by position. On save, the cell contents are joined and checked before addCar is
 * called. A successful add closes the activity.
 */
package sjy.com.refuel.car.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.syc.sycutil.InputValidator;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.car.presenter.AddCarContract;
import sjy.com.refuel.car.presenter.AddCarPresenterImpl;
import sjy.com.refuel.car.viewhold.CarNumberHolder;
import sjy.com.refuel.model.CarNumber;
import sjy.com.refuel.model.vo.Ret;
import sjy.com.refuel.widget.CarNumberInputListener;
import sjy.com.refuel.widget.CarNumberKeyboard;
import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.NavigationBarListener;
import sjy.com.refuel.widget.OnItemClickListener;
import sjy.com.refuel.widget.UINavigationBar;

public class CarActivity extends BaseActivity<AddCarPresenterImpl> implements AddCarContract.AddCarView,CarNumberInputListener,NavigationBarListener{
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    /**
     * Holds the eight CarNumber cells. Positions 0 to 7 never change; only each cell's content
     * does.
     */
    CommonListAdapter adapter;
    private GridLayoutManager layoutManager;
    private CarNumberKeyboard keyboard;

    /**
     * The keyboard is created and attached only on the first call, so the adapter and this
     * listener are registered once. Later calls just show it again.
     */
    private void showKeyboard() {
        if (keyboard == null) {
            keyboard = new CarNumberKeyboard(this);
            keyboard.attach(adapter, this);
            keyboard.show();
        } else {
            keyboard.show();
        }
    }

    private void submitCarNumber() {
        // Empty cells add nothing to the joined string.
        StringBuilder number = new StringBuilder();
        ArrayList<CarNumber> items = (ArrayList<CarNumber>) adapter.getItems();
        for (CarNumber car : items) {
            number.append(car.getContent());
        }
        // The trimmed text must satisfy isNotEmpty and be at least 7 characters long. With one character
        // per cell, seven filled cells give 7 and pass, while six give 6 and are rejected.
        if(InputValidator.isNotEmpty(number.toString().trim())&&number.toString().trim().length()>=7) {
            // The untrimmed string is sent, with 0 as isdefault.
            presenter.addCar(number.toString(), 0);
        }else{
            showToast("请输入正确的车牌号");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_car);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @Override
    public void clearCarNumber(int position) {
        // The cell object stays in the list with empty content, so later positions do not shift,
        // and notifyItemChanged redraws only that cell.
        CarNumber car = (CarNumber) adapter.getItems().get(position);
        car.setContent("");
        adapter.getItems().set(position,car);
        adapter.notifyItemChanged(position);

    }

    @Override
    public void setCarNumber(int position, String number) {
        // Writes the keyed text into the cell at position. The same object is stored back and just
        // that cell is redrawn.
        CarNumber car = (CarNumber) adapter.getItems().get(position);
        car.setContent(number);
        adapter.getItems().set(position,car);
        adapter.notifyItemChanged(position);

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onAddCarSuccess(Ret ret) {
        finish();
    }

    @Override
    protected void initData() {
        ArrayList<CarNumber>  carnumbers = new ArrayList<>();
        // Makes eight cells with empty content, matching the eight grid columns below so they fit
        // on one row.
        for (int i=0;i<8;i++){
            CarNumber car = new CarNumber(i);
            car.setContent("");
            carnumbers.add(car);
        }
        adapter = new CommonListAdapter<>(CarNumberHolder.class);
        adapter.setItems(carnumbers);
        layoutManager = new GridLayoutManager(this, 8);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping any cell just reopens the keyboard; the position is not used here.
                showKeyboard();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.mSaveBtn})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.mSaveBtn:
               submitCarNumber();


                break;

        }
    }

    @Override
    protected void initListener() {
        // Opens the keyboard when listeners are set up, so input can start without tapping a cell.
        showKeyboard();

    }

    @Override
    public void onBackClick() {

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4, a showing keyboard is dismissed. If the keyboard is not showing, the
        // activity finishes instead.
        if(keyCode== 4){
            if (keyboard .isShowing()){
                keyboard.dismiss();
            }else{
                finish();
            }

        }
        return false;
    }
}
