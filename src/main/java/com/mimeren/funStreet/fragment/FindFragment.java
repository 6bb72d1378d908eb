/*
 * Shows a store discovery screen: a swipeable pager of store types on top and a list of stores
 * below, filtered by type and optionally by area. initData binds the list to stores and the pager
 * to fragments, then initType fetches the types, builds one page per type and loads stores for
 * page 1; each later page selection calls loadStore for that type. Tapping the city label fetches
 * districts through loadEare, which opens a two-level popup; root rows load or reuse sub-areas
 * through loadSubEare and the maps cache, and a pick reloads the stores. loadStore reads the type
 * ID from storeTypes by pager position, so types must be loaded first.
 */
package com.mimeren.funStreet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.HistoryActivity;
import com.mimeren.funStreet.adapter.FindLVAdapter;
import com.mimeren.funStreet.base.BaseFragment;
import com.mimeren.funStreet.bean.AreaInfo;
import com.mimeren.funStreet.bean.StoreInfo;
import com.mimeren.funStreet.bean.StoreType;
import com.mimeren.funStreet.bean.SubEareInfo;
import com.mimeren.funStreet.bean.UserInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ScreenUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.custom_viewpager.ClipViewPager;
import com.mimeren.funStreet.weight.custom_viewpager.FindTopAdapter;
import com.mimeren.funStreet.weight.custom_viewpager.ScalePageTransformer;
import com.mimeren.funStreet.weight.twomenu.RootListViewAdapter;
import com.mimeren.funStreet.weight.twomenu.SubListViewAdapter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发现界面
 */


public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @Bind(R.id.custom_vp_find)
    ClipViewPager mViewPager;
    @Bind(R.id.pager_content_rl_find)
    RelativeLayout mPageContent;
    @Bind(R.id.list_lv_find)
    ListView mListView;
    @Bind(R.id.swiperl_find)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.location_tv_find)
    TextView mLocation;
    @Bind(R.id.search_iv_find)
    ImageView mSearch;
    private FindLVAdapter mListAdapter;
    private ArrayList<StoreInfo.DataBean> mList = new ArrayList<>();
    /**
     * Backs mListAdapter; loadStore replaces its contents in place, so the adapter created once in
     * initData keeps the same list object.
     */
    private ArrayList<StoreInfo.DataBean> stores = new ArrayList<>();
    private ArrayList<Integer> mShops = new ArrayList<>();

    private FindTopAdapter adapter;
    /**
     * One FindTopFragment per storeTypes entry in the same order, so a pager position is also an
     * index into storeTypes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Gson gson;
    /**
     * Null until the first popup is built and again after a nearby or sub-area pick; the label
     * click reads it to decide whether to open a new popup.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout popupLayout;
    private ListView rootListView;
    private RootListViewAdapter rootAdapter;
    /**
     * Popup root labels: "附近" at 0, "推荐商圈" at 1, then one district name per AreaInfo entry.
     */
    private ArrayList<String> roots = new ArrayList<>();
    private ListView subListView;
    private SubListViewAdapter subAdapter;
    private FrameLayout subLayout;
    /**
     * Sub-area lists cached by root row index. Row 1 is the business-circle list and row k ≥ 2 is
     * district k-2. Entries persist across popup openings, so each row is fetched once per city.
     */
    private HashMap<Integer, List<SubEareInfo.DataBean>> maps = new HashMap<>();
    /**
     * Items shown by subAdapter, copied from maps or from a fresh response; the sub-list click
     * reads the business circle from here.
     */
    private ArrayList<SubEareInfo.DataBean> subInfos = new ArrayList<>();
    /**
     * Set by loadEare before the popup opens; loadSubEare and the sub-list click both index its
     * data.
     */
    private AreaInfo areaInfo;
    private int rootPosition;
    private ArrayList<StoreType.DataBean> storeTypes = new ArrayList<>();
    private int selectedPosition;

    /**
     * Pager position of the selected type, reused by the popup filters so an area filter keeps the
     * current type.
     */
    private int storeType;

    @Override
    public int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Subscribes this fragment to the default EventBus so onEventMainThread receives city
        // changes.
        EventBus.getDefault().register(this);
        // Shows the saved city name, or an empty string when none is saved.
        mLocation.setText((CharSequence) SPUtils.get(getContext(), "cityName", ""));
        mListAdapter = new FindLVAdapter(getContext(), stores);
        mListView.setAdapter(mListAdapter);
        gson = new Gson();

        // fragments is still empty here; initType appends the pages later and then notifies this
        // adapter.
        adapter = new FindTopAdapter(getActivity().getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        // The request runs in the background, so the page listener below is already installed when
        // the types arrive.
        initType();

        initViewPager();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remembered for the popup filters; the new type's stores are loaded with empty
                // district, circle and distance values.
                storeType = position;
                loadStore(position, "", "", "");

                // No child is there while the pager is away from the screen and its pages unbuilt.
                View page = mViewPager.getChildAt(position);
                if (page != null) page.setClickable(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches the store types and, on success, appends them, adds one top page per type, selects
     * page 1 and loads its stores. On failure storeTypes and the pages are left as they were.
     */
    private void initType() {
        RequestParams params=new RequestParams(Port.STORETYPE);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                StoreType shopType  = gson.fromJson(result.toString(), StoreType.class);
                // Any success value other than exactly "True" counts as failure and shows the
                // server's message.
                if (!"True".equals(shopType.getSuccess())) {

                    ToastUtil.showCenterStr(getContext(), shopType.getMsg());
                } else {
                    storeTypes.addAll(shopType.getData());

                    // A limit equal to the type count keeps all type pages alive instead of
                    // rebuilding them while swiping.
                    mViewPager.setOffscreenPageLimit(storeTypes.size());
                    for (int i = 0; i < storeTypes.size(); i++) {
                        fragments.add(new FindTopFragment(storeTypes.get(i).getTypeName(),storeTypes.get(i).getStereoBuildingBig()));
                    }
                    adapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(1);
                    // Loads page 1's stores here as well as through the pager listener.
                    loadStore(1, "", "", "");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The fragment may be detached by the time the request fails, and then there is no
                // context to toast on.
                if (getContext() != null) ToastUtil.showCenterStr(getContext(), "加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        mSwipeRefresh.setOnRefreshListener(this);
        mLocation.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    private void initViewPager() {
        //设置ViewPager的布局  添加margin属性
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // On a 1080 px wide screen each side margin is 360 px, so the pager itself takes the
        // middle 360 px; all values are pixels.
        params.setMargins(screenWidth / 3, 102, screenWidth / 3, 0);
        mViewPager.setLayoutParams(params);
        //在ViewPager中有page跳转的时候 对应的跳转速度
        mViewPager.setSpeedScroller(200);
        // true reverses the drawing order of pages while ScalePageTransformer is applied.
        mViewPager.setPageTransformer(true,new ScalePageTransformer());
        // Touches anywhere in the surrounding area, including the margins outside the narrow
        // pager, are forwarded to the pager, so swipes there also turn pages.
        mPageContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Reloads nothing. The spinner is simply stopped after 2 s, on the UI thread. The activity
        // is taken now: once the screen is left, getActivity() returns null.
        final Activity activity = getActivity();
        new Thread() {
            public void run() {
                super.run();
                try {
                    Thread.sleep(2000);
                    // The refresh view is only touched on the UI thread, hence the hand-off from
                    // the sleeping thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSwipeRefresh.isRefreshing()) {
                                mSwipeRefresh.setRefreshing(false);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_tv_find:
                // While the popup is showing, a label tap does nothing; otherwise districts are
                // fetched again and a new popup is built.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {

                } else {
                    loadEare();
                }
                break;
            case R.id.search_iv_find:
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                intent.putExtra("search", "2");//传递跳转标志
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the districts of the saved city code, rebuilds roots and opens the popup. A request
     * error shows nothing.
     */
    private void loadEare() {
        RequestParams params = new RequestParams(Port.GETEARE);
        params.addBodyParameter("cityCode", String.valueOf(SPUtils.get(getContext(),"cityCode","")));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("eare", result.toString());
                areaInfo = gson.fromJson(result.toString(), AreaInfo.class);
                // Only an exact "False" counts as failure here, whereas initType requires an exact
                // "True".
                if ("False".equals(areaInfo.getSuccess())) {
                    ToastUtil.showCenterStr(getActivity(), areaInfo.getMsg());
                } else {
                    // Cleared first so repeated openings don't stack duplicate rows.
                    roots.clear();
                    roots.add("附近");
                    roots.add("推荐商圈");
                    for (int i = 0; i < areaInfo.getData().size(); i++) {
                        roots.add(areaInfo.getData().get(i).getDistrictName());
                    }
                    showPopBtn();

                    // showPopBtn creates rootAdapter, so it can only be notified after that call.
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
     * Builds a new popup on each call: a root list over roots and a sub list over subInfos, with
     * the sub panel hidden until a root row is tapped. The popup is focusable, as wide as the
     * screen and anchored below the city label.
     */
    private void showPopBtn() {
        //获取ListView对应的根布局文件
        popupLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.two_popwindow_layout, null, false);
        rootListView = (ListView) popupLayout.findViewById(R.id.root_listview);
        rootAdapter = new RootListViewAdapter(getActivity());
        rootAdapter.setItems(roots);
        rootListView.setAdapter(rootAdapter);
        subLayout = (FrameLayout) popupLayout.findViewById(R.id.sub_popupwindow);
        subListView = (ListView) popupLayout.findViewById(R.id.sub_listview);
        subAdapter = new SubListViewAdapter(getActivity(), subInfos);
        subListView.setAdapter(subAdapter);
        // INVISIBLE rather than GONE, so the panel keeps its space and the popup's size does not
        // change when it appears.
        subLayout.setVisibility(View.INVISIBLE);
        // 创建一个PopuWidow对象
        mPopupWindow = new PopupWindow(popupLayout, ScreenUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // With a background drawable set, a touch outside the popup dismisses it together with
        // setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Shown 5 px to the left and 30 px below the city label.
        mPopupWindow.showAsDropDown(mLocation, -5, 30);
        mPopupWindow.update();
        // 设置listview的item点击
        rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                rootAdapter.setSelectedPosition(i);
                rootAdapter.notifyDataSetInvalidated();
                rootPosition = i;
                // Rows 1 and up are area rows: cached sub-areas are shown at once, otherwise they
                // are fetched. Row 0 reloads stores for the current type with distance "1" and
                // closes the popup.
                if (i > 0) {

                    if (maps.get(i) == null) {
                        // The previous row's circles go, so none is picked with this row's code.
                        subInfos.clear();
                        subAdapter.notifyDataSetChanged();
                        loadSubEare(i);
                    } else {
                        subInfos.clear();
                        subInfos.addAll(maps.get(i));
                        subAdapter.notifyDataSetChanged();
                    }
                } else if (i==0){
                    loadStore(storeType,"","","1");
                    mPopupWindow.dismiss();
                    mPopupWindow=null;
                }
                subLayout.setVisibility(View.VISIBLE);
                // Re-installed on each root tap. rootPosition is read when the sub-item is clicked,
                // not when it was set.
                subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                        // 根列表前两项为"附近"和"推荐商圈"，区县从第三项开始
                        String dCode = rootPosition == 1 ? "sq" : areaInfo.getData().get(rootPosition - 2).getDistrictCode();
                        // Example: root row 3 and sub item 0 send the district code of areaInfo
                        // entry 1 together with the business circle of subInfos item 0; root row 1
                        // sends "sq" instead.
                        loadStore(storeType, dCode,subInfos.get(i1).getBusinessCircle(),"");
                        mPopupWindow.dismiss();
                        // Clearing the field lets the next label tap build a fresh popup.
                        mPopupWindow=null;
                    }
                });

            }
        });
    }

    /**
     * Maps a root row to a district code, "sq" for row 1 and otherwise district position - 2 (row
     * 4 uses areaInfo entry 2), then fetches that row's sub-areas. On success it caches them under
     * the row and shows them.
     */
    private void loadSubEare(final int position) {
        String dCode = "";
        if (position == 1) {
            dCode = "sq";
        } else {
            dCode = areaInfo.getData().get(position - 2).getDistrictCode();
        }
        final RequestParams params = new RequestParams(Port.GETEARESTORE);
        params.addBodyParameter("cityCode", String.valueOf(SPUtils.get(getContext(),"cityCode","")));
        params.addBodyParameter("dcode", dCode);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("Code", result.toString());
                SubEareInfo subEare = gson.fromJson(result.toString(), SubEareInfo.class);
                // Anything but an exact "False" counts as success; a failed fetch leaves the row
                // uncached, so the next tap on it fetches again.
                if (!"False".equals(subEare.getSuccess())) {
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

    /**
     * 加载店铺数据
     */
    private void loadStore(int postion, String dcode, String bcircle, String distance) {
        // Always asks for page 1 with 10 stores. postion selects the type ID from storeTypes, so
        // storeTypes must already hold that index.
        RequestParams params = new RequestParams(Port.UNADDSTORE);

        // SPUtils falls back to "", so a missing preference is sent as an empty string; the same
        // holds for city code, lon and lat.
        params.addBodyParameter("uid", String.valueOf(SPUtils.get(getContext(),"userId","")));
        params.addBodyParameter("currentPage", "1");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("dCode", dcode);
        params.addBodyParameter("bCircle", bcircle);
        params.addBodyParameter("distance", distance);
        params.addBodyParameter("cityCode", String.valueOf(SPUtils.get(getContext(),"cityCode","")));
        params.addBodyParameter("lon", String.valueOf(SPUtils.get(getContext(),"lon","")));
        params.addBodyParameter("lat", String.valueOf(SPUtils.get(getContext(),"lat","")));
        params.addBodyParameter("stype", storeTypes.get(postion).getID()+"");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("Code", result.toString());
                // The response is first read as UserInfo only for its success flag and message;
                // the same text is parsed again as StoreInfo to fill the list.
                UserInfo info =gson.fromJson(result.toString(),UserInfo.class);
                if ("False".equals(info.getSuccess())){
                    ToastUtil.showCenterStr(getActivity(), info.getMsg());
                }else {
                    // Cleared before adding so the list holds only this response's stores.
                    stores.clear();
                    LogUtils.i("cityResult", result.toString());
                    StoreInfo storeInfos = gson.fromJson(result.toString(), StoreInfo.class);

                    stores.addAll(storeInfos.getData());
                    mListAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The previous type's or filter's stores are not this request's.
                stores.clear();
                mListAdapter.notifyDataSetChanged();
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
     * Delivered on the main thread by EventBus. Type 1 refreshes the city label, rebuilds the
     * type pages and drops the old city's cached sub-areas.
     */
    public void onEventMainThread(Integer type) {

        // Only type 1 is handled; other values are ignored.
        switch (type) {
            case 1:
                mLocation.setText((CharSequence) SPUtils.get(getContext(), "cityName", ""));
                // Both lists are cleared before initType so the pages are not added twice. The
                // pager adapter is notified at once, so no page is left to select until the new
                // types arrive.
                storeTypes.clear();
                fragments.clear();
                adapter.notifyDataSetChanged();
                maps.clear();
                initType();
                break;
        }


    }
}
