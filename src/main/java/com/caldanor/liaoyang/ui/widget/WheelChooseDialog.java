/*
 * Shows a full-width dialog at the bottom of the screen that holds one wheel for picking a string
 * from a list, and reports the choice on save. The constructor inflates the layout and binds the
 * views at once, so the chained setters can be called right after construction. The wheel's change
 * listener and setCurrentItem keep mChoicePositon in step with the wheel. clickSave hands that
 * index, plus the current item's text, to the OnWheelChooseListener. onDestroy releases the view
 * binding.
 */
package com.caldanor.liaoyang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.wheel.Wheel3DView;
import com.caldanor.liaoyang.ui.view.wheel.WheelView;
import com.caldanor.liaoyang.ui.view.wheel.listener.OnWheelChangedListener;

import java.util.List;

public class WheelChooseDialog extends Dialog {

    private String mTitle;
    private OnWheelChooseListener listener;
    private Context mContext;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.relHeader)
    RelativeLayout relHeader;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.wheelViewType)
    Wheel3DView wheelViewType;
    @BindView(R.id.linearLayoutWheel)
    LinearLayout linearLayoutWheel;
    /**
     * Holds the index last reported by the wheel or set by setCurrentItem, and stays 0 until
     * either happens.
     */
    private int mChoicePositon;
    private String[] mDataSource;
    private Unbinder unbinder;

    public WheelChooseDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    public WheelChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    /**
     * Binding must follow setContentView, because the views are looked up in the inflated window.
     * The width takes the whole screen width (a 1080-pixel display gives 1080), the window sits at
     * the bottom, and what is behind it is dimmed by half.
     */
    protected void initView() {
        setContentView(R.layout.customer_wheel_type_dialog);
        unbinder = ButterKnife.bind(this);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        double d = mContext.getResources().getDisplayMetrics().widthPixels;
        p.width = (int) (d * 1.0);
        p.alpha = 1.0f;
        p.dimAmount = 0.5f;
        getWindow().setWindowAnimations(R.style.bottom_anim);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        wheelViewType.setVisibleItems(7);
        wheelViewType.setCyclic(false);
        wheelViewType.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                mChoicePositon = newIndex;
            }
        });
    }


    /**
     * A null list is ignored, so the wheel keeps its previous entries. The dialog is returned for
     * chaining.
     */
    public WheelChooseDialog refreshData(List<String> dataSource) {
        if (dataSource != null) {
            wheelViewType.setEntries(dataSource);
        }
        return this;
    }

    public WheelChooseDialog refreshData(String[] dataSource) {
        if (dataSource != null) {
            wheelViewType.setEntries(dataSource);
        }
        return this;
    }

    public WheelChooseDialog setVisibelItems(int visibelItems) {
        wheelViewType.setVisibleItems(visibelItems);
        return this;
    }

    public WheelChooseDialog setSelectedColor(int wheelSelectedColor){
        wheelViewType.setSelectedColor(wheelSelectedColor);
        return this;
    }

    public WheelChooseDialog setUnSelectedColor(int wheelUnSelectedColor){
        wheelViewType.setUnselectedColor(wheelUnSelectedColor);
        return this;
    }

    public WheelChooseDialog setCyclic(boolean wheelCyclic){
        wheelViewType.setCyclic(wheelCyclic);
        return this;
    }

    /**
     * Sets the header text view rather than the window title, and returns the dialog for chaining.
     */
    public WheelChooseDialog setTitle(String title){
        textViewTitle.setText(title);
        return this;
    }

    /**
     * Also updates mChoicePositon directly, so save reports this index even if the wheel is never
     * moved.
     */
    public WheelChooseDialog setCurrentItem(int currentItem){
        wheelViewType.setCurrentIndex(currentItem);
        mChoicePositon = currentItem;
        return this;
    }


    @OnClick(R.id.textViewCancle)
    void clickCancel() {
        dismiss();
    }

    /**
     * Reports to the listener before dismissing; with no listener set it only dismisses.
     */
    @OnClick(R.id.textViewSave)
    void clickSave() {
        if (listener != null) {
            listener.onConfirm(mChoicePositon,wheelViewType.getCurrentItem().toString());
        }
        dismiss();
    }

    /**
     * Clears the bound views, so the setters and click handlers must not be used afterwards. A
     * second call throws, because the binding has already been cleared.
     */
    public void onDestroy() {
        unbinder.unbind();
    }

    public void setOnWheelChooseListener(OnWheelChooseListener listener) {
        this.listener = listener;
    }

    public interface OnWheelChooseListener {
        void onConfirm(int position, String text);
    }
}
