/*
 * Lets the user edit either a nickname or a personal signature and returns the edited text to the
 * caller as an activity result. readArguments stores the edit type, the starting text and an
 * optional title from the launch bundle, and initView then builds the screen from them, so it must
 * run after readArguments. Type 0 shows the nickname field with its clear button, and any other
 * type shows the signature field with a counter label. The header's right button returns the
 * trimmed text under the "data" extra with RESULT_OK, while the back button returns
 * RESULT_CANCELED.
 */
package com.jaltevex.mengyy.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

/**
 * 用户-昵称/个性签名编辑页面(通用)
 */

public class NameSignEditActivity extends BaseActivity {
	private boolean changed;
	/**
	 * Starting text from the bundle, overwritten with the visible field's text when the right
	 * header button is tapped.
	 */
	private String content;
	@BindView(R.id.myy_user_nickname_layout) View mNicknameLayout;
	@BindView(R.id.myy_user_sign_layout) View mSignLayout;
	@BindView(R.id.myy_user_nickname) EditText mNicknameEt;
	@BindView(R.id.myy_user_sign) EditText mSignEt;
	@BindView(R.id.myy_user_nickname_clear) View mNicknameClear;
	@BindView(R.id.myy_user_sign_number) TextView mSignNum;
	
	/**
	 * 0 selects nickname mode; any other value selects signature mode.
	 */
	private int editType;
	/**
	 * Optional header title; null when the bundle has no "title" entry.
	 */
	private String title;
	
	@Override
	public void readArguments(Bundle bundle) {
		editType = bundle.getInt("type",0);
		// Defaults to "" when the key is absent, so the length calls in initView always get a
		// non-null string.
		content = bundle.getString("content", "");
		title = bundle.getString("title");
	}
	
	@Override
	public void initView(Bundle bundle) {
		AutoHideImeHelper.attach(this);
		if (editType == 0) {
			this.initHeader("设置昵称",true,true,true,"完成",getResources().getColor(R.color.main_color));
			mNicknameLayout.setVisibility(View.VISIBLE);
			mSignLayout.setVisibility(View.GONE);
			mNicknameEt.setText(content);
			// Places the cursor after the existing text.
			mNicknameEt.setSelection(content.length());
			// The watcher is added only after setText, so it does not see the starting text; this
			// check shows the clear button for non-empty starting text instead.
			if (content.length() > 0) {
				mNicknameClear.setVisibility(View.VISIBLE);
			}
		} else {
			this.initHeader("个性签名",true,true,true,"完成",getResources().getColor(R.color.main_color));
			mNicknameLayout.setVisibility(View.GONE);
			mSignLayout.setVisibility(View.VISIBLE);
			mSignEt.setText(content);
			mSignEt.setSelection(content.length());
			mSignNum.setText("40");
		}
		// A non-empty title replaces the header set above and keeps the same button setup.
		if (!TextUtils.isEmpty(title)){
			this.initHeader(title,true,true,true,"完成",getResources().getColor(R.color.main_color));
		}
		mNicknameEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
	        
			@Override
			public void onTextChanged(CharSequence s,
			        int start,
			        int before,
			        int count) {
				// Keeps the clear button in step with the field, so it also hides when the clear
				// button empties the field.
				if (s.length() != 0) {
					mNicknameClear.setVisibility(View.VISIBLE);
				} else {
					mNicknameClear.setVisibility(View.GONE);
				}
			}
	        
			@Override
			public void afterTextChanged(Editable edit) {
	        
			}
		});
		mSignEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s,int start,int before, int count) {
				// The label shows 30 minus the current length; for example, 12 typed characters
				// give "18".
				mSignNum.setText(30 - s.length() + "");
			}

			@Override
			public void afterTextChanged(Editable edit) {

			}
		});
	}

	@Override
	public void initPresenter() {
		
	}

	@OnClick ({R.id.myy_header_back,R.id.myy_header_right,R.id.myy_user_nickname_clear})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.myy_header_back:
				// A cancelled result carries no intent data.
				setResult(RESULT_CANCELED);
				finish();
				break;
			case R.id.myy_header_right:
				// Reads whichever field is visible for the current type.
				if (editType == 0) {
					content = mNicknameEt.getText().toString();
				} else {
					content = mSignEt.getText().toString();
				}
				// Refuses only when the trimmed text is empty and no title was passed. For
				// example, "  " with a null title shows the toast, while "  " with a title returns
				// "".
				if (! (TextUtils.isEmpty(content.trim()) && title == null) ) {
					Intent intent = new Intent();
					intent.putExtra("data",content.trim());
					setResult(RESULT_OK,intent);
					finish();
					// Returning here keeps the empty-content toast below from showing after
					// finish.
					return;
				}
				ToastUtil.showShortToast("内容不能为空");
				break;
			case R.id.myy_user_nickname_clear:
				// Emptying the field fires the nickname watcher, which hides the clear button.
				mNicknameEt.setText("");
				break;
		}
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.myy_activity_name_sign_edit;
	}
}
