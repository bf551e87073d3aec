/*
 * Declares the add-car view, which receives onAddCarSuccess and the inherited showMessage, and the
 * presenter base for it, whose onStart does nothing.
 */
package sjy.com.refuel.car.presenter;

import com.example.syc.sycutil.baseui.BasePresenter;
import com.example.syc.sycutil.baseui.MessageView;

import sjy.com.refuel.model.vo.Ret;

public interface AddCarContract {
    interface AddCarView extends MessageView {

        void onAddCarSuccess(Ret ret);
    }
    public abstract class AddCarPresenter extends BasePresenter<AddCarView> {

        @Override
        public void onStart() {}
    }

}
