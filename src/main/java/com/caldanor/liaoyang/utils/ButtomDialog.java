/*
 * Bottom-anchored, full-width dialog that lists up to five text rows separated by four divider
 * lines, with an optional pair of buttons underneath. The labels come from the list passed to the
 * three-argument constructor. onCreate binds the fixed row and divider views from the layout,
 * fills one row per label, hides the unused rows together with the divider above each, and wires
 * the clicks. Row taps and button taps are forwarded to the listener given to
 * setOnClickRefundListener, which has to be set before the user can click.
 */
package com.caldanor.liaoyang.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.DialogAdapter;

import java.util.ArrayList;

public class ButtomDialog extends AlertDialog implements View.OnClickListener {

    //确认按钮
    private Button btn_submit, btn_cache;
    private TextView dialog_one, dialog_tow, dialog_three, dialog_for, dialog_five;
    private View line_one, line_tow, line_three, line_for;
    private LinearLayout buttom_layout;
    /**
     * Receives row positions 0 to 4 and the two button taps; set it before the dialog is shown.
     */
    private OnClickRefundListener onClickRefundListener;

    /**
     * When false, the button bar is hidden and the buttons get no click listeners.
     */
    private boolean isShowButton;

    private DialogAdapter dialogAdapter;
    private RecyclerView dialog_recyview;
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<TextView> textList;
    private ArrayList<View> lineList;
    private Context context;


    public ButtomDialog(Context context) {
        this(context, R.style.AlertActivity_AlertStyle);
    }

    /**
     * This constructor and the one above leave list empty, so the dialog shows no rows. Only the
     * three-argument constructor supplies them.
     */
    public ButtomDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ButtomDialog(Context context, ArrayList<String> list, boolean isShowButton) {
        super(context, R.style.AlertActivity_AlertStyle);
        this.list = list;
        this.context = context;
        this.isShowButton = isShowButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.buttom_dialog);

        // Window size and gravity are set after setContentView so the dialog spans the screen
        // width and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        textList = new ArrayList<>();
        lineList = new ArrayList<>();

        //绑定控件
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_cache = (Button) findViewById(R.id.btn_cache);
        dialog_one = (TextView) findViewById(R.id.dialog_one);
        dialog_tow = (TextView) findViewById(R.id.dialog_tow);
        dialog_three = (TextView) findViewById(R.id.dialog_three);
        dialog_for = (TextView) findViewById(R.id.dialog_for);
        dialog_five = (TextView) findViewById(R.id.dialog_five);

        line_one = (View) findViewById(R.id.line_one);
        line_tow = (View) findViewById(R.id.line_tow);
        line_three = (View) findViewById(R.id.line_three);
        line_for = (View) findViewById(R.id.line_for);

        buttom_layout = (LinearLayout) findViewById(R.id.buttom_layout);
        // Both lists keep top-to-bottom order, so index i in textList is row i and index i in
        // lineList is the divider below row i.
        lineList.add(line_one);
        lineList.add(line_tow);
        lineList.add(line_three);
        lineList.add(line_for);
        textList.add(dialog_one);
        textList.add(dialog_tow);
        textList.add(dialog_three);
        textList.add(dialog_for);
        textList.add(dialog_five);

        setCancelable(true);

        // Row i shows label i and is made clickable; the list must hold no more labels than the
        // five rows.
        for (int i = 0; i < list.size(); i++) {
            textList.get(i).setText(list.get(i));
            textList.get(i).setOnClickListener(this);
        }
        // Hides the trailing rows and the divider above each. For 3 labels, count is 2, itemnumber
        // starts at 3 and linenumber at 2, so rows 3 and 4 and dividers 2 and 3 disappear, leaving
        // rows 0 to 2 with dividers 0 and 1 between them.
        if (list.size() < 5) {
            int count = textList.size() - list.size();
            int itemnumber = textList.size() - count;
            int linenumber = lineList.size() - count;
            for (int j = 0; j < count; j++) {
                textList.get(itemnumber).setVisibility(View.GONE);
                itemnumber = itemnumber + 1;
                // With an empty list linenumber starts at -1, because the first row has no divider
                // above it; the check skips that index, and dividers 0 to 3 are hidden as the loop
                // advances.
                if (linenumber >= 0) {
                    lineList.get(linenumber).setVisibility(View.GONE);
                }
                linenumber = linenumber + 1;
            }
        }

        if (isShowButton) {
            btn_submit.setOnClickListener(this);
            btn_cache.setOnClickListener(this);
        } else {
            buttom_layout.setVisibility(View.GONE);
        }

    }

    public void setOnClickRefundListener(OnClickRefundListener onClickRefundListener) {
        this.onClickRefundListener = onClickRefundListener;
    }

    @Override
    public void onClick(View v) {
        // The position passed on is fixed by the row's view id rather than looked up in the list,
        // so it matches the label index set in onCreate.
        switch (v.getId()) {
            case R.id.btn_cache:
                onClickRefundListener.onClickCancel();
                break;
            case R.id.btn_submit:
                onClickRefundListener.onClickSubmit();
                break;

            case R.id.dialog_five:
                onClickRefundListener.onItemListener(4);
                break;
            case R.id.dialog_for:
                onClickRefundListener.onItemListener(3);
                break;
            case R.id.dialog_three:
                onClickRefundListener.onItemListener(2);
                break;
            case R.id.dialog_tow:
                onClickRefundListener.onItemListener(1);
                break;
            case R.id.dialog_one:
                onClickRefundListener.onItemListener(0);
                break;
        }
    }

    public interface OnClickRefundListener {
        void onClickCancel();

        void onClickSubmit();

        void onItemListener(int postion);
    }
}
