package com.caldanor.liaoyang.myself;

import static com.caldanor.liaoyang.TestSupport.resetClickGuard;
import static com.caldanor.liaoyang.TestSupport.startApp;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.SPUtil;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Finding, typing and clicking on the "my" tab's screens, one main-looper turn per click. */
final class MyselfUi {
    private MyselfUi() {
    }

    /** The app started from its launcher, on the "my" tab (the user is logged in first). */
    static MainActivity openMyselfTab() {
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        waitFor(() -> SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class) != null);
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The value text of an ArrowLayoutView row. */
    static String value(Activity a, int id) {
        return ((ArrowLayoutView) a.findViewById(id)).getValueText();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap; ButtonUtil's double-tap guard is reset first, as the taps of a test are deliberate. */
    static void click(View v) {
        resetClickGuard();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry of the bottom photo dialog: 0 camera, 1 album. */
    static void pickInButtomDialog(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.dialog_one, R.id.dialog_tow, R.id.dialog_three};
        click(d.findViewById(ids[position]));
    }

    /** The rows a RecyclerView shows, laid out so their views exist. */
    static RecyclerView list(View v) {
        RecyclerView rv = v instanceof CustomRefreshView ? ((CustomRefreshView) v).getRecyclerView() : (RecyclerView) v;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        list(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** The state text (empty, error, loading) a CustomRefreshView shows, or "" when none is shown. */
    static String stateText(View v) {
        CustomRefreshView crv = (CustomRefreshView) v;
        for (int i = 0; i < crv.getChildCount(); i++) {
            View c = crv.getChildAt(i);
            if (c instanceof TextView && c.getVisibility() == View.VISIBLE) return ((TextView) c).getText().toString();
        }
        return "";
    }

    /** Writes a small real PNG picture to the file. */
    static File png(File file) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(1, 1, 0xFF8800);
        ImageIO.write(img, "png", file);
        return file;
    }
}
