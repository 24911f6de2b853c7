package com.caldanor.liaoyang.hushi;

import android.app.Activity;
import android.content.Intent;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.city.activity.ServiceActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ways into the credit-query screens, as the app offers them. */
final class Entry {

    private Entry() {
    }

    /** Main with the home tab shown; taps the home grid entry and returns the screen it opens. */
    static <T extends Activity> T homeGrid(String name, Class<T> expected) {
        TestSupport.resetClickGuard();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tapText(TestSupport.page(main, R.id.homeViewPager, 0).getView(), name);
        return TestSupport.startNext(main, expected);
    }

    /** Logs the phone in, opens tab 1 and taps the app of that name. */
    static <T extends Activity> T appsTab(String phone, String appName, Class<T> expected) {
        TestSupport.resetClickGuard();
        TestSupport.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.credit_app_bar));
        Ui.tapText(TestSupport.page(main, R.id.homeViewPager, 1).getView(), appName);
        return TestSupport.startNext(main, expected);
    }

    /** Logs the phone in, opens the Myself tab and taps the view of that id. */
    static <T extends Activity> T myselfTab(String phone, int viewId, Class<T> expected) {
        TestSupport.resetClickGuard();
        TestSupport.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main.findViewById(R.id.myself_bar));
        Ui.tap(TestSupport.page(main, R.id.homeViewPager, 3).getView().findViewById(viewId));
        return TestSupport.startNext(main, expected);
    }

    /**
     * The service menu: nothing in the app starts city ServiceActivity, so it is started as its
     * host would, with type "standard" (ServiceFragment); taps the menu entry of that name.
     */
    static <T extends Activity> T serviceMenu(String name, Class<T> expected) {
        TestSupport.resetClickGuard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class);
        intent.putExtra("type", "standard");
        intent.putExtra("title", "信用服务");
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        Ui.tapText(TestSupport.page(service, R.id.frame_layout, 0).getView(), name);
        return TestSupport.startNext(service, expected);
    }
}
