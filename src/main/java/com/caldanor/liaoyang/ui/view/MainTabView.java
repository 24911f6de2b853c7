package com.caldanor.liaoyang.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.liaoyang.R;

/**
 * 主界面底部标签
 */
public class MainTabView extends LinearLayout {
    /**
     * There is no one-argument constructor, so the tab is built with XML attributes. Text size is
     * read as an int and applied in sp, with a default of 14.
     */
    public MainTabView(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs,0);
    }

    public MainTabView(Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        this.mContext = ctx;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        //加载布局文件
        LayoutInflater.from(mContext).inflate(R.layout.view_main_tab, this);

        tabView = (TextView) this.findViewById(R.id.tv_text_tab);
        tabIconView = (ImageView) this.findViewById(R.id.iv_icon_tab);
        tvMsgCount = (TextView) this.findViewById(R.id.tvMsgCount);

        //读取配置文件属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MainTabView);

        int resourceId = typedArray.getResourceId(0, R.drawable.main_tab_home_selector);
        String tabText = typedArray.getString(3);
        ColorStateList textColor = typedArray.getColorStateList(4);
        int textSize = typedArray.getInt(5,14);


        //资源释放
        typedArray.recycle();

        tabIconView.setImageResource(resourceId);
        tabView.setText(tabText);
        tabView.setTextColor(textColor);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

    }


    private Context mContext;
    private ImageView tabIconView;
    private TextView tabView;
    TextView tvMsgCount;

    /**
     * Sets the selected state of both the text and the icon, which selector resources use to
     * switch appearance.
     */
    public void setCheckedIndex(boolean selected) {
        tabView.setSelected(selected);
        tabIconView.setSelected(selected);
    }
    public void setMsgCount(int msgCount){
        // Zero or a negative count hides the badge.
        if (msgCount<=0){
            tvMsgCount.setVisibility(GONE);
        }else {
            tvMsgCount.setVisibility(VISIBLE);
            tvMsgCount.setText("" + msgCount);
        }
    }

    /**
     * Adds the delta to the number currently shown. Empty text counts as 0, and text that is not a
     * number is left unchanged. Visibility is not touched; only setMsgCount shows or hides the
     * badge.
     */
    public void refreshMsgCount(int addMsgCount){
        String oriUnreadCountStr = tvMsgCount.getText().toString();
        if (TextUtils.isEmpty(oriUnreadCountStr)){
            oriUnreadCountStr = "0";
        }
        try {
            int oriUnreadCount = Integer.valueOf(oriUnreadCountStr);
            oriUnreadCount += addMsgCount;
            tvMsgCount.setText("" + oriUnreadCount);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
}
