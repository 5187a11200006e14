// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), which no registry serves: requestEach emits, when
// subscribed, one Permission per name with its current grant state (ContextCompat.checkSelfPermission) and, for a
// permission not granted, whether the activity should show a rationale. It shows no system dialog; the grant state is
// whatever the system (or a test, e.g. Robolectric's grantPermissions) has set.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    private final Activity activity;
    private final Fragment fragment;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                // Only reads the current grant state; the library also asks the user through the
                // system dialog for permissions not yet granted.
                Activity host = activity != null ? activity : fragment.getActivity();
                List<Permission> results = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(host, name) == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(host, name);
                    results.add(new Permission(name, granted, rationale));
                }
                return Observable.fromIterable(results);
            }
        });
    }
}
