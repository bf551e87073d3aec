/*
 * Lets the user enter a licence plate one character per cell in an eight-cell grid using
 * CarNumberKeyboard, then either returns the plate to the caller or registers it. The keyboard
 * writes through the CarNumberKeyListener callbacks setNumber and clearNumber, which update the
 * cell at a position and redraw it. On save the cells are joined and must give at least seven
 * characters. With the passdata flag set the plate goes back as backdata with result code 101;
 * otherwise RegisterCarPresenter.registerCar is called, and a successful response opens
 * MainActivity.
 */
package sjy.com.refuel.car.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.model.vo.RespBody;
import com.common.model.vo.UserCenterDetail;
import com.common.syc.sycutil.InputValidator;
import com.common.widget.HolderAdapter;
import com.common.widget.NavigationListener;
import com.common.widget.OnItemClickListener;
import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import sjy.com.refuel.R;
import sjy.com.refuel.car.mvp.RegisterCarContract;
import sjy.com.refuel.car.mvp.RegisterCarPresenter;
import sjy.com.refuel.car.viewhold.CarNumberHolder;
import sjy.com.refuel.main.MainActivity;
import sjy.com.refuel.widget.CarNumberKeyListener;
import sjy.com.refuel.widget.CarNumberKeyboard;

/**
 * Registered under this ARouter path so the screen can be opened by route.
 */
@Route(path = "/main/RegisterCarActivity")
/**
 * 填写车牌号码
 */
public class RegisterCarActivity extends BaseActivity<RegisterCarPresenter> implements NavigationListener, CarNumberKeyListener , RegisterCarContract.RegisterCarView{

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    HolderAdapter adapter;
    private GridLayoutManager layoutManager;
    private CarNumberKeyboard keyboard;
    /**
     * Set from the passdata extra; decides whether saving returns a result or calls the presenter.
     */
    private boolean fromMain;

    /**
     * The keyboard is built once and attached to adapter, so later calls only show it again;
     * adapter must already exist when this first runs.
     */
    private void showKeyboard(){
        if(keyboard == null){
            keyboard = new CarNumberKeyboard(this);
            keyboard.attach(adapter,this);
        }
        keyboard.show();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void clearNumber(int position) {
        // position indexes the eight cells. The same object is set back into the list, and
        // notifyItemChanged redraws only that cell.
        UserCenterDetail.CarNumber carNumber = (UserCenterDetail.CarNumber) adapter.getData().get(position);
        carNumber.setContent("");
        adapter.getData().set(position, carNumber);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setNumber(int position, String number) {
        UserCenterDetail.CarNumber carNumber = (UserCenterDetail.CarNumber) adapter.getData().get(position);
        carNumber.setContent(number);
        adapter.getData().set(position, carNumber);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRegistered(RespBody response) {
        openActivity(MainActivity.class);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_registercar);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        mUINavigationBar.setListener(this);
    }

    @OnClick({R.id.mSaveBtn})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.mSaveBtn:
                saveCarNumber();
                break;
        }
    }

    @Override
    protected void initRecycler() {
        ArrayList<UserCenterDetail.CarNumber> carNumbers = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Each cell starts empty and is built with its index; the 8-column grid below puts all
            // eight cells on one row.
            UserCenterDetail.CarNumber carNumber = new UserCenterDetail.CarNumber(i);
            carNumber.setContent("");
            carNumbers.add(carNumber);
        }
        adapter = new HolderAdapter(CarNumberHolder.class);
        adapter.setData(carNumbers);
        layoutManager = new GridLayoutManager(this, 8);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is not used; any cell just brings the keyboard back.
                showKeyboard();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void getIntentData() {
        fromMain = getIntent().getBooleanExtra("passdata",false);
        // Opens the keyboard as soon as the screen starts, which relies on initRecycler having
        // built adapter before this point.
        showKeyboard();
    }

    /**
     * Empty cells add nothing, so the length equals the number of filled cells: seven filled cells
     * pass, six fail. The check trims, but the untrimmed text is what gets returned or registered.
     */
    private void saveCarNumber() {
        StringBuilder carNumber = new StringBuilder();
        ArrayList<UserCenterDetail.CarNumber> carNumbers = (ArrayList<UserCenterDetail.CarNumber>) adapter.getData();
        for (UserCenterDetail.CarNumber number : carNumbers) {
            carNumber.append(number.getContent());
        }
        if (InputValidator.isNotEmpty(carNumber.toString().trim()) && carNumber.toString().trim().length() >= 7) {

        } else {
            showToast("请输入正确的车牌号");
            return;
        }

        if (fromMain) {
            Intent intent = new Intent();
            intent.putExtra("backdata", carNumber.toString());
            // The caller reads the plate from backdata under result code 101.
            setResult(101, intent);
            finish();
        } else {
            mPresenter.registerCar(carNumber.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the keyboard if it is open, and only a second back leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboard.isShowing()) {
                keyboard.hide();
            } else {
                finish();
            }
        }
        return false;
    }
}
