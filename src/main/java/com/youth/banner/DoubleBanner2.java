/*
 * Builds a looping image carousel inside a FrameLayout. The ViewPager holds itemCount+2 pages: the
 * first page repeats the last item and the final page repeats the first, and
 * onPageScrollStateChanged jumps off those copies without animation. A parallel backgroundItems
 * list feeds a full-size background image and two overlaid RoundAngleImageView views, which
 * onPageScrolled rebinds and re-rounds while a page moves. Auto-play posts autoPlayTask on timer;
 * a tick that finds the pager idle shrinks it to 90% and then advances one page, and the shared
 * animState field keeps the shrink, grow and touch animations from overlapping. Callers set an
 * ItemBinder and an ImageLoaderInterface, then call setData or setDataWithTitles, which run start
 * to bind images, build indicators and attach the adapter.
 */
package com.youth.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.listener.BannerClickListener;
import com.youth.banner.listener.OldClickListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.BannerViewPager;
import com.youth.banner.view.RoundAngleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's page-change listener and forwards every callback to the optional
 * external listener, converting pager positions to real item indexes with toRealPosition.
 */
public class DoubleBanner2 extends FrameLayout implements ViewPager.OnPageChangeListener {


    private Context context;
    private TextView titleText;
    private TextView numText;
    private TextView insideNumText;
    private ImageLoaderInterface imageLoader;
    public String logTag = "detail_banner";

    private BannerViewPager viewPager;
    private BannerPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private LinearLayout circleIndicator;
    private ImageView defaultImage;
    private List<String> titles;
    /**
     * Raw list of page items. setImages replaces the reference, while setData clears it and copies
     * the new items in; the pager pages are built from it by setImageList.
     */
    private List images;
    /**
     * Null until setBackgroundImages or setData runs. start and onPageScrolled index it with the
     * same real indexes as images, so it needs at least as many entries as images.
     */
    private List backgroundItems;
    /**
     * After start with more than one item this holds itemCount+2 views in pager order. With 3
     * items a, b, c it is [c, a, b, c, a].
     */
    private List<View> pageViews;
    /**
     * One ImageView per item, filled only for indicator styles 1, 4 and 5; onPageSelected swaps
     * their drawables.
     */
    private List<ImageView> indicatorViews;
    private FixedSpeedScroller scroller;
    private DisplayMetrics displayMetrics;

    private LinearLayout titleLayout;    //标题的容器
    private LinearLayout insideIndicator;
    /**
     * Raw pixels when no attributes are given; with attributes it becomes a dimension read from
     * the layout.
     */
    private int indicatorMargin = 5;
    private int indicatorWidth;
    private int indicatorHeight;
    /**
     * Default for the indicator width and height attributes. On a 1080-pixel-wide screen it is
     * 1080 / 80 = 13 pixels.
     */
    private int indicatorSize;
    /**
     * Codes used by updateIndicatorVisibility: 1 dots, 2 outer number, 3 inner number with title,
     * 4 dots with title, 5 inner dots with title. Any other value shows no indicator.
     */
    private int indicatorStyle = 1;    //指示器的样式,默认为圆点
    private boolean isAutoPlay = true;
    /**
     * Milliseconds autoPlayTask waits before its next tick after a normal advance. The first tick
     * after startAutoPlay uses a fixed 3500 ms instead.
     */
    private int delayTime = 2000;
    /**
     * Passed to the replacement scroller as the length of each page slide.
     */
    private int scrollTime = 800;
    private int defaultImageRes;
    private int processedDrawableRes = R.drawable.gray_radius;     //选中效果
    private int defaultDrawableRes = R.drawable.white_radius;    //未选效果
    private int layoutRes = R.layout.banner3;
    private int itemCount = 0;
    /**
     * -1 means unset, so the dot container keeps the gravity from its layout; setIndicatorGravity
     * maps codes 5, 6 and 7 to real Gravity values.
     */
    private int indicatorGravity = -1;
    /**
     * Holds the pager position, not the item index, of the highlighted dot. It starts at 1 because
     * initViewPager opens on page 1.
     */
    private int lastIndicatorPosition = 1;
    /**
     * Code read by setScaleType; 1 gives CENTER_CROP.
     */
    private int scaleType = 1;
    /**
     * Pager item at the moment a drag began. onPageScrolled compares the scroll position with it
     * to tell a swipe toward the next page from one toward the previous page.
     */
    private int dragStartIndex = 0;

    /**
     * -1 marks each of these four title settings as unset, and applyTitleStyle skips those. An
     * opaque white color is also -1 as an int, so it is treated the same as unset.
     */
    private int titleHeight = -1;
    private int titleBackground = -1;
    private int titleTextColor = -1;
    private int titleTextSize = -1;

    private AutoPlayTimer timer = new AutoPlayTimer();
    /**
     * Toggled by every animation. Only initViewPager reads it, once, to decide whether the pager
     * may be swiped.
     */
    private boolean loop = true;


    private ImageView backgroundImage;

    /**
     * Two overlays, one set to the left side and one to the right side. onPageScrolled moves their
     * rounding in opposite directions and switches which one is visible.
     */
    private RoundAngleImageView roundImageOne;
    private RoundAngleImageView roundImageTwo;
    /**
     * Raw pager position including the copy slots, so it runs from 0 to itemCount+1. 1 through
     * itemCount are real items.
     */
    private int currentPosition;


    /**
     * The lists are created before initView because initView clears pageViews. indicatorSize is
     * computed first because readAttributes uses it as the default indicator size.
     */
    public DoubleBanner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        titles = new ArrayList<>();
        images = new ArrayList<>();
        pageViews = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        displayMetrics = context.getResources().getDisplayMetrics();
        indicatorSize = displayMetrics.widthPixels / 80;
        initView(context, attrs);
    }

    public DoubleBanner2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleBanner2(Context context) {
        this(context, null);
    }

    /**
     * Binds one item, either an image or a background entry, into an ImageView. start and
     * onPageScrolled call it for the overlays and the background, while the pager pages go through
     * imageLoader instead.
     */
    public interface ItemBinder {
        void displayImage(ImageView imageView, Object object);
    }

    private ItemBinder itemBinder;

    /**
     * Must be set before start runs with any items, because start calls the binder with no null
     * check.
     */
    public DoubleBanner2 setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
        return this;
    }

    /**
     * 初始化View
     */
    private void initView(Context context, AttributeSet attrs) {
        // readAttributes runs before inflation because the layout resource itself may come from an
        // attribute.
        pageViews.clear();
        // 获取自定义属性
        readAttributes(context, attrs);
        // Inflated with attachToRoot true, so the lookups below search this banner's own children.
        View view = LayoutInflater.from(context).inflate(layoutRes, this, true);
        defaultImage = (ImageView) view.findViewById(R.id.bannerDefaultImage);
        viewPager = (BannerViewPager) view.findViewById(R.id.bannerViewPager);
        titleLayout = (LinearLayout) view.findViewById(R.id.titleView);
        circleIndicator = (LinearLayout) view.findViewById(R.id.circleIndicator);
        roundImageOne = (RoundAngleImageView) view.findViewById(R.id.roundImage);
        roundImageTwo = (RoundAngleImageView) view.findViewById(R.id.roundImagetwo);
        backgroundImage = (ImageView) view.findViewById(R.id.im_bg);
        insideIndicator = (LinearLayout) view.findViewById(R.id.indicatorInside);
        titleText = (TextView) view.findViewById(R.id.bannerTitle);
        numText = (TextView) view.findViewById(R.id.numIndicator);
        insideNumText = (TextView) view.findViewById(R.id.numIndicatorInside);
        defaultImage.setImageResource(defaultImageRes);
        // Only overlay one shows at first; onPageScrolled changes the visibility of both once
        // scrolling begins.
        roundImageOne.setVisibility(VISIBLE);
        roundImageOne.setLeftOrRight(false);
        roundImageTwo.setVisibility(INVISIBLE);
        roundImageTwo.setLeftOrRight(true);
        // Called last because it needs viewPager from the inflated layout and scrollTime from the
        // attributes.
        initScroller();
    }

    /**
     * 读取属性值
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attributes every field keeps its declared default. Title height, color, text
        // size and background then stay -1, so applyTitleStyle leaves them alone.
        if (attrs == null) return;
        // Each attribute falls back to the field's declared default. Indicator width and height
        // fall back to the screen-derived indicatorSize.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.Banner_indicator_width, indicatorSize);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.Banner_indicator_height, indicatorSize);
        indicatorMargin = a.getDimensionPixelSize(R.styleable.Banner_indicator_margin, 5);
        processedDrawableRes = a.getResourceId(R.styleable.Banner_indicator_drawable_selected, R.drawable.gray_radius);
        defaultDrawableRes = a.getResourceId(R.styleable.Banner_indicator_drawable_unselected, R.drawable.white_radius);
        scaleType = a.getInt(R.styleable.Banner_image_scale_type, scaleType);
        delayTime = a.getInt(R.styleable.Banner_delay_time, 2000);
        scrollTime = a.getInt(R.styleable.Banner_scroll_time, 800);
        isAutoPlay = a.getBoolean(R.styleable.Banner_is_auto_play, true);
        titleBackground = a.getColor(R.styleable.Banner_title_background, -1);
        titleHeight = a.getDimensionPixelSize(R.styleable.Banner_title_height, -1);
        titleTextColor = a.getColor(R.styleable.Banner_title_textcolor, -1);
        titleTextSize = a.getDimensionPixelSize(R.styleable.Banner_title_textsize, -1);
        layoutRes = a.getResourceId(R.styleable.Banner_banner_layout, layoutRes);
        defaultImageRes = a.getResourceId(R.styleable.Banner_banner_default_image, R.drawable.no_banner);
        // The TypedArray must be recycled once read; the values have already been copied into
        // fields.
        a.recycle();
    }

    /**
     * 通过反射替换ViewPager的Scroller
     */
    private void initScroller() {
        // Replaces the private mScroller field of the support ViewPager through reflection, so
        // page slides last scrollTime ms. If the field can't be found or set, the error is logged
        // and the pager keeps its own scroller.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            scroller = new FixedSpeedScroller(viewPager.getContext());
            scroller.setDuration(scrollTime);
            mField.set(viewPager, scroller);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    public DoubleBanner2 setAutoPlay(boolean autoPlay) {

        // Only stores the flag. The timer is not started or stopped here; the flag is read again
        // by initViewPager, touch handling and the end of the grow animation.
        isAutoPlay = autoPlay;
        return this;
    }

    /**
     * set images loader , custom image container ,example glide or imageloader
     */
    public DoubleBanner2 setImageLoader(ImageLoaderInterface imageLoader) {
        // Creates and fills the pager pages in setImageList. Without it, plain ImageViews are
        // added and left empty.
        this.imageLoader = imageLoader;
        return this;
    }


    /**
     * Read every time autoPlayTask reschedules itself, so a change applies from the next normal
     * advance.
     */
    public DoubleBanner2 setDelayTime(int time) {
        this.delayTime = time;
        return this;
    }

    /**
     * Codes other than 5, 6 and 7 leave the previous gravity in place. The value is applied only
     * in initViewPager.
     */
    public DoubleBanner2 setIndicatorGravity(int type) {
        switch (type) {     //依附的位置
            case 5:
                this.indicatorGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 6:
                this.indicatorGravity = Gravity.CENTER;
                break;
            case 7:
                this.indicatorGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        return this;
    }

    /**
     * set pager transformer
     */
    public DoubleBanner2 setPageTransformerClass(Class<? extends ViewPager.PageTransformer> PageTransformer) {

        // newInstance needs a public no-argument constructor. Any failure is logged and the
        // current transformer stays in place; reverse drawing order is always requested.
        try {
            //自定义ViewPager切换效果
            this.setPageTransformer(true, PageTransformer.newInstance());
        } catch (Exception e) {
            Log.e(logTag, "Please set the PageTransformer class");
        }
        return this;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // A window becoming visible grows the pager back to full size. The grow's end callback
        // restarts auto-play.
        if (visibility == VISIBLE) {
            animateIn();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Runs only from state 0 (new) or 1 (shrunk). When the pager is already grown or an animation
     * is running, repeated calls from onPageScrolled and the touch handler do nothing, so grows
     * never stack.
     */
    private void animateIn() {
        if (animState == 0 || animState == 1) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(viewPager, "scaleX", new float[]{0.9f, 1.0f});
            ObjectAnimator animatory = ObjectAnimator.ofFloat(viewPager, "scaleY", new float[]{0.9f, 1.0f});
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(animatorx).with(animatory);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    // Auto-play and looping are paused for the 500 ms grow. The end callback
                    // restores looping and restarts auto-play when it is on with several items.
                    super.onAnimationStart(animation);
                    setLoop(false);
                    stopAutoPlay();
                    animState = 3;
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    setLoop(true);
                    Log.e("as", "sa");
                    if (isAutoPlay && itemCount > 1) startAutoPlay();
                    animState = 2;
                }
            });
            animatorSet.start();
        }
    }

    private void animateOut() {
        // Runs only from state 0 or 2, so a touch during another animation doesn't start a second
        // shrink.
        if (animState == 0 || animState == 2) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(viewPager, "scaleX", new float[]{1.0f, 0.9f});
            ObjectAnimator animatory = ObjectAnimator.ofFloat(viewPager, "scaleY", new float[]{1.0f, 0.9f});
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(animatorx).with(animatory);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    super.onAnimationStart(animation);
                    setLoop(false);
                    stopAutoPlay();
                    animState = 3;
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    setLoop(true);
                    // After the 200 ms shrink the pager grows again at once unless a finger is
                    // still down or a drag is active. In those cases the grow waits for the touch
                    // release in dispatchTouchEvent or for the scroll to settle in onPageScrolled.
                    animState = 1;
                    if (!touching && !dragging) animateIn();
                }
            });
            animatorSet.start();
        }
    }

    /**
     * set view pager offScreenLimit
     */
    public DoubleBanner2 setOffscreenPageLimit(int limit) {

        // Guarded so it can be called whatever state the banner is in.
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(limit);
        }

        return this;
    }

    /**
     * set View pager transformer
     */
    public DoubleBanner2 setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    /**
     * Set banner title content
     */
    public DoubleBanner2 setTitles(List<String> titles) {

        // Stores the caller's list itself. setDataWithTitles later clears this list and copies
        // into it, so that list is changed too.
        this.titles = titles;

        return this;

    }

    /**
     * set indicator style
     */
    public DoubleBanner2 setIndicatorStyle(int indicatorStyle) {

        // Only stores the code. switchIndicatorStyle stores it and rebuilds the banner in one
        // call.
        this.indicatorStyle = indicatorStyle;
        return this;

    }

    /**
     * set is Loop
     */
    public DoubleBanner2 setLoop(boolean isLoop) {

        // Also called by each animation to switch off during the animation and on again at its
        // end.
        this.loop = isLoop;
        return this;

    }

    /**
     * set images
     */
    public DoubleBanner2 setImages(List<?> images) {
        // Stores the reference and sets itemCount but builds nothing; call start afterwards.
        // setBackgroundImages also sets itemCount, so whichever of the two runs last decides the
        // count.
        this.images = images;
        this.itemCount = images.size();
        return this;
    }

    /**
     * set background images
     */
    public DoubleBanner2 setBackgroundImages(List<?> isBackgroundImages) {
        this.backgroundItems = isBackgroundImages;
        this.itemCount = isBackgroundImages.size();
        return this;
    }

    /**
     * create banner
     */
    public void setDataWithTitles(List<?> images,List<?> isBackgroundImages, List<String> titles) {
        // Titles are copied in before setData because start reaches applyTitleStyle, which checks
        // the title count against the image count for styles 3, 4 and 5.
        this.titles.clear();
        this.titles.addAll(titles);
        setData(images,isBackgroundImages);
    }

    /**
     * create banner
     */
    public void setData(List<?> images, List<?> isBackgroundImages) {
        // The indicator list is emptied before start rebuilds it. Pages are rebuilt from the
        // copied images, and backgroundItems becomes a fresh copy independent of the caller's
        // list.
        this.images.clear();
        this.pageViews.clear();
        this.indicatorViews.clear();
        this.images.addAll(images);
        this.backgroundItems = new ArrayList<>(isBackgroundImages);
        this.itemCount = this.images.size();
        start();
    }

    /**
     * 设置一个Indicator样式
     */
    public void switchIndicatorStyle(int position) {
        // Every indicator container and the title are hidden first, because start makes visible
        // only the ones the new style uses.
        circleIndicator.setVisibility(GONE);
        numText.setVisibility(GONE);
        insideNumText.setVisibility(GONE);
        insideIndicator.setVisibility(GONE);
        titleText.setVisibility(GONE);
        titleLayout.setVisibility(GONE);
        indicatorStyle = position;
        start();
    }

    /**
     * 创建设置数据
     */
    public DoubleBanner2 start() {

        // Empty data leaves the banner unchanged. With one item only the overlays and the
        // background are bound; no pages, indicators or adapter are set up, and auto-play is not
        // started.
        if (itemCount <= 0) return this;
        if (itemCount == 1) {
            // 直接设置背景
            itemBinder.displayImage(roundImageOne, images.get(0));
            itemBinder.displayImage(roundImageTwo, images.get(0));
            itemBinder.displayImage(backgroundImage, backgroundItems.get(0));
            return this;
        } else {
            itemBinder.displayImage(roundImageOne, images.get(0));
            itemBinder.displayImage(roundImageTwo, images.get(0));

            // 设置背景数据
            for (int i = 0; i < itemCount; i++) {
                itemBinder.displayImage(backgroundImage, backgroundItems.get(i));
            }
            itemBinder.displayImage(backgroundImage, backgroundItems.get(0));
            //设置指示器可见性
            updateIndicatorVisibility();
            //设置图片集合
            setImageList(images);
        }
        // Reached only with two or more items, after the page list is complete, so the adapter
        // sees all itemCount+2 pages.
        initViewPager();//初始化ViewPager
        return this;
    }

    private void applyTitleStyle() {
        // Only indicator styles 3, 4 and 5 reach this, so those styles need one title per image;
        // two titles for three images throws here.
        if (this.titles.size() != images.size()) {//设置了标题的个数与图片不符，需要进行异常提示！
            throw new RuntimeException("[Banner] --> The number of titles and images is different");
        }
        if (titleBackground != -1) {
            titleLayout.setBackgroundColor(titleBackground);
        }
        if (titleHeight != -1) {
            // Replaces the title container's layout params with RelativeLayout params of full
            // width and the given pixel height.
            titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight));
        }
        if (titleTextColor != -1) {
            titleText.setTextColor(titleTextColor);
        }
        if (titleTextSize != -1) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (titles != null && titles.size() > 0) {
            titleText.setText(titles.get(0));
            titleText.setVisibility(VISIBLE);
            titleLayout.setVisibility(VISIBLE);
        }
    }

    private void updateIndicatorVisibility() {
        // start calls this only with more than one item, so in practice the chosen view becomes
        // VISIBLE.
        int visibility = itemCount > 1 ? VISIBLE : GONE;

        switch (indicatorStyle) {
            case 1:
                circleIndicator.setVisibility(visibility);
                break;
            case 2:
                numText.setVisibility(visibility);
                break;
            case 3:
                insideNumText.setVisibility(visibility);
                applyTitleStyle();
                break;
            case 4:
                circleIndicator.setVisibility(visibility);
                applyTitleStyle();
                break;
            case 5:
                insideIndicator.setVisibility(visibility);
                applyTitleStyle();
                break;
        }
    }


    private void initIndicatorText() {
        // Clears pageViews so that setImageList, which calls this first, refills the list from
        // empty on every start.
        pageViews.clear();
        if (this.indicatorStyle == 1 ||
                this.indicatorStyle == 4 ||
                this.indicatorStyle == 5) {
            createIndicatorViews();
        } else if (this.indicatorStyle == 3) {
            // Number styles open on the first item, so 4 items show "1/4".
            insideNumText.setText("1/" + itemCount);
        } else if (this.indicatorStyle == 2) {
            numText.setText("1/" + itemCount);
        }
    }

    /**
     * 设置图片数据源
     */
    private void setImageList(List<?> imagesUrl) {
        // An empty list shows the default image and adds no pages.
        if (imagesUrl == null || imagesUrl.size() <= 0) {
            defaultImage.setVisibility(VISIBLE);
            Log.e(logTag, "The image data set is empty.");
            return;
        }
        defaultImage.setVisibility(GONE);
        initIndicatorText();
        // Runs itemCount+2 times to add one copy slot at each end. With 3 items, i = 0 takes item
        // 2, i = 1 to 3 take items 0 to 2, and i = 4 takes item 0.
        for (int i = 0; i <= itemCount + 1; i++) {
            View imageView = null;
            if (imageLoader != null)
                imageView = imageLoader.createImageView(context);
            if (imageView == null)
                imageView = new ImageView(context);
            // A loader may return a view that is not an ImageView; setScaleType then leaves it
            // unchanged.
            setScaleType(imageView);
            Object url = null;
            if (i == 0)
                url = imagesUrl.get(itemCount - 1);
            else if (i == itemCount + 1)
                url = imagesUrl.get(0);
            else {
                url = imagesUrl.get(i-1);
            }
            pageViews.add(imageView);
            if (imageLoader != null)
                imageLoader.displayImage(context, url, imageView);
            else
                Log.e(logTag, "Please set images loader.");
        }
    }

    private void setScaleType(View imageView) {
        if (imageView instanceof ImageView) {
            ImageView view = ((ImageView) imageView);
            // Codes 0 to 7 map to scale types; any other code keeps the view's current scale type.
            switch (this.scaleType) {
                case 0:
                    view.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 1:
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case 2:
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    break;
                case 3:
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 4:
                    view.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 5:
                    view.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 6:
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 7:
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                    break;
            }
        }
    }

    private void createIndicatorViews() {

        // Both dot containers are emptied so that rebuilding after a style switch or new data
        // doesn't leave old dots behind.
        indicatorViews.clear();
        circleIndicator.removeAllViews();
        insideIndicator.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(context);// 初始化小圆点
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            // Dot 0 starts selected, matching page 1, where initViewPager opens.
            if (i == 0) {
                imageView.setImageResource(processedDrawableRes);
            } else {
                imageView.setImageResource(defaultDrawableRes);
            }

            indicatorViews.add(imageView);

            // Style 5 puts the dots in the inner container; styles 1 and 4 use the outer one.
            if (indicatorStyle == 1 ||
                    indicatorStyle == 4) {// 圆点指示绑定
                circleIndicator.addView(imageView, params);
            } else if (indicatorStyle == 5) {
                insideIndicator.addView(imageView, params);
            }
        }

    }

    /**
     * 设置ViewPager
     */
    private void initViewPager() {
        // Page 1 is the first real item, so the pager never opens on the copy of the last item at
        // page 0.
        currentPosition = 1;
        // The adapter and this listener are created and registered only once, so calling start
        // again doesn't register the listener twice. setAdapter still runs each time so the pager
        // rereads the rebuilt page list.
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        viewPager.setAdapter(adapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(1);  // 从1开始
        if (indicatorGravity != -1)
            circleIndicator.setGravity(indicatorGravity);  // 设置circleIndicator的图标位置
        // Swiping is enabled only when looping is on and there are at least two items.
        if (loop && itemCount > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        if (isAutoPlay) startAutoPlay();
    }

    /**
     * 开始轮播
     */
    public void startAutoPlay() {

        // timerRunning stays true while the task chain is posted; only stopAutoPlay clears it. The
        // guard stops repeated calls from the touch handler and the grow animation from piling up
        // posts.
        if (timerRunning) {
            return;
        }
        timer.removeCallbacks(autoPlayTask);
        // Any earlier post is removed first, so at most one pending tick exists after this call.
        timer.postDelayed(autoPlayTask, 3500);
        timerRunning = true;
    }

    private boolean timerRunning;


    /**
     * 结束轮播
     */
    public void stopAutoPlay() {
        // Removes only the pending tick; an animation already running is not cancelled.
        timer.removeCallbacks(autoPlayTask);
        timerRunning = false;
    }

    /**
     * Transitions: animateIn moves from 0 or 1 through 3 to 2. animateOut and the auto-play shrink
     * move from 0 or 2 through 3 to 1.
     */
    private int animState = 0;   // 0 新建 1 缩小 2 放大 3 rolling
    /**
     * A tick does nothing unless the pager is new or fully grown. Otherwise it shrinks the pager
     * for 300 ms and then advances. The delayed repost is removed again if animateIn starts first,
     * because that animation's start calls stopAutoPlay and its end reschedules through
     * startAutoPlay.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (animState == 0 || animState == 2) {
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animatorx = ObjectAnimator.ofFloat(DoubleBanner2.this.viewPager, "scaleX", new float[]{1.0f, 0.9f});
                ObjectAnimator animatory = ObjectAnimator.ofFloat(DoubleBanner2.this.viewPager, "scaleY", new float[]{1.0f, 0.9f});
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.play(animatorx).with(animatory);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        setLoop(false);
                        animState = 3;
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        setLoop(true);
                        if (itemCount > 1 && isAutoPlay) {
                            // Steps through the pager positions with wrap-around. With 3 items: 1
                            // goes to 2, 2 to 3, 3 to 4 (the copy of item 0), and 4 % 4 + 1 gives
                            // 1.
                            currentPosition = currentPosition % (itemCount + 1) + 1;
                            // Landing on 1 means the pager is on the trailing copy, which shows
                            // the same item as page 1. It jumps there without animation and posts
                            // the task at once instead of waiting delayTime.
                            if (currentPosition == 1) {
                                viewPager.setCurrentItem(currentPosition, false);
                                timer.post(autoPlayTask);
                            } else {
                                viewPager.setCurrentItem(currentPosition);
                                timer.postDelayed(autoPlayTask, delayTime);
                            }
                        }
                        animState = 1;
                    }
                });
                animatorSet.start();
            }
        }
    };


    private boolean touching = false;
    private boolean dragging = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch handling is skipped entirely when auto-play is off. The event is passed on to
        // super in every case, so the pager still receives it.
        if (isAutoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Any release restarts auto-play, even when the press began outside the pager.
                    // The grow waits while a drag is still settling, and onPageScrolled triggers
                    // it once the offset reaches zero.
                    startAutoPlay();
                    touching = false;
                    if (!dragging) animateIn();
                    break;
                case MotionEvent.ACTION_DOWN:
                    int[] location = new int[2];
                    viewPager.getLocationOnScreen(location);
                    // getLocationOnScreen and getRawX/getRawY are both in screen coordinates, so
                    // the press is tested against the pager's on-screen bounds.
                    Rect rect = new Rect(location[0], location[1], location[0] + viewPager.getWidth(), location[1] + viewPager.getHeight());
                    if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        touching = true;
                        animateOut();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps a pager position to a 0-based item index. With 3 items: position 0 gives (−1) % 3 = −1,
     * raised to 2; position 4 gives 3 % 3 = 0; position 2 gives 1. The correction is needed
     * because Java's % keeps the sign of the dividend, and itemCount must be above zero.
     */
    public int toRealPosition(int position) {
        int realPosition = (position - 1) % itemCount;
        if (realPosition < 0)
            realPosition += itemCount;

        return realPosition;
    }

    /**
     * 设置View的外边距
     */
    public static ViewGroup.LayoutParams setViewMargins(View view, int leftMarginValue, int rightMarginValue, int topMarginValue, int bottomMarginValue) {

        // Existing MarginLayoutParams are reused; otherwise new wrap-content params are created.
        // The parameters arrive as left, right, top, bottom but setMargins takes left, top, right,
        // bottom, and the call below reorders them.
        if (view == null) return null;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        else //不存在时创建一个新的布局参数
            marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
        return marginLayoutParams;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        // State 1 is ViewPager's dragging state, 0 is idle and 2 is settling. The drag's start
        // page is recorded before any of the jumps below.
        if (state == 1)
            dragStartIndex = viewPager.getCurrentItem();
        if (state == 0) {
            dragging = false;
        } else if (state == 1) {
            dragging = true;
        }
        Log.e("as", "state" + state);
        switch (state) {
            case 0:
                // On idle, a pager resting on a copy slot jumps to the matching real page without
                // animation. With 3 items, resting on 4 moves to 1 and resting on 0 moves to 3.
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                } else if (currentPosition == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case 1:
                // The same jump runs when a drag starts, so a drag never begins from a copy slot.
                if (currentPosition == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                }
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The overlay and background updates all run only when an external page-change listener is
        // set. Without one, only the grow on a settled scroll below applies.
        if (pageChangeListener != null) {
            Log.e("as", images.size() + " currentItem" + currentPosition);
            if (positionOffset > 0) {
                Log.e("as", "position" + position + " currentItem" + currentPosition + "mViewPagerIndex" + dragStartIndex);
                if (touching) {
                    // Both overlays show the background entry of the current page: the copy slot
                    // itemCount+1 maps to entry 0, slot 0 to the last entry, and other pages to
                    // currentPosition−1.
                    if (currentPosition == images.size() + 1) {
                        itemBinder.displayImage(roundImageOne, backgroundItems.get(0));
                        itemBinder.displayImage(roundImageTwo, backgroundItems.get(0));
                    } else if (currentPosition == 0) {
                        itemBinder.displayImage(roundImageOne, backgroundItems.get(backgroundItems.size() - 1));
                        itemBinder.displayImage(roundImageTwo, backgroundItems.get(backgroundItems.size() - 1));
                    } else {
                        itemBinder.displayImage(roundImageOne, backgroundItems.get(currentPosition - 1));
                        itemBinder.displayImage(roundImageTwo, backgroundItems.get(currentPosition - 1 ));
                    }
                    // ViewPager reports the left page as position, so during a swipe toward the
                    // next page position still equals the drag start. The background then shows
                    // entry position, which is the next page's item. For example, dragging from
                    // page 2 toward page 3 shows entry 2.
                    if (position == dragStartIndex) {
                        Log.e("tt", "左");
                        int index = position == images.size() ? 0 : position;
                        itemBinder.displayImage(backgroundImage, backgroundItems.get(index));
                        roundImageOne.setVisibility(VISIBLE);
                        roundImageTwo.setVisibility(INVISIBLE);
                    } else {
                        Log.e("tt", "右");
                        // Swiping toward the previous page reports the page on the left, whose
                        // item is entry position−1. Position 0 is the copy of the last item, so it
                        // maps to the last entry.
                        int index = position == 0 ? backgroundItems.size() : position;
                        itemBinder.displayImage(backgroundImage, backgroundItems.get(index -1));
                        roundImageTwo.setVisibility(VISIBLE);
                        roundImageOne.setVisibility(INVISIBLE);
                    }
                } else {
                    // During auto-play, onPageSelected has already set currentPosition to the
                    // target page, so position is one less and overlay one is kept in front.
                    if (!dragging && position < currentPosition) {
                        roundImageOne.setVisibility(VISIBLE);
                        roundImageTwo.setVisibility(INVISIBLE);
                    }
                    if (position == backgroundItems.size()) {
                        itemBinder.displayImage(backgroundImage, backgroundItems.get(0));
                    } else if (position == 0) {
                        int index = backgroundItems.size();
                        itemBinder.displayImage(backgroundImage, backgroundItems.get(index - 1));
                    } else {
                        if (position == dragStartIndex) {
                            itemBinder.displayImage(backgroundImage, backgroundItems.get(position));
                        } else if (!dragging) {
                            itemBinder.displayImage(backgroundImage, backgroundItems.get(position));
                        } else {
                            // Reached when the finger has lifted but the drag flag stays set until
                            // idle, after a swipe toward the previous page. The background then
                            // shows that page's item and overlay two comes to the front.
                            itemBinder.displayImage(backgroundImage, backgroundItems.get(position - 1));
                            roundImageOne.setVisibility(INVISIBLE);
                            roundImageTwo.setVisibility(VISIBLE);

                        }
                    }
                }
            } else {
                // At zero offset both overlays show the current page's background entry and both
                // are visible.
                roundImageTwo.setVisibility(VISIBLE);
                roundImageOne.setVisibility(VISIBLE);
                if (currentPosition == images.size() + 1) {
                    itemBinder.displayImage(roundImageOne, backgroundItems.get(0));
                    itemBinder.displayImage(roundImageTwo, backgroundItems.get(0));
                } else if (currentPosition == 0) {
                    itemBinder.displayImage(roundImageOne, backgroundItems.get(backgroundItems.size() - 1));
                    itemBinder.displayImage(roundImageTwo, backgroundItems.get(backgroundItems.size() - 1));
                } else {
                    itemBinder.displayImage(roundImageOne, backgroundItems.get(currentPosition - 1));
                    itemBinder.displayImage(roundImageTwo, backgroundItems.get(currentPosition - 1));
                }
            }
            // The two overlays round in opposite directions: at offset 0.25 overlay two gets 0.75
            // and overlay one gets 0.25.
            roundImageTwo.setRound(1f - positionOffset);
            roundImageOne.setRound(positionOffset);
            // A zero offset means the page has settled. animateIn ignores the call unless the
            // pager is shrunk or new.
            if (positionOffset == 0 && !touching) {
                animateIn();
            }
            pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        } else if (positionOffset == 0 && !touching) {
            animateIn();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the raw pager position, copy slots included; the auto-play step and the copy-slot
        // jumps read it.
        currentPosition = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(toRealPosition(position));
        }

        //切换指示器选中状态
        if (indicatorStyle == 1 ||
                indicatorStyle == 4 ||
                indicatorStyle == 5) {
            // Dot indexes use (position − 1 + itemCount) % itemCount, so copy slots map to their
            // real items. With 3 items, position 0 is dot 2 and position 4 is dot 0.
            indicatorViews.get((lastIndicatorPosition - 1 + itemCount) % itemCount).setImageResource(defaultDrawableRes);

            indicatorViews.get((position - 1 + itemCount) % itemCount).setImageResource(processedDrawableRes);
            lastIndicatorPosition = position;
        }
        // Converts to a 1-based number for display: with 3 items, position 0 shows 3 and position
        // 4 shows 1, so the text reads "1/3".
        int p = position == 0 ? itemCount : (position > itemCount ? 1 : position);
        switch (indicatorStyle) {
            case 2:
                numText.setText(p + "/" + itemCount);
                break;
            case 3:
                insideNumText.setText(p + "/" + itemCount);
                // Titles are indexed with p − 1, so these styles rely on the titles and images
                // counts matching, which applyTitleStyle checks in start.
                titleText.setText(titles.get(p - 1));
                break;
            case 4:
            case 5:
                titleText.setText(titles.get(p - 1));
                break;
        }
    }

    private OldClickListener oldClickListener;
    private BannerClickListener bannerClickListener;

    @Deprecated
    public DoubleBanner2 setOldClickListener(OldClickListener onClickListener) {
        this.oldClickListener = onClickListener;
        return this;

    }

    /**
     * Receives the 0-based item index from toRealPosition. Both listeners are attached in
     * instantiateItem, so pages already created keep their earlier click handler.
     */
    public DoubleBanner2 setBannerClickListener(BannerClickListener onClickListener) {
        this.bannerClickListener = onClickListener;
        return this;

    }


    /**
     * Holds a single listener; a new call replaces the old one. Setting it also enables the
     * overlay and background updates in onPageScrolled.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }


    public void destroy() {
        // Removes every pending post on the timer, including autoPlayTask.
        timer.removeCallbacksAndMessages(null);
    }

    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Equals itemCount+2 after start and 0 before any pages are built.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The pager's own layout params are cast to RelativeLayout params and reused for the
            // child with a centering rule, so the pager must sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(pageViews.get(position), layoutParams);
            final View view = pageViews.get(position);
            // Each page gets 50 pixels of padding on all sides, inset from the pager's edges.
            view.setPadding(50,50,50,50);
            if (oldClickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(logTag, "你正在使用旧版点击事件接口，下标是从1开始，为了体验请更换为setOnBannerListener，下标从0开始计算");
                        oldClickListener.onBannerClick(position);
                    }
                });
            }

            // This runs after the old listener is attached, so when both are set this handler
            // replaces the first one.
            if (bannerClickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerClickListener.onBannerClick(toRealPosition(position));
                    }
                });
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view from the pager; it stays in pageViews and is added again when
            // the page is next instantiated.
            container.removeView((View) object);
        }

    }


}
