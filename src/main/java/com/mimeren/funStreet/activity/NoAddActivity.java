/*
 * Shows a list of stores filtered by store type and by area, fetched over HTTP with xUtils and
 * parsed with Gson. initData sets up the toolbar and list adapter, then initType fetches the store
 * types. Only a successful, non-empty result builds the horizontal type bar, which selects type 0
 * and requests its stores. Tapping the district text fetches districts and opens a two-level
 * popup. Its root rows choose one of two fixed entries or a district, and its sub rows choose a
 * business circle. The two menus share storeTypeIndex, countyIndex, subPopIndex and the cached
 * circle lists, so a query from either menu combines the last type with the last area choice.
 */
package com.mimeren.funStreet.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.NoAddStoreAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.AreaInfo;
import com.mimeren.funStreet.bean.StoreType;
import com.mimeren.funStreet.bean.SubEareInfo;
import com.mimeren.funStreet.module.NoAddStoreInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ScreenUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.twomenu.RootListViewAdapter;
import com.mimeren.funStreet.weight.twomenu.SubListViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NoAddActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.top_hsv_add_find)
    HorizontalScrollView mScrollView;
    @Bind(R.id.list_lv_add_find)
    ListView mNoAddLV;
    @Bind(R.id.toolbar_no_add)
    Toolbar mToolBar;

    @Bind(R.id.location_tv_no_add)
    TextView mDistrict;
    //总店铺list
    private ArrayList<NoAddStoreInfo.DataBean> stores = new ArrayList<>();
    /**
     * Adapter over stores. Each store response refills that same list in place and then notifies
     * this adapter.
     */
    private NoAddStoreAdapter adapter;
    private Gson gson;
    /**
     * Store types from the last successful type request. Their order gives the type position used
     * by the type bar and by the stype lookup in getNoAddStore.
     */
    private ArrayList<StoreType.DataBean> storeTypes = new ArrayList<>();
    /**
     * Position of the type item that is checked now, so a tap can uncheck it before checking the
     * new one.
     */
    private int index;
    /**
     * The area popup. It is set to null after a row pick dismisses it, and onClick reads null as
     * "no popup shown".
     */
    private PopupWindow mPopupWindow;
    /**
     * Districts of the saved city from the last area response. It stays null until the district
     * text is first tapped, and the type bar checks for that.
     */
    private AreaInfo areaInfo;
    private LinearLayout popupLayout;
    private ListView rootListView;
    private FrameLayout subLayout;
    private ListView subListView;
    /**
     * Root menu labels: two fixed entries, followed by each district name in areaInfo order.
     */
    private ArrayList<String> roots = new ArrayList<>();
    /**
     * Circle lists cached by root position and filled by loadSubEare, so tapping a row again needs
     * no request.
     */
    private HashMap<Integer, List<SubEareInfo.DataBean>> maps = new HashMap<Integer, List<SubEareInfo.DataBean>>();
    /**
     * Circles of the selected root row, shared with subAdapter. It is cleared and refilled in
     * place so the adapter keeps seeing the same list.
     */
    private ArrayList<SubEareInfo.DataBean> subInfos = new ArrayList<>();
    private SubListViewAdapter subAdapter;
    private RootListViewAdapter rootAdapter;
    /**
     * Root position minus 2. The value is -2 for the first fixed entry, -1 for the second, and 0
     * or more for an index into areaInfo's district list. It starts at 0.
     */
    private int countyIndex;
    /**
     * Position of the last circle picked in subInfos. The type bar reuses it to repeat the area
     * filter.
     */
    private int subPopIndex;
    /**
     * Position of the last tapped type, starting at 0. The area popup's queries reuse it.
     */
    private int storeTypeIndex;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
        gson = new Gson();
        adapter = new NoAddStoreAdapter(this, stores);
        mNoAddLV.setAdapter(adapter);
        // Runs last because its callback builds the type bar and sends the first store query, and
        // both need the gson and adapter set above.
        initType();
    }

    @Override
    public void initListener() {
        // Only the district text is wired here. The type items get their listeners in
        // createChildLinearLayout, and the popup rows get theirs in showPopBtn.
        mDistrict.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_no_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_tv_no_add:
                // A new area request is sent only when no popup is showing. mPopupWindow is null
                // after a row pick, and isShowing is false after an outside touch closes it.
                if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                    loadEare();
                }
                break;
        }
    }

    /**
     * Builds one inflated item per store type inside a single horizontal row. The tap code below
     * casts each item to a LinearLayout whose child 0 is the CheckBox and whose child 1 is a
     * FrameLayout holding two ImageViews.
     */
    private void createChildLinearLayout() {
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final LinearLayout allLinear = new LinearLayout(this);
        allLinear.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes only one direct child, so every item goes into allLinear
        // rather than into mScrollView itself.
        mScrollView.addView(allLinear, lllp);
        for (int i = 0; i < storeTypes.size(); i++) {
            // Captured copy of i for the click handler, because the loop variable is not
            // effectively final.
            final int typeIndex = i;
            LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LayoutInflater mInflater = LayoutInflater.from(this);
            View view = mInflater.inflate(R.layout.add_store_top_scroll, null);
            CheckBox box = (CheckBox) view.findViewById(R.id.type_cb_scroll);
            TextView tv = (TextView) view.findViewById(R.id.type_name_tv_item);
            tv.setText(storeTypes.get(i).getTypeName());
            // Loads the two icon urls asynchronously. The CheckBox gets its checked and unchecked
            // background only after both images arrive.
            setSelectorDrawable(box, storeTypes.get(i).getStereoBuildingBig(), storeTypes.get(i).getStereoBuildingSmall());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored first so that later popup queries use this type.
                    storeTypeIndex = typeIndex;
                    // No area loaded yet, or no business circle listed at subPopIndex outside
                    // nearby, so the type is queried with no area filter.
                    if (areaInfo == null || (countyIndex != -2 && subInfos.size() <= subPopIndex)) {
                        getNoAddStore(typeIndex, "", "", "");
                    } else {
                        // -1 ("推荐商圈") is sent with district 0's code. countyIndex is bumped to 0
                        // and stays there for later taps.
                        if (countyIndex == -1) {
                            countyIndex += 1;
                            getNoAddStore(typeIndex, areaInfo.getData().get(countyIndex).getDistrictCode(), subInfos.get(subPopIndex).getBusinessCircle(), "");
                        } else if (countyIndex == -2) {
                            // Repeats the query that root row 0 sends: no district, no circle and
                            // the distance argument "1".
                            getNoAddStore(typeIndex, "", "", "1");
                        } else {
                            getNoAddStore(typeIndex, areaInfo.getData().get(countyIndex).getDistrictCode(), subInfos.get(subPopIndex).getBusinessCircle(), "");
                        }
                    }
                    // Unchecks the previous item: its first ImageView is hidden and its second is
                    // shown, the reverse of the selected look set below.
                    LinearLayout ll = (LinearLayout) allLinear.getChildAt(index);
                    CheckBox cb = (CheckBox) ll.getChildAt(0);
                    cb.setChecked(false);
                    FrameLayout frame = (FrameLayout) ll.getChildAt(1);
                    ImageView iv = (ImageView) frame.getChildAt(0);
                    iv.setVisibility(View.GONE);
                    ImageView iv2 = (ImageView) frame.getChildAt(1);
                    iv2.setVisibility(View.VISIBLE);
                    // index moves to the tapped item before that item is checked, so the next tap
                    // unchecks this one.
                    index = typeIndex;
                    LinearLayout newll = (LinearLayout) allLinear.getChildAt(typeIndex);
                    CheckBox newcb = (CheckBox) newll.getChildAt(0);
                    newcb.setChecked(true);
                    FrameLayout frame2 = (FrameLayout) newll.getChildAt(1);
                    ImageView iv3 = (ImageView) frame2.getChildAt(0);
                    iv3.setVisibility(View.VISIBLE);
                    ImageView iv4 = (ImageView) frame2.getChildAt(1);
                    iv4.setVisibility(View.GONE);
                }
            });
            allLinear.addView(view, linearLp);
        }
        // Item 0 starts selected and its stores are requested with no area filter. This matches
        // index and storeTypeIndex, which both start at 0.
        LinearLayout ll = (LinearLayout) allLinear.getChildAt(0);
        index = 0;
        CheckBox cb = (CheckBox) ll.getChildAt(0);
        cb.setChecked(true);
        FrameLayout fram = (FrameLayout) ll.getChildAt(1);
        ImageView iv = (ImageView) fram.getChildAt(0);
        iv.setVisibility(View.VISIBLE);
        ImageView iv2 = (ImageView) fram.getChildAt(1);
        iv2.setVisibility(View.GONE);
        getNoAddStore(0, "", "", "");
    }

    /**
     * Requests page 1, with up to 20 rows, for the type at storeIndex. It sends the given district
     * code, circle and distance argument, plus the user id, city and coordinates read from SPUtils
     * with an empty default. On success the rows replace the shared stores list.
     */
    private void getNoAddStore(int storeIndex, String dCode, String bCircle, String distance) {
        RequestParams param = new RequestParams(Port.NOADDSTORE);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));
        param.addBodyParameter("currentPage", "1");
        param.addBodyParameter("pageSize", "20");
        param.addBodyParameter("dCode", dCode);
        param.addBodyParameter("bCircle", bCircle);
        param.addBodyParameter("distance", distance);
        param.addBodyParameter("cityCode", String.valueOf(SPUtils.get(this, "cityCode", "")));
        param.addBodyParameter("lon", String.valueOf(SPUtils.get(this, "lon", "")));
        param.addBodyParameter("lat", String.valueOf(SPUtils.get(this, "lat", "")));
        // storeIndex must be a valid position in storeTypes. The ID at that position is sent as
        // stype.
        param.addBodyParameter("stype", storeTypes.get(storeIndex).getID() + "");
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("hasAddStore", result.toString());
                NoAddStoreInfo info = gson.fromJson(result, NoAddStoreInfo.class);
                // Cleared and refilled in place, because the adapter was built on this very list.
                stores.clear();
                stores.addAll(info.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure is only logged, and the list keeps its previous rows.
                LogUtils.i("hasAddStore", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initType() {
        RequestParams params = new RequestParams(Port.STORETYPE);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                StoreType shopType = gson.fromJson(result.toString(), StoreType.class);
                // Only the exact string "True" counts as success; any other value shows the
                // server's message.
                if (!"True".equals(shopType.getSuccess())) {
                    ToastUtil.showCenterStr(NoAddActivity.this, shopType.getMsg());
                } else {
                    if (storeTypes.size() != 0) {
                        storeTypes.clear();
                    }
                    storeTypes.addAll(shopType.getData());
                    // With an empty type list no bar is built and no store query is sent, since
                    // every query needs a type ID.
                    if (storeTypes.size() != 0) {
                        createChildLinearLayout();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showCenterStr(NoAddActivity.this, "获取商家类型失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Chains two image loads. The first result goes into slot 0 of dra, and only a non-null first
     * result starts the second load. If the first load fails, the CheckBox background stays as it
     * is.
     */
    public void setSelectorDrawable(final CheckBox cbButton, String url1, final String url2) {
        // A final array lets both anonymous callbacks share the two drawables.
        final Drawable[] dra = new Drawable[2];
        x.image().loadDrawable(url1, MyApplication.configPic2(), new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                if (result != null) {
                    dra[0] = result;
                    load2Image(url2, dra, cbButton);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the second image into slot 1, then sets a state list as the CheckBox background: slot
     * 0 shows when checked and slot 1 when unchecked.
     */
    private void load2Image(String url2, final Drawable[] dra, final CheckBox cbButton) {
        final StateListDrawable drawable = new StateListDrawable();
        x.image().loadDrawable(url2, MyApplication.configPic2(), new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                dra[1] = result;
                // The checked state is added first because a StateListDrawable uses the first
                // state set that matches.
                drawable.addState(new int[]{android.R.attr.state_checked}, dra[0]);
                drawable.addState(new int[]{-android.R.attr.state_checked}, dra[1]);
                cbButton.setBackgroundDrawable(drawable);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the saved city's districts, rebuilds roots and opens a new popup each time, so
     * district names are refreshed on every open.
     */
    private void loadEare() {
        RequestParams params = new RequestParams(Port.GETEARE);
        params.addBodyParameter("cityCode", String.valueOf(SPUtils.get(this, "cityCode", "")));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("eare", result.toString());
                areaInfo = gson.fromJson(result, AreaInfo.class);
                // Only the exact string "False" stops here; any other flag goes on to read the
                // data.
                if ("False".equals(areaInfo.getSuccess())) {
                    ToastUtil.showCenterStr(NoAddActivity.this, areaInfo.getMsg());
                } else {
                    roots.clear();
                    // The two fixed entries shift districts by 2: district i sits at root position
                    // i + 2. This matches countyIndex = position - 2 and loadSubEare.
                    roots.add("附近");
                    roots.add("推荐商圈");
                    for (int i = 0; i < areaInfo.getData().size(); i++) {
                        roots.add(areaInfo.getData().get(i).getDistrictName());
                    }
                    // showPopBtn creates rootAdapter from roots, so this notify reaches the
                    // adapter that was just made.
                    showPopBtn();
                    rootAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds a new popup on each call: a root list over roots, and a sub list over subInfos that
     * stays hidden until a root row is picked. The popup spans the screen width and drops below
     * mDistrict, offset -5 horizontally and 30 vertically in pixels.
     */
    private void showPopBtn() {
        popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.two_popwindow_layout,
                null, false);
        rootListView = (ListView) popupLayout.findViewById(R.id.root_listview);
        rootAdapter = new RootListViewAdapter(this);
        rootAdapter.setItems(roots);
        rootListView.setAdapter(rootAdapter);
        subLayout = (FrameLayout) popupLayout.findViewById(R.id.sub_popupwindow);
        subListView = (ListView) popupLayout.findViewById(R.id.sub_listview);
        subAdapter = new SubListViewAdapter(this, subInfos);
        subListView.setAdapter(subAdapter);
        subLayout.setVisibility(View.INVISIBLE);
        mPopupWindow = new PopupWindow(popupLayout, ScreenUtils.getScreenWidth(this),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, together with setOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mDistrict, -5, 30);
        mPopupWindow.update();
        rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rootAdapter.setSelectedPosition(position);
                rootAdapter.notifyDataSetInvalidated();
                // Worked example: position 0 gives -2, position 1 gives -1, and position 3 gives
                // 1, the second district in areaInfo.
                countyIndex = position - 2;
                // Rows 1 and above load or reuse their circles. Row 0 queries at once and closes
                // the popup.
                if (position > 0) {
                    // On a cache miss, the circles appear later through loadSubEare's callback. On
                    // a hit, they are copied into subInfos at once.
                    if (maps.get(position) == null) {
                        // The previous row's circles go, so none is picked with this row's code.
                        subInfos.clear();
                        subAdapter.notifyDataSetChanged();
                        loadSubEare(position);
                    } else {
                        subInfos.clear();
                        subInfos.addAll(maps.get(position));
                        subAdapter.notifyDataSetChanged();
                    }
                } else if (position == 0) {
                    getNoAddStore(storeTypeIndex, "", "", "1");
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                subLayout.setVisibility(View.VISIBLE);
                // The listener is set again on every root tap. It reads countyIndex when a circle
                // is tapped, so it uses the latest root choice.
                subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        subPopIndex = position;
                        // For the second fixed entry, district 0's code is sent with the picked
                        // circle, the same as the type bar sends for -1.
                        if (countyIndex == -1) {
                            getNoAddStore(storeTypeIndex, areaInfo.getData().get(0).getDistrictCode(), subInfos.get(position).getBusinessCircle(), "");
                        } else {
                            getNoAddStore(storeTypeIndex, areaInfo.getData().get(countyIndex).getDistrictCode(), subInfos.get(position).getBusinessCircle(), "");
                        }
                        // Nulling the field lets the next tap on the district text open a new
                        // popup.
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                });
            }
        });
    }

    /**
     * Fetches the business circles for one root position and caches them in maps under that
     * position. Position 1 sends the fixed code "sq". A position p of 2 or more sends the code of
     * district p - 2, so position 2 uses district 0.
     */
    private void loadSubEare(final int position) {
        String dCode;
        if (position == 1) {
            dCode = "sq";
        } else {
            dCode = areaInfo.getData().get(position - 2).getDistrictCode();
        }
        RequestParams params = new RequestParams(Port.GETEARESTORE);
        params.addBodyParameter("cityCode", String.valueOf(SPUtils.get(this, "cityCode", "")));
        params.addBodyParameter("dcode", dCode);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("districtCode", result.toString());
                SubEareInfo subEare = gson.fromJson(result, SubEareInfo.class);
                // Any flag other than exactly "False" counts as success. On failure neither maps
                // nor subInfos changes, so the sub list, already cleared by the caller, stays
                // empty.
                if (!"False".equals(subEare.getSuccess())) {
                    // Cached by root position, so that row is not fetched again while this
                    // activity lives.
                    maps.put(position, subEare.getData());
                    subInfos.clear();
                    subInfos.addAll(subEare.getData());
                    subAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
