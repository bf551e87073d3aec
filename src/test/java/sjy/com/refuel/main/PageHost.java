/*
 * Hosts HomePageFragment on its own in a bare FrameLayout so that a test can start it like any
 * other activity.
 */
package sjy.com.refuel.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import sjy.com.refuel.R;
import sjy.com.refuel.main.fragment.HomePageFragment;

/**
 * A screen for HomePageFragment, which no screen of the app hosts: the fragment alone, as an
 * activity of the app would hold it.
 */
public class PageHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that AppCompat finds its theme when the activity is
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The frame needs an id, because the transaction below adds the fragment into the
        // container with that id.
        frame.setId(R.id.mapFrameLayout);
        setContentView(frame);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mapFrameLayout, HomePageFragment.newInstance(new Bundle())).commit();
    }
}
