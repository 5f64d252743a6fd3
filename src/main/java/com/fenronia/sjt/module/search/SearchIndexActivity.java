/*
 * Shows the saved keyword history and starts the search screen for the currently selected
 * category. currentSelect is seeded from the "default" intent extra in initView and changed
 * through SearchPopUp; it picks both the label in mTvSelect and which activity a keyword opens. A
 * keyword comes either from tapping a history row or from the editor action on mEtSearch. Typed
 * keywords are first added to the front of data and saved through CommonUtil. data is the list
 * handed to the adapter, so every change to it is followed by notifyDataSetChanged, and the clear
 * icon empties it after a confirmation dialog.
 */
package com.fenronia.sjt.module.search;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.search.casePlan.SearchCasePlanActivity;
import com.fenronia.sjt.module.search.caseProduct.SearchCaseProductActivity;
import com.fenronia.sjt.module.search.designer.SearchDesignerActivity;
import com.fenronia.sjt.module.search.searchCompany.SearchCompanyActivity;
import com.fenronia.sjt.module.search.searchGank.SearchGankActivity;
import com.fenronia.sjt.module.search.searchPavilion.SearchPavilionActivity;
import com.fenronia.sjt.module.search.searchProcure.SearchProcureActivity;
import com.fenronia.sjt.module.search.searchReport.SearchDesignReportActivity;
import com.fenronia.sjt.module.search.searchResume.SearchResumeActivity;
import com.fenronia.sjt.module.search.searchTheme.SearchThemeElementActivity;
import com.fenronia.sjt.pop.SearchPopUp;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索索引
 */
public class SearchIndexActivity extends BaseActivity {
    /**
     * Source of the typed query for the editor action; tapping a history row also writes the
     * chosen keyword into it.
     */
    @Bind(R.id.et_search)
    EditText mEtSearch;

    @Bind(R.id.rv)
    RecyclerView mRv;

    /**
     * Adapter built over data in initView; history changes call notifyDataSetChanged on it so the
     * rows redraw.
     */
    SearchKeyAdapter mSearchKeyAdapter;

    /**
     * Keyword history with the newest entry at index 0. initView replaces this initial empty list
     * with the loaded one, and that same object is passed to the adapter, so in-place edits here
     * are what the rows show.
     */
    private List<String> data = new ArrayList<>();

    @Bind(R.id.tv_select)
    TextView mTvSelect;

    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    /**
     * Category index, 0 to 10, that chooses both the label and the target activity. A value
     * outside that range matches no case: the label keeps its layout text and no search screen is
     * started.
     */
    private int currentSelect = 1;//案例

    @Override
    protected int getView() {
        return R.layout.activity_search_index;
    }

    @Override
    protected void initData() {
    }

    /**
     * Sets the category label from the intent, builds the history list and adapter, wires row taps
     * to the search routing, and styles the status bar.
     */
    @Override
    protected void initView() {
        // getIntExtra falls back to 1 when the caller passed no "default" extra. For example, a
        // launch without extras shows the case 1 label and routes searches to
        // SearchCaseProductActivity with type 1.
        currentSelect = getIntent().getIntExtra("default",1);
        switch (currentSelect){
            case 0:
                mTvSelect.setText("开发人才");
                break;
            case 1:
                mTvSelect.setText("案例");
                break;
            case 2:
                mTvSelect.setText("作品");
                break;
            case 3:
                mTvSelect.setText("策划案");
                break;
            case 4:
                mTvSelect.setText("干货");
                break;
            case 5:
                mTvSelect.setText("简历");
                break;
            case 6:
                mTvSelect.setText("私馆");
                break;
            case 7:
                mTvSelect.setText("采购需求");
                break;
            case 8:
                mTvSelect.setText("主题元素");
                break;
            case 9:
                mTvSelect.setText("找工厂");
                break;
            case 10:
                mTvSelect.setText("设计报告");
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // Row divider one dp thick, converted to pixels by DimenUtil.dip2px.
        RecycleViewDivider mDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1));
        mRv.addItemDecoration(mDivider);
        // Loaded before the adapter is created so the adapter receives this exact list object
        // rather than the empty initial one.
        data = CommonUtil.getSearchKey(this);
        mSearchKeyAdapter = new SearchKeyAdapter(data);
        mRv.setAdapter(mSearchKeyAdapter);
        mSearchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data directly because data is the adapter's list. Picking a row
                // reuses the keyword without moving it or saving the history again.
                String key = data.get(position);
                mEtSearch.setText(key);
                // Same routing as the editor action. Cases 1 and 2 both open
                // SearchCaseProductActivity and differ only in the type passed, which equals
                // currentSelect.
                switch (currentSelect) {
                    case 0:
                        SearchDesignerActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 1:
                        SearchCaseProductActivity.newInstance(SearchIndexActivity.this,1,key);
                        break;
                    case 2:
                        SearchCaseProductActivity.newInstance(SearchIndexActivity.this,2,key);
                        break;
                    case 3:
                        SearchCasePlanActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 4:
                        SearchGankActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 5:
                        SearchResumeActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 6:
                        SearchPavilionActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 7:
                        SearchProcureActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 8:
                        SearchThemeElementActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 9:
                        SearchCompanyActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 10:
                        SearchDesignReportActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                }

            }
        });

        // On API 19 and above the status bar is made translucent and tinted through tintManager, a
        // field this class uses without declaring, and switched to light mode for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            // Older releases keep the status bar non-translucent.
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_ACTION_UNSPECIFIED, whose value is 0, starts a search; every other
                    // action id falls to default and does nothing.
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        // trim makes input made only of spaces empty, so "   " is rejected with a
                        // toast and nothing is saved or started.
                        String key = mEtSearch.getText().toString().trim();
                        if (key == null || key.equals("")) {
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        // A keyword already in the history is neither re-added nor moved to the
                        // front, but the search below still runs.
                        if (!data.contains(key)) {
                            // Example: with 20 entries, index 19 is removed and the new key goes
                            // in at index 0, so the size stays 20. A loaded list longer than 20
                            // loses only one entry per new keyword.
                            if (data.size() >= 20) {
                                data.remove(data.size() - 1);
                            }
                            data.add(0, key);
                            // The whole list is saved after each new keyword, before the search
                            // screen opens.
                            CommonUtil.saveKeyWords(SearchIndexActivity.this,data);
                            mSearchKeyAdapter.notifyDataSetChanged();
                        }
                        // currentSelect at the moment of submission decides the target, so
                        // changing the category in the popup redirects later searches only.
                        switch (currentSelect) {
                            case 0:
                                SearchDesignerActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 1:
                                SearchCaseProductActivity.newInstance(SearchIndexActivity.this,1,key);
                                break;
                            case 2:
                                SearchCaseProductActivity.newInstance(SearchIndexActivity.this,2,key);
                                break;
                            case 3:
                                SearchCasePlanActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 4:
                                SearchGankActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 5:
                                SearchResumeActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 6:
                                SearchPavilionActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 7:
                                SearchProcureActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 8:
                                SearchThemeElementActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 9:
                                SearchCompanyActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                            case 10:
                                SearchDesignReportActivity.newInstance(SearchIndexActivity.this, key);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                // Returns false whether or not a search ran, so the event is never reported as
                // consumed.
                return false;
            }
        });
    }

    /**
     * Handles the three ids bound in the view binder by switching on the id of the clicked view.
     */
    @OnClick({R.id.tv_cancel, R.id.ic_clear, R.id.ll_spinner})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_spinner:
                // A new popup is built on each tap. Its selection callback updates both
                // currentSelect and the label, so the next search uses the new category.
                SearchPopUp searchPopUp = new SearchPopUp(context);
                searchPopUp.setOnItemSelectedListener(new SearchPopUp.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int type) {
                        // Assigned before the switch, so a type outside 0 to 10 still changes the
                        // routing even though no label case matches.
                        currentSelect = type;
                        switch (type) {
                            case 0:
                                mTvSelect.setText("开发人才");
                                break;
                            case 1:
                                mTvSelect.setText("案例");
                                break;
                            case 2:
                                mTvSelect.setText("作品");
                                break;
                            case 3:
                                mTvSelect.setText("策划案");
                                break;
                            case 4:
                                mTvSelect.setText("设计干货");
                                break;
                            case 5:
                                mTvSelect.setText("简历");
                                break;
                            case 6:
                                mTvSelect.setText("私馆");
                                break;
                            case 7:
                                mTvSelect.setText("采购需求");
                                break;
                            case 8:
                                mTvSelect.setText("主题元素");
                                break;
                            case 9:
                                mTvSelect.setText("找工厂");
                                break;
                            case 10:
                                mTvSelect.setText("设计报告");
                                break;

                        }
                    }

                });
                // The popup is anchored to the spinner row that was tapped.
                searchPopUp.showPopup(llSpinner);
                break;
            case R.id.tv_cancel:
                // The keyboard is closed while mEtSearch is still attached, before finish ends the
                // screen.
                KeyBoardUtils.closeKeybord(this, mEtSearch);
                finish();
                break;
            case R.id.ic_clear:
                // History is cleared only on confirm; cancel leaves both the list and the stored
                // value untouched.
                BaseDialog.showDialg(context, "确定清除搜索记录？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Clearing in place also empties the adapter's list, and
                        // notifyDataSetChanged redraws it. The stored value under "SEARCH_KEY" is
                        // then overwritten as well.
                        data.clear();
                        mSearchKeyAdapter.notifyDataSetChanged();
                        SpUtil.setString(context, "SEARCH_KEY", "");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }
}
