/*
 * Base fragment presenter that keeps its view from attachView until detachView sets it back to
 * null.
 */
package com.jaltevex.mengyy.base;

public class BaseFragmentPresenter<V extends BaseFragment> implements FragmentPresenter<V>{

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
