/*
 * Loads the signed-in user's profile through the presenter, shows it in the bound views and lets
 * the user change avatar, sex, nickname, signature and birthday. Each change path first updates
 * one of the held fields and then calls presenter.updateUserInfo with all of them. A non-profile
 * result in onSuccess then triggers loadUserInfo again, and the returned profile goes back through
 * showUserInfo, which refreshes fields and views. Nickname, signature and avatar come back through
 * onActivityResult, matched by request codes 100, 101 and 102, while sex and birthday are chosen
 * in dialogs on this screen.
 */
package com.jaltevex.mengyy.view.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.presenter.ContactPresenter;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.OssUploader;
import com.jaltevex.mengyy.util.SharedPrefUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.pay.ContactTypes;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for editing the signed-in user's profile. Every edit sends the whole set of held fields
 * through presenter.updateUserInfo, not just the changed one, so each field must hold its latest value
 * before any save.
 */
public class EditUserInfoFragment extends BaseFragment<ContactPresenter> implements ContactTypes.ContactView {


    @BindView(R.id.myy_user_sex)
    TextView mSexTv;

    @BindView(R.id.myy_user_nickname)
    TextView mNicknameTv;

    @BindView(R.id.myy_user_birthday)
    TextView mBirthdayTv;

    @BindView(R.id.myy_user_sign)
    TextView mSignTv;

    @BindView(R.id.myy_user_kidsid)
    TextView mKidsTv;

    @BindView(R.id.myy_user_avatar)
    RoundedImageView mAvatarIv;


    /**
     * nickName through address are the values passed together to updateUserInfo on each save;
     * showUserInfo refreshes nickName, sex, headPic, personSign and birthday from every loaded
     * profile.
     */
    private String nickName;
    private String sex;
    private String headPic;
    private String phone;
    private String personSign;
    /**
     * Birthday in epoch milliseconds as produced by Date.getTime; 0 is read as not set.
     */
    private long birthday;
    private String address;


    @Override
    public void initViews() {
        // The presenter reports back through this fragment's ContactView callbacks, onSuccess and
        // onFailure.
        presenter = new ContactPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The profile arrives later in onSuccess. The views stay empty until then.
        presenter.loadUserInfo(null);
    }

    /**
     * Persists the profile with SharedPrefUtil, then copies it into the held fields and views.
     * Missing values show a hint instead of text: a sex other than "1" or "2", an empty signature,
     * or a birthday of 0.
     */
    private void showUserInfo(UserInfoEntity userInfo) {
        SharedPrefUtil.saveUserInfo(userInfo);
        headPic = userInfo.getHeadPic();
        Glide.with(getActivity())
                .load(ApiConfig.getImageUrl(headPic))
                .apply(ApiConfig.applyImageOptions(null)).into(mAvatarIv);

        sex = userInfo.getSex();
        if ("1".equals(sex)) {
            mSexTv.setText("男");
        } else if ("2".equals(sex)) {
            mSexTv.setText("女");
        } else {
            mSexTv.setHint("未填写");
        }

        // Appending "" turns a null nickname into the text "null" rather than passing null on; the
        // kids id below is converted the same way.
        nickName =  userInfo.getNickName() + "";
        mNicknameTv.setText(nickName);

        personSign = userInfo.getPersonSign();
        if (TextUtils.isEmpty(personSign)) {
            mSignTv.setHint("未填写");
        } else {
            mSignTv.setText(personSign);
        }

        mKidsTv.setText(userInfo.getKidsId() + "");
        birthday = userInfo.getBirthday();
        if (birthday == 0) {
            mBirthdayTv.setHint("未选择");
        } else {
            mBirthdayTv.setText(DateUtil.formatDate(userInfo.getBirthday()));

        }
    }

    /**
     * One handler for all six row layouts; the nickname and signature rows share
     * openNameSignEditor, told apart by its flag, and the QR row opens MyQrCodeActivity.
     */
    @OnClick({R.id.myy_user_avatar_layout, R.id.myy_user_sex_layout, R.id.myy_user_nickname_layout, R.id.myy_user_sign_layout, R.id.myy_user_qrcode_layout, R.id.myy_user_birthday_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_user_avatar_layout:
                chooseAvatar();
                break;
            case R.id.myy_user_sex_layout:
                chooseSex();
                break;
            case R.id.myy_user_nickname_layout:
                openNameSignEditor(true);
                break;
            case R.id.myy_user_sign_layout:
                openNameSignEditor(false);
                break;
            case R.id.myy_user_qrcode_layout:
                startActivityWithAnim(null, MyQrCodeActivity.class);
                break;
            case R.id.myy_user_birthday_layout:
                chooseBirthday();
                break;
        }
    }

    /**
     * Starts NameSignEditActivity with the current text as "content" and "type" 0 for nickname or
     * 1 for signature. Request codes 100 and 101 must match the cases in onActivityResult, which
     * read the edited text back from the "data" extra.
     */
    private void openNameSignEditor(boolean isName) {
        Bundle bundle = new Bundle();
        if (isName) {
            bundle.putInt("type", 0);
            bundle.putString("content", mNicknameTv.getText().toString());
            startActivityForResultWithAnim(bundle, NameSignEditActivity.class, 100);
        } else {
            bundle.putInt("type", 1);
            bundle.putString("content", mSignTv.getText().toString());
            startActivityForResultWithAnim(bundle, NameSignEditActivity.class, 101);
        }
    }

    /**
     * Opens the image selector for one cropped image with camera and preview allowed; the result
     * comes back to onActivityResult under request code 102.
     */
    private void chooseAvatar() {
        ImageSelectorBuilder.create()
                .setCrop(true)
                .setSingle(true)
                .useCamera(true)
                .canPreview(true)
                .start(this, 102);
    }

    /**
     * Shows a date picker bounded from 1 January eighty years back up to the current moment and
     * opening on 1 January twenty years back: in year Y that is Y-80 to now, preselected at Y-20.
     * The flag array keeps the first three of TimePickerView's six columns (year, month, day) and
     * hides hour, minute and second.
     */
    private void chooseBirthday() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        startDate.set(endDate.get(Calendar.YEAR) - 80, 0, 1, 0, 0);
        selectedDate.set(endDate.get(Calendar.YEAR) - 20, 0, 1, 0, 0);

        DateUtil.showTimePicker(getActivity(), startDate, selectedDate, endDate, new boolean[]{true, true, true, false, false, false}, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored, shown and saved in one step.
                birthday = date.getTime();
                mBirthdayTv.setText(DateUtil.formatDate(birthday));
                presenter.updateUserInfo(nickName, sex, headPic, phone, personSign, birthday, address);
            }
        });
    }

    /**
     * Offers two menu entries whose positions map to sex codes, 0 to "1" and 1 to "2", the same
     * codes showUserInfo decodes.
     */
    public void chooseSex() {
        new MenuDialog(getActivity(), new String[]{"男", "女"}, new MenuDialog.OnMenuClickListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        sex = "1";
                        mSexTv.setText("男");
                        break;
                    case 1:
                        sex = "2";
                        mSexTv.setText("女");
                        break;
                }
                // Runs for any position, so a position other than 0 or 1 resends the current sex
                // unchanged.
                presenter.updateUserInfo(nickName, sex, headPic, phone, personSign, birthday, address);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    public void onSuccess(Object object) {
        // Any result other than a profile re-runs the initial load, which reloads the views from
        // a fresh profile.
        if (object instanceof UserInfoEntity) {
            UserInfoEntity userInfo = (UserInfoEntity) object;
            // The user token is copied into the push token before the entity is shown and cached,
            // so both the stored profile and the ChatCache entry keyed by that token carry it.
            userInfo.setPushToken(userInfo.getUserToken());
            showUserInfo(userInfo);
            ChatCache.putUserInfo(userInfo.getUserToken(), userInfo);
        } else {
            presenter.loadUserInfo(null);
        }
    }

    @Override
    public void onFailure(String message) {
        // Only a toast is shown; held fields and views keep any edit already made locally until
        // the next successful load.
        ToastUtil.showShortToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_user_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the held fields untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Relies on a non-null Intent carrying the edited text in its "data" extra.
                    nickName = data.getStringExtra("data");
                    presenter.updateUserInfo(nickName, sex, headPic, phone, personSign, birthday, address);
                    break;
                case 101:
                    personSign = data.getStringExtra("data");
                    presenter.updateUserInfo(nickName, sex, headPic, phone, personSign, birthday, address);
                    break;
                case 102:
                    // The selector was started single-choice, so only the first path is used; an
                    // empty list would make get(0) throw.
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // compress the picked image, then upload it as the new avatar
                    Tiny.getInstance().source(resultList.get(0)).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            // Shows an upload message, then uploads the compressed file outfile as
                            // an image through OssUploader.
                            showMessage("正在上传头像");
                            OssUploader uploader = new OssUploader();
                            uploader.uploadFileWithInit(OssUploader.TYPE_IMAGE, outfile, new OssUploader.UploadCallback() {
                                @Override
                                public void onSuccess(String objectKey, String url) {
                                    // Progress is hidden on both outcomes; only on success does
                                    // headPic take the returned URL and get saved with the other
                                    // fields, after which onSuccess reloads the profile and
                                    // redraws the avatar.
                                    hideProgress();
                                    headPic = url;
                                    presenter.updateUserInfo(nickName, sex, headPic, phone, personSign, birthday, address);
                                }

                                @Override
                                public void onFailure(String message) {
                                    hideProgress();
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }
}
