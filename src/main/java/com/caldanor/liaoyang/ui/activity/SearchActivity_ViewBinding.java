/*
 * Connects SearchActivity to its layout. The constructor looks up five required views in the
 * source view, stores them in the activity's fields and attaches debouncing click listeners that
 * call clickCancel, clickCleanHistory and clickCleanSearch. The three clickable views are kept in
 * fields so that unbind can detach their listeners and drop every reference to the activity and
 * its views.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.caldanor.liaoyang.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;
    private View view2131296648;
    private View view2131297031;
    private View view2131297049;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;
        // Each lookup fails at bind time if the id is missing from the layout or the view has a
        // different type, so no field is left silently null.
        target.flexHistory = Utils.findRequiredViewAsType(source, R.id.flexHistory, "field 'flexHistory'", FlexboxLayout.class);
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
        target.linSearchHistory = Utils.findRequiredViewAsType(source, R.id.linSearchHistory, "field 'linSearchHistory'", LinearLayout.class);
        target.app_linear = Utils.findRequiredViewAsType(source, R.id.app_linear, "field 'app_linear'", LinearLayout.class);
        target.recycler_app = Utils.findRequiredViewAsType(source, R.id.recycler_app, "field 'recycler_app'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.texViewCancel, "method 'clickCancel'");
        this.view2131297031 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling the
        // activity's method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.textViewDel, "method 'clickCleanHistory'");
        this.view2131297049 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCleanHistory();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.imgViewDel, "method 'clickCleanSearch'");
        this.view2131296648 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCleanSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind falls through to the
        // IllegalStateException below instead of touching views that are already nulled.
        SearchActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.flexHistory = null;
            target.editTextSearch = null;
            target.linSearchHistory = null;
            target.app_linear = null;
            target.recycler_app = null;
            this.view2131297031.setOnClickListener(null);
            this.view2131297031 = null;
            this.view2131297049.setOnClickListener(null);
            this.view2131297049 = null;
            this.view2131296648.setOnClickListener(null);
            this.view2131296648 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
