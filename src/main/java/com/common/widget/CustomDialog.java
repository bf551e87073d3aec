package com.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Size, content view and the outside-touch flag are copied from the Builder at create() and
 * applied in onCreate.
 */
public class CustomDialog extends Dialog{

	private Context context;
	private boolean canceledOnTouchOutside;
	private int height,width;
	private View contentView;
	/**
	 * Creates a dialog window that uses a custom dialog style.
	 *
	 * @param builder     The builder holding the context, size and content view.
	 * @param themeResId A style resource describing the theme to use for the
	 *                    window.
	 */
	private CustomDialog(CustomDialog.Builder builder,int themeResId) {
		super(builder.context, themeResId);
		this.context = builder.context;
		height = builder.height;
		width = builder.width;
		canceledOnTouchOutside = builder.canceledOnTouchOutside;
		this.contentView = builder.view;
	}

	/**
	 *
	 * @param builder build pattern
	 */
	private CustomDialog(CustomDialog.Builder builder) {
		super(builder.context);
		this.context = builder.context;
		height = builder.height;
		width = builder.width;
		canceledOnTouchOutside = builder.canceledOnTouchOutside;
		this.contentView = builder.view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentLayout must have been called on the builder, otherwise contentView is null
		// here.
		super.setContentView(contentView);
		com.zhy.autolayout.utils.AutoUtils.auto(contentView);
		this.setCanceledOnTouchOutside(canceledOnTouchOutside);
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		// Values are pixels or the LayoutParams constants -1 (match) and -2 (wrap); builder
		// setters left uncalled give 0.
		params.height = height;
		params.width = width;
		window.setAttributes(params);
	}

	public static final class Builder {

		private Context context;
		private boolean canceledOnTouchOutside;
		private int height,width;
		private View view;
		/**
		 * -1 marks "no theme set", so create() falls back to the default dialog theme.
		 */
		private int themeResId = -1;


		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog content layout
		 * @param layoutResID resource identifier of a layout resource to inflate.
		 */
		public Builder setContentLayout(int layoutResID){
			// Inflated without a parent; the dialog takes this same view, so views found through
			// the builder are the ones shown.
			view = LayoutInflater.from(context).inflate(layoutResID, null);
			return this;
		}

		/**
		 * Get the id for view in content layout
		 * @param id resource identifier
		 * @return view
		 */
		public View findView(int id){
			// Only valid after setContentLayout; before that view is null.
			return view.findViewById(id);
		}

		/**
		 * Set view's click listener
		 * @param id resource identifier
		 * @param listener click listener
		 */
		public Builder setViewClickListener(int id, View.OnClickListener listener){
			// Listeners are attached to the builder's view, which the dialog later shows, so they
			// stay in effect after create().
			findView(id).setOnClickListener(listener);
			return this;
		}


		/**
		 * Sets whether this dialog is canceled when touched outside the window's
		 * bounds.
		 * 
		 * @param cancel
		 *            Whether the dialog should be canceled when touched outside
		 *            the window.
		 */
		public CustomDialog.Builder setCanceledOnTouchOutside2(boolean cancel) {

			canceledOnTouchOutside = cancel;
			return this;
		}

		/**
		 * Create  a dialog
		 * @return CustomDialog
		 */
		public CustomDialog create(){
			// Because -1 is the marker, passing -1 to setThemeResId also selects the default
			// constructor.
			if (themeResId != -1) {
				CustomDialog dialog = new CustomDialog(this, themeResId);
				return dialog;
			} else {
				CustomDialog dialog = new CustomDialog(this);
				return dialog;
			}

		}

		/**
		 * 设置高度
		 * @param height
		 * @return
		 */

		public Builder setHeight(int height) {

			this.height = height;
			return this;
		}
		/**
		 * 设置宽度
		 * @param width
		 * @return
		 */

		public Builder setWidth(int width) {

			this.width = width;
			return this;
		}

		/**
		 * theme id for this dialog
		 * @param resId
		 * @return
		 */
		public CustomDialog.Builder setThemeResId(int resId) {

			this.themeResId = resId;
			return this;
		}
	}
}
