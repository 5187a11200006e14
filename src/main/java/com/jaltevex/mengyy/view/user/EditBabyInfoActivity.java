/*
 * Edits a single baby's avatar, name, sex, birthday and school, then saves them through
 * InteractionPresenter. The baby arrives as the "data" extra or, if that is missing, starts as a
 * new entity in state "1". Each picker or returned activity result writes into babyInfo and calls
 * refreshViews, which redraws every label from babyInfo and copies its values into the loose
 * fields. Saving checks the required fields first, the presenter answers through onSuccess8 or
 * onFailure, and leaving asks for confirmation whenever hasUnsavedChanges finds data.
 */
package com.jaltevex.mengyy.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.OssUploader;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.circle_info.EditBabyNameActivity;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.shcool.SelectGradesActivity;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditBabyInfoActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {

    @BindView(R.id.myy_user_sex)
    TextView mSexTv;
    @BindView(R.id.myy_user_nickname)
    TextView mNicknameTv;
    @BindView(R.id.myy_user_birthday)
    TextView mBirthdayTv;
    @BindView(R.id.myy_user_avatar)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_user_school)
    TextView mSchoolTv;

    /**
     * These mirror babyInfo and are overwritten from it by refreshViews, so babyInfo holds the
     * values that are saved; the fields only carry values between a picker and the next refresh.
     */
    private String sex;
    private String nickname;
    private long birthday;
    private String headPic;
    private SchoolInfoEntity school;

    private BabyInfoEntity babyInfo;

    @Override
    public void initPresenter() {
        this.presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle extras) {
        // With no "data" entry this yields null, which initView replaces with a new baby.
        babyInfo = (BabyInfoEntity) extras.getSerializable("data");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("编辑宝贝信息", true, true, true,
                "保存", getResources().getColor(R.color.main_color));

        if (babyInfo == null) {
            babyInfo = new BabyInfoEntity();
            // A new baby starts in state "1". In that state the save check demands a school, and
            // hasUnsavedChanges treats the school part as untouched.
            babyInfo.setState("1");
        }
        refreshViews();
    }


    private void refreshViews() {

        headPic = babyInfo.getHeadPic();
        // An empty path shows the bundled placeholder image; otherwise ApiConfig turns the stored
        // path into the URL that Glide loads.
        if (TextUtils.isEmpty(headPic)) {
            mAvatarIv.setImageResource(R.mipmap.myy_icon_weitianjiahaizitouxiangde);
        } else {
            Glide.with(this)
                    .load(ApiConfig.getImageUrl(headPic))
                    .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                    .into(mAvatarIv);
        }

        sex = babyInfo.getSex();
        // "1" and "2" are the only sex codes given a label; any other value, empty included, only
        // sets the hint.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                mSexTv.setText("男");
            } else if (sex.equals("2")) {
                mSexTv.setText("女");
            } else
                mSexTv.setHint("未选择");
        } else
            mSexTv.setHint("未选择");

        nickname = babyInfo.getName();
        if (TextUtils.isEmpty(nickname)) {
            mNicknameTv.setHint("未填写");
        } else {
            mNicknameTv.setText(nickname);
        }

        if (babyInfo.getSchool() == null) {
            // Without a school, state "1" only hints that a school is still to be chosen, while
            // any other state, such as the "2" set by clearSchool, shows fixed text as the value.
            if (babyInfo.getState().equals("1")) {
                mSchoolTv.setHint("暂未选择学校");
            } else {
                mSchoolTv.setText("暂未入学");
            }
        } else {
            school = babyInfo.getSchool();
            // The three parts are joined with no separator: school name, then grade name, then
            // class name in one string.
            mSchoolTv.setText(school.getName() + babyInfo.getGradeName() + babyInfo.getClassName());
        }

        birthday = babyInfo.getBirthday();
        // Zero means no birthday. The save check and hasUnsavedChanges test the same sentinel.
        if (birthday == 0) {
            mBirthdayTv.setHint("未选择");
        } else {
            mBirthdayTv.setText(DateUtil.formatDate(birthday));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_edit_baby_info;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right,
            R.id.myy_user_avatar_layout,
            R.id.myy_user_sex_layout,
            R.id.myy_user_nickname_layout,
            R.id.myy_user_birthday_layout,
            R.id.myy_user_school_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                confirmExit();
                break;

            case R.id.myy_header_right:
                // Checks run in this order and stop at the first failure with a toast: avatar,
                // name, sex, birthday, then school, which is required only in state "1".
                if (TextUtils.isEmpty(babyInfo.getHeadPic())) {
                    ToastUtil.showShortToast("请上传宝贝头像");
                    return;
                }

                if (TextUtils.isEmpty(babyInfo.getName())) {
                    ToastUtil.showShortToast("请输入宝贝姓名");
                    return;
                }

                if (TextUtils.isEmpty(babyInfo.getSex())) {
                    ToastUtil.showShortToast("请选择宝贝性别");
                    return;
                }

                if (babyInfo.getBirthday() == 0) {
                    ToastUtil.showShortToast("请选择宝贝生日");
                    return;
                }

                if (babyInfo.getSchool() == null && babyInfo.getState().equals("1")) {
                    ToastUtil.showShortToast("请填写宝贝的学校");
                    return;
                }

                if (babyInfo.getSchool() == null) {
                    // An id of 0 marks a baby not yet stored and is sent as null. Without a
                    // school, grade and class ids go as 0, their names as null and the school id
                    // as 0L.
                    presenter.saveBabyInfo(babyInfo.getId() == 0 ? null : babyInfo.getId(),
                            babyInfo.getHeadPic(), babyInfo.getName(), babyInfo.getSex(), babyInfo.getBirthday(),
                            0, null, 0, null,
                            0L, babyInfo.getState());
                } else {
                    presenter.saveBabyInfo(babyInfo.getId() == 0 ? null : babyInfo.getId(),
                            babyInfo.getHeadPic(), babyInfo.getName(), babyInfo.getSex(), babyInfo.getBirthday(),
                            babyInfo.getGradeId(), babyInfo.getGradeName(), babyInfo.getClassId(), babyInfo.getClassName(),
                            babyInfo.getSchool().getId(), babyInfo.getState());
                }


                break;

            case R.id.myy_user_avatar_layout:
                pickAvatar();
                break;

            case R.id.myy_user_sex_layout:
                pickSex();
                break;

            case R.id.myy_user_nickname_layout:
                Bundle bundle = new Bundle();
                // The name is read back from the label text, which excludes the hint; the fixed
                // text "暂无宝贝" is replaced by an empty string before it is passed on.
                nickname = mNicknameTv.getText().toString();
                if (nickname.equals("暂无宝贝")) {
                    nickname = "";
                }
                bundle.putString("content", nickname);
                // Request codes 100, 101 and 102 pick the name, school and avatar;
                // onActivityResult switches on the same numbers.
                openActivityForResult(bundle, EditBabyNameActivity.class, 100);
                break;

            case R.id.myy_user_birthday_layout:
                pickBirthday();
                break;

            case R.id.myy_user_school_layout:
                Bundle bundle2 = new Bundle();
                // "type" is added only when a school is already set; the school, class and grade
                // entries may be null.
                if (babyInfo.getSchool() != null) {
                    bundle2.putInt("type", Integer.valueOf(babyInfo.getSchool().getType()));
                }
                bundle2.putSerializable("data", babyInfo.getSchool());
                bundle2.putString("class", babyInfo.getClassName());
                bundle2.putString("grade", babyInfo.getGradeName());
                openActivityForResult(bundle2, SelectGradesActivity.class, 101);
                break;

            default:
                break;

        }
    }

    /**
     * Compares against a blank new baby rather than the values loaded, so a baby passed in with
     * any data counts as changed even if nothing was edited.
     */
    private boolean hasUnsavedChanges() {
        if (!TextUtils.isEmpty(babyInfo.getName())) {
            return true;
        }
        if (!TextUtils.isEmpty(babyInfo.getSex())) {
            return true;
        }
        if (!TextUtils.isEmpty(babyInfo.getHeadPic())) {
            return true;
        }
        if (babyInfo.getBirthday() != 0) {
            return true;
        }
        // A chosen school, or any state other than "1", also counts as input.
        if (babyInfo.getSchool() != null || !babyInfo.getState().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Drops school, grade and class together and sets state "2". That lifts the school check on
     * save and makes refreshViews show the not-enrolled text.
     */
    private void clearSchool() {
        babyInfo.setSchool(null);
        babyInfo.setClassName(null);
        babyInfo.setGradeName(null);
        babyInfo.setGradeId(0);
        babyInfo.setClassId(0);
        babyInfo.setState("2");
        refreshViews();
    }

    private void pickAvatar() {
        // The chosen images come back under request code 102 as the "select_result" list, and
        // onActivityResult uses only its first entry.
        ImageSelectorBuilder.create()
                .useCamera(true)
                .setSingle(false)
                .setCrop(true)
                .compress(true)
                .start(this, 102);
    }

    private void pickBirthday() {

        Calendar selectDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // The picker spans from January 1 fifteen years before the current year up to now; for a
        // current year Y, the earliest date is January 1 of Y-15.
        minDate.set(maxDate.get(Calendar.YEAR) - 15, 0, 1, 0, 0);

        if (birthday <= 0) {
            // Without a birthday, the picker opens on January 1 three years back.
            selectDate.set(maxDate.get(Calendar.YEAR) - 3, 0, 1, 0, 0);
        } else {
            String[] strings = DateUtil.splitDateParts(birthday);
            // The month from splitDateParts is reduced by one because Calendar counts months from
            // 0, so "3" becomes index 2.
            selectDate.set(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) - 1, Integer.parseInt(strings[2]), 0, 0);
        }

        // Only the year, month and day columns are shown; hour, minute and second are hidden.
        boolean[] types = new boolean[]{true, true, true, false, false, false};
        DateUtil.showTimePicker(this, minDate, selectDate, maxDate, types, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored as epoch milliseconds and copied into babyInfo before
                // the redraw.
                birthday = date.getTime();
                babyInfo.setBirthday(birthday);
                refreshViews();
            }
        });
    }

    public void pickSex() {
        new MenuDialog(this, new String[]{"男", "女"}, new MenuDialog.OnMenuClickListener() {
            @Override
            public void onItemSelected(int item) {
                // Menu index 0 maps to sex code "1" and index 1 to "2"; any other index keeps the
                // previous sex.
                switch (item) {
                    case 0:
                        sex = "1";
                        break;

                    case 1:
                        sex = "2";
                        break;

                }
                babyInfo.setSex(sex);
                refreshViews();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results leave the data as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    nickname = data.getStringExtra("content");
                    babyInfo.setName(nickname);
                    refreshViews();
                    break;

                case 101:
                    // State is set to "1" up front; when no school comes back, clearSchool turns
                    // it into "2".
                    babyInfo.setState("1");
                    school = (SchoolInfoEntity) data.getSerializableExtra("data");
                    if (school != null) {
                        // The returned school entity carries the selection in reused fields: code
                        // holds the class name, message holds the grade name, and the grade id is
                        // the timestamp plus one, e.g. 2 gives 3. The class id is not changed
                        // here.
                        babyInfo.setClassName(school.getCode());
                        babyInfo.setGradeName(school.getMessage());
                        babyInfo.setGradeId((int) school.getTimestamp() + 1);
                        babyInfo.setSchool(school);
                        refreshViews();
                    } else {
                        // no school returned: the baby is not enrolled yet
                        clearSchool();
                    }
                    break;

                case 102:
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");

                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // The first selected image is compressed, and the compressed file is then
                    // uploaded. The progress message stays until the upload reports success or
                    // failure.
                    Tiny.getInstance().source(images.get(0)).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            showMessage("正在上传头像");
                            new OssUploader().uploadFileWithInit(OssUploader.TYPE_IMAGE, outfile, new OssUploader.UploadCallback() {
                                @Override
                                public void onSuccess(String ossPath, String netUrl) {
                                    hideProgress();
                                    // The returned URL becomes the avatar path that the save check
                                    // requires and that refreshViews loads.
                                    headPic = netUrl;
                                    babyInfo.setHeadPic(headPic);

                                    // Posting through the avatar view runs the refresh on the UI
                                    // thread, 500 ms after the upload succeeds.
                                    mAvatarIv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshViews();
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    hideProgress();
                                }
                            });

                        }
                    });

                    break;
            }

        }
    }

    @Override
    public void onSuccess8(Object data) {
        // Called when saveBabyInfo succeeds; the screen closes right after the toast.
        ToastUtil.showShortToast("保存成功");
        finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        ToastUtil.showShortToast("保存失败");
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same check as the header back button.
        confirmExit();
    }

    private void confirmExit() {
        if (hasUnsavedChanges()) {
            // Confirming closes the screen; cancelling only dismisses the dialog and keeps the
            // edits.
            new TipDialog(this, "检测到您已经输入宝贝信息未保存，是否确认退出？已编辑内容将不保留", "继续编辑", "退出编辑")
                    .setListener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }
}
