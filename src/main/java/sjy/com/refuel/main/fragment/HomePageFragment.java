/*
 * Builds the home tab. onCreateView inflates the layout, binds its views through ButterKnife and
 * sets up the navigation bar so that its right-hand text opens the order list. setupViewPager
 * hands the bound pager, indicator row and horizontal scroll view to a PagerController.
 * setupViewPager reads fields that the binding in onCreateView fills, so it has to run after the
 * view has been created.
 */
package sjy.com.refuel.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.UINavigationBar;
import com.example.syc.sycutil.baseui.BaseFragment;

import sjy.com.refuel.R;
import sjy.com.refuel.controller.PagerController;
import sjy.com.refuel.order.activity.OrderActivity;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.mHomeViewPager)
    protected ViewPager mHomeViewPager;

    @BindView(R.id.mLiveLinerLayout)
    protected LinearLayout mLiveLinerLayout;

    @BindView(R.id.mHorizontaScrollView)
    protected HorizontalScrollView mHorizontaScrollView;

    @BindView(R.id.mUINavigationBar)
    protected UINavigationBar mUINavigationBar;

    /**
     * Holds the controller built in setupViewPager and stays null until that method runs.
     */
    private PagerController pagerController;

    /**
     * The bundle becomes the fragment's arguments, which the framework restores if it recreates
     * the fragment.
     */
    public static HomePageFragment newInstance(Bundle bundle) {
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //初始化viewpager
    @Override
    public void setupViewPager() {
        // Uses the activity's fragment manager rather than the child one. getActivity() must be
        // non-null here, so the fragment has to be attached.
        pagerController = new PagerController(mHomeViewPager, mLiveLinerLayout, getActivity(), 3, getActivity().getSupportFragmentManager(), mHorizontaScrollView, null);
        // Reporting page 0 as selected up front puts the controller in its first-page state before
        // any swipe happens.
        pagerController.onPageSelected(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        ButterKnife.bind(this, view);

        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the bar does not
        // shift.
        mUINavigationBar.getmBackIcon().setVisibility(View.INVISIBLE);
        // The label reads "Order list".
        mUINavigationBar.getmRightTxt().setText("订单列表");
        mUINavigationBar.getmRightTxt().setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        mUINavigationBar.getmRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OrderActivity.class));
            }
        });
        // The right-hand text is made visible only after its label, color and click handler are in
        // place.
        mUINavigationBar.getmRightTxt().setVisibility(View.VISIBLE);
        return view;
    }
}
