/*
 * Search screen for apps. A keyword submitted from the keyboard, or taken from a history chip,
 * goes to SearchPresenter.getSelectAppData, and onSelectAppSuccess replaces the history section
 * with a four-column grid of matching apps. Search history is kept per user in SPUtil as the
 * List.toString() form of listName and parsed back in initData, so listName, the chips and the
 * stored string are changed together. Tapping an app saves its id, title and icon, then asks the
 * presenter whether it is authorised. Depending on the reply, it either opens AppAuthActivity or
 * requests app auth, and onAppAuthSuccess then routes by title.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.activity.AppAuthActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.city.adapter.yingyong.SelectCategoryCityItemAdapter;
import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.SelectAppBean;
import com.caldanor.liaoyang.contract.SearchContract;
import com.caldanor.liaoyang.presenter.SearchPresenter;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.EditTextUtil;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.ToastUtils;
import com.caldanor.liaoyang.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class SearchActivity extends BaseRxDisposableActivity<SearchActivity, SearchPresenter> implements SearchContract.ISearch, SelectCategoryCityItemAdapter.setItemOnclickListener {
    @BindView(R.id.app_linear)
    LinearLayout app_linear;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.flexHistory)
    FlexboxLayout flexHistory;
    /**
     * The item id, title and icon are saved by getFuwuItemId and read when the auth replies
     * arrive, so they always describe the most recently tapped app.
     */
    private String itemIconHead;
    private int itemId;
    private String itemTitle;
    @BindView(R.id.linSearchHistory)
    LinearLayout linSearchHistory;
    /**
     * In-memory search history; the chips and the stored string are both rebuilt from this list.
     */
    private List<String> listName;
    @BindView(R.id.recycler_app)
    RecyclerView recycler_app;
    private String searchType;
    private SelectCategoryCityItemAdapter selectCategoryCityItemAdapter;
    /**
     * This is the SPUtil key for the history string, so each user id keeps its own history.
     */
    private String userId;

    @Override
    protected void initData() {
        this.searchType = getIntent().getStringExtra("searchType");
        HLogUtil.d("---searchType---" + this.searchType);
        this.listName = new ArrayList<>();
        this.userId = KernelApplication.getUserId_2();
        // When nothing is stored, or the history was cleared to an empty string, parsing is
        // skipped, listName stays empty and no chips are built.
        String historyData = SPUtil.getStringForDefault(this.userId);
        if (!(historyData == null || "".equals(historyData))) {
            // History is stored in List.toString() form: strip the brackets and split on commas.
            for (String str : historyData.substring(1, historyData.length() - 1).split(",")) {
                // For a stored "[tax, permit]" the inner text "tax, permit" splits into "tax" and
                // " permit"; trimming removes the space that toString puts after each comma.
                String name = str.trim();
                Log.d("sssssssssssssssss", name);
                this.listName.add(name);
            }
            showUserHistoryData(this.listName);
        }
        // Results show four apps per row, and the adapter reports taps back to this activity
        // through its item listener.
        this.recycler_app.setLayoutManager(new GridLayoutManager(this, 4));
        this.selectCategoryCityItemAdapter = new SelectCategoryCityItemAdapter(this.mContext);
        this.selectCategoryCityItemAdapter.initItemOnclickListener(this);
        this.recycler_app.setAdapter(this.selectCategoryCityItemAdapter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        this.editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // addTag ends true only when the keyword differs from every history entry; a match
                // resets it to false and stops the loop.
                boolean addTag = false;
                // 3 = IME search action
                if (actionId == 3) {
                    String keyWord = SearchActivity.this.editTextSearch.getText().toString().trim();
                    // An empty or blank query shows a toast, hides the results, shows the history
                    // and returns true, so no search is made.
                    if (keyWord.length() == 0) {
                        ToastUtils.show("请输入搜索内容");
                        SearchActivity.this.app_linear.setVisibility(View.GONE);
                        SearchActivity.this.linSearchHistory.setVisibility(View.VISIBLE);
                        return true;
                    }
                    // With history [a, b] and keyword b, index 0 differs so addTag becomes true,
                    // then index 1 matches so it is reset to false and the loop breaks, and b is
                    // not added again.
                    if (SearchActivity.this.listName.size() > 0) {
                        for (int i = 0; i < SearchActivity.this.listName.size(); i++) {
                            if (!keyWord.equals(SearchActivity.this.listName.get(i))) {
                                addTag = true;
                            } else {
                                addTag = false;
                                break;
                            }
                        }
                    } else {
                        // With no history yet, the keyword is stored here directly and addTag
                        // stays false, so the block below does not add it a second time.
                        SearchActivity.this.listName.add(keyWord);
                        SearchActivity.this.showUserHistoryData(SearchActivity.this.listName);
                        SPUtil.putStringForDefault(SearchActivity.this.userId, SearchActivity.this.listName.toString());
                    }
                    // New keywords are appended at the end, so chips keep the order of first use,
                    // and the whole list is rewritten to storage each time.
                    if (addTag) {
                        SearchActivity.this.listName.add(keyWord);
                        SearchActivity.this.showUserHistoryData(SearchActivity.this.listName);
                        SPUtil.putStringForDefault(SearchActivity.this.userId, SearchActivity.this.listName.toString());
                    }
                    // The search runs whether or not the keyword was new to the history.
                    SearchActivity.this.mPresenter.getSelectAppData(keyWord);
                }
                // Returning false after a search leaves the action to the editor's default
                // handling.
                return false;
            }
        });
        // Shows the soft keyboard on the search box once, 300 ms after the view is set up; onTick
        // does nothing because the interval equals the whole duration.
        new CountDownTimer(300, 300) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                UIUtil.showKeyboard(SearchActivity.this.mContext, SearchActivity.this.editTextSearch);
            }
        }.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On this kind of touch, if EditTextUtil says the keyboard should go, it is hidden and
        // focus is cleared; the event is still passed to super, so the touched view receives it.
        if (ev.getAction() == 0) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(v.getWindowToken(), this.mContext);
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initAction() {
    }

    /**
     * These click handlers are attached by SearchActivity_ViewBinding, whose listeners call them.
     */
    @OnClick({2131297031})
    void clickCancel() {
        finish();
    }

    @OnClick({2131296648})
    void clickCleanSearch() {
        // This only clears the text box; the history and any shown results stay as they are.
        this.editTextSearch.setText("");
    }

    @OnClick({2131297049})
    void clickCleanHistory() {
        onDelHistory();
    }

    /**
     * Rebuilds every chip from the list. On an empty list the section is hidden and old chips
     * are removed.
     */
    public void showUserHistoryData(List<String> listData) {
        if (listData.size() == 0) {
            this.flexHistory.removeAllViews();
            this.linSearchHistory.setVisibility(View.GONE);
            return;
        }
        this.linSearchHistory.setVisibility(View.VISIBLE);
        this.flexHistory.removeAllViews();
        int mCount = listData.size();
        for (int i = 0; i < mCount; i++) {
            // Each chip carries its keyword as its tag, and the click handler reads the keyword
            // back from there.
            TextView tViewKey = new TextView(this);
            tViewKey.setText(listData.get(i));
            tViewKey.setGravity(17);
            tViewKey.setBackgroundResource(R.drawable.flex_item_bg);
            tViewKey.setMinHeight(UiUtils.Dp2Px(this, 24.0f));
            tViewKey.setPadding(UiUtils.Dp2Px(this, 12.0f), 0, UiUtils.Dp2Px(this, 12.0f), 0);
            tViewKey.setTextSize(13.0f);
            tViewKey.setTag(listData.get(i));
            tViewKey.setTextColor(getResources().getColor(R.color.text_tag_color_999999));
            // Tapping a chip fills the box with the keyword, moves the cursor to its end and
            // searches again, without changing the history list.
            tViewKey.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String keyWord = (String) v.getTag();
                    SearchActivity.this.editTextSearch.setText(keyWord);
                    SearchActivity.this.editTextSearch.setSelection(keyWord.length());
                    SearchActivity.this.mPresenter.getSelectAppData(keyWord);
                }
            });
            // Margins are set after addView because the FlexboxLayout creates the chip's layout
            // params when it is added; the instanceof check skips params of any other type.
            this.flexHistory.addView(tViewKey);
            ViewGroup.LayoutParams itemParam = tViewKey.getLayoutParams();
            if (itemParam instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) itemParam;
                param.rightMargin = UiUtils.Dp2Px(this, 10.0f);
                param.bottomMargin = UiUtils.Dp2Px(this, 10.0f);
            }
        }
    }

    /**
     * Clearing empties listName, hides the section through showUserHistoryData and stores an empty
     * string, which initData treats as no history next time.
     */
    public void onDelHistory() {
        this.listName.clear();
        showUserHistoryData(this.listName);
        SPUtil.putStringForDefault(this.userId, "");
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    public void onSelectAppSuccess(SelectAppBean mResult) {
        // A non-empty app list replaces the history section with the grid; an empty one brings the
        // history back and shows a no-data message.
        if (mResult.getAppsList().size() > 0) {
            this.app_linear.setVisibility(View.VISIBLE);
            this.linSearchHistory.setVisibility(View.GONE);
            this.selectCategoryCityItemAdapter.setAppCategoryDataList(mResult.getAppsList());
            return;
        }
        this.app_linear.setVisibility(View.GONE);
        this.linSearchHistory.setVisibility(View.VISIBLE);
        AlertUtils.showMessage("暂无数据");
    }

    /**
     * The tapped app's id, title and icon are saved before the presenter is asked about
     * authorisation, because onAppIsAuthSuccess and onAppAuthSuccess read them from these fields
     * rather than from the reply.
     */
    public void getFuwuItemId(int itemId, String name, String iconHead) {
        this.itemId = itemId;
        this.itemTitle = name;
        this.itemIconHead = iconHead;
        this.mPresenter.getAppIsAuth(itemId);
    }

    public void onAppIsAuthSuccess(AppIsAuthBean isAuthBean) {
        // An isAuth of "1" sends a second request, getAppAuth with the saved id; any other value
        // opens AppAuthActivity with the id as a string, plus the title and icon.
        if ("1".equals(isAuthBean.getIsAuth())) {
            this.mPresenter.getAppAuth(this.itemId, 1);
            return;
        }
        Intent intent = new Intent(this.mContext, AppAuthActivity.class);
        intent.putExtra("id", this.itemId + "");
        intent.putExtra("title", this.itemTitle);
        intent.putExtra("iconHead", this.itemIconHead);
        startActivity(intent);
    }

    /**
     * Four titles open screens inside the app, two of them by passing title, columnCode and
     * newType to DissentRepairControllerActivity; any other title opens WebUrlActivity at the url
     * from the reply. The first three skip navigation when ButtonUtil.isFastClick returns true.
     */
    public void onAppAuthSuccess(AppIsAuthBean isAuthBean) {
        if ("政策法规".equals(this.itemTitle)) {
            if (!ButtonUtil.isFastClick()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "政策法规");
                mBundle.putString("columnCode", "getNewData");
                mBundle.putString("newType", "3");
                goActivity(mBundle, DissentRepairControllerActivity.class);
            }
        } else if ("信用动态".equals(this.itemTitle)) {
            if (!ButtonUtil.isFastClick()) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", "信用动态");
                mBundle.putString("newType", "2");
                mBundle.putString("columnCode", "getNewData");
                goActivity(mBundle, DissentRepairControllerActivity.class);
            }
        } else if ("红黑榜".equals(this.itemTitle)) {
            if (!ButtonUtil.isFastClick()) {
                goActivity(null, RedAndBlackPageActivity.class);
            }
        } else if ("双公示".equals(this.itemTitle)) {
            goActivity(null, TwoPublicityViewPageActivity.class);
        } else {
            Intent intent = new Intent(this.mContext, WebUrlActivity.class);
            intent.putExtra("url", isAuthBean.getUrl());
            startActivity(intent);
        }
    }
}
