/*
 * Builds a labelled row from view_arrow_layout. The constructors chain down to the three-argument
 * one, which stores the context and runs initView once. initView inflates the layout into this
 * RelativeLayout, looks up the icon, arrow, tag and value views, and applies the ArrowLayoutAttrs
 * XML attributes. After construction the public setters change only the tag text, the value text
 * and the value's right-hand drawable, and getValueText reads the value back.
 */
package com.caldanor.liaoyang.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldanor.liaoyang.R;

/**
 * 带左右箭头布局层
 */
public class ArrowLayoutView extends RelativeLayout {
    public ArrowLayoutView(Context ctx) {
        this(ctx, null);
    }

    public ArrowLayoutView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ArrowLayoutView(Context ctx, AttributeSet attrs,
                                 int defStyle) {
        super(ctx, attrs, defStyle);
        // mContext must be set before initView runs, because initView creates its LayoutInflater
        // from it.
        this.mContext = ctx;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        //加载布局文件
        LayoutInflater.from(mContext).inflate(R.layout.view_arrow_layout, this);

        iv_icon = (ImageView) this.findViewById(R.id.iv_arrow_icon);
        iv_arrow = (ImageView) this.findViewById(R.id.iv_arrow);
        tv_tag = (TextView) this.findViewById(R.id.tv_tag);
        tv_value = (TextView)this.findViewById(R.id.tv_value);

        //读取配置文件属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArrowLayoutAttrs);

        // Attributes are read by their index in the ArrowLayoutAttrs styleable array, so these
        // numbers must follow that array's order. Each second argument is the default used when
        // the attribute is absent from XML.
        int resourceId = typedArray.getResourceId(0, R.drawable.ic_launcher);
        String arrowTag = typedArray.getString(3);
        String arrowValue = typedArray.getString(9);
        String editHint = typedArray.getString(8);
        int tagTextSize = typedArray.getInt(5,15);
        int valueTextSize = typedArray.getInt(11,15);
        boolean showIcon = typedArray.getBoolean(2, true);
        boolean showArrow = typedArray.getBoolean(1,true);
        int tagColor = typedArray.getColor(4,getResources().getColor(R.color.text_app_light_color));
        int valueColor = typedArray.getColor(10,getResources().getColor(R.color.text_tag_color_999999));
        int valueHintColor = typedArray.getColor(7,getResources().getColor(R.color.text_value_blank_color));
        // Without this attribute the default 3 takes the RIGHT branch of the switch below.
        int editGravity = typedArray.getInt(6,3);


        //资源释放
        typedArray.recycle();

        //显示图标
        if (showIcon) {
            iv_icon.setVisibility(VISIBLE);
            iv_icon.setImageResource(resourceId);
        } else {
            iv_icon.setVisibility(GONE);
        }
        if (showArrow) {
            iv_arrow.setVisibility(VISIBLE);
        } else {
            iv_arrow.setVisibility(GONE);
        }

        //tag设置
        tv_tag.setTextColor(tagColor);
        // setTextSize with a plain number is taken in sp, so the default 15 means 15sp.
        tv_tag.setTextSize(tagTextSize);
        // An empty or missing tag leaves whatever text the layout file already gives the view.
        if (!TextUtils.isEmpty(arrowTag)) {
            tv_tag.setText(arrowTag);
        }
        //value设置
        tv_value.setTextColor(valueColor);
        tv_value.setHintTextColor(valueHintColor);
        tv_value.setTextSize(valueTextSize);
        if (!TextUtils.isEmpty(arrowValue)) {
            tv_value.setText(arrowValue);
        }
        if(!TextUtils.isEmpty(editHint)){
            tv_value.setHint(editHint);
        }
        //值显示的位置
        switch (editGravity){
            case 1:
                tv_value.setGravity(Gravity.CENTER);
                break;
            case 2:
                tv_value.setGravity(Gravity.LEFT);
                break;
            case 3:
                tv_value.setGravity(Gravity.RIGHT);
                break;
        }

    }


    private Context mContext;
    private TextView tv_tag,tv_value;
    private ImageView iv_icon,iv_arrow;

    public void setTagText(String val){
        tv_tag.setText(val);
    }

    public void setValueText(String val){
        tv_value.setText(val);
    }

    /**
     * Returns the displayed text, not the hint, so a row showing only its hint gives an empty
     * string.
     */
    public String getValueText() {
        return tv_value.getText().toString();
    }

    public void setValueTextDrawable(int resouceid){
        // Any id above zero shows the value view with the drawable on its right side. Zero or a
        // negative id hides the whole value view, text included.
        if(resouceid>0){
            tv_value.setVisibility(View.VISIBLE);

            tv_value.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(resouceid), null);
        }else{
            tv_value.setVisibility(View.GONE);
        }

    }
}
