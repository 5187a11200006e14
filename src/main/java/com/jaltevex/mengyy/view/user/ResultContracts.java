/*
 * Groups the interfaces for loading a baby list: a Requester starts the load and reports through a
 * Callback, and a ResultView receives an error or a success.
 */
package com.jaltevex.mengyy.view.user;

import com.jaltevex.mengyy.base.BaseView;

public class ResultContracts {
    public interface Requester {
        void loadBabies(Callback callback);
    }

    public interface Callback<T> {
        void onError(String errorMessage);
        void attachView(T object);
    }


    public interface ResultView<T> extends BaseView{
        void onError(String errorMessage);
        void onSuccess(T object);
    }

}
