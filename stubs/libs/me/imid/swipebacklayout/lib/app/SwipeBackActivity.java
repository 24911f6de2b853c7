// Stand-in for SwipeBackActivity of the swipebacklayout library (not served here): an AppCompat
// activity that closes itself when the user swipes in from the tracked edge, as its
// SwipeBackLayout decides.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (swipeBackLayout.onTouch(ev, getWindow().getDecorView().getWidth())) {
            finish();
        }
        return handled;
    }
}
