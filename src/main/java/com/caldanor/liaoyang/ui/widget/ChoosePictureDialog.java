/*
 * A centered two-option dialog, such as picking a photo source. Both options dismiss the dialog
 * first and then call onChooseOne or onChooseTwo on the listener, if one is set. The title and
 * button texts are set through chainable setters after construction.
 */
package com.caldanor.liaoyang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.PhoneUtil;

/**
 * @description 用户选择照片弹窗
 */
public class ChoosePictureDialog extends Dialog {

    private Context mContext;

    private OnChoosePicListener listener;

    private TextView btnOne;
    private TextView BtnTwo;
    private TextView titleView;

    public ChoosePictureDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    public ChoosePictureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        // The content must be set before the views below are looked up.
        setContentView(R.layout.dialog_choose_picture);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window takes 80% of the display width, so a 720 px display gives 576 px.
            lp.width = (int) (PhoneUtil.getDisplayWidth(mContext) * 0.8);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }

        titleView=findViewById(R.id.tv_title);
        btnOne = findViewById(R.id.btn_one);
        BtnTwo = findViewById(R.id.btn_two);

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even without a listener; the listener is read at click time,
                // so it can be set at any point before the click.
                dismiss();
                if(listener!=null){
                    listener.onChooseOne();
                }
            }
        });

        BtnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onChooseTwo();
                }
            }
        });
    }

    /**
     * This sets the tv_title text, not the window title. A String argument picks this overload,
     * while a CharSequence argument would go to Dialog.setTitle instead.
     */
    public ChoosePictureDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Both texts are set in one call, so changing one button means passing the other's text again.
     */
    public ChoosePictureDialog setBtnText(String oneText, String twoText) {
        btnOne.setText(oneText);
        BtnTwo.setText(twoText);
        return this;
    }

    public ChoosePictureDialog setChoosePicListener(OnChoosePicListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * One method per button: onChooseOne for btn_one and onChooseTwo for btn_two.
     */
    public interface OnChoosePicListener {

        void onChooseOne();

        void onChooseTwo();
    }

}
