/*
 * Shows a swipeable pager of detail fragments, one per integer id, starting at a chosen item, and
 * grows the id list in either direction when the user swipes to its ends. Callers start it through
 * newInstance, which packs ids, optional per-id types, the start position, a filter bean and a
 * source code into the intent; initView unpacks them and copies the bean's filters and page into
 * fields. On a selection at either end, the page listener asks the presenter for the neighbouring
 * page by source. The contract callbacks prepend or append the returned ids and release the
 * loading guard, and each selected page also sends a view log.
 */
package com.fenronia.sjt.module.caseProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CaseIdandTypeBean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.caseProduct.pager.CaseProductDetailsFragment;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CaseProductDetActivity extends BaseActivity implements CaseProductDetContract.View{
    /**
     * Intent extra keys shared by both newInstance methods and initView; each value must be
     * written and read under the same key.
     */
    private static String IDS = "ids";
    private static String IDSWITHTYPE = "IDSWITHTYPE";
    private static String POSITION = "position";
    private static String TYPEBEAN = "typebean";
    private static String FROM = "from";
    @Bind(R.id.tv_tiitle_text)
    TextView mTvTitle;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_last_one)
    TextView mTvLastOne;
    @Bind(R.id.tv_first_one)
    TextView mtvFirstOne;

    private Context mContext;
    private DetailPagerAdapter mAdapter;
    private List<Integer> mList;
    private List<CaseIdandTypeBean> mListWithCaseType;
    CaseProductDetContract.Presenter mPresenter;
    /**
     * Set when the first batch already holds fewer ids than a page, or by setLoadMoreIsLastPage;
     * once true, reaching the last item shows the end marker instead of fetching, and nothing
     * shown here sets it back to false.
     */
    public boolean nomore = false;

    /**
     * 打开详情页
     * @param context
     * @param from 来源，决定翻页时加载数据的方式
     */
    public static void newInstance(Context context,int from ,List<Integer> ids, int position, CaseProductTypeBean bean) {
        Intent intent = new Intent(context, CaseProductDetActivity.class);
        intent.putIntegerArrayListExtra(IDS, (ArrayList) ids);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPEBEAN, bean);
        intent.putExtra(FROM,from);
        context.startActivity(intent);
    }
    /**
     * Also passes a per-id type list, cast to an ArrayList of Parcelable, which onPageSelected
     * reads at the selected index to retitle the page, so its entries should line up with ids
     * index by index.
     */
    public static void newInstance(Context context, int from , List<Integer> ids, List<CaseIdandTypeBean> idsWithType, int position, CaseProductTypeBean bean) {
        Intent intent = new Intent(context, CaseProductDetActivity.class);
        intent.putIntegerArrayListExtra(IDS, (ArrayList) ids);
        intent.putParcelableArrayListExtra(IDSWITHTYPE, (ArrayList<? extends Parcelable>) idsWithType);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPEBEAN, bean);
        intent.putExtra(FROM,from);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_case_product_det;
    }

    @Override
    protected void initView() {
        // Extras missing from the intent fall back to position 0, source 0, and null for the bean
        // and both lists.
        mContext = this;
        currentPosition = getIntent().getIntExtra(POSITION, 0);
        mList = getIntent().getIntegerArrayListExtra(IDS);
        mTypeBean = getIntent().getParcelableExtra(TYPEBEAN);
        mFrom = getIntent().getIntExtra(FROM,0);
        mListWithCaseType = getIntent().getParcelableArrayListExtra(IDSWITHTYPE);
        mPresenter = new CaseProductDetPresenter(this);
        // The bean's type sets the title and worksType: case gives 0, creation 1, privateCreation
        // 2; any other or empty value leaves both as they were.
        if (mTypeBean != null) {
            if (!TextUtils.isEmpty(mTypeBean.type)){
                if (TextUtils.equals(mTypeBean.type,"case")){
                    mTvTitle.setText("案例详情");
                    setWorksType(0);
                }else if (TextUtils.equals(mTypeBean.type,"creation")){
                    mTvTitle.setText("作品详情");
                    setWorksType(1);
                }else if (TextUtils.equals(mTypeBean.type,"privateCreation")){
                    mTvTitle.setText("作品详情");
                    setWorksType(2);
                }
            }
            // The share icon starts hidden whatever the type.
            mIvShare.setVisibility(View.GONE);
            cateId = mTypeBean.sjlx;
            orderby = mTypeBean.orderby;
            keywords = mTypeBean.keyword;
            type = mTypeBean.type;
            sysc = mTypeBean.sysc;
            jgfw = mTypeBean.jgfw;
            ztys = mTypeBean.ztys;
            gnx = mTypeBean.gnx;
            cpcz = mTypeBean.cpcz;
            sjfg = mTypeBean.sjfg;
            // All three page counters start at the bean's page, so the first batch counts as one
            // page: with pageIndex 3, backward paging next asks for page 2 and forward paging for
            // page 4.
            pageIndex = mTypeBean.pageIndex;
            firstPageIndex = pageIndex;
            lastPageIndex = pageIndex;
            // Kept as text for getDet; source 1 parses it back to an int.
            pageSize = "" + mTypeBean.pageSize;
            // An empty duserId or "0" leaves duseId at its default "0".
            if (!TextUtils.isEmpty(mTypeBean.duserId) && !TextUtils.equals(mTypeBean.duserId,"0")){
                duseId = mTypeBean.duserId;
            }
            // Fewer ids than a full page means the list already ends: 7 ids with pageSize 20 sets
            // nomore, so the last item shows the end marker rather than fetching.
            if (mList != null && mList.size() < mTypeBean.pageSize) {
                nomore = true;
            }
            if (currentPosition == 0 && pageIndex == 1) {
                mtvFirstOne.setVisibility(View.VISIBLE);
            }
        }
        // The callbacks and the page listener call mList methods without null checks, so a missing
        // extra becomes an empty list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new OnFragmentPageChangeListener());
        mViewPager.setCurrentItem(currentPosition);

    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
        // Runs 1500 ms after start, and only while the SHOWGUIDE preference is still false. It
        // posts EventWhat.SHOWGUIDE with the id of the page then showing.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SpUtil.getBoolean(mContext, "SHOWGUIDE", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("artId", mList.get(currentPosition));
                    EventObject msg = new EventObject(TagConfig.EventWhat.SHOWGUIDE, bundle);
                    EventBus.getDefault().post(msg);
                }
            }
        }, 1500);
    }

    /**
     * The generated binder calls this for both icons through its debouncing listeners.
     */
    @OnClick({R.id.iv_share, R.id.iv_more})
    public void onClickView(View v) {
        Bundle bundle = new Bundle();
        // Both buttons carry the id of the page currently shown. Share posts CURRENT_CASE and more
        // posts COPY_RIGHT.
        bundle.putInt("artId", mList.get(currentPosition));
        switch (v.getId()) {
            case R.id.iv_share:
                EventObject msg = new EventObject(TagConfig.EventWhat.CURRENT_CASE, bundle);
                EventBus.getDefault().post(msg);
                break;
            case R.id.iv_more:
                EventObject msg1 = new EventObject(TagConfig.EventWhat.COPY_RIGHT, bundle);
                EventBus.getDefault().post(msg1);
                break;
        }
    }


    /**
     * Creates a fresh detail fragment for each id on demand; as a state adapter it drops fragments
     * far from the current page and keeps only their saved state. Its count follows mList, so
     * every change to mList is followed by notifyDataSetChanged, as both item callbacks do.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return CaseProductDetailsFragment.newInstance(mList.get(position));
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }

    // 当前展示的第几个
    private int currentPosition = 0;
    private int mFrom = 0;
    // 目录id
    String cateId = "0";
    // 排序方式
    String orderby = "zhpx";

    /**
     * These filter fields hold the bean's values after initView and are sent unchanged with every
     * getDet request, in both directions.
     */
    String keywords = "";

    String sysc = "0";
    String jgfw = "0";
    String ztys = "0";
    String gnx = "0";
    String cpcz = "0";
    String sjfg = "0";

    // 分页参数
    private int pageIndex = 1;
    private int firstPageIndex = 1;
    private int lastPageIndex = 1;
    /**
     * Keeps a second request from starting while one is out: set just before a presenter call and
     * cleared by setBeaforItems, setAfterItems, setEmpty, setLoadMoreIsLastPage and getItemsFail.
     */
    private boolean loading = false;
    /**
     * Direction of the outstanding request, read by getItemsFail to undo the right counter: a
     * failed backward load raises firstPageIndex again, a failed forward load lowers
     * lastPageIndex.
     */
    private boolean loadingBefore = false;
    private String pageSize = "20";

    /**
     * Sent only on the source 1 path.
     */
    private String duseId = "0";

    /**
     * Stays empty when no bean was passed; source 3 compares it with case to choose the collection
     * kind.
     */
    String type = "";

    private int worksType = 0;//   0 案例 1 公开作品 2 私密作品



    CaseProductTypeBean mTypeBean;

    /**
     * Sets the case or works title; the last line hides the share icon after either branch, so the
     * icon always ends hidden.
     */
    public void setType(boolean isCase){
        if (isCase){
            mTvTitle.setText("案例详情");
            mIvShare.setVisibility(View.VISIBLE);
        }else {
            mIvShare.setVisibility(View.GONE);
            mTvTitle.setText("作品详情");
        }
        mIvShare.setVisibility(View.GONE);
    }


    /**
     * Reads the kind back from the title text, so it is true only while the case title set by
     * initView or setType(true) is showing.
     */
    public boolean getTypeIsCase(){
        return mTvTitle.getText().toString().equals("案例详情");

    }

    public int getWorksType() {
        return worksType;
    }

    public void setWorksType(int worksType) {
        this.worksType = worksType;
    }

    @Override
    public void setBeaforItems(List<Integer> beforItems,List<CaseIdandTypeBean> beforItemsWithType) {
        mList.addAll(0, beforItems);
        mAdapter.notifyDataSetChanged();
        if (mListWithCaseType!=null && beforItemsWithType!=null) {
            mListWithCaseType.addAll(0, beforItemsWithType);
        }
        loading = false;
        currentPosition += beforItems.size();
        mViewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void setAfterItems(List<Integer> afterItems,List<CaseIdandTypeBean> afterItemsWithType) {
        mList.addAll(afterItems);
        mAdapter.notifyDataSetChanged();
        loading = false;
        if (mListWithCaseType!=null && afterItemsWithType!=null) {
            mListWithCaseType.addAll(afterItemsWithType);
        }
    }

    @Override
    public void setEmpty() {
        loading = false;
    }

    @Override
    public void setLoadMoreIsLastPage() {
        nomore = true;
        loading = false;
        mTvLastOne.setVisibility(View.VISIBLE);

    }

    @Override
    public void getItemsFail(String info) {
        if (loading) {
            loading = false;
            if (loadingBefore) {
                firstPageIndex++;
            } else {
                lastPageIndex--;
            }
        }
        ToastUtils.showBottomToast("加载失败");
    }

    /**
     * Holds only the latest view-log request; onDestroy cancels it if it is still running.
     */
    private org.xutils.common.Callback.Cancelable cancelable;
    /**
     * sign below 1 gives log type 0, otherwise 1. The listener passes its selection count, so the
     * first selected page is logged as type 0 and every later one as type 1; the result callbacks
     * do nothing.
     */
    private void postViewLog(String worksId,int sign){
        int type = 1;
        if(sign<1){
            type = 0;
        }
        cancelable = UserRequest.creationViewLog(context,UserInfoManager.getInstance(mContext).getUserId(),worksId+"",type+"",new HttpTaskListener() {
            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataSucceedFlag0(String sign) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(cancelable!=null && !cancelable.isCancelled()){
            cancelable.cancel();
        }
    }

    /**
     * Drives paging: each selection updates currentPosition, retitles from the per-id type list,
     * shows a marker or starts a fetch at either end, then logs the view.
     */
    private class OnFragmentPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Counts selections made through this listener; postViewLog only distinguishes 0 from any
         * later count.
         */
        private int pos_index = 0;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;

            // Retitling needs a type entry at this index; with no type list or a shorter one the
            // title stays unchanged, and an empty caseType counts as a case.
            if (mListWithCaseType!=null && mListWithCaseType.size()>currentPosition){
                String worksType = mListWithCaseType.get(currentPosition).caseType;
                if (!TextUtils.isEmpty(worksType)){
                    if (TextUtils.equals(worksType,"case")){
                        setType(true);
                        setWorksType(0);
                    }else if (TextUtils.equals(worksType,"creation")) {
                        setType(false);
                        setWorksType(1);
                    }else if (TextUtils.equals(worksType,"privateCreation")){
                        setType(false);
                        setWorksType(2);
                    }
                }else {
                    setType(true);
                    setWorksType(0);
                }
            }
            // mFrom 2 never pages, so the first-item marker always shows there. For the other
            // sources, position 0 on page 1 is the true start. Any later page means earlier
            // items exist, so the previous page is requested with true and prepended.
            if (position == 0) {
                if(mFrom==2){
                    mtvFirstOne.setVisibility(View.VISIBLE);
                }else {
                    if (firstPageIndex == 1) {
                        mtvFirstOne.setVisibility(View.VISIBLE);
                    } else if (!loading) {
                        mtvFirstOne.setVisibility(View.GONE);
                        // firstPageIndex tracks the earliest page held and lastPageIndex the latest.
                        // Loading backwards lowers the first, never below 1, and pageIndex carries
                        // the page being requested.
                        if (firstPageIndex > 1) {
                            firstPageIndex--;
                        }
                        pageIndex = firstPageIndex;
                        loading = true;
                        loadingBefore = true;
                        // true here and false in the forward branch mark the request's direction.
                        // paramsType -1 sends the bean's type, 0 to 3 send fixed list kinds, and
                        // any other paramsType sends no request.
                        switch (mFrom) {
                            case 0:
                                if (mTypeBean.paramsType != -1) {
                                    switch (mTypeBean.paramsType) {
                                        case 0://全部作品
                                            mPresenter.getDet(true, "all", "" + pageIndex, pageSize, keywords, cateId,
                                                            sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                            break;
                                        case 1://获奖专辑作品
                                            mPresenter.getDet(true, "prizecreation", "" + pageIndex, pageSize, keywords, cateId,
                                                    sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                            break;
                                        case 2://获奖专辑案例
                                            mPresenter.getDet(true, "prizecase", "" + pageIndex, pageSize, keywords, cateId,
                                                    sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                            break;
                                        case 3://专题作品
                                            mPresenter.getDet(true, "themeCreation", "" + pageIndex, pageSize, keywords, cateId,
                                                    sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                            break;
                                    }
                                } else {
                                    mPresenter.getDet(true, type, "" + pageIndex, pageSize, keywords, cateId,
                                            sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                }
                                break;
                            case 1:
                                // An empty pageSize falls back to 10 before parsing; parseInt
                                // throws NumberFormatException for any other non-numeric text.
                                if (TextUtils.isEmpty(pageSize)){
                                    pageSize = "10";
                                }
                                mPresenter.getListFromDesignerHome(true,duseId,type,pageIndex, Integer.parseInt(pageSize));
                                break;
                            case 3:
                                // The collection kind is 1 for case and 2 for any other type; no
                                // page size is sent.
                                if (type.equals("case")){
                                    mPresenter.getListFromCollection(true,""+pageIndex,"1");
                                }else {
                                    mPresenter.getListFromCollection(true,""+pageIndex,"2");
                                }
                                break;
                            case 4:
                                mPresenter.getListFromMyBuy(true,pageIndex);
                                break;
                        }

                    }
                }
            } else {
                // Any position other than 0 hides the start marker.
                mtvFirstOne.setVisibility(View.GONE);
                // Only the last item triggers a forward load; a one-item list never reaches here,
                // since position 0 takes the branch above.
                if (position == mList.size() - 1) {
                    if(mFrom==2){
                        mTvLastOne.setVisibility(View.VISIBLE);
                    }else {
                        if (nomore) {
                            mTvLastOne.setVisibility(View.VISIBLE);
                        } else if (!loading) {
                            mTvLastOne.setVisibility(View.GONE);
                            // The counter moves before pageIndex copies it, e.g. from 3 to 4, so
                            // the request is for the page after the latest one held.
                            lastPageIndex++;
                            pageIndex = lastPageIndex;
                            loading = true;
                            loadingBefore = false;
                            // Same source dispatch as the backward branch, sent with false.
                            switch (mFrom){
                                case 0:
                                    if (mTypeBean.paramsType != -1) {
                                        switch (mTypeBean.paramsType) {
                                            case 0://全部作品
                                                mPresenter.getDet(false, "all", "" + pageIndex, pageSize, keywords, cateId,
                                                                sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                                break;
                                            case 1://获奖专辑作品
                                                mPresenter.getDet(false, "prizecreation", "" + pageIndex, pageSize, keywords, cateId,
                                                        sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                                break;
                                            case 2://获奖专辑案例
                                                mPresenter.getDet(false, "prizecase", "" + pageIndex, pageSize, keywords, cateId,
                                                        sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                                break;
                                            case 3://专题作品
                                                mPresenter.getDet(false, "themeCreation", "" + pageIndex, pageSize, keywords, cateId,
                                                        sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                                                break;
                                        }
                                    } else {
                                        mPresenter.getDet(false, type, "" + pageIndex, pageSize, keywords, cateId,
                                                sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);

                                    }
                                    break;
                                case 1:
                                    if (TextUtils.isEmpty(pageSize)){
                                        pageSize = "10";
                                    }
                                    mPresenter.getListFromDesignerHome(false,duseId,type,pageIndex,Integer.parseInt(pageSize));
                                    break;
                                case 3:
                                    if (type.equals("case")){
                                        mPresenter.getListFromCollection(false,""+pageIndex,"1");
                                    }else {
                                        mPresenter.getListFromCollection(false,""+pageIndex,"2");
                                    }
                                    break;
                                case 4:
                                    mPresenter.getListFromMyBuy(false,pageIndex);
                                    break;
                            }

                        }
                    }
                }else {
                    // A middle item hides the end marker.
                    mTvLastOne.setVisibility(View.GONE);
                }

            }
            // Runs for every selected page, ends included, with the id at the raw position;
            // pos_index rises only after the call.
            postViewLog(mList.get(position)+"",pos_index);
            pos_index++;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
