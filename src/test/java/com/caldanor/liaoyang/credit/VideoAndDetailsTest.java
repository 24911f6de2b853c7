package com.caldanor.liaoyang.credit;

import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.credit.CreditInfoTest.click;
import static com.caldanor.liaoyang.credit.CreditInfoTest.list;
import static com.caldanor.liaoyang.credit.CreditInfoTest.openCreditTab;
import static com.caldanor.liaoyang.credit.CreditInfoTest.row;
import static com.caldanor.liaoyang.credit.CreditInfoTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.city.activity.ActivityDetails;
import com.caldanor.liaoyang.city.activity.StartVideoPlayerActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The news video screen, reached from a video row of the credit tab, and the activity full text
 * screen, opened with the extras my sign-up details give it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAndDetailsTest {

    @Test
    public void videoRow_setsUpThePlayerAndShowsTheNewsPage() {
        TestSupport.startServer();
        MainActivity main = openCreditTab();
        // The tab strip is filled after the tab list arrives, so its four children are awaited
        // before index 3, the last tab, is tapped.
        waitFor(() -> tabs(main).getChildCount() == 4);
        click(tabs(main).getChildAt(3));
        RecyclerView videos = list(main, 3).getRecyclerView();
        // All six video rows must be present before row 1 is tapped.
        waitFor(() -> videos.getAdapter().getItemCount() == 6);
        click(row(videos, 1));
        StartVideoPlayerActivity player = TestSupport.startNext(main, StartVideoPlayerActivity.class);
        Intent extras = player.getIntent();

        // The player is the join with the device: it holds the row's video, in the normal window,
        // titled, waiting for a tap to play.
        JZVideoPlayerStandard jc = player.findViewById(R.id.mJC);
        // The url comes from the intent extras rather than a fixed value, so the check holds for
        // whatever url the row passed on.
        assertEquals(extras.getStringExtra("url"), jc.getCurrentUrl());
        // SCREEN_WINDOW_NORMAL and CURRENT_STATE_NORMAL mean the player is not full screen and has
        // not started playing.
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_NORMAL, jc.currentScreen);
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, jc.currentState);
        assertEquals("信用视频第1集", jc.titleTextView.getText().toString());

        ShadowWebView web = shadowOf((WebView) player.findViewById(R.id.mWebView));
        // The news page under the player loads the h5url extra as a plain URL, not as data.
        assertEquals(extras.getStringExtra("h5url"), web.getLastLoadedUrl());

        player.findViewById(R.id.back_icon).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void activityFullText_showsTitleAndContent() {
        TestSupport.startServer();
        // The poster address is the app's base url string plus an image path. It is only passed as
        // the image extra, and nothing below checks it.
        String poster = RuntimeEnvironment.getApplication().getString(R.string.url) + "app/information/image?id=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetails.class);
        intent.putExtra("title", "诚信讲堂");
        intent.putExtra("image", poster);
        intent.putExtra("html", "<p>讲堂安排</p>");
        // setup() takes the activity through create, start and resume, so its views are bound
        // before they are read.
        ActivityDetails details = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();

        assertEquals("诚信讲堂", ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) details.findViewById(R.id.mWebView));
        // The html extra is wrapped in a body element before it is loaded as data, so the check
        // looks for the wrapped form.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<body><p>讲堂安排</p></body>"));

        details.findViewById(R.id.imageViewBack).performClick();
        assertTrue(details.isFinishing());
    }
}
