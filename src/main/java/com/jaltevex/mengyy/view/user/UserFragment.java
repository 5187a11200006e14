/*
 * Shows the signed-in user's profile page. Each time the fragment resumes, it fills in the name,
 * sex icon, account and avatar from locally saved user info, then asks the presenter for account
 * extras and order badge counts, whose replies arrive in onSuccess. The badge views start hidden
 * and are hidden again before each badge list is applied, so only badges in the latest reply stay
 * visible. One click handler opens the matching screen for each tapped entry, passing an order tab
 * index or a list type in a Bundle where needed, and posts the avatar's geometry before opening
 * the full-screen image.
 */
package com.jaltevex.mengyy.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.module.bean.OrderRedPointEntity;
import com.jaltevex.mengyy.module.bean.UserExtEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.presenter.ContactPresenter;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.SharedPrefUtil;
import com.jaltevex.mengyy.view.act_order.OrderListActivity;
import com.jaltevex.mengyy.view.album.MyAlbumActivity;
import com.jaltevex.mengyy.view.busniess.BusinessManagerActivity;
import com.jaltevex.mengyy.view.circle_info.CircleListActivity;
import com.jaltevex.mengyy.view.coupon.CouponActivity;
import com.jaltevex.mengyy.view.invite.InviteHomeActivity;
import com.jaltevex.mengyy.view.pay.ContactTypes;
import com.jaltevex.mengyy.view.setting.SettingActivity;
import com.jaltevex.mengyy.widget.chatui.model.MediaInfo;
import com.jaltevex.mengyy.widget.chatui.ui.activity.FullImageActivity;

import java.util.List;

public class UserFragment extends BaseFragment<ContactPresenter> implements ContactTypes.ContactView {

    @BindView(R.id.myy_user_avatar)ImageView mAvatarIv;
    @BindView(R.id.myy_user_sex)ImageView mSexIv;
    @BindView(R.id.myy_user_nickname)TextView mNicknameTv;
    @BindView(R.id.myy_user_account)TextView mAccountTv;
    @BindView(R.id.myy_user_activity)TextView mActivityTv;
    @BindView(R.id.myy_user_photos)TextView mPhotosTv;
    @BindView(R.id.myy_user_money)TextView mMoneyTv;
    /**
     * showUserInfo only ever sets this to VISIBLE, so its starting visibility comes from the
     * layout.
     */
    @BindView(R.id.myy_user_business_layout)View mBusinessMannegerLayout;

    /**
     * These five badges are hidden in initData and refilled from onSuccess, where the badge index
     * order is 0 pay, 1 confirm, 2 use, 3 finish, 4 refund.
     */
    @BindView(R.id.myy_user_order_pay_point)TextView mPayPoint;
    @BindView(R.id.myy_user_order_use_point)TextView mUsePoint;
    @BindView(R.id.myy_user_order_confirm_point)TextView mConfirmPoint;
    @BindView(R.id.myy_user_order_finish_point)TextView mFinishPoint;
    @BindView(R.id.myy_user_order_refund_point)TextView mRefundPoint;

    /**
     * Full avatar URL from the last showUserInfo call, reused when the avatar is tapped so that
     * the full-screen view loads the same image.
     */
    private String headPicUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_user;
    }

    @Override
    public void initViews() {
        // The presenter reports back through this fragment's ContactView callbacks, onSuccess and
        // onFailure, and onResume relies on it already existing.
        presenter = new ContactPresenter(this);
    }

    @Override
    public void onResume() {
        // Runs on every return to the page, so profile changes made in other screens show up here,
        // and the two loads answer through onSuccess.
        super.onResume();
        showUserInfo();
        presenter.loadUserExt();
        presenter.loadOrderRedPoints();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideOrderPoints();
    }

    private void showUserInfo() {
        // The profile comes from shared preferences rather than from the presenter, so it reflects
        // whatever was last saved there.
        UserInfoEntity user = SharedPrefUtil.loadUserInfo();
        headPicUrl = ApiConfig.getImageUrl(user.getHeadPic());
        // circleCrop, added on top of the shared image options, draws the avatar as a circle.
        Glide.with(this).load(headPicUrl).apply(ApiConfig.applyImageOptions(null).circleCrop()).into(mAvatarIv);
        // Concatenating with an empty string turns the value into text, so a null nickname would
        // display as "null".
        mNicknameTv.setText(""+user.getNickName());
        // Any sex value other than "1" shows the second icon.
        if (user.getSex().equals("1")){
            mSexIv.setImageResource(R.mipmap.icon_myy_home_nanxing);
        } else {
            mSexIv.setImageResource(R.mipmap.icon_myy_home_nvxing);
        }
        mAccountTv.setText(""+user.getKidsId());
        // The null check runs first because shopState may be absent, and this method only reveals
        // the layout, so it stays shown even if the shop state later changes away from "1".
        if (user.getShopState()!=null && user.getShopState().equals("1")){
            mBusinessMannegerLayout.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.myy_user_edit, R.id.myy_user_setting, R.id.myy_user_feedback_layout, R.id.myy_user_invite_layout, R.id.myy_user_photos_layout,
            R.id.myy_user_activity_layout, R.id.myy_user_ticket_layout, R.id.myy_user_money_layout, R.id.myy_user_child_layout,
            R.id.myy_user_order_pay, R.id.myy_user_order_confirm, R.id.myy_user_order_use, R.id.myy_user_order_finish,
            R.id.myy_user_order_refund, R.id.myy_user_all_order, R.id.myy_user_business_layout, R.id.myy_user_avatar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_user_business_layout:
                startActivityWithAnim(null, BusinessManagerActivity.class);
                break;
            case R.id.myy_user_avatar:
                // getLocationOnScreen writes the avatar's screen x into index 0 and its screen y
                // into index 1.
                int[] screenLocation = new int[2];
                mAvatarIv.getLocationOnScreen(screenLocation);
                MediaInfo mediaInfo = new MediaInfo();
                // The four numeric fields carry, in order, screen x, screen y, width and height,
                // so the receiving screen has to read them with this same mapping.
                mediaInfo.setType(screenLocation[0]);
                mediaInfo.setWidth(screenLocation[1]);
                mediaInfo.setHeight(mAvatarIv.getWidth());
                mediaInfo.setDuration(mAvatarIv.getHeight());
                mediaInfo.setPath(headPicUrl);
                // hand the avatar's position, size and url to the full-screen image view
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(mediaInfo);
                // A sticky post stays held by EventBus after delivery, so FullImageActivity can
                // still receive it when it registers after being started.
                startActivity(new Intent(getActivity(), FullImageActivity.class));
                // Passing zero for both animations turns off the default window transition.
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.myy_user_child_layout:
                Bundle bundle = new Bundle();
                // CircleListActivity receives 2 under the key "type"; the later order cases reuse
                // this bundle variable, which is legal because each one assigns it before use.
                bundle.putInt("type", 2);
                startActivityWithAnim(bundle, CircleListActivity.class);
                break;
            case R.id.myy_user_activity_layout:
                startActivityWithAnim(null, UserActivityActivity.class);
                break;
            case R.id.myy_user_photos_layout:
                startActivityWithAnim(null, MyAlbumActivity.class);
                break;
            case R.id.myy_user_money_layout:
                startActivityWithAnim(null, WalletActivity.class);
                break;
            case R.id.myy_user_invite_layout:
                startActivityWithAnim(null, InviteHomeActivity.class);
                break;
            case R.id.myy_user_feedback_layout:
                startActivityWithAnim(null, FeedBackActivity.class);
                break;
            case R.id.myy_user_ticket_layout:
                startActivityWithAnim(null, CouponActivity.class);
                break;
            case R.id.myy_user_edit:
                startActivityWithAnim(null, UserInfoActivity.class);
                break;
            case R.id.myy_user_setting:
                startActivityWithAnim(null, SettingActivity.class);
                break;
            case R.id.myy_user_order_pay:
                // Order tabs are chosen by "index": pay 1, confirm 2, use 3, finish 4, refund 5.
                // The all-orders entry passes no Bundle and leaves the choice to
                // OrderListActivity.
                bundle = new Bundle();
                bundle.putInt("index", 1);
                startActivityWithAnim(bundle, OrderListActivity.class);
                break;
            case R.id.myy_user_order_confirm:
                bundle = new Bundle();
                bundle.putInt("index", 2);
                startActivityWithAnim(bundle, OrderListActivity.class);
                break;
            case R.id.myy_user_order_use:
                bundle = new Bundle();
                bundle.putInt("index", 3);
                startActivityWithAnim(bundle, OrderListActivity.class);
                break;
            case R.id.myy_user_order_finish:
                bundle = new Bundle();
                bundle.putInt("index", 4);
                startActivityWithAnim(bundle, OrderListActivity.class);
                break;
            case R.id.myy_user_order_refund:
                bundle = new Bundle();
                bundle.putInt("index", 5);
                startActivityWithAnim(bundle, OrderListActivity.class);
                break;
            case R.id.myy_user_all_order:
                startActivityWithAnim(null, OrderListActivity.class);
                break;

        }
    }

    /**
     * Called before applying each badge list, so a status missing from a reply does not keep an
     * old count.
     */
    private void hideOrderPoints(){
        mPayPoint.setVisibility(View.GONE);
        mConfirmPoint.setVisibility(View.GONE);
        mFinishPoint.setVisibility(View.GONE);
        mRefundPoint.setVisibility(View.GONE);
        mUsePoint.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object data) {
        // Both presenter results arrive in this one callback; anything that is not a UserExtEntity
        // is treated as a list of OrderRedPointEntity, so a new result type would fail the casts
        // below.
        if (data instanceof UserExtEntity){
            UserExtEntity userExtEntity = (UserExtEntity) data;
            mMoneyTv.setText(NumberFormatUtil.formatDecimal(userExtEntity.getUsableAmount()));
            mActivityTv.setText(""+userExtEntity.getActivityNum());
            mPhotosTv.setText(""+userExtEntity.getAlbumNum());
        } else {
            List list = (List) data;
            hideOrderPoints();
            for (int i = 0; i < list.size(); i++) {
                // Index 0 to 4 selects the pay, confirm, use, finish or refund badge, and other
                // indices are ignored. Example: a list holding index 0 with num 3 and index 4 with
                // num 1 shows "3" on pay and "1" on refund and leaves the other three hidden. A
                // repeated index overwrites the earlier text.
                switch (((OrderRedPointEntity)list.get(i)).getIndex()){
                    case 0:
                        mPayPoint.setVisibility(View.VISIBLE);
                        mPayPoint.setText(""+ ((OrderRedPointEntity)list.get(i)).getNum());
                        break;
                    case 1:
                        mConfirmPoint.setVisibility(View.VISIBLE);
                        mConfirmPoint.setText(""+((OrderRedPointEntity)list.get(i)).getNum());
                        break;
                    case 2:
                        mUsePoint.setVisibility(View.VISIBLE);
                        mUsePoint.setText(""+((OrderRedPointEntity)list.get(i)).getNum());
                        break;
                    case 3:
                        mFinishPoint.setVisibility(View.VISIBLE);
                        mFinishPoint.setText(""+((OrderRedPointEntity)list.get(i)).getNum());
                        break;
                    case 4:
                        mRefundPoint.setVisibility(View.VISIBLE);
                        mRefundPoint.setText(""+((OrderRedPointEntity)list.get(i)).getNum());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
