/*
 * Shows a searchable, letter-indexed city list and stores the tapped city as the user's current
 * city. The presenter loads city data, first with an empty keyword and later with the search text.
 * It hands the data back through onCityDataSuccess, which calls fillNameAndSort to rebuild both
 * the rows shown by the adapter and the letters shown on the index bar. Touching a letter scrolls
 * to the first row whose pinyin starts with it and briefly shows the letter in an overlay. Tapping
 * a row writes the city into the application's user info, posts a home refresh event and closes
 * the screen.
 */
package com.caldanor.liaoyang.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.CityAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.CityChoiceContract;
import com.caldanor.liaoyang.model.bean.CityBean;
import com.caldanor.liaoyang.model.bean.CityDataBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeRefresh;
import com.caldanor.liaoyang.presenter.CityChoicePresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.IndexBar;
import com.caldanor.liaoyang.utils.RecyclerViewItemClick;

import java.util.ArrayList;
import java.util.Collections;

/*
 * 选择城市
 * */
public class CityChoiceActivity extends BaseRxDisposableActivity<CityChoiceActivity, CityChoicePresenter> implements CityChoiceContract.ICityChoice {

    @BindView(R.id.titleView)
    BackTileView titleView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.textViewLetter)
    TextView textViewLetter;
    @BindView(R.id.textViewCurrentLocation)
    TextView textViewCurrentLocation;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;

    private CityAdapter mCityAdapter;
    private CityDataBean cityDataBean;
    /**
     * Rows in display order: history rows first, then score-list rows, then all cities sorted;
     * rebuilt on each load by fillNameAndSort.
     */
    private ArrayList<CityBean> mSortCityData = new ArrayList<>();
    /**
     * Index bar letters in the same order as the row groups: "#" for history, "*" for the score
     * list, then the sorted first letters.
     */
    private ArrayList<String> letters = new ArrayList<>();


    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_city_choice;
    }

    @Override
    protected void initView() {
        titleView.setBackIcon(R.mipmap.ic_back_gray);
        titleView.setTitleText(R.string.city_choice_page_title);
        titleView.setTitleTextColor(R.color.text_app_light_color);
        titleView.setRootViewBackground(R.color.white);
        mCityAdapter = new CityAdapter();
        recyclerView.setAdapter(mCityAdapter);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                showTextView(letter);
                int mCitySize = mSortCityData.size();
                for (int i = 0; i < mCitySize; i++) {
                    // Scrolls to the first row whose getPinyin() begins with the touched letter;
                    // if no row matches, the list does not move.
                    if (letter.equals(mSortCityData.get(i).getPinyin().substring(0, 1))) {
                        // An offset of 0 places the matching row at the top of the list.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        mCityAdapter.setItemClick(new RecyclerViewItemClick<CityBean>() {
            @Override
            public void onItemClick(int position, CityBean mItemData) {
                UserHomeInfoBean mUserInfo = KernelApplication.getmUserInfo();
                // Updates the shared user info object and writes it back through setUserInfo, then
                // posts EventHomeRefresh so that bus subscribers can reload for the new city.
                mUserInfo.city_id = mItemData.cityId;
                mUserInfo.city_name = mItemData.getName();
                KernelApplication.setUserInfo(mUserInfo);
                BusManager.getBus().post(new EventHomeRefresh());
                finish();
            }
        });
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mKeyWord = editTextSearch.getText().toString().trim();
                    // A blank query becomes "", the same keyword used for the initial full load.
                    if (mKeyWord.length() == 0) {
                        mKeyWord = "";
                    }
                    mPresenter.getCityData(mKeyWord);
                }
                // Returning false leaves the editor action to the default handling after the
                // search is started.
                return false;
            }
        });
        textViewCurrentLocation.setText(KernelApplication.getmUserInfo().city_name);
        mPresenter.getCityData("");
    }

    @Override
    protected void initAction() {

    }

    //显示选中的索引字母
    protected void showTextView(String letter) {
        textViewLetter.setVisibility(View.VISIBLE);
        textViewLetter.setText(letter);
        // Drops any pending hide, so that rapid letter changes keep the overlay visible until 600
        // ms after the last one.
        mHandLer.removeCallbacksAndMessages(null);
        mHandLer.postDelayed(new Runnable() {
            @Override
            public void run() {
                textViewLetter.setVisibility(View.INVISIBLE);
            }
        }, 600);
    }

    /**
     * Created as a field initializer, so it exists before showTextView can run; the no-argument
     * Handler posts to the looper of the thread that builds the activity.
     */
    private Handler mHandLer = new Handler();//字母提示延时隐藏

    @Override
    protected CityChoicePresenter createPresenter() {
        return new CityChoicePresenter();
    }

    @Override
    public void fillNameAndSort() {

        // Both outputs are cleared first, so a new search replaces the previous result instead of
        // adding to it.
        mSortCityData.clear();
        letters.clear();
        ArrayList<CityBean> tempSortCityData = new ArrayList<>();
        ArrayList<String> tempLetters = new ArrayList<>();
        int mCityCount = cityDataBean.list.size();
        for (int i = 0; i < mCityCount; i++) {
            CityBean cityItem = new CityBean(cityDataBean.list.get(i).name);
            cityItem.cityId = cityDataBean.list.get(i).id;
            String pinyin;
            cityItem.cqlszx = cityDataBean.list.get(i).cqlszx;
            tempSortCityData.add(cityItem);
            pinyin = cityDataBean.list.get(i).cqlszx;
            String letter;
            if (!TextUtils.isEmpty(pinyin)) {
                // The index letter is the upper-cased first character of cqlszx, or of the name
                // when cqlszx is empty; each letter is kept once, e.g. cqlszx "abc" and "axy" add
                // a single "A".
                letter = pinyin.substring(0, 1).toUpperCase();
            } else {
                letter = cityItem.getName().substring(0, 1).toUpperCase();
            }
            if (!tempLetters.contains(letter)) {
                tempLetters.add(letter);
            }
        }
        // City order comes from CityBean's Comparable ordering, while letters sort as plain
        // strings.
        Collections.sort(tempSortCityData);
        Collections.sort(tempLetters);
        //历史搜索在前

        if (cityDataBean.historylist != null && cityDataBean.historylist.size() > 0) {
            int mHistoryCount = cityDataBean.historylist.size();
            letters.add("#");
            for (int i = 0; i < mHistoryCount; i++) {
                CityBean cityItem = new CityBean(cityDataBean.historylist.get(i).name);
                cityItem.cityId = cityDataBean.historylist.get(i).city_id;
                cityItem.cqlszx = "#";
                cityItem.isHistory = true;
                cityItem.isFirstItem = i == 0;
                mSortCityData.add(cityItem);
            }
            mCityAdapter.setHaveHistory(true);
        } else {
            mCityAdapter.setHaveHistory(false);
        }
        if (cityDataBean.scorelist != null && cityDataBean.scorelist.size() > 0) {
            int mHistoryCount = cityDataBean.scorelist.size();
            letters.add("*");
            for (int i = 0; i < mHistoryCount; i++) {
                CityBean cityItem = new CityBean(cityDataBean.scorelist.get(i).name);
                cityItem.cityId = cityDataBean.scorelist.get(i).id;
                cityItem.cqlszx = "*";
                cityItem.isCoin = true;
                cityItem.isFirstItem = i == 0;
                mSortCityData.add(cityItem);
            }
            mCityAdapter.setHaveCoinCity(true);
        } else {
            mCityAdapter.setHaveCoinCity(false);
        }
        // Sorted cities are placed after both special groups, matching the letter order given to
        // the index bar.
        mSortCityData.addAll(tempSortCityData);
        letters.addAll(tempLetters);
        indexBar.setLetters(letters);
        mCityAdapter.setAllCity(mSortCityData);
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCityDataSuccess(CityDataBean mCityDataBean) {
        this.cityDataBean = mCityDataBean;
        // The list is rebuilt only when the result has at least one city; a null or empty result
        // leaves the previous rows on screen.
        if (cityDataBean != null && cityDataBean.list != null && cityDataBean.list.size() > 0) {
            fillNameAndSort();
        }
    }

}
