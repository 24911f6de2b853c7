/*
 * Binds the activity's @BindView fields to views: the constructor looks up each id in a view tree
 * and stores the cast view in the matching field. unbind sets every one of those fields back to
 * null. One binding can be unbound only once.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class ServiceJieruShenQingActivity_ViewBinding implements Unbinder {

    private ServiceJieruShenQingActivity target;

    @UiThread
    public ServiceJieruShenQingActivity_ViewBinding(ServiceJieruShenQingActivity target) {
        // Uses the window's decor view as the tree, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceJieruShenQingActivity_ViewBinding(ServiceJieruShenQingActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or the view has a different
        // type; the quoted text is used only in that message.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.et_projectName = Utils.findRequiredViewAsType(source, R.id.et_projectName, "field 'et_projectName'", EditText.class);
        target.et_xingyongma = Utils.findRequiredViewAsType(source, R.id.et_xingyongma, "field 'et_xingyongma'", EditText.class);
        target.et_farenName = Utils.findRequiredViewAsType(source, R.id.et_farenName, "field 'et_farenName'", EditText.class);
        target.et_sfzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'et_sfzh'", EditText.class);
        target.et_lianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'et_lianxiren'", EditText.class);
        target.et_lianxifangshi = Utils.findRequiredViewAsType(source, R.id.et_lianxifangshi, "field 'et_lianxifangshi'", EditText.class);
        target.et_shenqing_centent = Utils.findRequiredViewAsType(source, R.id.et_shenqing_centent, "field 'et_shenqing_centent'", EditText.class);
        target.et_shenqing_jianli = Utils.findRequiredViewAsType(source, R.id.et_shenqing_jianli, "field 'et_shenqing_jianli'", EditText.class);
        target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
        target.chongzhi = Utils.findRequiredViewAsType(source, R.id.chongzhi, "field 'chongzhi'", TextView.class);
        // Field names differ from the ids here: image_recyclerView binds to recyclerView and
        // image_recyclerView2 to recyclerView2.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.image_recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceJieruShenQingActivity target = this.target;
        // A second unbind() throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.et_projectName = null;
        target.et_xingyongma = null;
        target.et_farenName = null;
        target.et_sfzh = null;
        target.et_lianxiren = null;
        target.et_lianxifangshi = null;
        target.et_shenqing_centent = null;
        target.et_shenqing_jianli = null;
        target.tijiao = null;
        target.chongzhi = null;
        target.recyclerView = null;
        target.recyclerView2 = null;

    }
}
