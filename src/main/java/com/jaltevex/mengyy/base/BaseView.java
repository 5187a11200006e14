/*
 * View callbacks for showing a message, updating progress text and hiding progress.
 */
package com.jaltevex.mengyy.base;

public interface BaseView {
    void showMessage(String msg);

    void showProgress(String msg);

    void hideProgress();
}
