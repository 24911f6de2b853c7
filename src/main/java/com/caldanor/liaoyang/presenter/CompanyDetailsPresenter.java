/*
 * Loads company data from the backend for the company details screen and turns the raw reply into
 * display beans. getCompanyDetailsBean requests a typed list with app_type "1" and hands the list
 * straight to the view when the response reports success. getDetailInfoBean sends one identifier,
 * then walks the untyped Gson reply: element 1 of its data array becomes one bean per table row,
 * and elements 2 to 5 each become one bean of numbered label/value rows. Both requests show a
 * progress dialog first and hide it in the completion callback, and results reach the view only
 * while it is attached.
 */
package com.caldanor.liaoyang.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.caldanor.liaoyang.contract.CompanyDetailsContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.CompanyDetailsBean;
import com.caldanor.liaoyang.model.bean.DataQueryControllerBean;
import com.caldanor.liaoyang.model.bean.DataQueryControllerItemBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.CompanyDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for CompanyDetailsActivity; getView and isViewAttached, used throughout, are inherited
 * rather than declared here. Each public method issues exactly one request per call. The only
 * state kept between callbacks is the two fields below, which the parsing in getDetailInfoBean
 * writes while it runs.
 */
public class CompanyDetailsPresenter extends BasePresenter<CompanyDetailsActivity> implements CompanyDetailsContract.CompanyDetailsPresenter {
    /**
     * Holds the last ctablename value read while parsing section one. The items branch reads it to
     * build a row's header, so if a row's items entry is iterated before its ctablename, the
     * header uses the previous row's name, or the text null on the very first row of the first
     * call.
     */
    private String titleName;
    /**
     * Reassigned to a new empty list at the start of every section-one row; nothing in this class
     * reads it after assignment.
     */
    private ArrayList<DataQueryControllerBean> oneListItem;
    /**
     * Requests the company list. The view is null-checked before the dialog is shown, so this can
     * be called before a view is bound. The success callback forwards getData() only when
     * isSuccess() is true; otherwise this code passes nothing to the view and only the completion
     * callback's dialog hiding takes effect.
     */
    @Override
    public void getCompanyDetailsBean() {
        HashMap<String, Object> mData = new HashMap<>();
        // The single filter sent with the list request, stored as the string "1" rather than an
        // integer.
        mData.put("app_type", "1");
        if (getView() != null) {
            getView().showProgressDialog();
        }
        // addNetWork pairs the Retrofit call built from ApiService with the observer below;
        // getView() is passed to BaseObserver's constructor at creation time, not looked up later.
        Api_HuShi
                .addNetWork(Api_HuShi.getInstance().
                                buildService(ApiService.class)
                                .getTyptListPresenter(mData),
                        new BaseObserver<BaseBean<List<CompanyDetailsBean>>>(getView()) {
                            @Override
                            protected void callBackComplete() {
                                // Attachment is checked again because the view may have been
                                // detached while the request was in flight; hiding a dialog on a
                                // detached view is skipped.
                                if (isViewAttached()) {
                                    getView().hideProgressDialog();
                                }
                            }

                            @Override
                            protected void callBackSuccess(BaseBean<List<CompanyDetailsBean>> mResultData) {
                                if (isViewAttached()) {
                                    // isSuccess gates delivery, so the view sees a list only for
                                    // successful responses; getData() is passed as is, including
                                    // an empty or null list.
                                    if (mResultData.isSuccess()) {
                                        getView().onCompanyDetailsSuccess(mResultData.getData());
                                    }
                                }
                            }
                        });
    }

    /**
     * Fetches the detail record for one identifier and converts it into a flat list of
     * DataQueryControllerBean sections for the view. The result holds one bean per row of data
     * element 1, followed by exactly four more beans from elements 2, 3, 4 and 5; for example, two
     * rows in element 1 give six beans. The parsing assumes a fixed reply shape and casts each
     * level without checks.
     */
    @Override
    public void getDetailInfoBean(String sybsm) {
        HashMap<String, Object> mData = new HashMap<>();
        // The identifier is sent under the key tyshxydm; a null or empty argument is put into the
        // map unchanged.
        mData.put("tyshxydm", sybsm);
        // Precondition: a view must be present, because getView() is dereferenced here without the
        // null check used in getCompanyDetailsBean.
        getView().showProgressDialog();
        // The observer is typed as Map<String, Object>, so Gson leaves nested JSON objects as
        // LinkedTreeMap and arrays as ArrayList; every cast in the success callback relies on
        // that.
        Api_HuShi.
                addNetWork(Api_HuShi.getInstance().
                                buildService(ApiService.class)
                                .getDetailInfo(mData),
                        new BaseObserver<Map<String, Object>>(getView()) {
                            @Override
                            protected void callBackComplete() {
                                // Same detach guard as in the list request: the dialog is hidden
                                // only if the view is still attached when the call completes.
                                if (isViewAttached()) {
                                    getView().hideProgressDialog();
                                }
                            }

                            @Override
                            protected void callBackSuccess(Map<String, Object> mResultData) {
                                // All parsing happens inside this attachment check, so a reply
                                // arriving after detach is discarded without being parsed.
                                if (isViewAttached()) {
                                    // Result handed to the view; its order is fixed: section-one
                                    // rows first, then the beans built from data elements 2, 3, 4
                                    // and 5.
                                    ArrayList<DataQueryControllerBean> arrayLists = new ArrayList<>();
                                    // data must be a JSON array with at least six elements, since
                                    // indexes 1 through 5 are read; fewer elements throw
                                    // IndexOutOfBoundsException and a different shape throws
                                    // ClassCastException inside this callback.
                                    ArrayList<Object> data = (ArrayList<Object>) mResultData.get("data");
                                    // Element 1 is a list of JSON objects, one per table row; each
                                    // object becomes one DataQueryControllerBean.
                                    ArrayList<LinkedTreeMap<String, Object>> oneList = (ArrayList<LinkedTreeMap<String, Object>>) data.get(1);
                                    // Counts inner item lists for the current row; it is declared
                                    // outside the row loop, which is why it is reset after each
                                    // items entry.
                                    int one = 0;
                                    for (int i = 0; i < oneList.size(); i++) {
                                        //第一个
                                        DataQueryControllerBean dataQueryControllerBean = new DataQueryControllerBean();
                                        oneListItem = new ArrayList<>();
                                        LinkedTreeMap<String, Object> oneItemMap = oneList.get(i);
                                        ArrayList<DataQueryControllerItemBean> itemBeans = new ArrayList<>();
                                        // Keys are visited in the order LinkedTreeMap keeps from
                                        // parsing, so results depend on the JSON key order:
                                        // ctablename must come before items for the header to
                                        // carry this row's own name.
                                        for (Map.Entry<String, Object> entry : oneItemMap.entrySet()) {
                                            if (entry.getKey().equals("items")) {
                                                // items is a list of lists of field objects. Each
                                                // inner list adds one to the counter, while every
                                                // field object inside becomes one name/value bean,
                                                // so the count shown is the number of inner lists,
                                                // not of beans.
                                                ArrayList<ArrayList<LinkedTreeMap<String, Object>>> valueItem = (ArrayList<ArrayList<LinkedTreeMap<String, Object>>>) entry.getValue();
                                                for (int j = 0; j < valueItem.size(); j++) {
                                                    // Worked example: items [[a, b], [c]] runs this line
                                                    // twice, so the counter ends at 2, while the inner
                                                    // loop adds three beans.
                                                    one += 1;
                                                    ArrayList<LinkedTreeMap<String, Object>> mapItem = valueItem.get(j);
                                                    for (int k = 0; k < mapItem.size(); k++) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        LinkedTreeMap<String, Object> mapItems = mapItem.get(k);
                                                        // Only itemcnname and itemvalue are copied; other
                                                        // keys are skipped, and a field object lacking one
                                                        // of them leaves that field of the bean unset. A
                                                        // null value would throw NullPointerException on
                                                        // toString.
                                                        for (Map.Entry<String, Object> entryItem : mapItems.entrySet()) {
                                                            if ((entryItem.getKey()).equals("itemcnname")) {
                                                                itemBean.setName(entryItem.getValue().toString());
                                                            } else if (entryItem.getKey().equals("itemvalue")) {
                                                                itemBean.setValue(entryItem.getValue().toString());
                                                            }
                                                        }
                                                        // Beans from all inner lists go into one flat list
                                                        // in list order; the grouping into inner lists
                                                        // survives only in the count.
                                                        itemBeans.add(itemBean);
                                                    }
                                                }
                                                // Header bean with a name and no value, built after
                                                // the loops because the count is known only once
                                                // every inner list has been read.
                                                DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                // The header is titleName followed by (数据量:count);
                                                // with the example above and a ctablename of T it
                                                // reads T(数据量:2).
                                                itemBean.setName(titleName + "(数据量:" + one + ")");
                                                // Inserted at index 0 so the header comes before the
                                                // item rows even though it was built last.
                                                itemBeans.add(0, itemBean);
                                                dataQueryControllerBean.setItemList(itemBeans);
                                                // Reset so the next row's count starts from zero.
                                                one=0;
                                            }else{
                                                // Every key other than items lands here; only
                                                // ctablename, cdeptname and typeflag (all lowercase)
                                                // are mapped onto the row bean, and the rest are
                                                // ignored.
                                                if (entry.getKey().equals("ctablename")) {
                                                    dataQueryControllerBean.setName(entry.getValue().toString());
                                                    // Also remembered in the field so the items branch
                                                    // can use it as the header name.
                                                    titleName = entry.getValue().toString();
                                                }
                                                if (entry.getKey().equals("cdeptname")) {
                                                    dataQueryControllerBean.setValue(entry.getValue().toString());
                                                }
                                                if (entry.getKey().equals("typeflag")) {
                                                    dataQueryControllerBean.setType(entry.getValue().toString());
                                                }
                                            }
                                        }
                                        // A bean is added for every row, even one with no items
                                        // key; such a bean never gets an item list set here.
                                        arrayLists.add(dataQueryControllerBean);
                                    }
                                    //第二个
                                    LinkedTreeMap<String, Object> towMap = (LinkedTreeMap<String, Object>) data.get(2);
                                    DataQueryControllerBean towBean = new DataQueryControllerBean();
                                    ArrayList<DataQueryControllerItemBean> towItemBeans = new ArrayList<>();
                                    // If the object holds more than one non-typeFlag key, their
                                    // records are appended into the same list and the numbering
                                    // restarts at 第1条 for each list.
                                    for (Map.Entry<String, Object> entry : towMap.entrySet()) {
                                        if (entry.getKey().equals("typeFlag")) {
                                            towBean.setType(entry.getValue().toString());
                                        } else {
                                            // Cast without a type check, so any non-typeFlag key
                                            // whose value is not a list throws ClassCastException
                                            // and stops the whole parse.
                                            ArrayList<LinkedTreeMap<String, Object>> value = (ArrayList<LinkedTreeMap<String, Object>>) entry.getValue();
                                            for (int i = 0; i < value.size(); i++) {
                                                DataQueryControllerItemBean titleItemBean = new DataQueryControllerItemBean();
                                                // A value-less title bean opens each record: for i =
                                                // 0 its name is 第1条, for i = 2 it is 第3条, so records
                                                // stay distinguishable in the flat list.
                                                titleItemBean.setName("第"+(i+1)+"条");
                                                towItemBeans.add(titleItemBean);
                                                LinkedTreeMap<String, Object> towItemMap = value.get(i);
                                                // Fields are emitted in the record's key order, not
                                                // in the order of the checks below; keys not listed
                                                // are dropped, and a null value under a listed key
                                                // would throw NullPointerException on toString.
                                                for (Map.Entry<String, Object> towEntry : towItemMap.entrySet()) {
                                                    // Each recognised key is paired with a fixed display
                                                    // label and its value's text; only the label differs
                                                    // between branches, and several labels recur in
                                                    // section three for the matching cf-prefixed keys.
                                                    if (towEntry.getKey().equals("xkXdrMc")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("行政相对人名称");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkXdrShxym")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("统一社会信用代码");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkFrdb")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("法定代表人名称");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkFrZjlxText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("法定代表人证件类型");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkFrZjhm")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("法定代表人证件号码");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkXkws")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("行政许可决定文书名称");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkWsh")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("行政许可决定文书号");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkXklbText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("审批类型");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkNr")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("许可内容");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkJdrq")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("许可决定日期");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkXkjg")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("许可机关");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    } else if (towEntry.getKey().equals("xkztText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("当前状态");
                                                        itemBean.setValue(towEntry.getValue().toString());
                                                        towItemBeans.add(itemBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The item list is set even when no records were found, so
                                    // this bean is always added, holding only its type in that
                                    // case.
                                    towBean.setItemList(towItemBeans);
                                    // Always the bean right after the section-one rows.
                                    arrayLists.add(towBean);

                                    //第三个
                                    LinkedTreeMap<String, Object> threeMap = (LinkedTreeMap<String, Object>) data.get(3);
                                    DataQueryControllerBean threeBean = new DataQueryControllerBean();
                                    ArrayList<DataQueryControllerItemBean> threeItemBeans = new ArrayList<>();
                                    // Same typeFlag split as section two: one key sets the type
                                    // and all other keys are record lists.
                                    for (Map.Entry<String, Object> entry : threeMap.entrySet()) {
                                        if (entry.getKey().equals("typeFlag")) {
                                            threeBean.setType(entry.getValue().toString());
                                        } else {
                                            // Unchecked cast as in section two; a non-list value
                                            // fails the whole parse.
                                            ArrayList<LinkedTreeMap<String, Object>> threeitem = (ArrayList<LinkedTreeMap<String, Object>>) entry.getValue();
                                            for (int i = 0; i < threeitem.size(); i++) {
                                                DataQueryControllerItemBean titleItemBean = new DataQueryControllerItemBean();
                                                // Same numbering as section two: record i is titled
                                                // with i + 1.
                                                titleItemBean.setName("第"+(i+1)+"条");
                                                threeItemBeans.add(titleItemBean);
                                                LinkedTreeMap<String, Object> threeItemMap = threeitem.get(i);
                                                // Key order of each record decides the output order;
                                                // unlisted keys are dropped.
                                                for (Map.Entry<String, Object> threeEntry : threeItemMap.entrySet()) {
                                                    if (threeEntry.getKey().equals("cfXdrMc")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("行政相对人名称");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfXdrShxym")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("统一社会信用代码");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfFrdb")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("法定代表人名称");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfFrZjlxText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("法定代表人证件类型");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfFrZjhm")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("法定代表人证件号码");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfWsh")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("行政处罚决定文书号");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfCflbText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("处罚类别");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfSy")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("违法事实");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfYj")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("处罚依据");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfNr")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("处罚内容");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("cfJdrqText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("处罚决定日期");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    } else if (threeEntry.getKey().equals("bz")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("处罚机关");
                                                        itemBean.setValue(threeEntry.getValue().toString());
                                                        threeItemBeans.add(itemBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Set even when empty, so this bean always follows the
                                    // section-two bean.
                                    threeBean.setItemList(threeItemBeans);
                                    arrayLists.add(threeBean);

                                    //第四个
                                    LinkedTreeMap<String, Object> forMap = (LinkedTreeMap<String, Object>) data.get(4);
                                    DataQueryControllerBean forBean = new DataQueryControllerBean();
                                    ArrayList<DataQueryControllerItemBean> forItemBeans = new ArrayList<>();
                                    for (Map.Entry<String, Object> entry : forMap.entrySet()) {
                                        if (entry.getKey().equals("typeFlag")) {
                                            forBean.setType(entry.getValue().toString());
                                        } else {
                                            ArrayList<LinkedTreeMap<String, Object>> value = (ArrayList<LinkedTreeMap<String, Object>>) entry.getValue();
                                            // setSize runs once for each non-typeFlag key, so with
                                            // several lists the last one's size wins; one list of
                                            // three records gives 3.
                                            forBean.setSize(value.size());
                                            for (int i = 0; i < value.size(); i++) {
                                                DataQueryControllerItemBean titleItemBean = new DataQueryControllerItemBean();
                                                // Same record numbering as the earlier sections.
                                                titleItemBean.setName("第"+(i+1)+"条");
                                                forItemBeans.add(titleItemBean);
                                                LinkedTreeMap<String, Object> forItemMap = value.get(i);
                                                // Key order of each record decides the output order;
                                                // unlisted keys are dropped.
                                                for (Map.Entry<String, Object> forEntry : forItemMap.entrySet()) {
                                                    // Sections four and five recognise the same seven
                                                    // keys with the same labels.
                                                    if (forEntry.getKey().equals("objectName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("主体名称");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    } else if (forEntry.getKey().equals("objectCodeValue")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("主体代码");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    } else if (forEntry.getKey().equals("memorandumName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("备忘录名称");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    } else if (forEntry.getKey().equals("matterName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("事项名称");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    } else if (forEntry.getKey().equals("affirmationDepartmentName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("认定部门");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    } else if (forEntry.getKey().equals("affirmationTimeText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("认定时间");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    } else if (forEntry.getKey().equals("affirmationResult")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("获得奖励");
                                                        itemBean.setValue(forEntry.getValue().toString());
                                                        forItemBeans.add(itemBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Set even when empty, so this bean always follows the
                                    // section-three bean.
                                    forBean.setItemList(forItemBeans);
                                    arrayLists.add(forBean);

                                    //第五个
                                    LinkedTreeMap<String, Object> fiveMap = (LinkedTreeMap<String, Object>) data.get(5);
                                    DataQueryControllerBean fiveBean = new DataQueryControllerBean();
                                    ArrayList<DataQueryControllerItemBean> fiveItemBeans = new ArrayList<>();
                                    // Same typeFlag split as the earlier sections.
                                    for (Map.Entry<String, Object> entry : fiveMap.entrySet()) {
                                        if (entry.getKey().equals("typeFlag")) {
                                            fiveBean.setType(entry.getValue().toString());
                                        } else {
                                            // Unchecked cast; a non-list value under any other key
                                            // fails the whole parse.
                                            ArrayList<LinkedTreeMap<String, Object>> fiveitem = (ArrayList<LinkedTreeMap<String, Object>>) entry.getValue();
                                            for (int i = 0; i < fiveitem.size(); i++) {
                                                DataQueryControllerItemBean titleItemBean = new DataQueryControllerItemBean();
                                                // Same record numbering as the earlier sections.
                                                titleItemBean.setName("第"+(i+1)+"条");
                                                fiveItemBeans.add(titleItemBean);
                                                LinkedTreeMap<String, Object> fiveItemMap = fiveitem.get(i);
                                                for (Map.Entry<String, Object> fiveEntry : fiveItemMap.entrySet()) {
                                                    if (fiveEntry.getKey().equals("objectName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("主体名称");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    } else if (fiveEntry.getKey().equals("objectCodeValue")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("主体代码");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    } else if (fiveEntry.getKey().equals("memorandumName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("备忘录名称");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    } else if (fiveEntry.getKey().equals("matterName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("事项名称");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    } else if (fiveEntry.getKey().equals("affirmationDepartmentName")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("认定部门");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    } else if (fiveEntry.getKey().equals("affirmationTimeText")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("认定时间");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    } else if (fiveEntry.getKey().equals("affirmationResult")) {
                                                        DataQueryControllerItemBean itemBean = new DataQueryControllerItemBean();
                                                        itemBean.setName("获得奖励");
                                                        itemBean.setValue(fiveEntry.getValue().toString());
                                                        fiveItemBeans.add(itemBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Set even when empty, so the list always ends with this bean.
                                    fiveBean.setItemList(fiveItemBeans);
                                    arrayLists.add(fiveBean);
                                    // Reached only after all five elements parse; any exception
                                    // thrown above stops before this line, so no partial list
                                    // reaches the view from this call.
                                    getView().onDetailInfoSuccess(arrayLists);
                                }
                            }
                        });


    }
}
