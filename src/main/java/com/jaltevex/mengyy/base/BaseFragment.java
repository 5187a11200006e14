/*
 * Base fragment whose onCreateView inflates the subclass layout, calls initViews, binds
 * ButterKnife fields, then calls initData; onDestroyView releases that binding. The @Inject
 * presenter field is filled through BaseFragmentMembersInjector, which sets it from a provider.
 * Helpers set up a shared header found in the root view, start activities with a slide-in
 * transition, and route BaseView messages and progress text to the shared ProgressDialogUtil
 * dialog.
 */
package com.jaltevex.mengyy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.ProgressDialogUtil;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BaseFragmentPresenter> extends Fragment implements BaseView {

    private View rootView;

    private Unbinder unbinder;

    @Inject
    public T presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initViews runs before ButterKnife.bind, so fields ButterKnife binds are not yet set
        // while it runs; views there must be looked up on the root view.
        initViews();
        unbinder = ButterKnife.bind(this, rootView);
        // initData runs after binding, so it can use bound views; savedInstanceState is null on a
        // first creation.
        initData(savedInstanceState);
        return rootView;
    }

    @Nullable
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on onCreateView having run for
        // this fragment.
        unbinder.unbind();
    }

    /**
     * 设置header的标题、返回、右边按钮
     *
     * @param title：标题
     * @param showLeft：是否显示左键
     * @param showRight：是否显示右键
     * @param isTextRight：右键是文字还是图片
     * @param rightText：若右键是文字，右键的文字
     * @param resourceId：tvColor(右键是文字)；ivResource(右键是图片)
     */
    public void setupHeader(String title, boolean showLeft, boolean showRight, boolean isTextRight,
                               String rightText, int resourceId) {
        TextView tvTitle = (TextView) rootView.findViewById(R.id.myy_header_title);
        tvTitle.setText(title);

        //左键
        View btnLeft = rootView.findViewById(R.id.myy_header_back);
        if (showLeft) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }

        //右键
        TextView tvRight = (TextView) rootView.findViewById(R.id.myy_header_right_tv);
        ImageView ivRight = (ImageView) rootView.findViewById(R.id.myy_header_right_iv);
        View btnRight = rootView.findViewById(R.id.myy_header_right);
        // When showRight is false only the container is hidden; isTextRight, rightText and
        // resourceId are ignored and the two children keep their last visibility.
        if (showRight) {
            btnRight.setVisibility(View.VISIBLE);
            if (isTextRight) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(rightText);
                // In the text case resourceId goes to setTextColor, which takes a color int, so a
                // color resource must be resolved to its value before calling.
                tvRight.setTextColor(resourceId);
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(resourceId);
                tvRight.setVisibility(View.GONE);
            }
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }

    /**
     * 启动activity
     *
     * @param bundle 传递的数据
     * @param cls 要启动的activity
     */
    public void startActivityWithAnim(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to this launch;
        // getActivity() is null once the fragment is detached, so call this only while attached.
        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);//进入动画
    }

    /**
     * Same flow as startActivityWithAnim, but the launched activity's result returns to this
     * fragment's onActivityResult with requestCode.
     */
    public void startActivityForResultWithAnim(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);//进入动画
    }
    @Override
    public void showMessage(String msg) {
        // If a dialog is already showing, msg is dropped rather than replacing it.
        if(!ProgressDialogUtil.isShowing()) {
            ProgressDialogUtil.show(getActivity(), msg, 2, false, false);
        }
    }

    @Override
    public void showProgress(String msg) {
        // Only updates a dialog that showMessage already opened; with none showing, msg is
        // discarded.
        if(ProgressDialogUtil.isShowing()) {
            ProgressDialogUtil.updateMessage(msg);
        }
    }

    @Override
    public void hideProgress() {
        ProgressDialogUtil.dismiss();
    }

    /**
     * Called at the end of onCreateView, after views are bound.
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Layout inflated as the root view; setupHeader expects it to contain the myy_header ids it
     * looks up.
     */
    protected abstract int getLayoutId();

    public abstract void initViews();

}
