/*
 * Search screen that lists designers matching a keyword, with a checkbox that switches to
 * searching by name. initView reads the keyword from the Intent and builds the presenter,
 * pull-to-refresh header and list. initData then shows a loading view and requests the first page.
 * The presenter answers through the view callbacks at the bottom, which fill the shared mData list
 * that the adapter renders. Tapping a row opens that designer's home page. The add/send button
 * runs login, permission, VIP and coupon checks, which end by opening a chat with the designer
 * stored in the mDesignerUserId/mUserName/mUserImg fields.
 */
package com.fenronia.sjt.module.search.designer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.dialog.NonVipContactDesignerDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchDesignerActivity extends BaseActivity implements SearchDesignerContract.View {

    /**
     * Extra name shared by newInstance, which writes the keyword, and initView, which reads it.
     */
    private static String KEYWORD = "key";
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.cb_is_name_search)
    CheckBox cbIsNameSearch;
    @Bind(R.id.tv_name_search)
    TextView tvNameSearch;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;

    SearchDesignerContract.Presenter mPresenter;
    SearchDesignerAdapter searchDesignerAdapter;
    private String searchKey = "";
    /**
     * This is the same list instance handed to the adapter, so the callbacks below change it in
     * place and then notify; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<DesignerSearchList_Bean.RsBean> mData = new ArrayList<>();
    /**
     * Filled from the row whose add/send button was tapped, then read later by the coupon calls
     * and startToChat; they always describe the last designer tapped.
     */
    private String mDesignerUserId = "",mUserName,mUserImg;
    private UseCouponPresenter useCouponPresenter;//优惠券部分
    /**
     * Coupon chosen in the contact dialog: the dialog's couponId when it is non-zero, otherwise
     * the one the server returned.
     */
    private int userCouponId;//用戶的优惠券ID

    /**
     * Sent as the name-search argument of every request and tested in setItems to decide which
     * count to show; 1 when the checkbox is checked.
     */
    private int isNameSearch = 0; //是否按名称来进行搜索(默认不按照名称搜索)
    /**
     * Placed above the list only when a name search finds nothing.
     */
    private View headerView;

    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchDesignerActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mPresenter = new SearchDesignerPresenter(this);
        // getStringExtra returns null when the extra is absent, so the text box stays empty and
        // the null key goes into the first request.
        searchKey = getIntent().getStringExtra(KEYWORD);
        // mLoadHelpView is an inherited field; wrapping ptrLayout lets it switch that area between
        // loading, empty and content.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // The header is also registered as a UI handler so it animates with pull progress.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        if (!TextUtils.isEmpty(searchKey)) {
            mEtSearch.setText(searchKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmpty();
        searchDesignerAdapter = new SearchDesignerAdapter(mData);
        mRecyclerView.setAdapter(searchDesignerAdapter);
       useCouponPresenter = new UseCouponPresenter(this);
        // Inflated once with no parent, so the root's layout params from XML are ignored; setItems
        // adds or removes this same instance.
        headerView = LayoutInflater.from(this).inflate(R.layout.search_designer_header_view,null);
        // 只有在版本大于等于19才做全透明处理
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//19
            //透明状态栏
            setTranslucentStatus(true);
            // tintManager is an inherited field; on API 19+ the status bar is made translucent and
            // tinted with light-mode icons.
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initData() {
        // The full-screen loading view stays until setItems dismisses it or setEmpty replaces it.
        mLoadHelpView.showLoading("");
        updateDesignerData(true);
    }

    private void updateDesignerData(boolean isRefresh) {
        // isRefresh true asks for the first page and false for the next. Only the user id,
        // searchKey and isNameSearch vary; every other argument is a fixed constant.
        mPresenter.getItems(isRefresh, UserInfoManager.getInstance(context).getUserId(), "0", "", "0", searchKey, 0, 0, 0, 0,isNameSearch,0,0);
    }

    @OnClick({R.id.tv_name_search,R.id.tv_cancel})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.tv_name_search:
                // Toggling the box fires its OnCheckedChangeListener, so tapping the label acts
                // like tapping the box.
                cbIsNameSearch.setChecked(!cbIsNameSearch.isChecked());
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_designer;
    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pull-to-refresh is refused while the list is empty; otherwise
                // ViewUtil.booleanRefresh decides from the list's state.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reloads the first page using the current searchKey and isNameSearch; the result
                // arrives in setItems.
                updateDesignerData(true);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; success comes back through addItems, failure through
                // getItemsFail.
                updateDesignerData(false);
            }
        });
        searchDesignerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // userId is turned into a String with + "" because the home page takes the id as a
                // String.
                DesignerHomePageActivity.newInstance(SearchDesignerActivity.this, mData.get(position).getUserId() + "");
            }
        });
        searchDesignerAdapter.setOnTvAddOrSendListener(new SearchDesignerAdapter.OnTvAddOrSendListener() {
            @Override
            public void onAddOrSend(DesignerSearchList_Bean.RsBean rsBean) {
                //----------查询是否用券  需登录-----------
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                } else {
                    // Order of checks: not logged in gives the login dialog, a child account gets
                    // a toast, and chatting with oneself is refused. Past that, a non-VIP tapping
                    // a high-end designer (isForeign == 1) or a signed designer gets a dialog; any
                    // other non-VIP tap runs the coupon query. A VIP's path depends on the code
                    // from isCanAddDesigner.
                    if (CommonUtil.isChildAccount()) {
                        ToastUtils.showBottomToast("您暂无权限聊一聊");
                        return;
                    }
                    // These fields are overwritten before the self-chat check, so they change even
                    // when the chat is refused.
                    mDesignerUserId = rsBean.getUserId()  + "";
                    mUserName = rsBean.getUserNm();
                    mUserImg = rsBean.getUserImg();
                    // Both ids are compared as Strings, since the designer's id was converted
                    // above.
                    if (UserInfoManager.getInstance(context).getUserId().equals(mDesignerUserId)){
                        ToastUtils.showBottomToast("不能与自己聊天");
                        return;
                    }
                    if (!CommonUtil.isVip()) {//判断当前普通用户是否有聊天券 免费聊 和 不能聊
                        if (rsBean.getIsForeign() == 1) {
                            //聊天弹框
                            CommonUtil.showDialogIsForeignNoVip(context);
                        } else {
                            if (rsBean.isSign())
                                CommonUtil.showDialogIsStarSignNoVip(context);
                            else
                                useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", mDesignerUserId, 1);//(聊天使用)
                        }
                    } else {//VIP
                        // Whether the designer is high-end is passed in, so the returned code can
                        // differ between normal and high-end designers.
                        boolean isHeighGier = rsBean.getIsForeign() == 1?true:false ;
                        int isCanAddDesigner = CommonUtil.isCanAddDesigner(context, isHeighGier);
                        switch (isCanAddDesigner) {
                            // Code 0 does nothing here, and any value other than 0, 1 or 2 also
                            // falls through without action.
                            case 0:
                                break;
                            // Code 1 follows the non-VIP route for signed and coupon cases; for
                            // example, a VIP tapping an unsigned designer queries coupons and
                            // continues in getIsUseCouponsSuccess.
                            case 1:
                                if (rsBean.isSign()) {
                                    CommonUtil.showDialogIsStarSignNoVip(context);
                                } else
                                    useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", mDesignerUserId, 1);
                                break;
                            case 2:
                                startToChat();//聊天
                                break;
                        }
                    }
                }
            }
        });
        //优惠券----开始
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean bean) {
                // A null bean or null rs ends the flow with no message.
                if(bean != null && bean.getRs() != null) {
                    // isUse 0 lets the chat open straight away; any other value shows the coupon
                    // dialog first.
                    if(bean.getRs().getIsUse() == 0) {//该用户是否需要优惠券---1需要(使用优惠券)
                        //正常跳转
                        startToChat();//聊天
                    } else {
                        //使用优惠券
                        boolean hasCoupon  = bean.getRs().getUserCouponId() > 0;//是否有聊天券
                        // hasCoupon is true only when the server reports a userCouponId greater
                        // than 0.
                        NonVipContactDesignerDialog dialog = new NonVipContactDesignerDialog(context,hasCoupon,bean.getRs().getCouponType(),1);
                        dialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
                            @Override
                            public void onContactListener(int type, int couponId) {
                                if(type == 0) {//联系设计师
                                    // Example: the dialog reports couponId 0 and the server
                                    // returned 57, so coupon 57 is used.
                                    userCouponId = couponId != 0?couponId:bean.getRs().getUserCouponId();//使用的当前用戶的优惠券的Id
                                    // Success comes back in useCouponsSuccess, which opens the
                                    // chat; failure shows a toast in useCouponsFail.
                                    useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), mDesignerUserId, 1, userCouponId, "");//(聊天使用)
                                } else if(type == 1) {//开通会员
                                    // Any dialog type other than 0 or 1 is ignored.
                                    CommonUtil.openMember(context);
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void getIsUseCouponsFail() {
                ToastUtils.showBottomToast("查询聊天券失败，请重试");
            }

            @Override
            public void useCouponsSuccess(CommonBean bean) {
                // The chat opens only after the coupon has been spent successfully.
                startToChat();//聊天
            }

            @Override
            public void useCouponsFail(String error) {
                ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
            }
        });
        //优惠券----结束
        //搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_ACTION_UNSPECIFIED starts a search; other editor actions do
                    // nothing.
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        // searchKey is set only after the empty check, so an empty entry keeps
                        // the previous key for later refreshes and load-more.
                        String key = mEtSearch.getText().toString();
                        if (key == null || key.equals("")) {
                            ToastUtils.showBottomToast("请输入关键字");
                        } else {
                            searchKey = key;
                            KeyBoardUtils.closeKeybord(SearchDesignerActivity.this, mEtSearch);
                            // The result count is hidden while the new search loads; setItems
                            // shows it again.
                            mLayoutResult.setVisibility(View.GONE);
                            mLoadHelpView.showLoading("");
                            updateDesignerData(true);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        cbIsNameSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is set before autoRefresh so the refresh it starts, through
                // onRefreshBegin, already uses the new mode.
                isNameSearch = isChecked?1:0;
                ptrLayout.autoRefresh();
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    private void addContact(boolean isHeighGier,int type) {
        AddFriendsVerifyActivity.newInstance(context,0,mDesignerUserId,isHeighGier,type);
    }

    private void startToChat(){
        // The extra keys "userId", "nickName" and "headimg" carry the stored designer to
        // ChatActivity.
        startActivity(new Intent(context, ChatActivity.class).putExtra("userId", mDesignerUserId).putExtra("nickName", mUserName).putExtra("headimg", mUserImg));//聊天
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // ButterKnife's unbind sets ptrLayout to null, so a presenter callback arriving after that
        // is skipped here.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        // Tapping the empty view shows loading again and retries the first page.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateDesignerData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void setItems(DesignerSearchList_Bean bean) {
        mLoadHelpView.dismiss();
        mLayoutResult.setVisibility(View.VISIBLE);
        // A name search shows searchCount and adds the "no results" header only when that count is
        // 0; a normal search shows totalCount and never keeps the header.
        if (isNameSearch == 1) {
            mTvResultNums.setText(String.valueOf(bean.getSearchCount()));
            if (bean.getSearchCount() > 0) {
                searchDesignerAdapter.removeHeaderView(headerView);
            } else {
                if (headerView == null)
                    headerView = LayoutInflater.from(this).inflate(R.layout.search_designer_header_view,null);

                // Clearing all headers before adding one stops repeated zero-result refreshes from
                // stacking copies of headerView.
                searchDesignerAdapter.removeAllHeaderView();
                searchDesignerAdapter.addHeaderView(headerView);
            }
        } else {
            //设置搜索个数
            mTvResultNums.setText(String.valueOf(bean.getTotalCount()));
            searchDesignerAdapter.removeHeaderView(headerView);
        }

        // The list is replaced in place so the adapter keeps the same reference.
        mData.clear();
        mData.addAll(bean.getRs());
        // Passing searchKey lets each visible name highlight the current keyword.
        searchDesignerAdapter.notify(searchKey);
    }

    @Override
    public void addItems(DesignerSearchList_Bean bean) {
        // A later page is appended after the rows already shown.
        mData.addAll(bean.getRs());
        searchDesignerAdapter.notify(searchKey);
    }

    @Override
    public void getItemsFail(String error) {
        // A failed load-more sets the footer back to loading, so reaching it asks again.
        setLoading();
    }
}
