/*
 * Builds and shows a drop-down popup menu of up to four text rows, each with an optional left
 * icon, anchored below a view. Either constructor inflates one layout, fills the first N of four
 * fixed TextViews from the given array, and hides the unused rows and the dividers after the last
 * shown row. show() dims the hosting Activity window to 60% opacity and opens the popup, and the
 * dismiss listener set in the constructor restores full opacity. A tap on a row reports its
 * zero-based index to the listener and then closes the popup.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.LogUtils;

public class MenuDialog2 implements View.OnClickListener {

	/**
	 * Created at the end of each constructor, so show() and dismiss() may be called on any
	 * constructed instance.
	 */
	private PopupWindow popupWindow;

	/**
	 * Divider k sits between row k and row k+1, so with N rows shown, the dividers numbered N and
	 * up are hidden.
	 */
	private View divider1;
	private View divider2;
	private View divider3;

	private TextView menuItem1;
	private TextView menuItem2;
	private TextView menuItem3;
	private TextView menuItem4;

	private Context context;
	private LayoutInflater inflater;
	/**
	 * May be null, in which case a tap only closes the popup.
	 */
	private MenuDialog.OnMenuClickListener listener;
	/**
	 * This is the Activity window's own attributes object. Changing alpha here has no effect until
	 * it is passed back through setAttributes.
	 */
	private WindowManager.LayoutParams windowParams;

	public MenuDialog2(Context context, String[] menuItems, MenuDialog.OnMenuClickListener listener) {
		this.context = context;
		this.listener = listener;
		// The context must be an Activity, or this cast throws ClassCastException.
		windowParams = ((Activity) context).getWindow().getAttributes();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.myy_dialog_menu_dialog, null);

		menuItem1 = (TextView) view.findViewById(R.id.myy_dialog_menu1);
		menuItem2 = (TextView) view.findViewById(R.id.myy_dialog_menu2);
		menuItem3 = (TextView) view.findViewById(R.id.myy_dialog_menu3);
		menuItem4 = (TextView) view.findViewById(R.id.myy_dialog_menu4);
		menuItem1.setOnClickListener(this);
		menuItem2.setOnClickListener(this);
		menuItem3.setOnClickListener(this);
		menuItem4.setOnClickListener(this);
		divider1 = view.findViewById(R.id.myy_dialog_line1);
		divider2 = view.findViewById(R.id.myy_dialog_line2);
		divider3 = view.findViewById(R.id.myy_dialog_line3);

		// Example with three items: divider 3 and row 4 are hidden, leaving rows 1 to 3 with two
		// dividers between them. For an empty array or more than four items, the default branch
		// only logs a message. It sets no text and hides nothing, so all four rows keep whatever
		// the layout defines.
		switch (menuItems.length) {
		case 1:
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
			divider3.setVisibility(View.GONE);

			menuItem1.setText(menuItems[0]);

			menuItem2.setVisibility(View.GONE);
			menuItem3.setVisibility(View.GONE);
			menuItem4.setVisibility(View.GONE);

			break;
		case 2:
			divider2.setVisibility(View.GONE);
			divider3.setVisibility(View.GONE);

			menuItem1.setText(menuItems[0]);
			menuItem2.setText(menuItems[1]);

			menuItem3.setVisibility(View.GONE);
			menuItem4.setVisibility(View.GONE);

			break;
		case 3:
			divider3.setVisibility(View.GONE);

			menuItem1.setText(menuItems[0]);
			menuItem2.setText(menuItems[1]);
			menuItem3.setText(menuItems[2]);

			menuItem4.setVisibility(View.GONE);

			break;
		case 4:
			menuItem1.setText(menuItems[0]);
			menuItem2.setText(menuItems[1]);
			menuItem3.setText(menuItems[2]);
			menuItem4.setText(menuItems[3]);

			break;
		default:
			LogUtils.log("Dialog", "菜单数不能超过4个");
			break;
		}

		// The last argument makes the popup focusable, so it takes key and touch focus from the
		// Activity while it is open.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Restore the window brightness dimmed in show()
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				windowParams.alpha = 1.0f;
				((Activity) MenuDialog2.this.context).getWindow().setAttributes(windowParams);
			}
		});
		// Some platform releases need a non-null background before the popup reacts to outside
		// touches and the back key. A transparent one meets that without drawing anything.
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	/**
	 * Works like the text-only constructor, and also puts the icon at the same index to the left
	 * of each shown row. menuIconIds must have at least as many entries as are used from
	 * menuItems, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public MenuDialog2(Context context, String[] menuItems, int[] menuIconIds, MenuDialog.OnMenuClickListener listener) {
		this.context = context;
		this.listener = listener;
		windowParams = ((Activity) context).getWindow().getAttributes();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.myy_dialog_menu_dialog, null);

		menuItem1 = (TextView) view.findViewById(R.id.myy_dialog_menu1);
		menuItem2 = (TextView) view.findViewById(R.id.myy_dialog_menu2);
		menuItem3 = (TextView) view.findViewById(R.id.myy_dialog_menu3);
		menuItem4 = (TextView) view.findViewById(R.id.myy_dialog_menu4);
		menuItem1.setOnClickListener(this);
		menuItem2.setOnClickListener(this);
		menuItem3.setOnClickListener(this);
		menuItem4.setOnClickListener(this);
		divider1 = view.findViewById(R.id.myy_dialog_line1);
		divider2 = view.findViewById(R.id.myy_dialog_line2);
		divider3 = view.findViewById(R.id.myy_dialog_line3);

		Drawable drawable = null;
		switch (menuItems.length) {
		case 1:
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
			divider3.setVisibility(View.GONE);

			menuItem1.setText(menuItems[0]);
			drawable = context.getResources().getDrawable(menuIconIds[0]);
			// setCompoundDrawables draws each drawable using its existing bounds, so the bounds
			// are set to the drawable's minimum size first. Without this step the icon would have
			// empty bounds and not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem1.setCompoundDrawables(drawable, null, null, null);

			menuItem2.setVisibility(View.GONE);
			menuItem3.setVisibility(View.GONE);
			menuItem4.setVisibility(View.GONE);

			break;
		case 2:
			divider2.setVisibility(View.GONE);
			divider3.setVisibility(View.GONE);

			menuItem1.setText(menuItems[0]);
			drawable = context.getResources().getDrawable(menuIconIds[0]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem1.setCompoundDrawables(drawable, null, null, null);

			menuItem2.setText(menuItems[1]);
			drawable = context.getResources().getDrawable(menuIconIds[1]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem2.setCompoundDrawables(drawable, null, null, null);

			menuItem3.setVisibility(View.GONE);
			menuItem4.setVisibility(View.GONE);

			break;
		case 3:
			divider3.setVisibility(View.GONE);

			menuItem1.setText(menuItems[0]);
			drawable = context.getResources().getDrawable(menuIconIds[0]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem1.setCompoundDrawables(drawable, null, null, null);

			menuItem2.setText(menuItems[1]);
			drawable = context.getResources().getDrawable(menuIconIds[1]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem2.setCompoundDrawables(drawable, null, null, null);

			menuItem3.setText(menuItems[2]);
			drawable = context.getResources().getDrawable(menuIconIds[2]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem3.setCompoundDrawables(drawable, null, null, null);

			menuItem4.setVisibility(View.GONE);

			break;
		case 4:
			menuItem1.setText(menuItems[0]);
			drawable = context.getResources().getDrawable(menuIconIds[0]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem1.setCompoundDrawables(drawable, null, null, null);

			menuItem2.setText(menuItems[1]);
			drawable = context.getResources().getDrawable(menuIconIds[1]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem2.setCompoundDrawables(drawable, null, null, null);

			menuItem3.setText(menuItems[2]);
			drawable = context.getResources().getDrawable(menuIconIds[2]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem3.setCompoundDrawables(drawable, null, null, null);

			menuItem4.setText(menuItems[3]);
			drawable = context.getResources().getDrawable(menuIconIds[3]);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			menuItem4.setCompoundDrawables(drawable, null, null, null);
			break;
		default:
			LogUtils.log("Dialog", "菜单数不能超过4个");
			break;
		}

		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Restore the window brightness dimmed in show()
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				windowParams.alpha = 1.0f;
				((Activity) MenuDialog2.this.context).getWindow().setAttributes(windowParams);
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	/**
	 * Each call dims the window again, so the attributes stay at 0.6 alpha until the popup is
	 * dismissed.
	 */
	public void show(View anchor) {
		windowParams.alpha = 0.6f;
		((Activity) context).getWindow().setAttributes(windowParams);
		// Offsets are in pixels: the popup's left edge sits 100 px to the left of the anchor's
		// left edge, directly below the anchor.
		popupWindow.showAsDropDown(anchor, -100, 0);
		// Focus and outside-touch settings are applied after the popup is already showing, and
		// update() is what pushes them to the open window.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	/**
	 * Converts density-independent pixels to pixels using the screen density. For example, 10 dip
	 * on a density-2.0 screen returns 20.0.
	 */
	private float dipToPx(float dip) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
	}

	@Override
	public void onClick(View v) {
		// With no listener, any tap just closes the popup without reporting an index.
		if (listener == null) {
			dismiss();
			return;
		}
		// Row ids map to indexes 0 to 3 in the order the rows appear in the layout, matching the
		// menuItems array positions.
		switch (v.getId()) {
		case R.id.myy_dialog_menu1:
			listener.onItemSelected(0);
			break;
		case R.id.myy_dialog_menu2:
			listener.onItemSelected(1);
			break;
		case R.id.myy_dialog_menu3:
			listener.onItemSelected(2);
			break;
		case R.id.myy_dialog_menu4:
			listener.onItemSelected(3);
			break;
		default:
			break;
		}
		// The listener runs before dismissal, so inside onItemSelected the popup is still showing
		// and the window is still dimmed.
		dismiss();
	}

}
