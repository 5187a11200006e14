/*
 * Contract for presenters bound to a fragment view between attachView and detachView.
 */
package com.jaltevex.mengyy.base;

public interface FragmentPresenter<T extends BaseFragment> {

    void attachView(T mvcView);

    void detachView();

}
