/*
 * Dialog built through a nested Builder that inflates a layout, wires button clicks and collects
 * size, theme and touch-outside settings. create copies those values into the dialog, and onCreate
 * applies them. The view becomes the content, AutoUtils scales it, and the window is centred and
 * sized. Views in the layout must be configured on the Builder after setLayout and before create.
 */
package sjy.com.refuel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {
    private int width, height;
    private boolean canceledOnTouchOutside;
    private Context context;
    private View contentView;

    private CustomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
    }

    /**
     * Chosen by create only when a theme was set on the builder.
     */
    private CustomDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        com.zhy.autolayout.utils.AutoUtils.auto(contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        // Width and height go straight into the window's layout params, so pixel sizes as well as
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) can be passed; the builder's default for both is
        // 0.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);
    }

    public static final class Builder {
        private Context context;
        private boolean canceledOnTouchOutside;
        private int width;
        private int height;
        /**
         * -1 means no theme, and create then uses the one-argument Dialog constructor.
         */
        private int themeResId = -1;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置对话框样式
         * @param themeResId 主题样式Id
         * @return Builder
         */
        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /**
         * 设置对话框布局
         *
         * @param layoutResId 布局Id
         */
        public Builder setLayout(int layoutResId) {
            // Inflated with no parent, so the root's layout attributes in the XML are not applied;
            // the window size comes from setWidth and setHeight instead.
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        /**
         * 获取控件Id
         *
         * @param id 资源Id
         * @return 控件
         */
        public View findContentViewById(int id) {
            // Needs setLayout first, since contentView is null until then; setButtonClickListener
            // has the same precondition.
            return contentView.findViewById(id);
        }

        /**
         * 设置按钮点击事件
         */
        public Builder setButtonClickListener(int id, View.OnClickListener listener) {
            contentView.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Builder values are copied at this point, so later setter calls do not reach a dialog
         * already created, though the dialog and builder share the same content view.
         */
        public CustomDialog create() {
            if (themeResId != -1) {
                return new CustomDialog(this, themeResId);
            }
            return new CustomDialog(this);
        }
    }
}
