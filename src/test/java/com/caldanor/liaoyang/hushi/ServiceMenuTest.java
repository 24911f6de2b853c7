/*
 * Robolectric tests of the service menu and its access application form. Entry.serviceMenu opens
 * ServiceActivity, the "服务接入申请" entry opens ServiceJieruActivity, and its ru view starts the
 * ServiceJieruShenQingActivity form. One test fills the form, answers the image picker through
 * Robolectric with two picked images, and submits; another checks that the reset button empties
 * the text fields. A third checks that the numeric drawable ids the service menu relies on still
 * resolve to the expected drawable names.
 */
package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.ServiceJieruActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceJieruShenQingActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The service menu and the service access application form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMenuTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Builds an item shaped like a picker result; the name is what follows the last '/', so
     * "/sdcard/DCIM/licence.png" gives "licence.png", and a path with no '/' gives lastIndexOf -1
     * and keeps the whole path.
     */
    private static ImageItem image(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.name = path.substring(path.lastIndexOf('/') + 1);
        item.mimeType = "image/png";
        return item;
    }

    @Test
    public void serviceMenuAccessFormWithPickedImagesSubmits() {
        ServiceJieruActivity jieru = Entry.serviceMenu("服务接入申请", ServiceJieruActivity.class);
        assertEquals("服务接入申请", ((TextView) jieru.findViewById(R.id.textViewTitle)).getText().toString());
        Ui.tap(jieru.findViewById(R.id.ru));
        ServiceJieruShenQingActivity form = TestSupport.startNext(jieru, ServiceJieruShenQingActivity.class);
        ((EditText) form.findViewById(R.id.et_projectName)).setText("信用查询接入");
        ((EditText) form.findViewById(R.id.et_xingyongma)).setText("91211000MA0H0001XA");
        ((EditText) form.findViewById(R.id.et_farenName)).setText("王建国");

        // the add tile of the first grid asks for the photo source, the album returns two images
        RecyclerView grid = form.findViewById(R.id.image_recyclerView);
        // Before any image is picked, the first grid holds only its add tile.
        TestSupport.waitFor(() -> grid.getChildCount() == 1);
        Ui.tap(grid.getChildAt(0).findViewById(R.id.iv_img));
        // The tap on the add tile shows a source chooser, which is the latest dialog.
        Dialog chooser = ShadowDialog.getLatestDialog();
        Ui.tapText(chooser.getWindow().getDecorView(), "从相册选择");
        // Robolectric records the started activity instead of running it, so the picker intent is
        // read back here and answered by hand.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(image("/sdcard/DCIM/licence.png"));
        picked.add(image("/sdcard/DCIM/idcard.png"));
        // Replying with RESULT_CODE_ITEMS and the list under EXTRA_RESULT_ITEMS makes the form
        // handle this like a real picker reply.
        shadowOf(form).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // two images and the add tile
        Ui.waitCount(grid, 3);
        // The second image grid was not touched and keeps only its add tile.
        assertEquals(1, TestSupport.count(form.findViewById(R.id.image_recyclerView2)));

        Ui.tap(form.findViewById(R.id.tijiao));
        // A successful submit finishes the form and leaves a "提交成功" toast.
        assertTrue(form.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetClearsTheTextFields() {
        ServiceJieruActivity jieru = Entry.serviceMenu("服务接入申请", ServiceJieruActivity.class);
        Ui.tap(jieru.findViewById(R.id.ru));
        ServiceJieruShenQingActivity form = TestSupport.startNext(jieru, ServiceJieruShenQingActivity.class);
        EditText name = form.findViewById(R.id.et_projectName);
        EditText intro = form.findViewById(R.id.et_shenqing_jianli);
        name.setText("信用查询接入");
        intro.setText("简介");
        Ui.tap(form.findViewById(R.id.chongzhi));
        // Reset empties both text fields, the intro box included, not just the project name.
        assertEquals("", name.getText().toString());
        assertEquals("", intro.getText().toString());
    }

    @Test
    public void serviceMenuIconIdsNameTheirDrawables() {
        // ServicePresenter writes these drawable ids as numbers; each must still name its icon
        Application app = RuntimeEnvironment.getApplication();
        // Each pair is a resource id written as a decimal string and the drawable entry name it
        // has to resolve to; if resource numbering changes, the name check fails here.
        String[][] ids = {{"2131231166", "service_credit_repair"}, {"2131230847", "service_credit_dissent"},
                {"2131231094", "service_policy"}, {"2131230867", "service_credit_score"},
                {"2131230851", "service_street"}, {"2131231160", "service_travel"},
                {"2131230873", "service_access"}, {"2131231067", "service_legal_person"},
                {"2131231123", "service_double_publicity"}, {"2131230884", "service_red_black"}};
        for (String[] id : ids) {
            int value = Integer.parseInt(id[0]);
            // Type and name are checked separately, so an id that now points to a different kind
            // of resource fails on the type.
            assertEquals("drawable", app.getResources().getResourceTypeName(value));
            assertEquals(id[1], app.getResources().getResourceEntryName(value));
        }
    }
}
