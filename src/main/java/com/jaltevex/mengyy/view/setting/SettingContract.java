/*
 * Groups the settings screen's view and listener interfaces under one name; both are empty, the
 * view only inheriting BaseView.
 */
package com.jaltevex.mengyy.view.setting;

import com.jaltevex.mengyy.base.BaseView;

/**
 * Settings screen: the view SettingPresenter2 is given, and the listener its model implements.
 * Neither declares anything beyond BaseView yet.
 */
public class SettingContract {

    public interface SettingView extends BaseView {
    }

    public interface SettingListener {
    }
}
