/*
 * Lets the user pick a city. initData reads cities of type 2 and hot cities of type 1 from the
 * local database and shows them in a list. Its first two rows are the current-city row and a
 * hot-city grid, followed by city rows with letter headers. Typing in the search box swaps that
 * list for name-or-pinyin results, and clearing the box restores it. Scrolling or touching the
 * letter bar shows a floating letter that a posted runnable hides a second later. Picking a city
 * stores its name and code in preferences, posts 1 on EventBus and closes the screen.
 */
package com.mimeren.funStreet.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.db.CityTable;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.SortUtils;
import com.mimeren.funStreet.utils.StringUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.location.MyLetterListView;
import com.mimeren.funStreet.weight.location.PingYinUtil;
import com.mimeren.funStreet.weight.location.ResultListAdapter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 选择城市列表页面
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * Cities of type 2 in database order. The main list and the scroll overlay index into this
     * list with an offset of 2 for the two header rows.
     */
    private ArrayList<CityTable> allCityData = new ArrayList<>();
    /**
     * Cities of type 1, shown in the hot-city grid and indexed directly by its click handler.
     */
    private ArrayList<CityTable> hotCityData = new ArrayList<>();
    // 需要做搜索过滤，把搜索的结果cityData全部清空，再重新添加
    private ArrayList<CityTable> resultCityData;
    private Gson gson;
    private BaseAdapter adapter;
    private ResultListAdapter resultListAdapter;

    private DbManager dbManager;
    @Bind(R.id.city_lv_location)
    ListView mCityLV;
    @Bind(R.id.search_et_location)
    EditText mSearchET;
    @Bind(R.id.searchresult_lv_location)
    ListView mSearchLV;
    @Bind(R.id.hint_lv_location)
    MyLetterListView mHintLV;
    @Bind(R.id.noresult_tv_location)
    TextView mNoResult;
    @Bind(R.id.toolbar_location)
    Toolbar mToolBar;

    // 首字母集
    private String[] sections;
    // 根据首字母存放数据
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Main-thread handler that posts OverlayThread to hide the overlay letter.
     */
    private Handler handler;
    private TextView overlay;
    /**
     * A single runnable is reused for every hide request, so removeCallbacks can cancel the
     * pending one before a new one is posted.
     */
    private OverlayThread overlayThread;
    private boolean isNeedFresh;
    // 是否加载完成
    private boolean mReady;
    // 是否正在滚动
    private boolean isScroll = false;

    @Override
    public void initData() {
        // 读取以支持的城市
        dbManager = x.getDb(MyApplication.getDaoConfig());
        // A DbException stops loading. Any rows added before it remain, and the screen is still
        // built, possibly with empty lists.
        try {
            // Type 2 rows are the selectable cities. The result is null-checked before its rows
            // are added.
            List<CityTable> lists = dbManager.selector(CityTable.class).where("type", "=", 2).findAll();
            if (lists != null) {
                allCityData.addAll(lists);
            }
            // 读取热门城市
            List<CityTable> hotLists = dbManager.selector(CityTable.class).where("type","=",1).findAll();
            if (hotLists != null) {
                hotCityData.addAll(hotLists);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

        gson = new Gson();
        // Building ListAdapter also fills alphaIndexer and sections from allCityData, and the
        // letter bar listener reads them.
        setAdapter(allCityData, hotCityData);
        resultCityData = new ArrayList<>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        isNeedFresh = true;
        mCityLV.setAdapter(adapter);
        mCityLV.setOnScrollListener(this);
        resultListAdapter = new ResultListAdapter(this,resultCityData);
        mSearchLV.setAdapter(resultListAdapter);
        // initOverlay sets mReady, so onScroll shows the overlay only once the overlay view
        // exists.
        initOverlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    /**
     * Creates the city list adapter, whose constructor builds the letter index from list, and
     * attaches it to mCityLV.
     */
    private void setAdapter(List<CityTable> list, List<CityTable> hotList) {

        adapter = new ListAdapter(this, list, hotList);
        mCityLV.setAdapter(adapter);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text runs a fresh search. resultCityData is cleared first because
                // getResultCityList only appends to it.
                if (s.toString() != null && !"".equals(s.toString())) {
                    // 填写搜索的内容，需要隐藏key的LV,显示搜索结果的LV
                    resultCityData.clear();
                    mHintLV.setVisibility(View.GONE);
                    mCityLV.setVisibility(View.GONE);
                    // 查询搜索结果，改变resultCityData里面的内容
                    getResultCityList(s.toString());
                    // With no match, the no-result text replaces the result list. Otherwise the
                    // result list is shown and its adapter refreshed.
                    if (resultCityData.size() <= 0) {
                        // 未查询结果，显示搜索显示界面
                        mNoResult.setVisibility(View.VISIBLE);
                        mSearchLV.setVisibility(View.GONE);
                    } else {
                        // 显示结果
                        mNoResult.setVisibility(View.GONE);
                        mSearchLV.setVisibility(View.VISIBLE);
                        resultListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // 搜索的内容被删除，显示原来的LV
                    mHintLV.setVisibility(View.VISIBLE);
                    mCityLV.setVisibility(View.VISIBLE);
                    mSearchLV.setVisibility(View.GONE);
                    mNoResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mHintLV.setOnTouchingLetterChangedListener(new LetterListViewListener());

        mCityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows 0 and 1 are headers. A tap on a row at position 4 or higher toasts the name
                // of allCityData at position minus 2; for example, position 5 shows
                // allCityData[3].
                if (position >= 4) {
                    Toast.makeText(getApplicationContext(), allCityData.get(position - 2).getName(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mSearchLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result list has no header rows, so the tapped position indexes
                // resultCityData directly. Name and code are stored before the event is posted and
                // the screen finishes.
                SPUtils.put(LocationActivity.this,"cityName",resultCityData.get(position).getName());
                SPUtils.put(LocationActivity.this, "cityCode", resultCityData.get(position).getCityCode());
                // 发送数据
                EventBus.getDefault().post(1);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only user scrolling, by touch or fling, turns on the overlay. A letter-bar touch resets
        // isScroll, so the scroll caused by its setSelection does not replace the touched letter.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) { // 当用户滚动时
            isScroll = true;
        }
    }

    /**
     * 滚动时刷新显示覆盖层
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isScroll && mReady) {

            // Two header rows come before the cities; over them the first city is used.
            String name = allCityData.get(Math.max(firstVisibleItem - 2, 0)).getName();
            String pinyin = allCityData.get(Math.max(firstVisibleItem - 2, 0)).getFirstLe();

            // For the first four positions the overlay shows the city name. From position 4 on it
            // shows the uppercased first letter of the pinyin; for example, first visible item 10
            // uses allCityData[8].
            String str = firstVisibleItem<4?name:PingYinUtil.converterToFirstSpell(pinyin).substring(0, 1).toUpperCase();
            overlay.setText(str);
            overlay.setVisibility(View.VISIBLE);
            // Cancelling the pending hide before posting a new one keeps the overlay visible until
            // one second after the latest scroll event.
            handler.removeCallbacks(overlayThread);
            // 延迟一秒后执行，让overlay为不可见
            handler.postDelayed(overlayThread, 1000);
        }
    }

    /**
     * 获取所有查询到的城市数据
     */

    private void getResultCityList(String keyword) {
        List<CityTable> lists =null;
        // The keyword is also converted to pinyin, so a search matches either the name column or
        // the pinyin column.
        String py = PingYinUtil.getPingYin(keyword);
        try {
            // The keyword is placed inside LIKE patterns on both columns. A DbException leaves
            // lists null, so nothing is added.
            lists = dbManager.selector(CityTable.class).where("name","like","%"+keyword+"%")
                    .or("pinyin","like","%"+py+"%").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (lists != null) {
            resultCityData.addAll(lists);
        }
        // Results are sorted after appending. The caller clears the list beforehand, so only this
        // search's rows are sorted.
        Collections.sort(resultCityData,SortUtils.comparator);
    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            isScroll = false;
            // Letters missing from alphaIndexer are ignored. Otherwise the list jumps to that
            // letter's first city, shifted by the two header rows, so index 0 becomes position 2.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                // 列表前面还有定位、热门两行
                mCityLV.setSelection(position + 2);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                // 延迟一秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1000);

            }
        }
    }

    // 设置overlay不可见
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化汉语拼音首字母弹出提示框
     */
    private void initOverlay() {
        mReady = true;
        // Inflated without a parent because it is added to the window manager as a separate
        // window, not into the activity layout.
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // Not touchable and not focusable, so the overlay never takes input from the list beneath
        // it. The translucent format allows a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this.
                getSystemService(Context.WINDOW_SERVICE);
        // Added once per activity; onDestroy removes this same view.
        windowManager.addView(overlay, lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay window outlives the activity unless it is taken off here.
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
    }

    /**
     * 城市列表的adapter
     */
    public class ListAdapter extends BaseAdapter {

        private List<CityTable> list;
        private List<CityTable> hotList;
        private Context context;
        private LayoutInflater inflater;
        /**
         * There are three row kinds: 0 is the current-city row, 1 is the hot-city grid and 2 is a
         * city entry.
         */
        final int VIEW_TYPE = 3;
        ViewHolder holder;

        /**
         * Besides storing the lists, this rebuilds the activity's alphaIndexer and sections. Each
         * letter maps to the index where it first differs from the previous city's letter, so
         * letters A, A, B give A→0 and B→2. If a letter reappears after another letter, its index
         * is overwritten by the later position.
         */
        public ListAdapter(Context context, List<CityTable> list,List<CityTable> hotList) {

            this.inflater = LayoutInflater.from(context);
            this.list = list;
            this.context = context;
            this.hotList = hotList;

            alphaIndexer = new HashMap<>();
            // There is one slot per city, but only slots where a new letter begins are filled; the
            // others stay null.
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前首字母
                String currentStr = StringUtils.getAlpha(list.get(i).getFirstLe());
                // 前一个首字母
                String previousStr = (i - 1) >= 0 ? StringUtils.getAlpha(list.get(i - 1).getFirstLe())
                        : "";
                if (!previousStr.equals(currentStr)) {
                    String name = StringUtils.getAlpha(list.get(i).getFirstLe());
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }

        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 and 1 each have their own type, and every position from 2 up is a city
            // row.
            return position >= 2 ? 2 : position;
        }

        @Override
        public int getCount() {
            // Two header rows plus one row per city, so an empty city list still shows both
            // headers.
            return list.size() + 2;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final int viewType = getItemViewType(position);
            // Header rows are inflated fresh every time instead of reusing convertView, so they
            // always show the current stored city and hot list.
            if (viewType == 0) {
                convertView = inflater.inflate(R.layout.first_list_item, null);
                TextView locateHintView = (TextView) convertView.findViewById(R.id.locateHint);
                TextView city = (TextView) convertView.findViewById(R.id.lng_city);
                // Shows the stored city name, or an empty string when none is saved.
                city.setText((CharSequence) SPUtils.get(LocationActivity.this,"cityName",""));
            } else if (viewType == 1) {
                convertView = inflater.inflate(R.layout.recent_city, null);
                GridView hotCity = (GridView) convertView.findViewById(R.id.recent_city);
                // The grid position indexes hotCityData directly. The choice is saved, the event
                // posted and the screen finished, and then the toast is shown.
                hotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SPUtils.put(LocationActivity.this, "cityName", hotCityData.get(position).getName());
                        SPUtils.put(LocationActivity.this, "cityCode", hotCityData.get(position).getCityCode());
                        EventBus.getDefault().post(1);
                        finish();
                        Toast.makeText(getApplicationContext(), hotCityData.get(position).getName(), Toast.LENGTH_SHORT).show();
                    }
                });

                hotCity.setAdapter(new HotCityAdapter(context,hotList));
                TextView recentCity = (TextView) convertView.findViewById(R.id.recentHint);
                recentCity.setText("热门城市");
            } else if (viewType == 2) {

                // City rows reuse convertView through the ViewHolder tag. Because the three view
                // types are recycled separately, a header view never arrives in this branch.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // City rows are offset by the two header rows: position p shows list[p - 2].
                if (position >= 2) {
                    holder.name.setText(list.get(position - 2).getName());
                    // A new listener is set on every bind, so after recycling it captures this
                    // row's own position.
                    holder.name.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            SPUtils.put(LocationActivity.this,"cityName",list.get(position-2).getName());
                            SPUtils.put(LocationActivity.this, "cityCode", list.get(position-2).getCityCode());
                            EventBus.getDefault().post(1);
                            finish();
                            ToastUtil.longShowStr(LocationActivity.this,list.get(position-2).getName());
                        }
                    });

                    // 当前汉语拼音首字母
                    String currentStr = StringUtils.getAlpha(list.get(position - 2).getFirstLe());

                    // 前一个汉语拼音首字母
                    String previousStr = (position - 3) >= 0 ? StringUtils.getAlpha(list.get(position - 3).getFirstLe()): "";

                    if (!previousStr.equals(currentStr)) {
                        holder.alpha.setVisibility(View.VISIBLE);
                        holder.alpha.setText(currentStr);
                    } else {
                        holder.alpha.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
        }
    }

    /**
     * Adapter over plain city-name strings that inflates a fresh item_city view for each position
     * and shows the string.
     */
    class HitCityAdapter extends BaseAdapter {

        private List<String> hotCitys;
        private LayoutInflater inflater;
        private Context context;

        public HitCityAdapter(Context context, List<String> hotCitys) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.hotCitys = hotCitys;
        }

        @Override
        public int getCount() {
            return hotCitys.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_city, null);
            TextView city = (TextView) view.findViewById(R.id.city);
            city.setText(hotCitys.get(position));
            return view;
        }
    }

    /**
     * Grid adapter for hot cities in which each cell is a freshly inflated item_city view showing
     * the city's name. getItem returns the position itself, not the city.
     */
    class HotCityAdapter extends BaseAdapter {

        private List<CityTable> hotCitys;
        private LayoutInflater inflater;
        private Context context;

        public HotCityAdapter(Context context, List<CityTable> hotCitys) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.hotCitys = hotCitys;
        }

        @Override
        public int getCount() {
            return hotCitys.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_city, null);
            TextView city = (TextView) view.findViewById(R.id.city);
            city.setText(hotCitys.get(position).getName());
            return view;
        }
    }
}
