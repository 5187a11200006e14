/*
 * Binds ConnectUsActivity's views: the constructor looks up six display views into the activity's
 * fields and wires six click views to its onClick, and unbind reverses both. Construction must run
 * after the content view is set, since every lookup is required and throws if an id is missing.
 * unbind may run only once per binding.
 */
package com.jaltevex.mengyy.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ConnectUsActivity_ViewBinding implements Unbinder {
  private ConnectUsActivity target;

  private View backView;
  private View copyWechatView;
  private View copyQqView;
  private View copyQqGroupView;
  private View copyWeiboView;
  private View copyEmailView;

  @UiThread
  public ConnectUsActivity_ViewBinding(ConnectUsActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectUsActivity_ViewBinding(final ConnectUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.myy_setting_wechatqr, "field 'qrcodeIv'", ImageView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_qq, "field 'qqTv'", TextView.class);
    target.qqgroudTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_qqgroud, "field 'qqgroudTv'", TextView.class);
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_wechat, "field 'wechatTv'", TextView.class);
    target.weiboTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_weibo, "field 'weiboTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_email, "field 'emailTv'", TextView.class);
    backView = bindClick(target, source, R.id.myy_header_back);
    copyWechatView = bindClick(target, source, R.id.myy_setting_copy_wetchat);
    copyQqView = bindClick(target, source, R.id.myy_setting_copy_qq);
    copyQqGroupView = bindClick(target, source, R.id.myy_setting_copy_qqgroud);
    copyWeiboView = bindClick(target, source, R.id.myy_setting_copy_weibo);
    copyEmailView = bindClick(target, source, R.id.myy_setting_copy_email);
  }

  /**
   * All six click views share this path: each click reaches target.onClick with the clicked view,
   * so onClick tells them apart by id.
   */
  private static View bindClick(final ConnectUsActivity target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectUsActivity target = this.target;
    // A second unbind finds target null and throws, so bind and unbind pair one to one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeIv = null;
    target.qqTv = null;
    target.qqgroudTv = null;
    target.wechatTv = null;
    target.weiboTv = null;
    target.emailTv = null;

    // The listeners capture the target, so clearing them lets the activity be collected once the
    // fields below are dropped.
    for (View view : new View[]{backView, copyWechatView, copyQqView, copyQqGroupView, copyWeiboView, copyEmailView}) {
      view.setOnClickListener(null);
    }
    backView = null;
    copyWechatView = null;
    copyQqView = null;
    copyQqGroupView = null;
    copyWeiboView = null;
    copyEmailView = null;
  }
}
