/*
 * Builds the fixed service menu shown by ServiceFragment: three sections, each a white title row
 * followed by a four-column grid of channel entries. initRecyclerView stores the context and
 * attaches the VirtualLayoutManager and DelegateAdapter. initRecyclerData must come after it and
 * appends the six sub-adapters in display order. The fragment itself receives clicks from every
 * grid. Only the credit section varies: it gains a leading entry when the application's
 * credit-score switch is on.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.adapter.HomeChannelAdapter;
import com.caldanor.liaoyang.adapter.vhoder.TitleChannelAdapter;
import com.caldanor.liaoyang.contract.ServiceContract;
import com.caldanor.liaoyang.ui.fragment.ServiceFragment;
import com.caldanor.liaoyang.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ServicePresenter extends BasePresenter<ServiceFragment> implements ServiceContract.IServicePresenter {
    private HomeChannelAdapter serviceChannelAdapter;
    private HomeChannelAdapter creditChannelAdapter;
    private HomeChannelAdapter queryChannelAdapter;
    /**
     * Reassigned for each of the three titles, so after initRecyclerData it holds only the last
     * one.
     */
    private TitleChannelAdapter titleChannelAdapter;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private Context mContext;


    @Override
    public void initRecyclerView(RecyclerView recyclerView, Context mContext) {
        this.mContext = mContext;
        // The context is kept because initRecyclerData converts dp sizes with it.
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initRecyclerData() {
        // Removes earlier sections, so a second call rebuilds the menu instead of duplicating it.
        delegateAdapter.clear();
        // Pixel values for 10dp and 12dp from the stored context; each grid gets 12dp left padding
        // and 10dp right padding.
        int top10 = PhoneUtil.dip2px(mContext, 10);
        int top12 = PhoneUtil.dip2px(mContext, 12);

        // Each title row is a LinearLayoutHelper with a 10dp top margin, which separates the
        // sections.
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        mRecommendHelper.setMarginTop(top10);
        titleChannelAdapter = new TitleChannelAdapter(mRecommendHelper, "行政服务类");
        delegateAdapter.addAdapter(titleChannelAdapter);


        GridLayoutHelper serviceChannelHelper = new GridLayoutHelper(4);
        serviceChannelHelper.setBgColor(Color.WHITE);
        serviceChannelHelper.setPadding(top12, 0, top10, 0);
        // Four equal weights of 25 give each column a quarter of the row width.
        serviceChannelHelper.setWeights(new float[]{25, 25, 25, 25});
        // The gaps are passed as 10 directly, not converted through dip2px like the paddings.
        serviceChannelHelper.setVGap(10);
        serviceChannelHelper.setHGap(10);
        serviceChannelHelper.setAutoExpand(true);
        serviceChannelHelper.setSpanCount(4);
        // Names and icons are built as parallel lists, each name added at the same position as its
        // icon string, so the two lists must keep the same length and order.
        List<String> serviceListName = new ArrayList<>();
        List<String> serviceListIcon = new ArrayList<>();

        // Five entries in four columns lay out as two rows: four in the first and one in the
        // second.
        serviceListName.add("信用修复");
        serviceListName.add("信用异议");
        serviceListName.add("信用批");
        serviceListName.add("政策法规");
        serviceListName.add("标准规范");

        serviceListIcon.add("2131231166");
        serviceListIcon.add("2131230847");
        serviceListIcon.add("2131231094");
        serviceListIcon.add("2131231094");
        serviceListIcon.add("2131231094");


        serviceChannelAdapter = new HomeChannelAdapter(mContext, serviceChannelHelper);
        serviceChannelAdapter.setRecommendedAppData(serviceListName, serviceListIcon);
        // The fragment itself is the click listener for this grid, as it is for the other two.
        serviceChannelAdapter.setOnclickListener(getView());
        delegateAdapter.addAdapter(serviceChannelAdapter);

        LinearLayoutHelper creditRecommendHelper = new LinearLayoutHelper();
        creditRecommendHelper.setBgColor(Color.WHITE);
        creditRecommendHelper.setMarginTop(top10);
        titleChannelAdapter = new TitleChannelAdapter(creditRecommendHelper, "信用应用");
        delegateAdapter.addAdapter(titleChannelAdapter);


        GridLayoutHelper creditChannelHelper = new GridLayoutHelper(4);
        creditChannelHelper.setBgColor(Color.WHITE);
        creditChannelHelper.setPadding(top12, 0, top10, 0);
        creditChannelHelper.setWeights(new float[]{25, 25, 25, 25});
        creditChannelHelper.setVGap(10);
        creditChannelHelper.setHGap(10);
        creditChannelHelper.setAutoExpand(true);
        creditChannelHelper.setSpanCount(4);
        List<String> creditListName = new ArrayList<>();
        List<String> creditListIcon = new ArrayList<>();

        // Any non-zero value adds the credit-score entry first, with its name taken from
        // KernelApplication. A value of 0 leaves three entries and any other value gives four;
        // each case fits in one row.
        int isShowCreditScore = KernelApplication.getIsShowCreditScore();
        if (isShowCreditScore != 0) {
            creditListName.add(KernelApplication.getCreditScoreName());
            creditListIcon.add("2131230867");
        }


        creditListName.add("诚信示范街区");
        creditListName.add("信易游");
        creditListName.add("服务接入申请");


        creditListIcon.add("2131230851");
        creditListIcon.add("2131231160");
        creditListIcon.add("2131230873");

        creditChannelAdapter = new HomeChannelAdapter(mContext, creditChannelHelper);
        creditChannelAdapter.setRecommendedAppData(creditListName, creditListIcon);
        creditChannelAdapter.setOnclickListener(getView());
        delegateAdapter.addAdapter(creditChannelAdapter);


        LinearLayoutHelper queryRecommendHelper = new LinearLayoutHelper();
        queryRecommendHelper.setBgColor(Color.WHITE);
        queryRecommendHelper.setMarginTop(top10);
        titleChannelAdapter = new TitleChannelAdapter(queryRecommendHelper, "信用查询");
        delegateAdapter.addAdapter(titleChannelAdapter);


        GridLayoutHelper queryCreditChannelHelper = new GridLayoutHelper(4);
        queryCreditChannelHelper.setBgColor(Color.WHITE);
        queryCreditChannelHelper.setPadding(top12, 0, top10, 0);
        queryCreditChannelHelper.setWeights(new float[]{25, 25, 25, 25});
        queryCreditChannelHelper.setVGap(10);
        queryCreditChannelHelper.setHGap(10);
        queryCreditChannelHelper.setAutoExpand(true);
        queryCreditChannelHelper.setSpanCount(4);
        List<String> queryCreditListName = new ArrayList<>();
        List<String> queryCreditListIcon = new ArrayList<>();

        // Three query entries fill one row of the four-column grid.
        queryCreditListName.add("企业法人");
        queryCreditListName.add("双公示");
        queryCreditListName.add("黑红名单");

        queryCreditListIcon.add("2131231067");
        queryCreditListIcon.add("2131231123");
        queryCreditListIcon.add("2131230884");


        queryChannelAdapter = new HomeChannelAdapter(mContext, queryCreditChannelHelper);
        queryChannelAdapter.setRecommendedAppData(queryCreditListName, queryCreditListIcon);
        queryChannelAdapter.setOnclickListener(getView());
        delegateAdapter.addAdapter(queryChannelAdapter);


    }
}
