/*
 * Collects the fields of a new activity (cover, title, start and end time, participant limit and
 * location) into an ActDetailEntity, then either sends it to the presenter to publish or hands it
 * to the preview screen. Prefill comes from a bundle passed to readArguments or onNewIntent. Its
 * push_type sets planType: "1" hides the end-time row, and "2" bounds both time pickers by the
 * source activity's begin and end times. Child screens return through onActivityResult, which
 * updates fields and labels. Each time pick may call presenter.loadSameTime, and
 * showSameTimeResult clears both times when it reports a conflict.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bigkoo.pickerview.OptionsWeekView;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.PublishActComponentImpl;
import com.jaltevex.mengyy.di.PublishActModule;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.module.bean.CityActDetailEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.module.bean.RefrshHomeData;
import com.jaltevex.mengyy.module.bean.SpotDetailEntity;
import com.jaltevex.mengyy.presenter.PublishActPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.templet.ActTempletActivity;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 发布活动页
 */

public class PublishActActivity extends BaseActivity<PublishActPresenter> implements PublishActContract.View2 {

    /**
     * Request codes used to tell child-screen results apart in onActivityResult, so they must stay
     * distinct from each other.
     */
    public static final int REQUEST_PERSON_LIMIT = 100;
    public static final int REQUEST_PICK_IMAGE = 101;
    public static final int REQUEST_SELECT_ADDRESS = 102;
    public static final int REQUEST_TEMPLATE = 103;

    @BindView(R.id.myy_act_publish_change_cover) ImageView mChangeCoverIv;
    @BindView(R.id.myy_act_publish_cover) ImageView mCoverIv;
    @BindView(R.id.myy_act_publish_add_cover) View mAddCoverView;
    @BindView(R.id.myy_act_publish_start_time_title)
    TextView mStartTimeTitle;
    @BindView(R.id.myy_act_publish_start_time)
    TextView mStartTimeTv;
    @BindView(R.id.myy_act_publish_end_time_layout) View mEndTimeLayout;
    @BindView(R.id.myy_act_publish_end_time_line) View mEndTimeLine;
    @BindView(R.id.myy_act_publish_end_time)
    TextView mEndTimeTv;
    @BindView(R.id.myy_act_publish_person_limit)
    TextView mPersonLimitTv;
    @BindView(R.id.myy_act_publish_address) TextView mAddressTv;
    @BindView(R.id.myy_act_publish_title) EditText mTitleEt;

    /**
     * Limit style whose labels are set in onActivityResult: 1 is a count of families, 2 a count of
     * people, 3 unlimited. initView sets it to 3.
     */
    private int limitType;
    /**
     * Participant count returned by the limit screen. It defaults to 0, and submit only requires
     * it to be positive when limitType is not 3.
     */
    private int personLimit;
    /**
     * Epoch milliseconds from the pickers, where 0 means not chosen. submit, hasUnsavedInput and
     * the end-time click all test for a value above 0.
     */
    private long beginTime;
    private long endTime;
    /**
     * Window limits, set only for planType "2" from the prefilled entity; pickStartTime and
     * pickEndTime use them as their bounds.
     */
    private long minBeginTime;
    private long maxEndTime;
    /**
     * Read from the "type" extra in onNewIntent: 1 runs submit and 2 runs preview right away. It
     * keeps its old value when a new intent has no extras.
     */
    private int entryType;

    /**
     * Shared by submit and preview, and created lazily. A failed submit leaves some fields set,
     * which are overwritten on the next attempt.
     */
    private ActDetailEntity actDetail;

    //地点
    private RecommendSpotEntity spot;
    /**
     * Either the output path from image compression or the string returned by the template screen;
     * Glide loads either in showCover.
     */
    private String coverUrl;
    /**
     * Set once the user picks a cover. In planType "1" prefill, a non-empty user cover is then
     * kept rather than replaced by the spot's picture.
     */
    private boolean hasCustomCover;

    /**
     * Kept as a String because every check uses equals("1") or equals("2"); the integer push_type
     * is turned into text before it is stored.
     */
    private String planType = "0"; //取自push_type，默认为"0"；为"1"时不选结束时间

    @Override
    public void initPresenter() {
        // Builds the component around a module holding this view and injects this activity.
        PublishActComponentImpl.builder().setModule(new PublishActModule(this)).build().inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A bundle without push_type (sentinel -1) only updates entryType, so planType and the
        // filled fields stay as they were.
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            entryType = bundle.getInt("type",0);
            int pushType = bundle.getInt("push_type",-1);
            if(pushType!=-1){
                planType = ""+pushType;
                fillFromBundle(bundle);
            }
        }

        // Runs on every new intent, even without prefill. Each path runs its own checks and shows
        // a tip dialog at the first missing field.
        if(entryType == 1){
            submit();
        } else if(entryType == 2){
            preview();
        }
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // A missing push_type defaults to 0, giving planType "0", for which fillFromBundle changes
        // nothing.
        planType = ""+savedInstanceState.getInt("push_type",0);
        fillFromBundle(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.attach(this);
        initHeader(getString(R.string.myy_string_pub_activity), true,
                false, false,getString(R.string.plan),getResources().getColor(R.color.text_level_1));
        // fillFromBundle may already have created the entity, so one is only made here when it is
        // still null.
        if(actDetail==null){
            actDetail = new ActDetailEntity();
        }
        // Resets the limit to unlimited, matching the REQUEST_PERSON_LIMIT default of type 3 with
        // count 0.
        mPersonLimitTv.setText("不限人数");
        limitType = 3;

        // With the end-time row hidden, endTime stays 0; submit skips both end-time checks for
        // planType "1" and sends 0 as the end.
        if(planType.equals("1")){
            mEndTimeLine.setVisibility(View.GONE);
            mEndTimeLayout.setVisibility(View.GONE);
            mStartTimeTitle.setText("活动时间：");
            mStartTimeTv.setHint("请选择活动时间");
        }

    }

    /**
     * Copies prefill from the "data" entry into spot, actDetail, the cover and the labels. Plan
     * "1" reads a SpotDetailEntity and plan "2" a CityActDetailEntity; any other planType does
     * nothing.
     */
    private void fillFromBundle(Bundle bundle){
        if(planType.equals("1")){
            SpotDetailEntity detailEntity = (SpotDetailEntity) bundle.getSerializable("data");
            if (spot == null) {
                spot = new RecommendSpotEntity();
            }
            if(actDetail==null){
                actDetail = new ActDetailEntity();
            }

            // Takes the spot's picture when no cover is set, or when the current one did not come
            // from the user.
            if(TextUtils.isEmpty(coverUrl) || !hasCustomCover){
                coverUrl = detailEntity.getHeadPic();
                if(!TextUtils.isEmpty(coverUrl)) {
                    showCover();
                }
            }

            actDetail.setTicketCost(detailEntity.getCost());
            // Prefers spotId when positive. For example spotId 0 and id 42 give spot id 42, while
            // spotId 7 gives 7 whatever the id.
            if (detailEntity.getSpotId() > 0) {
                spot.setId(detailEntity.getSpotId());
            } else {
                spot.setId(detailEntity.getId());
            }
            // Appending "" always yields a String, so a null name is stored as the text "null".
            spot.setName(detailEntity.getName()+"");

            spot.setLatitude(detailEntity.getLatitude());
            spot.setLongitude(detailEntity.getLongitude());

            spot.setProvince(detailEntity.getProvince());
            spot.setCity(detailEntity.getCity());
            spot.setArea(detailEntity.getArea());
            spot.setSpot(detailEntity.getSpot());
            spot.setDesc(detailEntity.getDesc());

            // The label joins spot and name with no separator, the same format used after address
            // selection.
            mAddressTv.setText(detailEntity.getSpot()+detailEntity.getName());
        } else if(planType.equals("2")){
            if (spot == null) {
                spot = new RecommendSpotEntity();
            }
            if(actDetail==null){
                actDetail = new ActDetailEntity();
            }

            CityActDetailEntity detailEntity = (CityActDetailEntity) bundle.getSerializable("data");
            // Returning here leaves spot as the empty entity created above, so hasUnsavedInput
            // already reports input.
            if(detailEntity==null){
                return;
            }

            // Unlike plan "1", the cover is replaced even when the user chose one.
            coverUrl = detailEntity.getHeadPic();
            showCover();

            mTitleEt.setText(detailEntity.getTitle());
            // Puts the cursor after the prefilled title.
            mTitleEt.setSelection(mTitleEt.getText().toString().length());

            actDetail.setTicketCost(detailEntity.getTicketCost());

            spot.setId(detailEntity.getId());
            spot.setName(detailEntity.getSpot());

            spot.setLatitude(detailEntity.getLatitude());
            spot.setLongitude(detailEntity.getLongitude());

            spot.setProvince(detailEntity.getProvince());
            spot.setCity(detailEntity.getCity());
            spot.setArea(detailEntity.getArea());
            spot.setSpot(detailEntity.getSpot());
            spot.setDesc(detailEntity.getDesc());

            // These bounds limit both pickers: start no earlier than minBeginTime, end no later
            // than maxEndTime.
            minBeginTime = detailEntity.getBeginTime();
            maxEndTime = detailEntity.getEndTime();

            mAddressTv.setText(detailEntity.getSpot());
        }
    }

    @OnClick({R.id.myy_act_publish_cover, R.id.myy_act_publish_start_time,
            R.id.myy_act_publish_person_limit, R.id.myy_act_publish_end_time,
            R.id.myy_header_back, R.id.myy_act_publish_address, R.id.myy_act_publish_add_cover,
            R.id.myy_act_publish_publish, R.id.myy_act_publish_preview, 2131296879})
    public void onClick(View view) {
        // Ids bound above that have no case here do nothing.
        switch (view.getId()) {
            case R.id.myy_act_publish_cover:
                showCoverChooser();
                break;
            case R.id.myy_act_publish_add_cover:
                showCoverChooser();
                break;
            case R.id.myy_act_publish_start_time:
                pickStartTime();
                break;
            case R.id.myy_act_publish_end_time:
                // The end picker's range is derived from beginTime, so it cannot open before a
                // start time exists.
                if(beginTime>0) {
                    pickEndTime();
                } else {
                    new TipDialog(this,"请先选择开始时间","知道了").show();
                }
                break;
            case R.id.myy_header_back:
                exitPage();
                break;
            case R.id.myy_act_publish_person_limit:
                // Sends the current type and count so the limit screen opens with them; its answer
                // arrives as REQUEST_PERSON_LIMIT.
                Bundle bundle = new Bundle();
                bundle.putInt("type", limitType);
                bundle.putInt("num", personLimit);
                openActivityForResult(bundle,PersonLimitActivity.class, REQUEST_PERSON_LIMIT);
                break;
            case R.id.myy_act_publish_address:
                openActivityForResult(null,SelectAddressActivity.class, REQUEST_SELECT_ADDRESS);
                break;
            case R.id.myy_act_publish_publish:
                submit();
                break;
            case R.id.myy_act_publish_preview:
                preview();
                break;
        }
    }

    /**
     * 展示封面选择器
     */
    private void showCoverChooser(){
        // Option 0 opens the template list, and option 1 the image selector with cropping, single
        // selection and camera enabled. Both return through onActivityResult with their own
        // request codes.
        MenuDialog dialog = new MenuDialog(this,
                new String[]{"模板","相册"},
                new MenuDialog.OnMenuClickListener() {
            @Override
            public void onItemSelected(int pos) {
                switch (pos) {
                    case 0:
                        openActivityForResult(null,ActTempletActivity.class, REQUEST_TEMPLATE);
                        break;
                    case 1:
                        ImageSelectorBuilder.create()
                                .setCrop(true)
                                .setSingle(true)
                                .useCamera(true)
                                .start(PublishActActivity.this,
                                        REQUEST_PICK_IMAGE);
                        break;
                }
            }
            @Override
            public void onCancel() {
            }
        });

        dialog.show();
    }

    /**
     * 提交发布
     */
    private void submit(){
        // Checks in this order: title, cover, address, start, end (unless plan "1"), end not
        // before start, then limit. The first failure shows a dialog and returns without calling
        // the presenter.
        actDetail.setPlanType(planType);


        String title = mTitleEt.getText().toString();
        if (TextUtils.isEmpty(title)) {
            new TipDialog(this, "请输入活动标题", "知道了").show();
            return;
        }
        actDetail.setTitle(title);
        if (TextUtils.isEmpty(coverUrl)) {
            new TipDialog(this, "请选择活动封面", "知道了").show();
            return;
        }
        actDetail.setHeadPic(coverUrl);
        if (spot == null) {
            new TipDialog(this, "请选择活动地址", "知道了").show();
            return;
        }
        // Copies the location fields from spot. The spot.getDesc() value is not copied here,
        // unlike in preview.
        actDetail.setSpotName(spot.getName());
        actDetail.setLatitude(spot.getLatitude());
        actDetail.setLongitude(spot.getLongitude());
        actDetail.setProvince(spot.getProvince());
        actDetail.setCity(spot.getCity());
        actDetail.setArea(spot.getArea());
        actDetail.setActSpot(spot.getSpot());
        actDetail.setSpotId(spot.getId());
        if (beginTime <= 0) {
            new TipDialog(this, "请选择活动开始时间", "知道了").show();
            return;
        }
        if (endTime <= 0&&!planType.equals("1")) {
            new TipDialog(this, "请选择活动结束时间", "知道了").show();
            return;
        }
        // Equal times pass this check; only an end strictly earlier than the start is rejected.
        if (endTime < beginTime&&!planType.equals("1")) {
            new TipDialog(this, "开始时间必须早于结束时间", "知道了").show();
            return;
        }
        actDetail.setBeginTime(beginTime);
        actDetail.setEndTime(endTime);
        // Example: limitType 1 with personLimit 0 asks for a count, while limitType 3 with 0 goes
        // through.
        if (personLimit <= 0 && limitType != 3) {
            new TipDialog(this, "请输入活动人数", "知道了").show();
            return;
        }
        actDetail.setLimits(personLimit);
        actDetail.setLimitsStyle(limitType + "");
        // Fixed values sent with every publish: stop time 0, ticket way "1" and no description.
        actDetail.setStopTime(0);
        actDetail.setTicketWays("1");
        actDetail.setDesc(null);
        presenter.publishAct(actDetail);
    }

    /**
     * 检测是否有未保存的输入
     * @return 是否有未保存的输入
     */
    private boolean hasUnsavedInput(){
        // Returns true at the first filled field. After any prefill it always returns true,
        // because prefill sets spot.
        if(!TextUtils.isEmpty(mTitleEt.getText().toString())){
            return true;
        }
        if(!TextUtils.isEmpty(coverUrl)){
            return true;
        }
        if(spot!=null){
            return true;
        }
        if(beginTime > 0 || endTime>0){
            return true;
        }
        // A limit counts only when it is non-zero and not the unlimited style, so the default
        // state reads as empty.
        return personLimit != 0&& limitType != 3;
    }

    /**
     * 先填好数据，跳转到预览详情页
     */
    private void preview(){
        // Only the cover is required for preview; the other missing fields are shown as
        // placeholder text.
        if (TextUtils.isEmpty(coverUrl)) {
            new TipDialog(this, "请先添加活动封面", "知道了").show();
            return;
        }

        actDetail.setPlanType(planType);

        String title = mTitleEt.getText().toString();
        if(TextUtils.isEmpty(title)){
            title = "[暂未填写标题]";
        }
        actDetail.setTitle(title);
        actDetail.setHeadPic(coverUrl);
        // Without a spot, latitude, longitude and region are left as they are on actDetail, which
        // may hold values from an earlier preview.
        if (spot == null) {
            actDetail.setSpotName("[未选择地点]");
            actDetail.setActSpot("[未知地点]");
        } else {

            actDetail.setSpotName(spot.getName());
            actDetail.setLatitude(spot.getLatitude());
            actDetail.setLongitude(spot.getLongitude());
            actDetail.setProvince(spot.getProvince());
            actDetail.setCity(spot.getCity());
            actDetail.setArea(spot.getArea());
            actDetail.setActSpot(spot.getSpot());
            actDetail.setSpotId(spot.getId());
        }
        actDetail.setBeginTime(beginTime);
        actDetail.setEndTime(endTime);
        actDetail.setLimits(personLimit);
        actDetail.setLimitsStyle(limitType + "");
        actDetail.setStopTime(0);
        actDetail.setTicketWays("1");
        actDetail.setDesc(spot != null ? spot.getDesc() : null);
        // The entity is stored under this key and no extras are passed. exitPage deletes the key
        // when the user confirms leaving.
        Hawk.put("hawk_preview_item",actDetail);
        openActivity(null,PreviewActActivity.class);

    }

    /**
     * 选择开始时间
     */
    private void pickStartTime() {
        // Earliest choice is now, or minBeginTime for plan "2" when that is later, and the
        // preselection moves with it. Latest is maxEndTime for plan "2"; otherwise it is now plus
        // 31 days, so opening at 10:00 allows up to 10:00 thirty-one days on.
        Calendar startCal = Calendar.getInstance();
        Calendar maxEndCal = Calendar.getInstance();
        Calendar selectedCal = Calendar.getInstance();
        if(planType.equals("2")){
            if (startCal.getTimeInMillis() < minBeginTime) {
                startCal.setTimeInMillis(minBeginTime);
                selectedCal.setTimeInMillis(minBeginTime);
            }
            maxEndCal.setTimeInMillis(maxEndTime);
        } else {
            maxEndCal.add(Calendar.DATE, 31);
        }
        if (planType.equals("1")) {
            // Plan "1" has no end picker, so the conflict check runs here with endTime still 0.
            // Other plans check only after the end is picked.
            DateUtil.showTimePicker(this, startCal,
                    selectedCal,
                    maxEndCal,
                    new boolean[]{true, false, false},
                    new OptionsWeekView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(long position, View view) {
                            beginTime = position;
                            mStartTimeTv.setText(DateUtil.formatDate(beginTime));
                            presenter.loadSameTime(beginTime,endTime);
                        }
                    });
        } else {
            DateUtil.showTimePicker(this, startCal,
                    selectedCal,
                    maxEndCal,
                    new OptionsWeekView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(long position, View view) {
                            beginTime = position;
                            mStartTimeTv.setText(DateUtil.formatDateTime(beginTime));
                        }
                    });
        }

    }

    /**
     * 选择结束时间
     */
    private void pickEndTime() {
        // The end window starts one hour after beginTime and runs to maxEndTime (plan "2") or 31
        // days past that first hour. For a 09:00 start, 10:00 is the earliest choice.
        Calendar startCal = Calendar.getInstance();
        Calendar minEndCal = Calendar.getInstance();
        Calendar maxEndCal = Calendar.getInstance();

        startCal.setTimeInMillis(beginTime);
        startCal.add(Calendar.HOUR_OF_DAY, 1);
        // Six hours after the start, passed in the slot pickStartTime uses for its preselected
        // time; a 09:00 start preselects 15:00.
        minEndCal.setTimeInMillis(beginTime);
        minEndCal.add(Calendar.HOUR_OF_DAY, 6);
        if(planType.equals("2")) {
            maxEndCal.setTimeInMillis(maxEndTime);
        } else {
            maxEndCal.setTimeInMillis(startCal.getTimeInMillis());
            maxEndCal.add(Calendar.DAY_OF_MONTH, 31);
        }
        DateUtil.showTimePicker(this, startCal,
                minEndCal,
                maxEndCal,
                new OptionsWeekView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(long position, View view) {
                        endTime = position;
                        mEndTimeTv.setText(DateUtil.formatDateTime(endTime));
                        // Sends the full range so the presenter can report overlaps with the
                        // user's other activities.
                        presenter.loadSameTime(beginTime,endTime);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave every field unchanged.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_PICK_IMAGE:
                    ArrayList<String> originalPaths = data.getStringArrayListExtra("select_result");
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // Only the first selected path is compressed, using default options. The cover
                    // changes inside the callback, so coverUrl keeps its old value until
                    // compression reports back.
                    Tiny.getInstance().source(originalPaths.get(0))
                            .asFile()
                            .withOptions(options)
                            .compress(new FileCallback() {
                                @Override
                                public void callback(boolean isSuccess, String outfile, Throwable t) {
                                    coverUrl = outfile;
                                    showCover();
                                    hasCustomCover = true;
                                }
                            });
                    break;
                case REQUEST_PERSON_LIMIT:
                    // Missing extras fall back to unlimited with 0. A type outside 1 to 3 leaves
                    // the label unchanged.
                    limitType = data.getIntExtra("type", 3);
                    personLimit = data.getIntExtra("num", 0);
                    switch (limitType) {
                        case 1:
                            mPersonLimitTv.setText(personLimit + "个家庭");
                            break;
                        case 2:
                            mPersonLimitTv.setText(personLimit + "个人");
                            break;
                        case 3:
                            mPersonLimitTv.setText("不限人数");
                            break;
                    }
                    break;
                case REQUEST_SELECT_ADDRESS:
                    // Replaces the whole spot, including any prefilled id and description.
                    spot = (RecommendSpotEntity) data.getSerializableExtra("data");
                    mAddressTv.setText(spot.getSpot() + spot.getName());
                    break;
                case REQUEST_TEMPLATE:
                    coverUrl = data.getStringExtra("data");
                    showCover();
                    hasCustomCover = true;
                    break;
            }
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_publish_act;
    }

    /**
     * 将封面展示在布局中
     */
    private void showCover(){
        // The first call swaps the placeholder for the image view and sizes it once it is laid
        // out. Later calls only reload the image into the existing view.
        if(mCoverIv.getVisibility()!=View.VISIBLE) {
            mCoverIv.setVisibility(View.VISIBLE);
            mChangeCoverIv.setVisibility(View.VISIBLE);
            mAddCoverView.setVisibility(View.GONE);
            //动态计算封面的高度
            mCoverIv.post(new Runnable() {
                @Override
                public void run() {
                    float height = mCoverIv.getWidth() / 1.875f;
                    //重设imageview的高度
                    ViewGroup.LayoutParams params = mCoverIv.getLayoutParams();
                    params.height = (int) height;
                    mCoverIv.setLayoutParams(params);
                    Glide.with(PublishActActivity.this)
                            .load(coverUrl)
                            .apply(ApiConfig.applyImageOptions((com.bumptech.glide.request.RequestOptions) null).centerCrop())
                            .into(mCoverIv);
                }
            });
        } else {
            Glide.with(this)
                    .load(coverUrl)
                    .apply(ApiConfig.applyImageOptions((com.bumptech.glide.request.RequestOptions) null).centerCrop())
                    .into(mCoverIv);
        }

    }

    @Override
    public void showResult(IntResultEntity result) {
        // Clears the describe entry and resets the entity. The activity finishes before the
        // refresh event is posted and the success screen opens with the new id.
        Hawk.delete("hawk_describe_item");
        actDetail = null;
        actDetail = new ActDetailEntity();
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefrshHomeData(0,null));
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        bundle.putLong("id",result.getResult());
        openActivity(bundle,PublishSuccessActivity.class);
    }

    @Override
    public void showSameTimeResult(ActSameTimeEntity result) {
            // The message reads the labels before they are cleared. Both times then reset to 0, so
            // the user must pick them again.
            if(result.isResult()) {//true表示有时间冲突
                String message = "您的活动时间" + mStartTimeTv.getText() + "~" + mEndTimeTv.getText() + "和您其他活动时间冲突了哦~";
                mStartTimeTv.setText("");
                mEndTimeTv.setText("");
                beginTime = 0;
                endTime = 0;
                new TipDialog(this, message, "查看活动", "返回修改").setOnButtonClickListener(new TipDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                // Ids arrive comma-separated, and only the first is opened in the
                                // detail screen.
                                String ids[] = result.getIds().split(",");
                                if (ids.length == 0)
                                    ToastUtil.showShortToast("查看活动异常，请稍后再试");
                                else {
                                    Bundle b = new Bundle();
                                    b.putLong("activity_id", Long.valueOf(ids[0]));

                                    openActivity(b, ActDetailActivity.class);
                                }
                            }

                            @Override
                            public void onRightClick() {

                            }
                        }
                ).show();
            }
    }

    @Override
    public void showError(String reason) {
        // Shown for failed publish calls; the form keeps its input.
        ToastUtil.showShortToast("发布失败:"+reason);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-input confirmation as the header back button.
        exitPage();
    }

    private void exitPage(){
        // The right button deletes both Hawk entries before finishing; the left one keeps the user
        // editing. Without unsaved input the page finishes and leaves Hawk untouched.
        if(hasUnsavedInput()){
            new TipDialog(this,"检测到您已填写内容，是否确定退出发布？已编辑内容将不保留哦",
                    "继续编辑",
                    "退出发布")
                    .setOnButtonClickListener(new TipDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            Hawk.delete("hawk_preview_item");
                            Hawk.delete("hawk_describe_item");
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }
}
