/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2 is not served): asks for runtime
 * permissions through a headless fragment and emits one Permission per name once the system
 * answers. Names already granted are answered at once without asking.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in the order asked, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        ResultFragment fragment = null;
        for (String name : permissions) {
            if (isGranted(name)) {
                answers.add(Observable.just(new Permission(name, true, false)));
            } else {
                if (fragment == null) {
                    fragment = resultFragment();
                }
                ReplaySubject<Permission> subject = ReplaySubject.create();
                fragment.subjects.add(subject);
                fragment.names.add(name);
                answers.add(subject);
                toAsk.add(name);
            }
        }
        // The system prompt is requested as soon as requestEach or request is called, not on
        // subscribe as in the library, so an Observable that is never subscribed still shows the
        // prompt.
        if (fragment != null) {
            fragment.ask(toAsk.toArray(new String[0]));
        }
        // With no names, this stub returns an empty Observable and request emits true, while the
        // library throws IllegalArgumentException for an empty list.
        return Observable.concat(answers);
    }

    /** Emits true once every name is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    private ResultFragment resultFragment() {
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof ResultFragment) {
            return (ResultFragment) existing;
        }
        ResultFragment fragment = new ResultFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /** Headless fragment that receives the system's answer. */
    public static class ResultFragment extends Fragment {
        final List<String> names = new ArrayList<>();
        final List<ReplaySubject<Permission>> subjects = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void ask(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                int index = names.indexOf(permissions[i]);
                if (index < 0) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                ReplaySubject<Permission> subject = subjects.remove(index);
                names.remove(index);
                subject.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
