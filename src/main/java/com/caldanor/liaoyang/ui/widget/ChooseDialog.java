/*
 * A centered confirmation dialog. It shows a title, a subtitle or HTML content line, an optional
 * logo, a left and right button row, and a bottom button. The layout is set up in the constructor,
 * so the chainable setters can be called right after construction. Each button dismisses the
 * dialog first and then calls its own listener, if one is set.
 */
package com.caldanor.liaoyang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.PhoneUtil;

public class ChooseDialog extends Dialog {

    /**
     * Kept only to measure the display width for the window.
     */
    private Context mContext;

    private TextView titleView;
    private TextView subTitleView;
    private TextView leftBtn;
    private TextView rightbtn;
    private TextView bottomBtn;
    private ImageView iv_logo;
    private LinearLayout ll_btn_layout;
    private LinearLayout ll_bottom_btn_layout;

    private View viewMiddleLine;

    private View.OnClickListener leftListener;
    private View.OnClickListener rigthtListener;
    private View.OnClickListener bottomListener;

    public ChooseDialog(@NonNull Context context) {
        // Defaults to the my_dialog style.
        this(context, R.style.my_dialog);
    }

    public ChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Runs before any setter, so every view field is assigned before the setters use it.
        initView();
    }

    private void initView() {
        // Must come before the findViewById calls, which search this content.
        setContentView(R.layout.dialog_choose_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window takes 80% of the display width, truncated to an int: 1080 px gives 864.
            lp.width = (int) (PhoneUtil.getDisplayWidth(mContext) * 0.8);
            window.setGravity(Gravity.CENTER);
            // The edited LayoutParams only take effect once they are written back here.
            window.setAttributes(lp);
        }

        titleView = findViewById(R.id.title_view);
        subTitleView = findViewById(R.id.tv_subtitle_view);
        leftBtn = findViewById(R.id.left_btn);
        rightbtn = findViewById(R.id.right_btn);
        bottomBtn = findViewById(R.id.bottom_btn);
        iv_logo = findViewById(R.id.dialog_logo);
        ll_btn_layout = findViewById(R.id.ll_btn_layout);
        ll_bottom_btn_layout = findViewById(R.id.ll_bottom_btn_layout);
        viewMiddleLine = findViewById(R.id.viewMiddleLine);

        /**
         * 分别点击事件，关闭弹窗并回调接口
         */
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener is set, so a null listener just
                // dismisses.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });

        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Listeners are read at click time, so setting one after show() still works.
                if (rigthtListener != null) {
                    rigthtListener.onClick(v);
                }
            }
        });

        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (bottomListener != null) {
                    bottomListener.onClick(v);
                }
            }
        });
    }


    /**
     * 标题文字处理,如果initValue为空字符串则会隐藏标题
     */
    public ChooseDialog setTitleText(String initValue) {
        // TextUtils.isEmpty is true for both null and "", so either hides the title.
        if (!TextUtils.isEmpty(initValue)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(initValue);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 副标题文字处理（支持部分加粗，部分颜色变化），如果initValue为空字符串则会隐藏副标题
     */
    public ChooseDialog setSubtitleText(String initValue) {
        if (!TextUtils.isEmpty(initValue)) {
            subTitleView.setVisibility(View.VISIBLE);
            // Rendered as HTML, so bold or colored parts come from tags in the string.
            subTitleView.setText(Html.fromHtml(initValue == null ? "" : initValue));
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * 内容文字处理，如果initValue为空字符串则会隐藏内容
     */
    public ChooseDialog setContentText(String initValue) {
        // Writes to the same view as setSubtitleText, so whichever of the two is called last wins.
        if (!TextUtils.isEmpty(initValue)) {
            subTitleView.setVisibility(View.VISIBLE);
            // On API 24 and above the flag-taking fromHtml is used; older versions use the
            // single-argument form.
            subTitleView.setText(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            Html.fromHtml(initValue, Html.FROM_HTML_MODE_LEGACY) :
                            Html.fromHtml(initValue));
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 左按钮处理文字
     */
    public ChooseDialog setLeftBtnText(String initValue) {
        // Empty text leaves the text and the row's visibility unchanged; it never hides anything.
        // The left and right buttons share ll_btn_layout, so setting either one shows the whole
        // row.
        if (!TextUtils.isEmpty(initValue)) {
            ll_btn_layout.setVisibility(View.VISIBLE);
            leftBtn.setText(initValue);
        }
        return this;
    }

    /**
     * 右按钮处理文字
     */
    public ChooseDialog setRightBtnText(String initValue) {
        if (!TextUtils.isEmpty(initValue)) {
            ll_btn_layout.setVisibility(View.VISIBLE);
            rightbtn.setText(initValue);
        }
        return this;
    }

    /**
     * 底部按钮处理文字
     */
    public ChooseDialog setBottomBtnText(String initValue) {
        if (!TextUtils.isEmpty(initValue)) {
            // The bottom button has its own row, so it can show together with the left and right
            // buttons.
            ll_bottom_btn_layout.setVisibility(View.VISIBLE);
            bottomBtn.setText(initValue);
        }
        return this;
    }


    /**
     * 确定按钮背景
     */
    public ChooseDialog setConfirmBg(@DrawableRes int id){
        // The right button acts as the confirm button; this replaces its whole background
        // drawable.
        rightbtn.setBackground(getContext().getResources().getDrawable(id));
        return this;
    }

    /**
     * 确定按钮字体颜色
     */
    public ChooseDialog setConfirmTextColor(@ColorInt int id){
        // Despite the name, id is a color value, not a resource id.
        rightbtn.setTextColor(id);
        return this;
    }

    /**
     * 添加logo
     */
    public ChooseDialog setDialogLogo(int res) {
        // No method here hides the logo again once it is shown.
        iv_logo.setVisibility(View.VISIBLE);
        iv_logo.setImageResource(res);
        return this;
    }


    /**
     * 左按钮回调
     */
    public ChooseDialog setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
        return this;
    }

    /**
     * 右按钮回调
     */
    public ChooseDialog setRightListener(View.OnClickListener listener) {
        rigthtListener = listener;
        return this;
    }


    /**
     * 底部按钮回调
     */
    public ChooseDialog setBottomListener(View.OnClickListener listener){
        bottomListener=listener;
        return this;
    }

    /**
     * 隐藏左侧按钮
     */
    public void hideLeftButton(){
        // The divider between the two buttons goes too, leaving only the right button. No method
        // here shows them again.
        leftBtn.setVisibility(View.GONE);
        viewMiddleLine.setVisibility(View.GONE);
    }

}
