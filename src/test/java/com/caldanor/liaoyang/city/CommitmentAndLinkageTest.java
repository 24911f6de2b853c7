/*
 * Builds each screen directly with Robolectric.buildActivity, then checks what it renders and
 * where a tap leads. The first test follows the commitment list into the signing screen through
 * startNext, which picks up the activity the list started. The second lays the linkage view out
 * 1920 pixels tall so its group and item lists bind rows before a group is tapped. Both use
 * CityUi's layout, texts and clickText, which measure the view tree 1080 pixels wide before
 * reading or clicking text.
 */
package com.caldanor.liaoyang.city;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.city.CityUi.clickText;
import static com.caldanor.liaoyang.city.CityUi.layout;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.root;
import static com.caldanor.liaoyang.TestSupport.text;
import static com.caldanor.liaoyang.city.CityUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.activity.PromiseSignListActivity;
import com.caldanor.liaoyang.city.activity.XinYongQianActivity;
import com.caldanor.liaoyang.city.home.LinkageRecyclerViewActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.kunminx.linkage.LinkageRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens nothing in the app starts, opened by Intent as a host would: commitment signing
 * (list, then the signing screen) and the linked group list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitmentAndLinkageTest {

    /** The commitment list shows its rows; the sign icon opens signing, which submits. */
    @Test
    public void commitmentListOpensSigningWhichSubmits() {
        PromiseSignListActivity list = Robolectric.buildActivity(PromiseSignListActivity.class).setup().get();
        assertEquals("信用承诺签署", text(list, R.id.textViewTitle));
        // The list's RecyclerView sits inside CustomRefreshView, so its adapter is reached through
        // getRecyclerView.
        RecyclerView rv = ((CustomRefreshView) list.findViewById(R.id.recycler)).getRecyclerView();
        assertEquals(5, rv.getAdapter().getItemCount());
        // texts lays the whole tree out 20000 pixels tall first, so rows far down the list are
        // bound and their texts can be collected.
        assertTrue(texts(root(list)).contains("示例商户一"));
        assertTrue(texts(root(list)).contains("烟草专卖零售许可信用承诺书"));

        // textViewRight is the title bar's right-hand view, used here as the sign icon; startNext
        // then yields the signing activity the list asked to start.
        click(list, R.id.textViewRight);
        XinYongQianActivity sign = startNext(list, XinYongQianActivity.class);
        assertEquals("承诺书签署", text(sign, R.id.textViewTitle));
        // The toast text and isFinishing are both read straight after the submit click.
        click(sign, R.id.tijiao);
        assertEquals("上传成功", latestToast());
        assertTrue(sign.isFinishing());
    }

    /** The linked list shows the groups beside their items; a group scrolls to its items. */
    @Test
    public void linkedListScrollsToTheTappedGroup() {
        LinkageRecyclerViewActivity a = Robolectric.buildActivity(LinkageRecyclerViewActivity.class).setup().get();
        LinkageRecyclerView linkage = a.findViewById(R.id.linkage);
        // The test depends on the linkage view's child order: group list at index 0, item list at
        // index 1.
        RecyclerView groups = (RecyclerView) linkage.getChildAt(0);
        RecyclerView items = (RecyclerView) linkage.getChildAt(1);
        // These counts pin the sample data: 5 groups, 105 rows in the item list.
        assertEquals(5, groups.getAdapter().getItemCount());
        assertEquals(105, items.getAdapter().getItemCount());

        // clickText lays out only the groups list, 20000 tall, so the whole screen is laid out
        // first to give the item list its 1920-pixel frame.
        layout(root(a), 1920);
        clickText(groups, "便宜");
        // A second layout pass lets the item list apply the scroll the tap requested, so
        // findFirstVisibleItemPosition reports the new top row.
        layout(root(a), 1920);
        // After the scroll, position 42 in the item list must be the first visible row.
        assertEquals(42, ((LinearLayoutManager) items.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
