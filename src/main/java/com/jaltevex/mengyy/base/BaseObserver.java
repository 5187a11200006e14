/*
 * RxJava observer that unwraps each BaseEntity reply: on success its data goes to onSuccess, code
 * "101001" posts a BooleanResultEntity on the default EventBus, and any other code goes to
 * onFailure, which by default shows a short toast. Stream errors reach onFailure with the code
 * "err". The Disposable from onSubscribe is kept in a field.
 */
package com.jaltevex.mengyy.base;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jaltevex.mengyy.module.bean.BaseEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/***
 * 用于处理服务器异常
 * */
public abstract class BaseObserver<T> implements Observer {

    private static final String TAG = "BaseObserver";

    private Context context;

    private Disposable disposable;

    protected BaseObserver(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(T result);

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {

        // Unchecked cast: any item that is not a BaseEntity throws ClassCastException here.
        BaseEntity<T> tResult = (BaseEntity<T>) o;
        handleEntity(tResult);

    }

    public void handleEntity(BaseEntity<T> tResult) {
        if (tResult.isSuccess()) {
            onSuccess(tResult.getData());
        } else if("101001".equals(tResult.getCode())) {
            // This code skips onFailure, so no toast appears for it.
            org.greenrobot.eventbus.EventBus.getDefault().post(new BooleanResultEntity());
        } else {
            onFailure(tResult.getCode(), tResult.getMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {

        throwable.printStackTrace();
        onFailure("err", throwable.getMessage());
        String message = throwable.getMessage();
        // getMessage may return null, hence the check; a matching message posts the same EventBus
        // event as code "101001", after onFailure has already run.
        if(message != null && message.contains("ID1ID2: actual")){
           org.greenrobot.eventbus.EventBus.getDefault().post(new BooleanResultEntity());
        }
        Log.e(TAG, "error:" + throwable.toString());
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
    }

    protected void onFailure(String resultCode, String msg) {
        // Subclasses may override this; the default toast needs the context given at construction
        // to still be usable.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
