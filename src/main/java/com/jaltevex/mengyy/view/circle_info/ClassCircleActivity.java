/*
 * First step of circle setup: the user picks a class in SelectGradesActivity, which returns under
 * request code 500. That result sets gradeSelected and schoolInfo and updates the labels. The
 * next-step button is blocked by a dialog until a pick has come back. A null schoolInfo then means
 * the user goes on without a circle, which stores the Hawk marker and opens MainActivity.
 * Otherwise the choice is passed to CircleNameActivity with type 1.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.view.shcool.SelectGradesActivity;
import com.jaltevex.mengyy.widget.TipDialog;

/**
 * [班级圈子界面]
 */
public class ClassCircleActivity extends BaseActivity {
    @BindView(R.id.myy_login_return_title)
    TextView myyLoginReturnTitle;
    @BindView(R.id.myy_class_circle_select_school)
    TextView myyClassCircleSelectSchool;
    @BindView(R.id.myy_class_circle_layout)
    LinearLayout myyClassCircleLayout;
    @BindView(R.id.myy_class_circle_next_step)
    Button myyClassCircleNextStep;
    private boolean gradeSelected; //是否选择了圈子，否则不允许进入下一步

    /**
     * Null both before any pick and after a pick that returned no data. gradeSelected is what
     * tells these two cases apart.
     */
    private SchoolInfoEntity schoolInfo;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_class_circle;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @OnClick({R.id.myy_class_circle_layout, R.id.myy_class_circle_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_class_circle_layout: //选择班级
                Bundle bundle = new Bundle();
                // On the first open the bundle is empty. Later opens send back the previous choice
                // so the picker can start from it.
                if (schoolInfo != null) {
                    bundle.putInt("type", Integer.valueOf(schoolInfo.getType()));
                    bundle.putInt("index", 0);
                    bundle.putSerializable("data", schoolInfo);
                    bundle.putString("class", schoolInfo.getCode());
                    bundle.putString("grade", schoolInfo.getMessage());
                }
                openActivityForResult(bundle, SelectGradesActivity.class, 500);
                break;
            case R.id.myy_class_circle_next_step: //下一步
                if (!gradeSelected) {
                    new TipDialog(this, "请选择班级活动圈，方便为您找到身边的活动。", "知道了").show();
                    return;
                }
                // Reached only after a pick came back with no data, which is the "not joining now"
                // choice shown by onActivityResult.
                if (schoolInfo == null) {
                    finish();
                    Hawk.put("hawk_has_circle", Hawk.get("hawk_user_token"));
                    openActivity(null, MainActivity.class);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("data", schoolInfo);
                // Type 1 here is the same value as CircleNameActivity.DEFAULT_TYPE.
                bundle2.putInt("type", 1);
                openActivity(bundle2, CircleNameActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 500) {
            gradeSelected = true;
            // The returned intent is read without a null check. A null "data" extra is a valid
            // outcome that switches both labels to the skip wording.
            schoolInfo = (SchoolInfoEntity) data.getSerializableExtra("data");
            if (schoolInfo == null) {
                myyClassCircleSelectSchool.setText("暂不加入圈子");
                myyClassCircleNextStep.setText("进入应用");
            } else {
                // The label is the name, message and code joined with no separators.
                myyClassCircleSelectSchool.setText(schoolInfo.getName() + schoolInfo.getMessage() + schoolInfo.getCode());
                myyClassCircleNextStep.setText("下一步");
            }
        }
    }
}
