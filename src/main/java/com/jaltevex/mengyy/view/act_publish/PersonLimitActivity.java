/*
 * Lets the user pick a family-count limit, a person-count limit or no limit, and returns the
 * choice to the calling screen. readArguments stores the starting type and number, and the first
 * onResume builds the radio group so that only the matching count field shows. Switching options
 * animates the fields with open and close, which share collapsedHeight as the expanded height.
 * Saving maps the checked button to type 1 (family), 2 (person) or 3 (none), checks the number for
 * types 1 and 2, and puts "type" and "num" into the result; back returns RESULT_CANCELED with no
 * data.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.DensityUtil;
import com.jaltevex.mengyy.util.ToastUtil;

public class PersonLimitActivity extends BaseActivity {

   @BindView(R.id.myy_act_publish_person_num) EditText mPersonNum;
   @BindView(R.id.myy_act_publish_family_num) EditText mFamilNum;
   @BindView(R.id.myy_act_publish_limit_layout) RadioGroup mLimitLayout;
   @BindView(R.id.myy_act_publish_limit_nolimmit) RadioButton noLimitRb;

	/**
	 * limitType 2 preselects person and 1 preselects family; any other value falls to the no-limit
	 * branch in initLimitViews. A limitNum of 0 leaves the field empty.
	 */
	private int limitType, limitNum;

	@Override public int getLayoutId() {
		return R.layout.myy_activity_person_limit;
	}

	@Override public void readArguments(Bundle args) {
		// With no "type" argument the family option is preselected.
		limitType = args.getInt("type", 1);
		// 人数限制
		limitNum = args.getInt("num", 0);
	}

   /**
    * Set after the first initLimitViews so that later resumes don't reset the user's selection or
    * the typed numbers.
    */
   private boolean initialized;

   @Override protected void onResume() {
      super.onResume();
      if (!initialized)
      {
         initLimitViews();
         initialized = true;
      }
   }

   /**
    * Target height for the open and close animations. initLimitViews sets it to 40dp; the view's
    * current height is used only while it is still 0.
    */
   private int collapsedHeight;
   @Override public void initView(Bundle savedInstanceState) {
      initHeader(getString(R.string.myy_string_act_person_limit_setting), true, true, true, getString(R.string.save), getResources().getColor(R.color.main_color));
   }

   private void initLimitViews() {

      collapsedHeight = DensityUtil.dp2px(this, 40.0F);
      SpannableStringBuilder ssb = new SpannableStringBuilder(noLimitRb.getText());
      // Greys the label from the fifth character to the end. The label must be at least 4
      // characters long, or setSpan throws.
      ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_level_3)), 4, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      noLimitRb.setText(ssb);
      // The listener is attached before the check() calls below, so the initial selection also
      // passes through it before the visibilities are set directly.
      mLimitLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         public void onCheckedChanged(RadioGroup radioGroup, int index) {
            // The visibility tests stop an already open field from being opened again, and a
            // closed one from being closed again.
            if (index == R.id.myy_act_publish_limit_nolimmit)
            {
               if (mFamilNum.getVisibility() == View.VISIBLE)
                  close(mFamilNum);
               if (mPersonNum.getVisibility() == View.VISIBLE)
                  close(mPersonNum);
            } else if (index == R.id.myy_act_publish_limit_person)
            {
               if (mFamilNum.getVisibility() == View.VISIBLE)
                  close(mFamilNum);
               if (mPersonNum.getVisibility() == View.GONE)
                  open(mPersonNum);
            } else
            {
               if (mPersonNum.getVisibility() == View.VISIBLE)
                  close(mPersonNum);
               if (mFamilNum.getVisibility() == View.GONE)
                  open(mFamilNum);
            }
         }
      });
      if (limitType == 2)
      {
         mLimitLayout.check(R.id.myy_act_publish_limit_person);
         // Only the field for the chosen type gets the stored number; the other field keeps its
         // layout text.
         mPersonNum.setText(limitNum == 0 ? "" : ("" + limitNum));
         mPersonNum.setVisibility(View.VISIBLE);
         mFamilNum.setVisibility(View.GONE);
      } else if (limitType == 1)
      {
         mLimitLayout.check(R.id.myy_act_publish_limit_family);
         mFamilNum.setText(limitNum == 0 ? "" : ("" + limitNum));
         mPersonNum.setVisibility(View.GONE);
         mFamilNum.setVisibility(View.VISIBLE);
      } else
      {
         mLimitLayout.check(R.id.myy_act_publish_limit_nolimmit);
         mPersonNum.setVisibility(View.GONE);
         mFamilNum.setVisibility(View.GONE);
      }
   }

   @Override public void initPresenter() {

   }

	@OnClick({R.id.myy_header_back, R.id.myy_header_right}) public void onClick(View v) {
		int id = v.getId();
		switch (id)
		{
			case R.id.myy_header_back:
				setResult(RESULT_CANCELED);
				finish();
				break;
			case R.id.myy_header_right:
				// 保存
				int type;
				// Nothing checked returns -1, which takes the default and saves as no limit (3).
				switch (mLimitLayout.getCheckedRadioButtonId())
				{
					case R.id.myy_act_publish_limit_family:
						type = 1;
						break;
					case R.id.myy_act_publish_limit_nolimmit:
						type = 3;
						break;
					case R.id.myy_act_publish_limit_person:
						type = 2;
						break;
					default:
						type = 3;
						break;
				}
				Intent intent = new Intent();
				// For type 3 this reads the family field, but the value is ignored because both
				// checks below need type != 3.
				String num = type == 2 ? mPersonNum.getText().toString() : mFamilNum.getText().toString();
				// An empty field keeps the screen open with a toast instead of returning a result.
				if (type != 3 && TextUtils.isEmpty(num))
				{
					ToastUtil.showShortToast("请输入数量");
					return;
				}
				if (type != 3 && !TextUtils.isEmpty(num))
				{
					try
					{
						// Integer.valueOf rejects non-digits and values outside int range, such as
						// "abc" or "99999999999", and these get the same toast. For type 3 no
						// "num" extra is added at all.
						intent.putExtra("num", Integer.valueOf(num).intValue());
					} catch (NumberFormatException e)
					{
						ToastUtil.showShortToast("请输入数量");
						return;
					}
				}
				intent.putExtra("type", type);
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
	}

   /**
    * Grows the view's height from 0 to collapsedHeight over 200 ms and makes it visible when the
    * animation starts. If both collapsedHeight and the view's height are 0, nothing happens and
    * the view stays hidden.
    */
   public void open(View view) { //展开
      if (collapsedHeight == 0) {
         collapsedHeight = view.getHeight();
      }

      if(collapsedHeight == 0){
         return;
      }
      ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
      valueAnimator.setDuration(200L);
      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         public void onAnimationUpdate(ValueAnimator animation) {
            float f = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Truncates toward zero. For example, f = 0.5 with collapsedHeight 120 gives a height
            // of 60 px.
            layoutParams.height = (int) (collapsedHeight * f);
            view.setLayoutParams(layoutParams);
         }
      });
      valueAnimator.addListener(new AnimatorListenerAdapter() {
         @Override public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
         }

         @Override public void onAnimationEnd(Animator animation) {
         }
      });
      valueAnimator.start();
   }

   /**
    * Mirror of open: it shrinks the height from collapsedHeight to 0, then sets the view GONE at
    * the end. The height stays 0 in the layout params until open grows it again.
    */
   public void close(View view) {
      if (collapsedHeight == 0) {
         collapsedHeight = view.getHeight();
      }

      if (collapsedHeight == 0) {
         return;
      }
      ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
      valueAnimator.setDuration(200L);
      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         public void onAnimationUpdate(ValueAnimator animation) {
            float f = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) (collapsedHeight * f);
            view.setLayoutParams(layoutParams);
         }
      });
      valueAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
         }
         @Override public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
         }
      });
      valueAnimator.start();
   }
}
