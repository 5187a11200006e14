/*
 * Base activity presenter that keeps its view from attachView until detachView sets it back to
 * null.
 */
package com.jaltevex.mengyy.base;

public class BaseActivityPresenter<V extends BaseActivity> implements ActivityPresenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

}
