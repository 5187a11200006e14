/*
 * Implements SettingContract.SettingListener with an empty body and adds no behavior of its own.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.view.setting.SettingContract;

public class SettingStubModule implements SettingContract.SettingListener {
}
