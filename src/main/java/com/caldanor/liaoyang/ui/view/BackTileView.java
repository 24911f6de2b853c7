/*
 * Title bar component. initView inflates view_back_title_view into this FrameLayout, caches each
 * child view, and wires the back area so a tap finishes the hosting activity. Callers then
 * configure it through setters: title text and colour, the root view's background, a left back
 * area (icon or text), a right text button, a right icon button in its own container, and an extra
 * text or icon slot. Setters that take a listener replace the current click listener only when one
 * is given. Most show-style setters also make their target visible, while the hide methods only
 * hide.
 */
package com.caldanor.liaoyang.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.TouchUtil;

public class BackTileView extends FrameLayout {
    private Context mContext;

    private TitleStatusBarView rootView;
    private View line;
    private LinearLayout backView;
    private RelativeLayout rightView,rl_rightView;
    private TextView title_text;
    private ImageView iv_back;
    private TextView tv_back;
    private TextView tv_ok;
    private ImageView iv_ok;
    private TextView tv_expand;
    private ImageView iv_expand;


    public BackTileView(Context context) {
        super(context);
        initView(context);
    }

    public BackTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BackTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // attachToRoot is true, so the returned root is this view and the lookups below search the
        // inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_back_title_view, this, true);

        rootView = (TitleStatusBarView)root.findViewById(R.id.title_root_view);
        line = root.findViewById(R.id.line);
        backView = (LinearLayout) root.findViewById(R.id.backView);
        rightView = (RelativeLayout) root.findViewById(R.id.rightView);
        rl_rightView = (RelativeLayout) root.findViewById(R.id.rl_rightView);
        iv_back = (ImageView) root.findViewById(R.id.iv_back);
        tv_back = (TextView) root.findViewById(R.id.tv_back);
        title_text = (TextView) root.findViewById(R.id.title_text);
        tv_ok = (TextView) root.findViewById(R.id.tv_ok);
        tv_expand = (TextView) root.findViewById(R.id.tv_expand);
        iv_ok = (ImageView) root.findViewById(R.id.iv_ok);
        iv_expand = (ImageView) root.findViewById(R.id.iv_expand);

        // The back click is wired before any setter can run, so a later setBackListener replaces
        // this default finishing behaviour.
        initAction(context);
        // Called on tv_ok and iv_expand, the two right-side controls, once both have been found.
        TouchUtil.createTouchDelegate(tv_ok,15);
        TouchUtil.createTouchDelegate(iv_expand,15);
    }

    /**
     * Returns 0 until the view has been laid out, because getHeight is only known after layout.
     */
    public int getViewHeight(){
       return rootView.getHeight();
    }

    private void initAction(final Context context) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click casts the constructor's context to Activity, so this default handler
                // needs the view to be created with an Activity context.
                ActivityUtils.finishActivity((Activity) context);
            }
        });
    }

    /**
     * 设置标题显示
     *
     * @param titleText 文字内容
     */
    public void setTitleText(final String titleText) {
        title_text.setText(titleText);
    }

    /**
     * 设置标题显示
     *
     * @param titleTextId 文字ID
     */
    public void setTitleText(final int titleTextId) {
        title_text.setText(mContext.getString(titleTextId));
    }

    /**
     * 设置标题字体颜色
     *
     * @param color
     */
    public void setTitleTextColor(int color) {
        // Expects a color resource id, not an ARGB value; the id is resolved through the resources
        // before being applied.
        title_text.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置右侧图标
     *
     * @param edit_icon
     * @param onClickListener
     */
    public void setSubImageBtn(int edit_icon, OnClickListener onClickListener) {
        iv_expand.setVisibility(View.VISIBLE);
        // Uses the iv_expand image slot, which is a separate view from the tv_expand text slot
        // used by setExpandText and setExpandIcon.
        iv_expand.setImageResource(edit_icon);
        iv_expand.setOnClickListener(onClickListener);
    }

    /**
     * 隐藏右侧图标
     */
    public void hideSubImageBtn() {
        iv_expand.setVisibility(View.GONE);
    }

    /**
     * 设置标题背景色
     *
     * @param res
     */
    public void setRootViewBackground(int res) {
        // An id of 0 falls back to white; any other value is treated as a color resource id.
        if (res == 0) {
            rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            rootView.setBackgroundColor(mContext.getResources().getColor(res));
        }
    }

    /**
     * 设置标题背景为渐变色
     */
    public void setDefaultBackground() {
        rootView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient));
    }

    /**
     * 设置标题无色
     */
    public void setEmptyBackground() {
        // Clearing the background leaves the title area transparent.
        rootView.setBackground(null);
    }



    /**
     * 设置左侧按钮文字
     *
     */
    public void setBackText(String titleText) {
        backView.setVisibility(VISIBLE);
        // With empty text only the back area is shown and the current icon stays. With text, the
        // icon is hidden and the text takes its place.
        if (!TextUtils.isEmpty(titleText)) {
            iv_back.setVisibility(GONE);
            tv_back.setVisibility(VISIBLE);
            tv_back.setText(titleText);
        }
    }

    /**
     * 设置返回侦听
     *
     * @param listener
     */
    public void setBackListener(OnClickListener listener) {
        // A null listener keeps the current one, so this method cannot remove the default finish
        // handler.
        if (listener != null) {
            backView.setOnClickListener(listener);
        }
    }

    /**
     * 设置是否有返回按钮
     *
     * @param showBack
     */
    public void setShowBack(boolean showBack) {
        if (showBack) {
            backView.setVisibility(VISIBLE);
        } else {
            backView.setVisibility(GONE);
        }
    }

    /**
     * 右侧按钮显示文字
     *
     * @param titleText
     * @param listener
     */
    public void setOkText(String titleText, OnClickListener listener) {
        // The text button lives in rightView, a different container from the rl_rightView used by
        // setOkIcon, so both can be visible at once.
        rightView.setVisibility(VISIBLE);
        tv_ok.setVisibility(VISIBLE);
        tv_ok.setText(titleText);
        if (listener != null) {
            tv_ok.setOnClickListener(listener);
        }
    }

    /**
     * 右侧按钮显示文字
     *
     * @param titleTextId
     * @param listener
     */
    public void setOkText(int titleTextId, OnClickListener listener) {
        rightView.setVisibility(VISIBLE);
        tv_ok.setVisibility(VISIBLE);
        tv_ok.setText(mContext.getString(titleTextId));
        if (listener != null) {
            tv_ok.setOnClickListener(listener);
        }
    }

    /**
     * 右侧图标
     *
     * @param resId
     * @param listener
     */
    public void setOkIcon(int resId, OnClickListener listener) {
        rl_rightView.setVisibility(VISIBLE);
        iv_ok.setVisibility(VISIBLE);
        iv_ok.setImageResource(resId);
        if (listener != null) {
            iv_ok.setOnClickListener(listener);
        }
    }


    /**
     * mState should be a View visibility constant such as VISIBLE, INVISIBLE or GONE. It is
     * applied to both the container and the icon so the two stay in step.
     */
    public void setOkIconState(int mState){
        rl_rightView.setVisibility(mState);
        iv_ok.setVisibility(mState);
    }

    /**
     * 右侧文字选项
     *
     * @param titleText
     * @param listener
     */
    public void setExpandText(String titleText, OnClickListener listener) {
        // Unlike setOkText, this changes no visibility, so tv_expand appears only if the layout or
        // earlier code already made it visible.
        tv_expand.setText(titleText);
        if (listener != null) {
            tv_expand.setOnClickListener(listener);
        }
    }

    /**
     * 右侧文字选项
     *
     * @param titleTextId
     * @param listener
     */
    public void setExpandText(int titleTextId, OnClickListener listener) {
        tv_expand.setText(mContext.getString(titleTextId));
        if (listener != null) {
            tv_expand.setOnClickListener(listener);
        }
    }

    public void setExpandIcon(int resId, OnClickListener listener) {
        // The text is cleared so the resource shows as the view's background without text drawn
        // over it.
        tv_expand.setText("");
        tv_expand.setBackgroundResource(resId);
        if (listener != null) {
            tv_expand.setOnClickListener(listener);
        }
    }

    /**
     * 设置左侧图标
     *
     * @param resId
     */
    public void setBackIcon(int resId) {
        // Only the icon is made visible; back text set earlier through setBackText stays visible
        // beside it.
        iv_back.setVisibility(VISIBLE);
        iv_back.setImageResource(resId);
    }

    /**
     * 隐藏标题线
     */
    public void hideBottomLine() {
        line.setVisibility(GONE);
    }

    /**
     * 隐藏右侧图标
     */
    public void hideOkImageBtn() {
        // Hides only the icon; rl_rightView keeps its visibility, unlike setOkIconState, which
        // changes both.
        iv_ok.setVisibility(GONE);
    }

    public RelativeLayout getRl_rightView() {
        return rl_rightView;
    }
}
