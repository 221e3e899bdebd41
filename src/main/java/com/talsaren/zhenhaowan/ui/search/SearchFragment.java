/*
 * Runs the search page as the view side of SearchContract: typing calls the presenter for quick
 * matches, and a submitted keyword calls it for full game or gift results. All result lists share
 * the one rvSearch, and each show method swaps in the adapter it needs, while clearing the input
 * brings back the hot-game and history panel. search_type (0 games, 1 gifts) picks which kind
 * every presenter request and quick-match click uses. The presenter is subscribed in
 * onEnterAnimationEnd and unsubscribed in onDestroy. EventBus registration is tied to the view,
 * made in initView and dropped in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GiftsAdapter;
import com.talsaren.zhenhaowan.adapter.SearchGameListAdapter;
import com.talsaren.zhenhaowan.adapter.SearchSelectTypeAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.GameSimpleBean;
import com.talsaren.zhenhaowan.bean.SearchPageBean;
import com.talsaren.zhenhaowan.bean.SearchSelectTypeBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.support.download.RefreshEventManager;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.util.EmulatorMatchUtil;
import com.talsaren.zhenhaowan.util.FixMemLeak;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;
import com.talsaren.zhenhaowan.view.ShortDividerDecoration;
import com.talsaren.zhenhaowan.view.SignKeyWordTextView;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends SimpleFragment<SearchPresenter> implements SearchContract.View {

    public final static String SEARCH_STRING_WRITER="SEARCH_STRING_WRITER";
    public final static String SEARCH_STRING_KEYWORD="SEARCH_STRING_KEYWORD";
    /**
     * Argument key for an int; initView treats only the value 1 as a gift search, and anything
     * else, including a missing key, as a game search.
     */
    public final static String SEARCH_STRING_ISLOAD = "SEARCH_STRING_ISLOAD";
    public final static String SEARCH_TYPE = "SEARCH_TYPE";
    public final static int  TYPE_SEARCH_LIST=0;
    public final static int  TYPE_QUICK_LIST=1;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_search_text)
    LinearLayout mLlSearchText;
    @BindView(R.id.spinner_search_type)
    Spinner mSpinnerSearchType;

    /**
     * Unassigned in the code shown; the empty-result footer is built as a local RecyclerView in
     * showSearchResult instead.
     */
    RecyclerView emptyRecyclerView;
    private HistoryAdapter mHistoryAdapter;
    private SearchGameListAdapter mSearchAdapter;
    private GiftsAdapter mGiftsAdapter;
    /**
     * Latest recommendations from showSearchRecommend, replaced wholesale on each call, so a later
     * empty game search can build its footer from them.
     */
    private List<GameBean> mRecommendList = new ArrayList<>();
    private SearchGameListAdapter mEmptyRecommendAdapter;
    private QuickMatchAdapter mQuickAdapter;
    /**
     * Toolbar right-button label, either "搜索" or "取消" as set in initView; the click handler
     * compares against these exact strings to choose between searching and closing.
     */
    private String menuItemTitle;
    private int menuItemTitleColor = 0xff333333;
    @BindView(R.id.rl_hotgame_history)
    RelativeLayout rlHotgameHistory;
    @BindView(R.id.ll_hotgame)
    LinearLayout mLlHotgame;
    @BindView(R.id.rv_hotgame)
    RecyclerView mRvHotgame;
    private HotGameAdapter mHotAdapter;
    /**
     * Written nowhere in the code shown.
     */
    private boolean searchEmpty;
    /**
     * Suggested keyword shown in the search hint; doSearch() falls back to it when the field is
     * empty, and "" means there is no suggestion.
     */
    private String top_name="";
    /**
     * Gate for the text watcher: set to false around programmatic setText calls so that filling in
     * a keyword does not fire a quick-match request.
     */
    private boolean isQuick = true;
    private boolean isLoadKsy= false;
    private ArrayList<SearchSelectTypeBean> mSelectTypeBeans = new ArrayList<>();
    private SearchSelectTypeAdapter mSearchSelectTypeAdapter;
    /**
     * Index into mSelectTypeBeans, so 0 is games and 1 is gifts; it is passed to every presenter
     * search and chooses the detail page opened from quick matches.
     */
    private int search_type=0;
    TextView toolbarRightBtn;

    /**
     * Last keyword submitted through doSearch(), which is either the trimmed field text or
     * top_name when the field was empty.
     */
    public String keyWord = "";



    public static SearchFragment newInstance() {
        // initView reads its arguments, so even this plain search page has (empty) ones.
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    /**
     * Opens the search with a suggested keyword: initView sets the hint to Writer followed by word
     * in quotes, and an empty search submits word.
     */
    public static SearchFragment newInstance(String Writer, String word) {
        Bundle args = new Bundle();
        args.putString(SEARCH_STRING_WRITER, Writer);
        args.putString(SEARCH_STRING_KEYWORD, word);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(SEARCH_TYPE, type);

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // An emulator gets an orange "搜索" button that runs the search, and anything else gets a
        // grey "取消" button that closes the page.
        menuItemTitle = EmulatorMatchUtil.isEmulator(getContext()) ? "搜索" : "取消";
        menuItemTitleColor = EmulatorMatchUtil.isEmulator(getContext()) ? 0xffff6001 : 0xff333333;
        // getInt returns 0 when the key is absent, so a fragment built without a type starts as a
        // game search.
        if(getArguments().getInt(SEARCH_TYPE)==1){
            search_type=1;
        }

        String word = getArguments().getString(SEARCH_STRING_KEYWORD);
        // A preset keyword also stops onEnterAnimationEnd from asking the presenter for one.
        if(word!=null&&!word.isEmpty()) {
            top_name = word;
            etSearch.setHint(getArguments().getString(SEARCH_STRING_WRITER)+"“"+top_name+"”");
        }
        if (EmulatorMatchUtil.isEmulator(getContext())) {
            toolbar = initToolBar(view, null, R.mipmap.ic_black_left_arrow);
        } else {
            toolbar = initToolBar(view, null);
        }
        if (EmulatorMatchUtil.isEmulator(getContext())) {
            toolbar.setContentInsetStartWithNavigation(0);
        } else {
            toolbar.setContentInsetsRelative(UIHelper.dp2px(10), toolbar.getContentInsetEnd());
        }
        toolbarRightBtn = toolbar.findViewById(R.id.tv_right_btn);
        toolbarRightBtn.setVisibility(View.VISIBLE);
        updateRightBtn();
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both other branches pop, so any label other than "搜索" closes the page.
                if (menuItemTitle.equals("搜索")) {
                    doSearch();
                } else if (menuItemTitle.equals("取消")) {
                    pop();
                } else {
                    pop();
                }
            }
        });
        // The margin is cleared in code, overriding whatever the layout declares for the field.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) etSearch.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        etSearch.setLayoutParams(p);
        // The listener returns false even after handling the search action, so the event is not
        // marked as consumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                hideSoftInput();
                return false;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable after) {
                // Only user typing should fire a quick match: isFocused filters out updates made
                // while the field is unfocused, and isQuick filters out setText calls this class
                // brackets itself. Trimming means whitespace alone counts as empty and resets the
                // page.
                if (etSearch.isFocused() && isQuick) {
                    String str = after.toString().trim();
                    doQuickMatch(str);
                }

            }
        });
        initSpinner();
        initRecyclerView();
        EventBus.getDefault().register(this);

    }

    /**
     * The spinner is built but hidden, so in practice search_type comes from the fragment
     * arguments. Each entry's list position doubles as the search_type value, so the order
     * games-then-gifts must match the 0/1 values used elsewhere.
     */
    private void initSpinner() {
        mSpinnerSearchType.setVisibility(View.GONE);
        SearchSelectTypeBean searchSelectTypeBean = new SearchSelectTypeBean();
        searchSelectTypeBean.setImageView(1);
        searchSelectTypeBean.setName("游戏");
        mSelectTypeBeans.add(searchSelectTypeBean);

        SearchSelectTypeBean searchSelectTypeBean2 = new SearchSelectTypeBean();
        searchSelectTypeBean2.setImageView(2);
        searchSelectTypeBean2.setName("礼包");
        mSelectTypeBeans.add(searchSelectTypeBean2);

        mSearchSelectTypeAdapter = new SearchSelectTypeAdapter(getContext(),mSelectTypeBeans);
        mSpinnerSearchType.setAdapter(mSearchSelectTypeAdapter);
        mSpinnerSearchType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Changing the type re-runs the quick match on the current text, or resets the page
               // if the text is empty.
               search_type = position;
                String keyword = etSearch.getText().toString().trim();
                doQuickMatch(keyword);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps the spinner's position in line with a gift search_type chosen from the arguments.
        if(search_type==1){
            mSpinnerSearchType.setSelection(1);
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Network work starts only after the enter animation, which keeps loading off the
        // transition.
        mPresenter.subscribe();
        if(top_name==null||top_name.isEmpty())
            mPresenter.loadKeyword();
    }

    /**
     * True until the first history list arrives, so the soft keyboard opens automatically only
     * once per page.
     */
    private boolean isFirst = true;

    private void initRecyclerView() {
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The quick-match adapter keeps the presenter, but its reserve clicks call the outer
        // mPresenter.
        mHistoryAdapter = new HistoryAdapter(null);
        mQuickAdapter = new QuickMatchAdapter(mPresenter);
        mSearchAdapter = new SearchGameListAdapter(R.layout.item_home_game, null);
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameBean gameBean = (GameBean) adapter.getData().get(position);
                // The trailing 0 tags the request as coming from the full result list;
                // showGameReserveResult uses it to update mSearchAdapter rather than the
                // quick-match list.
                mPresenter.reserveGame(gameBean.getGameId(),0);
            }
        });

        mGiftsAdapter = new GiftsAdapter();
        // bindToRecyclerView also sets the gift adapter on rvSearch; the show methods later
        // replace it with whichever adapter they need.
        mGiftsAdapter.bindToRecyclerView(rvSearch);
        mGiftsAdapter.setOnLoadMoreListener(this::loadMore,rvSearch);
        mGiftsAdapter.setEmptyView(getEmptyView(rvSearch,"啥都没找到，换个词试试呗~"));
        mGiftsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.button) {
                    mPresenter.receiveGift(mGiftsAdapter.getData().get(position).getGiftId(),mGiftsAdapter.getData().get(position).getGiftType());
                }
            }
        });

        mGiftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gift type is shifted down by one for GiftDetailFragment, so type 1 becomes
                // index 0.
                startFragment(GiftDetailFragment.newInstance(mGiftsAdapter.getData().get(position).getGiftId(),mGiftsAdapter.getData().get(position).getGiftType()-1,false));
            }
        });

        mSearchAdapter.setOnLoadMoreListener(this::loadMore, rvSearch);
        mHistoryAdapter.bindToRecyclerView(rvHistory);
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isQuick is off while the text is set so the watcher does not also start a quick
            // match; the search itself runs on the history item directly.
            isQuick = false;
            etSearch.setText(mHistoryAdapter.getItem(position));
            doSearch(mHistoryAdapter.getItem(position));
            isQuick = true;
        });

        mQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(search_type==1){
                    // In a gift search the quick-match rows are gifts, so the id and shifted type
                    // open the gift detail; otherwise the id opens the game detail.
                    EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(mQuickAdapter.getData().get(position).getId(), mQuickAdapter.getData().get(position).getType().intValue()-1,false)));//礼包
                }else{
                    EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(mQuickAdapter.getData().get(position).getId())));
                }
            }
        });

        // The chips layout wraps hot-game names into rows, and the decoration adds 6dp of spacing
        // in both directions.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(1)
                .build();
        mHotAdapter = new HotGameAdapter(new ArrayList<>());
        mRvHotgame.setLayoutManager(chipsLayoutManager);
        mHotAdapter.bindToRecyclerView(mRvHotgame);
        mRvHotgame.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_6), getResources().getDimensionPixelOffset(R.dimen.dp_6)),0);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(mHotAdapter.getItem(position).getGame_id())));
            }
        });
    }

    /**
     * Shared load-more callback for the game and gift adapters; it asks for the next page (true)
     * of the current trimmed keyword and does nothing when the field is empty.
     */
    private void loadMore(){
        String keyword = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        mPresenter.loadSearch(true,keyword,search_type);
    }

    /**
     * An empty keyword goes back to the hot/history panel instead of sending a request.
     */
    private void doQuickMatch(String keyword) {
        if (ObjectUtils.isNotEmpty(keyword))
            mPresenter.loadQuickMatch(keyword,search_type);
        else doCancelSearch();
    }

    /**
     * Submits the trimmed field text; an empty field falls back to top_name, and with no
     * suggestion nothing happens. Example: with hint “X” and an empty field, X is searched and
     * stored in keyWord. Load-more is switched off first so the old list cannot request another
     * page while the new search runs.
     */
    private void doSearch() {
        String keyword = etSearch.getText().toString().trim();
        mSearchAdapter.setEnableLoadMore(false);
        if (TextUtils.isEmpty(keyword)) {
            if ("".equals(top_name)) {
                return;
            } else {
                doSearch(top_name);
                keyWord = top_name;
            }
        } else {
            keyWord = keyword;
            doSearch(keyword);
        }
    }

    /**
     * Starts a first-page search with the loading state. An empty keyword instead clears the
     * field, which the watcher may turn into a reset when the field is focused.
     */
    private void doSearch(String keyword) {
        if (ObjectUtils.isNotEmpty(keyword)) {
            stateLoading();
            mPresenter.loadSearch(false,keyword,search_type);
        } else {
            etSearch.setText("");
        }
    }

    /**
     * Clears every result adapter, so no stale list shows when a search is reopened, and returns
     * to the hot/history panel by reloading history from the presenter.
     */
    private void doCancelSearch() {
        mSearchAdapter.removeAllFooterView();
        updateRightBtn();
        mLlSearch.setVisibility(View.GONE);
        rlHotgameHistory.setVisibility(View.VISIBLE);
        mSearchAdapter.setNewData(null);
        mQuickAdapter.setNewData(null);
        mGiftsAdapter.setNewData(null);
        mPresenter.loadSearchHistory();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebinds the result rows on return to the page so their download and reserve states are
        // redrawn.
        if (ObjectUtils.isNotEmpty(mSearchAdapter))
            mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, since RefreshEventManager's callback touches the adapter
     * directly; only the full result list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        new RefreshEventManager().handleRefreshEvent(event, new RefreshEventManager.RefreshCallback() {
            @Override
            public void refreshAdapter() {
                mSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void updateTaskCount() {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with subscribe in onEnterAnimationEnd.
        mPresenter.unsubscribe();
    }

    @Override
    public void showSearchHistory(List<String> history) {
        stateMainView();
        if (isFirst) {
            showSoftInput(etSearch);
        }
        isFirst = false;

        // Only the ten newest entries are shown: a list of 15 keeps indices 0 to 9. subList is a
        // view of the list passed in, not a copy.
        if (history.size() > 10) {
            history = history.subList(0, 10);
        }

        mHistoryAdapter.setNewData(history);
    }

    @Override
    public void showQuickMatch(List<GameSimpleBean> gameBeans) {
        if (gameBeans != null && gameBeans.size() > 0) {
            // -1 is MATCH_PARENT; it is set only when different, so repeated calls don't touch the
            // layout params.
            if (rvSearch.getLayoutParams().height != -1) {
                rvSearch.getLayoutParams().height = -1;
            }
            updateRightBtn();
            rvSearch.setAdapter(mQuickAdapter);
            mQuickAdapter.setNewData(gameBeans);
            mLlSearchText.setVisibility(View.GONE);
            mLlSearch.setVisibility(View.VISIBLE);
            rlHotgameHistory.setVisibility(View.GONE);
        } else {
            updateRightBtn();
            mLlSearch.setVisibility(View.GONE);
            rlHotgameHistory.setVisibility(View.VISIBLE);
            doCancelSearch();
        }
    }

    @Override
    public void showSearchResult(List<GameBean> resultBeans,String keyword,int type) {
        stateMainView();
        // Same guard as the history click: the echoed keyword must not start a quick match.
        isQuick = false;
        if(keyword.length()>0){
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        isQuick =true;
        mLlSearch.setVisibility(View.VISIBLE);
        rlHotgameHistory.setVisibility(View.GONE);
        if (resultBeans != null) {
            mLlSearchText.setVisibility(View.GONE);
            // The count shown is the size of this first page only; load-more pages do not update
            // it.
            mTvSearch.setText("" + resultBeans.size());
            rvSearch.getLayoutParams().height = -1;
            updateRightBtn();
            rvSearch.setAdapter(mSearchAdapter);
            // A full first page keeps load-more on; disableLoadMoreIfNotFullPage turns it off when
            // the rows do not fill the screen. An empty page ends loading at once.
            if (!resultBeans.isEmpty()) {
                mSearchAdapter.setNewData(resultBeans);
                mSearchAdapter.disableLoadMoreIfNotFullPage(rvSearch);
            } else {
                mSearchAdapter.setNewData(resultBeans);
                mSearchAdapter.loadMoreEnd();
            }
            // An empty game search shows the "nothing found" view and, as a footer under it, a
            // list of recommended games. setHeaderFooterEmpty(false, true) lets the footer show
            // while the empty view is up. All decorations are removed first, so repeated searches
            // don't stack dividers.
            if(type==0 && resultBeans.isEmpty()) {
                RecyclerView horizonRecyclerView = new RecyclerView(getActivity());
                horizonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // The recommendations may have arrived before this result (both requests run at once).
                mEmptyRecommendAdapter = new SearchGameListAdapter(R.layout.item_home_game, mRecommendList);
                horizonRecyclerView.setAdapter(mEmptyRecommendAdapter);
                while (rvSearch.getItemDecorationCount() > 0) {
                    rvSearch.removeItemDecorationAt(0);
                }
                rvSearch.addItemDecoration(new ShortDividerDecoration(getActivity(), false), 0);
                horizonRecyclerView.addItemDecoration(new ShortDividerDecoration(getActivity(), true), 0);
                mSearchAdapter.removeAllFooterView();
                mSearchAdapter.addFooterView(horizonRecyclerView);
                mSearchAdapter.setEmptyView(getRecommendGameEmptyView(rvSearch, "啥都没找到，换个词试试呗~"));
                RecyclerView.MarginLayoutParams linPms = new RecyclerView.MarginLayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mSearchAdapter.getEmptyView().setLayoutParams(linPms);
                mSearchAdapter.setHeaderFooterEmpty(false,true);
            }else {
                // Non-empty or gift-type results get a single divider; clearing first also removes
                // the one set up for the empty case.
                while (rvSearch.getItemDecorationCount() > 0) {
                    rvSearch.removeItemDecorationAt(0);
                }
                rvSearch.addItemDecoration(new ShortDividerDecoration(getActivity(), true), 0);
            }
            hideSoftInput();
        } else {
            updateRightBtn();
            mLlSearch.setVisibility(View.GONE);
            rlHotgameHistory.setVisibility(View.VISIBLE);
            mLlSearchText.setVisibility(View.GONE);
            doCancelSearch();
        }
    }

    @Override
    public void showSearchMore(List<GameBean> resultBeans) {
        // Appends the next page and re-enables the load-more trigger; ending pagination is done
        // through setEnableLoadMore.
        mSearchAdapter.addData(resultBeans);
        mSearchAdapter.loadMoreComplete();
    }

    /**
     * Sets the same MATCH_PARENT height that the show methods write as -1.
     */
    private void updateListHeight() {
        rvSearch.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void cleanSearchResult() {
        doCancelSearch();
    }

    @Override
    public void showGameReserveResult(int gameId, boolean state,String message,int type) {
        if (state) {
            if (type==0) {
                for (GameBean gameBean : mSearchAdapter.getData()) {
                    if (gameBean.getGameId() == gameId) {
                        gameBean.setIsReserve(1);
                        break;
                    }
                }
                mSearchAdapter.notifyDataSetChanged();
            } else if (1 == type) {
                for (GameSimpleBean gameBean : mQuickAdapter.getData()) {
                    if (gameBean.getId() == gameId) {
                        gameBean.setIsReserve(1);
                        break;
                    }
                }
                mQuickAdapter.notifyDataSetChanged();
            }
            DialogFactory.showReserveSuccessDialog(getActivity(),message);
            // This fragment is itself subscribed to FragmentResultEvent, so loginSuccess receives
            // this code and re-runs the search on the current text, reloading the list.
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_CANCEL_ORDERED_GAME,RESULT_OK));
        }
    }

    @Override
    public void showNetworkError(String message) {
        LyToast.showLyToast(message, LyToast.ToastType.ERROR);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        if (!enable) {
            mSearchAdapter.loadMoreEnd();
            mGiftsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showKeyword(String name, String keyword) {
        // A suggestion missing either its label or its keyword is dropped, and any hint from the
        // arguments stays.
        if(name.isEmpty()||keyword.isEmpty()){
            return;
        }
        top_name = keyword;
        etSearch.setHint(name+"“"+top_name+"”");
    }

    @Subscribe
    public void loginSuccess(FragmentResultEvent event) {
        // Login, logout and reservation changes can alter the per-game state in the results, so
        // the search is rerun. The field text is passed untrimmed, and an empty field is cleared
        // instead of searched.
        if(event.requestCode == Constants.RESULT_CODE_USER_LOGIN_SUCCESS
        		|| event.requestCode==Constants.RESULT_CODE_USER_LOGOUT_SUCCESS
        		|| event.requestCode==Constants.RESULT_CODE_CANCEL_ORDERED_GAME) {
        	doSearch(etSearch.getText().toString());
        }
    }

    class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HistoryAdapter(List<String> data) {
            super(R.layout.item_search_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }

    /**
     * Renders quick-match rows with the typed keyword highlighted in the name, and reserve and
     * download controls shown only for the first three rows.
     */
    class QuickMatchAdapter extends BaseQuickAdapter<GameSimpleBean, MyViewHolder> {
        SearchPresenter presenter;

        public QuickMatchAdapter(SearchPresenter presenter) {
            super(R.layout.item_grid_game_category);
            this.presenter = presenter;
        }

        @Override
        protected void convert(MyViewHolder helper, GameSimpleBean item) {
            String keyword = etSearch.getText().toString().trim();
            SignKeyWordTextView name = helper.getView(R.id.tv_name);
            name.setText(item.getName());
            name.setSignText(keyword);
            // A tap on the name goes to the adapter's child-click listener, which opens the game
            // or gift detail.
            helper.addOnClickListener(R.id.tv_name);

            //控制显示 预约 下载
            if (item.getIsReserve() == null) {
                return;
            }
            // setGone(id, false) hides the group; rows at positions 0 to 2 then show it again.
            // Since rows are recycled, every bind must set this state rather than rely on the
            // previous one.
            helper.setGone(R.id.button_download_reserve, false);
            if (helper.getAdapterPosition() < 3) {
                helper.setGone(R.id.button_download_reserve, true);
            // 0 offers an enabled "预约"; 1 shows a disabled "已预约", or hides the button when
            // getGetDownload is "1"; any other value hides it.
            if(item.getIsReserve() == 0){
                    helper.setEnable(R.id.btn_reserve, true).setText(R.id.btn_reserve, "预约")
                        .setVisible(R.id.btn_reserve, true);
            } else if (item.getIsReserve() == 1){
                if (TextUtils.equals("1", item.getGetDownload())) {
                    helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, false);
                }else {
                    helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, true)
                        .setText(R.id.btn_reserve, "已预约");
                    }
                    } else {
                        helper.setVisible(R.id.btn_reserve, false);
                }
            } else {
                helper.setGone(R.id.button_download_reserve, false);
            }
            LYProgressButton btn_download = helper.getView(R.id.btn_download);
            // DownLoadControlCenter sets the progress button from the game's download state, built
            // from this row's id, name, size and download fields.
            new DownLoadControlCenter(btn_download.getContext(), btn_download, buildGameBean(item)).
                    updateButtonState();
            helper.getView(R.id.btn_reserve).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 1 marks the reservation as coming from the quick-match list, which
                    // showGameReserveResult then updates.
                    mPresenter.reserveGame(item.getId(),1);
                }
            });

        }
        private BaseGameBean buildGameBean(GameSimpleBean gameDetailBean) {
            // The icon is passed as an empty string because GameSimpleBean supplies none here.
            return new BaseGameBean(gameDetailBean.getId(), gameDetailBean.getName(),
                    "", gameDetailBean.getSize(), gameDetailBean.getDownload());
        }
    }

    @OnClick(R.id.ll_cancel)
    public void onDeleteClicked() {
        // The clear request is sent only when there is history on screen.
        if (mHistoryAdapter.getData().size() > 0) {
            mPresenter.cleanSearchHistory();
        }
    }

    @Override
    public boolean isActive() {
        // The presenter uses this to skip view updates once the fragment is detached.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FixMemLeak.fixLeak(getContext());
        // Paired with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        rvSearch.getLayoutParams().height = -1;
        updateRightBtn();
        rvSearch.setAdapter(mSearchAdapter);
        View net_error_view = getNetErrorView(rvSearch);
        mSearchAdapter.setNewData(null);
        mLlSearch.setVisibility(View.VISIBLE);
        rlHotgameHistory.setVisibility(View.GONE);
        mSearchAdapter.setEmptyView(net_error_view);
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRetry() {
        // Retrying re-submits the current field text, or top_name when the field is empty.
        doSearch();
    }

    private View getRecommendGameEmptyView(RecyclerView item_list, String msg) {
        // Inflated against the list's parent so it gets layout params, but not attached;
        // showSearchResult then replaces them with match-width, wrap-height.
        View view = getLayoutInflater().inflate(R.layout.empty_search_result,
                (ViewGroup) item_list.getParent(), false);
        return view;
    }

    @Override
    public void showSearchRecommend(List<GameBean> list) {
        // Kept for an empty result that arrives later. Shown at once when an empty game search
        // has built the footer adapter.
        mRecommendList = new ArrayList<>(list);
        if (ObjectUtils.isNotEmpty(mEmptyRecommendAdapter)) {
            // ObjectUtils.isNotEmpty doubles as a null check here.
            mEmptyRecommendAdapter.setNewData(list);
        }
    }

    private void updateRightBtn() {
        // Re-applied by the show methods so the label matches menuItemTitle after each view
        // switch.
        toolbarRightBtn.setText(menuItemTitle);
        toolbarRightBtn.setTextColor(menuItemTitleColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public String getPageName() {
        return "搜索";
    }


    /**
     * 支持滑动返回
     */
    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    class HotGameAdapter extends BaseQuickAdapter<SearchPageBean, BaseViewHolder> {

        public HotGameAdapter(@Nullable List<SearchPageBean> data) {
            super(R.layout.item_hotgame_search, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchPageBean item) {
            helper.setText(R.id.tv_hotgame_name, item.getGameName());
        }
    }
    @Override
    public void showHotGame(List<SearchPageBean> hotGameBeans) {
        // A null list leaves the hot-game section hidden; an empty list still reveals it.
        if (hotGameBeans == null) return;
        mLlHotgame.setVisibility(View.VISIBLE);
        mHotAdapter.replaceData(hotGameBeans);
    }

    @Override
    public void showGift(List<SearchPresenter.SearchGiftListBean> resultBeans,String keyword) {
        stateMainView();
        isQuick = false;
        if(keyword.length()>0){
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        isQuick =true;
        mLlSearch.setVisibility(View.VISIBLE);
        rlHotgameHistory.setVisibility(View.GONE);
        if (resultBeans != null) {
            rvSearch.getLayoutParams().height = -1;
            updateRightBtn();
            rvSearch.setAdapter(mGiftsAdapter);
                // disableLoadMoreIfNotFullPage turns paging off when the first page doesn't fill
                // the list.
                mGiftsAdapter.setNewData(resultBeans);
                mGiftsAdapter.disableLoadMoreIfNotFullPage(rvSearch);

            mGiftsAdapter.setEmptyView(getEmptyView(rvSearch,"啥都没找到，换个词试试呗~"));

            hideSoftInput();
        } else {
            updateRightBtn();
            mLlSearch.setVisibility(View.GONE);
            rlHotgameHistory.setVisibility(View.VISIBLE);
            mLlSearchText.setVisibility(View.GONE);
            doCancelSearch();
        }
    }

    @Override
    public void showGiftMore(List<SearchPresenter.SearchGiftListBean> giftBeans) {
        mGiftsAdapter.addData(giftBeans);
        mGiftsAdapter.loadMoreComplete();
    }

    @Override
    public void showReceivedError(String errorInfo) {
        LyToast.showLyToast(errorInfo, LyToast.ToastType.ERROR);
    }

    @Override
    public void receivedSuccess(int giftId, BaseGiftReceiveResponseBean successInfo) {
        SearchPresenter.SearchGiftListBean giftBean = null;
        for(SearchPresenter.SearchGiftListBean bean:mGiftsAdapter.getData()){
            if(bean.getGiftId() == giftId){
                bean.setUsed(bean.getUsed()+1);
                bean.setReceived(1);
                giftBean = bean;
                break;
            }
        }
        mGiftsAdapter.notifyDataSetChanged();
        if (giftBean == null){return;}
        BaseGameBean gameBean = new BaseGameBean(giftBean.getGameId(),giftBean.getGameName(),giftBean.getGameIcon(),giftBean.getSize(),giftBean.getDownload());
        DialogFactory.showGiftReceiveDialog(getActivity(), successInfo, gameBean, new RichDialog.GiftReceiveListener() {
            @Override
            public void click(String status) {
                // Chooses the download action by the dialog's status text: download, install or
                // launch the game.
                if(TextUtils.equals(status,"下载游戏")) {
                    DownloadTaskManager.getInstance().startTaskPure(gameBean,true);
                }else if(TextUtils.equals(status,"安装游戏")){
                    DownloadTaskManager.getInstance().installTask(Integer.parseInt(successInfo.getGameId()));
                }else if(TextUtils.equals(status,"启动游戏")){
                    DownloadTaskManager.getInstance().launchApp(Integer.parseInt(successInfo.getGameId()));
                }
            }
        });
        // Notifies other gift screens, then re-runs the search, which reloads the first page and
        // drops any pages loaded after it.
        EventBus.getDefault().post(new GiftDetailFragment.GiftEvent());
        doSearch();
    }
}
