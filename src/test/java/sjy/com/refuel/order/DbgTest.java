package sjy.com.refuel.order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void app() {
        System.out.println("APP " + RuntimeEnvironment.getApplication().getClass() + " " + com.common.syc.sycutil.SharedPrefsHelper.getInstance());
    }
}
