package com.jaltevex.mengyy.api;

import io.reactivex.ae;
import io.reactivex.af;
import io.reactivex.z;

public class RxSchedulers {
    /**
     * Meant for compose(): subscribeOn sets where the upstream work runs, and observeOn sets where
     * results are delivered.
     */
    public static <T> af<T, T> applySchedulers() {
        return new af<T, T>() {
            @Override
            public ae<T> apply(z<T> upstream) {
                return upstream.subscribeOn(io.reactivex.f.b.b())
                        .observeOn(io.reactivex.a.b.a.a());
            }
        };
    }
}
