/*
 * Shows a paged, pull-to-refresh list of designers filtered by industry, region, service type and
 * a set of type flags, and opens a chat with a chosen designer. initView loads a city list from
 * assets into allProv and cityMap. It then builds three two-level popup pickers (region, industry,
 * service) from that list and from stored basic-info JSON. initListerne attaches handlers that
 * write the filter fields, reset pageIndex to 1 and call updateData. updateData forwards every
 * filter field to designerSearchList, whose callback replaces the list on a fresh query or appends
 * on load-more. The chat button checks login, sub-account, self and VIP status, and may go through
 * UseCouponPresenter before startToChat opens the chat screen.
 */
package com.fenronia.sjt.module.designer.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CityList_Adapter;
import com.fenronia.sjt.adapter.DesignerSearchResultList_Adapter;
import com.fenronia.sjt.adapter.ProvinceList_Adapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.dialog.NonVipContactDesignerDialog;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.sjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.pop.DesignerTypeChoosePopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设计师所有分类列表
 */

public class DesignerAllListFragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {


    /**
     * Page number sent as the pager argument. Refresh and every filter change reset it to 1;
     * load-more increments it before requesting.
     */
    int pageIndex = 1;
    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.ll_categort)
    LinearLayout llCategort;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.rl_address)
    LinearLayout rlAddress;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_more)
    LinearLayout rlMore;
    @Bind(R.id.tv_choose_type)
    TextView tvChooseType;
    @Bind(R.id.iv_choose_type)
    ImageView ivChooseType;
    @Bind(R.id.ll_choose_type)
    LinearLayout llChooseType;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.view_hood)
    View viewHood;
    private WindowManager wm;
    private DesignerTypeChoosePopUp designerTypePopUp;
    private UseCouponPresenter useCouponPresenter;
    private int userCouponId;
    //类型
    int serviceId = 0;
    /**
     * The inserted "全部" (All) industry entry also has ID 0. Choosing All with no parent selected
     * therefore writes 0 back here.
     */
    int industryId = 0;
    //地址
    String address = "";
    /**
     * Code sent as the other argument. The type popup maps its positions 1–5 to "0", "1", "2",
     * "4", "3" respectively.
     */
    String other = "0";
    String keywords = "";
    /**
     * Flags received from the type popup and forwarded unchanged to the search request.
     */
    private int isSign = 0;
    private int isEnsure = 0;
    private int isMaster = 0;
    private int isForeign = 0;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_all_list;
    }

    /**
     * The order of the init calls matters. initJsonData fills jsonObject, initDatas turns it into
     * allProv and cityMap and then nulls it, and initAddress needs allProv to be set. initListerne
     * dereferences designerTypePopUp, useCouponPresenter and the address adapters, so these must
     * exist before it runs.
     */
    @Override
    protected void initView() {
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Attaches the loading, empty and error overlay to the refresh layout, so
        // designerSearchList can show those states in place of the list.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        // The header is both shown as the refresh header and registered as a UI handler, so it
        // follows the pull progress.
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        //设计师搜索列表
        designerSearchList_bean_rs = new ArrayList<>();
        // The adapter starts on the same list instance that load-more appends to. A fresh query
        // later swaps both the field and the adapter data to the returned list.
        designerSearchResultList_adapter = new DesignerSearchResultList_Adapter(context, designerSearchList_bean_rs);
        lv.setAdapter(designerSearchResultList_adapter);
        initJsonData();
        initDatas();
        initAddress();
        initBusinessChoose();
        initServiceType();
        designerTypePopUp = new DesignerTypeChoosePopUp(context);
        useCouponPresenter = new UseCouponPresenter(context);
    }

    @Override
    protected void initData() {
        // First load replaces the list (isLoad false) and shows the full loading overlay.
        updateData(false,true);
    }

    /**
     * isLoad picks append versus replace in the callback. isShowLoading decides whether the
     * overlay spinner appears before the request.
     */
    private void updateData( boolean isLoad,boolean isShowLoading) {
        //调用筛选设计师列表
        designerSearchList(UserInfoManager.getInstance(context).getUserId(), "0", address, other,
                keywords, "15", "" + pageIndex, isSign, isEnsure, isMaster, isForeign, serviceId, industryId,isLoad,isShowLoading);
    }

    @Override
    protected void initListerne() {
        // Refresh is allowed only when the list has rows and the first row sits exactly at the
        // top. The size check runs first so getChildAt(0) is never read on an empty list. An empty
        // result can then only be reloaded through the empty view's retry.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (designerSearchList_bean_rs.size() <= 0)
                    return false;
                if (lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() == 0) {
                    return true;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts at page 1 without the overlay, since the header already
                // shows progress.
                pageIndex = 1;
                updateData(false,false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page is advanced before the request; isLoad true makes the callback append
                // the rows.
                pageIndex++;
                updateData(true,false);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes designerSearchList_bean_rs directly, which holds only while the
                // list has no header views.
                DesignerSearchList_Bean.RsBean rsBean = designerSearchList_bean_rs.get(position);
                DesignerHomePageActivity.newInstance(context, rsBean.getUserId() + "");
            }
        });
        designerSearchResultList_adapter.setOnTvAddOrSendListener(new DesignerSearchResultList_Adapter.OnTvAddOrSendListener() {
            @Override
            public void onAddOrSend(DesignerSearchList_Bean.RsBean rsBean) {
                // Guards are checked in order: logged in, not a sub-account, not the user's own
                // id. The designer id, name and image are stored before the self check because
                // startToChat and the coupon callbacks read them later.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                    return;
                }
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限聊一聊");
                    return;
                }

                mDesignerUserId = rsBean.getUserId() + "";
                mUserName = rsBean.getUserNm();
                mUserImg = rsBean.getUserImg();
                if (UserInfoManager.getInstance(context).getUserId().equals(mDesignerUserId)) {
                    ToastUtils.showBottomToast("不能与自己聊天");
                    return;
                }

                //非会员先使用人脉卡
                if (!CommonUtil.isVip()) {
                    // Non-members get a prompt for foreign or signed designers. Any other designer
                    // goes to the coupon check with type 1.
                    if (rsBean.getIsForeign() == 1) {//是国外设计师咨询，非会员弹出提示框
                        CommonUtil.showDialogIsForeignNoVip(context);
                    } else {
                        if (rsBean.isSign()) {//签约的明星设计师，非会员弹出提示框
                            CommonUtil.showDialogIsStarSignNoVip(context);
                        } else {
                            useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", mDesignerUserId, 1);
                        }
                    }
                } else {//是会员
                    // For members, isCanAddDesigner returns a flag. Flag 0 does nothing, flag 1
                    // goes through the coupon check (signed designers get the prompt instead), and
                    // flag 2 opens the chat directly. Any other value also does nothing.
                    boolean isForeign = rsBean.getIsForeign() == 1;
                    int flag = CommonUtil.isCanAddDesigner(context, isForeign);
                    switch (flag) {
                        case 0:

                            break;
                        case 1://使用人脉卡聊天
                            if (rsBean.isSign()) {//咨询明星设计师非vip提示框
                                CommonUtil.showDialogIsStarSignNoVip(context);
                                return;
                            }
                            useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(context).getUserId(), "", mDesignerUserId, 1);
                            break;
                        case 2://直接聊天
                            startToChat();
                            break;
                    }
                }
            }
        });
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean bean) {
                // A null bean or payload ends the flow silently, the same as the fail callback,
                // which is empty.
                if (bean == null || bean.getRs() == null)
                    return;
                if (bean.getRs().getIsUse() == 0) {
                    //无需使用人脉卡，直接聊天
                    startToChat();
                } else {
                    // The buy option is shown only when the server returned a coupon id above 0.
                    boolean buyCouponVisible = bean.getRs().getUserCouponId() > 0 ? true : false;
                    NonVipContactDesignerDialog dialog = new NonVipContactDesignerDialog(context, buyCouponVisible, bean.getRs().getCouponType(), 1);
                    dialog.setContactDesignerListener(new NonVipContactDesignerDialog.ContactDesignerListener() {
                        @Override
                        public void onContactListener(int select, int userCouponId) {
                            // Select 0 uses a coupon and select 1 opens membership. If the dialog
                            // reports coupon id 0, the id from the check result is used instead.
                            // For example, dialog 0 with server 57 uses coupon 57.
                            if (select == 0) {
                                if (userCouponId == 0) {
                                    userCouponId = bean.getRs().getUserCouponId();
                                }
                                DesignerAllListFragment.this.userCouponId = userCouponId;
                                useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), mDesignerUserId, 1, userCouponId, "");
                            } else if (select == 1) {//开通会员
                                CommonUtil.openMember(context);
                            }
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean bean) {
                // Opens the chat with the designer fields stored by the last chat button tap.
                startToChat();
            }

            @Override
            public void useCouponsFail(String message) {
                ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
            }
        });
        //行业一级菜单点击事件
        if (lv1_adapter != null)
            lv1_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
                public void click(TextView view, int position) {
                    // Resets every row currently attached to the first-level list to white
                    // background and grey text. It then highlights the tapped row and remembers
                    // its title in lv1Text. position indexes lv1Data, which has the same order as
                    // the adapter's array, to fetch that entry's second-level titles.
                    for (int i = 0; i < lv_lv1.getChildCount(); i++) {
                        TextView textView = (TextView) ((LinearLayout) lv_lv1.getChildAt(i)).getChildAt(0);
                        textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.parseColor("#323232"));
                    }
                    lv1Text = view.getText().toString();
                    view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    view.setTextColor(Color.parseColor("#00b062"));
                    lv2_adapter.setData(lv2Data.get(lv1Data.get(position)));
                    lv2_adapter.notifyDataSetChanged();
                }
            });
        //行业二级菜单点击事件
        if (lv2_adapter != null)
            lv2_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {
                @Override
                public void click(String city, int position) {
                    // "全部" under a first-level entry stands for that parent. For example, All
                    // under parent P searches industry P. When both levels are All, the label goes
                    // back to the "行业选择" (choose industry) placeholder.
                    DesignPOP.Dismiss();
                    pageIndex = 1;
                    String industry = city;
                    if (industry.equals("全部")) {
                        industry = lv1Text;
                    }
                    if (industry.equals("全部")) {
                        tvCategort.setText("行业选择");
                    } else {
                        tvCategort.setText(industry);
                    }
                    // The first entry whose title matches supplies the id, so duplicate titles
                    // resolve to the earliest one. With no match, industryId keeps its previous
                    // value.
                    for (BasicInfo_Bean.RsBean.BusinessTypeBean item : businessType) {
                        if (item.getTitle().equals(industry)) {
                            industryId = item.getID();
                            break;
                        }
                    }
                    updateData(false,true);
                }
            });
        provinceList_adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(TextView view, int position) {
                // Highlights the same way as the industry list. It rebuilds the "全国"-prefixed
                // array from initAddress so position lines up with the adapter rows. For example,
                // position 0 gives "全国" and position 3 gives allProv[2].
                for (int i = 0; i < lvProvince.getChildCount(); i++) {
                    TextView textView = (TextView) ((LinearLayout) lvProvince.getChildAt(i)).getChildAt(0);
                    textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textView.setTextColor(Color.parseColor("#323232"));
                }
                view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                view.setTextColor(Color.parseColor("#00b062"));
                provinc = view.getText().toString();
                String[] allpro2 = new String[allProv.length + 1];
                for (int i = 0; i < allpro2.length; i++) {
                    if (i == 0) {
                        allpro2[i] = "全国";
                    } else {
                        allpro2[i] = allProv[i - 1];
                    }
                }
                cityList_adapter.setData(cityMap.get(allpro2[position]));
                cityList_adapter.notifyDataSetChanged();
            }
        });
        cityList_adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {
            @Override
            public void click(String city, int position) {
                // Closes the picker and restarts at page 1. "全部" searches the whole selected
                // province: with province P it sends P. With no province chosen, provinc is still
                // "全国", so "全国" is sent.
                addressPOP.Dismiss();
                pageIndex = 1;
                address = city;
                if (city.equals("全部")) {
                    tvAddress.setText(provinc);
                    address = provinc;
                } else {
                    tvAddress.setText(city);
                }
                updateData(false,true);
            }
        });
        //服务分类一级菜单点击事件
        if (serviceLv1Adapter != null)
            serviceLv1Adapter.setOnTextItemClickListner(new ProvinceList_Adapter.OnTextItemClickListner() {
                public void click(TextView view, int position) {
                    for (int i = 0; i < serviceLv1.getChildCount(); i++) {
                        TextView textView = (TextView) ((LinearLayout) serviceLv1.getChildAt(i)).getChildAt(0);
                        textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.parseColor("#323232"));
                    }
                    serviceLv1Text = view.getText().toString();
                    view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    view.setTextColor(Color.parseColor("#00b062"));
                    serviceLv2Adapter.setData(serviceLv2Data.get(serviceLv1Data.get(position)));
                    serviceLv2Adapter.notifyDataSetChanged();
                }
            });
        //服务分类二级菜单点击事件
        if (serviceLv2Adapter != null)
            serviceLv2Adapter.setOnTextItemClickListner(new CityList_Adapter.OnTextItemClickListner() {
                @Override
                public void click(String city, int position) {
                    // Mirrors the industry second level. All falls back to the parent title, both
                    // All resets the label to "服务类型" (service type), and serviceId comes from the
                    // first title match in serviceType.
                    serviceTypePOP.Dismiss();
                    pageIndex = 1;
                    String service = city;
                    if (service.equals("全部")) {
                        service = serviceLv1Text;
                    }
                    if (service.equals("全部")) {
                        tvMore.setText("服务类型");
                    } else {
                        tvMore.setText(service);
                    }
                    for (BasicInfo_Bean.RsBean.ServiceTypeBean item : serviceType) {
                        if (item.getTitle().equals(service)) {
                            serviceId = item.getID();
                            break;
                        }
                    }
                    updateData(false,true);
                }
            });
        designerTypePopUp.setmCallback(new DesignerTypeChoosePopUp.Callback() {
            @Override
            public void getTypeIds(int isSign, int isEnsure, int isMaster, int isForeign, int position) {
                // Clears the type tab highlight and the dim overlay before applying the choice.
                // Positions outside 1–5 leave other unchanged, while the four flags are always
                // overwritten.
                tvChooseType.setSelected(false);
                ivChooseType.setSelected(false);
                viewHood.setVisibility(View.GONE);
                switch (position) {
                    case 1:
                        other = "0";
                        break;
                    case 2:
                        other = "1";
                        break;
                    case 3:
                        other = "2";
                        break;
                    case 4:
                        other = "4";
                        break;
                    case 5:
                        other = "3";
                        break;
                }
                pageIndex = 1;
                DesignerAllListFragment.this.isSign = isSign;
                DesignerAllListFragment.this.isEnsure = isEnsure;
                DesignerAllListFragment.this.isMaster = isMaster;
                DesignerAllListFragment.this.isForeign = isForeign;
                updateData(false,true);
            }

            @Override
            public void onDismiss() {
                tvChooseType.setSelected(false);
                ivChooseType.setSelected(false);
                viewHood.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {

            }
        });
    }

    private String mDesignerUserId = "";
    private String mUserName, mUserImg;

    private void addContact(boolean needVerify, int designerId) {
        AddFriendsVerifyActivity.newInstance(context, 0, mDesignerUserId, needVerify, designerId);
    }

    /**
     * Reads the designer fields stored by onAddOrSend, so it must only run after a chat button tap
     * has filled them.
     */
    private void startToChat() {
        startActivity(new Intent(context, ChatActivity.class)
                .putExtra("userId", mDesignerUserId)
                .putExtra("nickName", mUserName)
                .putExtra("headimg", mUserImg));
    }

    /**
     * Each case highlights its tab, then shows its popup below ChoiceLayout at half the display
     * height, for example 960 px on a 1920 px display. The industry and service popups are null
     * when basic info was missing, so those cases return after highlighting. The address popup is
     * always built.
     */
    @OnClick({R.id.ll_categort, R.id.rl_address, R.id.rl_more, R.id.ll_choose_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_categort:
                clickItemPosition(2);
                if (DesignPOP == null)
                    return;
                DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                DesignPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_address:
                clickItemPosition(0);
                addressPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                addressPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_more:
                clickItemPosition(1);
                if (serviceTypePOP == null)
                    return;
                serviceTypePOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                serviceTypePOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_choose_type:
                clickItemPosition(3);
                // The overlay is shown even when the type popup is null; its callback hides the
                // overlay again on dismiss or choice.
                if (designerTypePopUp != null)
                    designerTypePopUp.showAsDropDown(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Position 0 is address, 1 is service, 2 is industry and 3 is type. Exactly that tab's text
     * and arrow are selected and the other three cleared; any other value changes nothing.
     */
    private void clickItemPosition(int position) {
        switch (position) {
            case 0:
                tvAddress.setSelected(true);
                ivAddress.setSelected(true);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvChooseType.setSelected(false);
                ivChooseType.setSelected(false);
                break;
            case 1:
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(true);
                ivMore.setSelected(true);
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvChooseType.setSelected(false);
                ivChooseType.setSelected(false);
                break;
            case 2:
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);
                tvChooseType.setSelected(false);
                ivChooseType.setSelected(false);
                break;
            case 3:
                tvAddress.setSelected(false);
                ivAddress.setSelected(false);
                tvMore.setSelected(false);
                ivMore.setSelected(false);
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);
                tvChooseType.setSelected(true);
                ivChooseType.setSelected(true);
                break;
        }
    }

    /**
     * 搜索条件 获取设计师列表
     */
    public void designerSearchList(String user_id, String page, String addr, String other,
                                   String keywords, String number, String pager, int isSign, int isEnsure, int isMaster, int isForeign, int ServiceType, int BusinessID, final boolean isLoad,final  boolean isShowLoading) {
        // Forwards the filters to UserRequest with an extra 0 and !isLoad as arguments. Every
        // callback returns early once ptrLayout is null, meaning onDestroyView has already unbound
        // the views.
        if(isShowLoading){
            mLoadHelpView.showLoading( "");//加载圈
        }
        UserRequest.designerSearchList(context, user_id, page, addr, other, keywords, number, pager, isSign, isEnsure, isMaster, isForeign, 0, ServiceType, BusinessID, !isLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String object) {
                if (ptrLayout == null)
                    return;
                stopLoadData();
                mLoadHelpView.dismiss();
                DesignerSearchList_Bean designerSearchList_bean = new Gson().fromJson(object, DesignerSearchList_Bean.class);
                // An empty page on a fresh query shows the empty view with a retry. On load-more
                // it changes nothing, so the rows already shown stay.
                if (designerSearchList_bean.getRs() == null || designerSearchList_bean.getRs().size() == 0) {
                    if (!isLoad) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateData(isLoad,isShowLoading);
                            }
                        });
                    }
                } else {
                    if (isLoad) {
                        designerSearchList_bean_rs.addAll(designerSearchList_bean.getRs());
                        designerSearchResultList_adapter.setData(designerSearchList_bean_rs);
                        designerSearchResultList_adapter.notifyDataSetChanged();
                    } else {
                        // The returned list becomes the backing list itself, so later load-more
                        // pages are appended to it.
                        designerSearchList_bean_rs = designerSearchList_bean.getRs();
                        designerSearchResultList_adapter.setData(designerSearchList_bean_rs);
                        designerSearchResultList_adapter.notifyDataSetChanged();
                        lv.setSelection(0);//跳到顶部
                        lv.smoothScrollToPosition(0);
                    }

                }
            }

            @Override
            public void dataError(String message) {
                if (ptrLayout == null)
                    return;
                stopLoadData();
                // Retry repeats the request with the same flags and the current pageIndex.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateData(isLoad,isShowLoading);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String message) {
                if (ptrLayout == null)
                    return;
                stopLoadData();
                // Unlike dataSucceed, this path shows the empty view whether or not the request
                // was a load-more.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateData(isLoad,isShowLoading);
                    }
                });
            }
        });
    }

    /**
     * Built in initBusinessChoose and initServiceType; either stays null when the basic-info data
     * lacks its list. addressPOP is always created by initAddress.
     */
    DesignerSearchPopUp DesignPOP;
    DesignerSearchPopUp addressPOP, serviceTypePOP;
    List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessType;

    List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceType;
    //行业
    private ArrayList<String> lv1Data;
    ListView lv_lv1, lv_lv2;
    private Map<String, List<String>> lv2Data = new HashMap<>();
    ProvinceList_Adapter lv1_adapter;
    CityList_Adapter lv2_adapter;
    /**
     * Starts as "全部", the first first-level title. The init methods use this to skip adding
     * another "全部" under the All entry itself.
     */
    String lv1Text = "全部";
    //服务类型
    private ArrayList<String> serviceLv1Data;
    ListView serviceLv1, serviceLv2;
    private Map<String, List<String>> serviceLv2Data = new HashMap<>();
    ProvinceList_Adapter serviceLv1Adapter;
    CityList_Adapter serviceLv2Adapter;
    String serviceLv1Text = "全部";

    //地址
    ListView lvProvince, lvCity;
    ProvinceList_Adapter provinceList_adapter;
    CityList_Adapter cityList_adapter;
    /**
     * Currently chosen province, used when "全部" is picked at the city level; starts as the
     * nationwide entry.
     */
    String provinc = "全国";
    private String[] allProv;
    private Map<String, List<String>> cityMap = new HashMap<>();

    /**
     * Parses the stored basic-info JSON and returns early, leaving the service picker null, when
     * its service list is missing. A synthetic "全部" item with ID 0 and level 1 is inserted at
     * index 0, so it becomes the first first-level title. For each first-level title, the id of
     * the first title match is looked up and every item with that ParentID becomes a child. The
     * All entry therefore gets every item whose ParentID is 0. All other parents get "全部"
     * prepended. The picker opens showing the All entry's children.
     */
    private void initServiceType() {
        Gson gson = new Gson();
        BasicInfo_Bean BusinessTypeData = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (BusinessTypeData == null || BusinessTypeData.getRs() == null || BusinessTypeData.getRs().getServiceList() == null)
            return;

        final List<BasicInfo_Bean.RsBean.ServiceTypeBean> mData = BusinessTypeData.getRs().getServiceList();
        BasicInfo_Bean.RsBean.ServiceTypeBean allItem = new BasicInfo_Bean.RsBean.ServiceTypeBean();
        allItem.setTitle("全部");
        allItem.setID(0);
        allItem.setLvl(1);
        mData.add(0, allItem);
        serviceType = mData;
        //生成一级list
        serviceLv1Data = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.ServiceTypeBean item : mData) {
            if (item.getLvl() == 1) {
                serviceLv1Data.add(item.getTitle());
            }
        }
        //生成二级list
        serviceLv2Data = new HashMap<>();
        for (String lv1Title : serviceLv1Data) {

            int ParentID = 0;
            List<String> lv2Title = new ArrayList<>();
            //找出一级元素id
            for (BasicInfo_Bean.RsBean.ServiceTypeBean item : mData) {
                if (item.getTitle().equals(lv1Title)) {
                    ParentID = item.getID();
                    break;
                }
            }
            //找出ParentID==一级元素id
            for (BasicInfo_Bean.RsBean.ServiceTypeBean item2 : mData) {
                if (item2.getParentID() == ParentID) {
                    lv2Title.add(item2.getTitle());
                }
            }
            //添加全部子类
            if (!serviceLv1Text.equals(lv1Title)) {
                String all = "全部";
                lv2Title.add(0, all);
            }

            serviceLv2Data.put(lv1Title, lv2Title);
        }

        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        serviceLv1 = (ListView) view.findViewById(R.id.lv_province);
        serviceLv2 = (ListView) view.findViewById(R.id.lv_city);

        serviceLv1Adapter = new ProvinceList_Adapter(context, serviceLv1Data.toArray(new String[serviceLv1Data.size()]));
        serviceLv1.setAdapter(serviceLv1Adapter);

        serviceLv2Adapter = new CityList_Adapter(context, serviceLv2Data.get(serviceLv1Data.get(0)));
        serviceLv2.setAdapter(serviceLv2Adapter);

        serviceTypePOP = new DesignerSearchPopUp(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        serviceTypePOP.setPopDismissListener(this);
    }

    /**
     * Same construction as initServiceType, applied to the business list. It feeds lv1Data,
     * lv2Data, businessType and DesignPOP, and compares against lv1Text to skip the extra "全部".
     */
    private void initBusinessChoose() {
        Gson gson = new Gson();
        BasicInfo_Bean BusinessTypeData = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (BusinessTypeData == null || BusinessTypeData.getRs() == null || BusinessTypeData.getRs().getBusinessList() == null)
            return;

        final List<BasicInfo_Bean.RsBean.BusinessTypeBean> mData = BusinessTypeData.getRs().getBusinessList();
        BasicInfo_Bean.RsBean.BusinessTypeBean allItem = new BasicInfo_Bean.RsBean.BusinessTypeBean();
        allItem.setTitle("全部");
        allItem.setID(0);
        allItem.setLvl(1);
        mData.add(0, allItem);
        businessType = mData;
        //生成一级list
        lv1Data = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.BusinessTypeBean item : mData) {
            if (item.getLvl() == 1) {
                lv1Data.add(item.getTitle());
            }
        }
        //生成二级list
        lv2Data = new HashMap<>();
        for (String lv1Title : lv1Data) {

            int ParentID = 0;
            List<String> lv2Title = new ArrayList<>();
            //找出一级元素id
            for (BasicInfo_Bean.RsBean.BusinessTypeBean item : mData) {
                if (item.getTitle().equals(lv1Title)) {
                    ParentID = item.getID();
                    break;
                }
            }
            //找出ParentID==一级元素id
            for (BasicInfo_Bean.RsBean.BusinessTypeBean item2 : mData) {
                if (item2.getParentID() == ParentID) {
                    lv2Title.add(item2.getTitle());
                }
            }
            //添加全部子类
            if (!lv1Text.equals(lv1Title)) {
                String all = "全部";
                lv2Title.add(0, all);
            }

            lv2Data.put(lv1Title, lv2Title);
        }

        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lv_lv1 = (ListView) view.findViewById(R.id.lv_province);
        lv_lv2 = (ListView) view.findViewById(R.id.lv_city);

        lv1_adapter = new ProvinceList_Adapter(context, lv1Data.toArray(new String[lv1Data.size()]));
        lv_lv1.setAdapter(lv1_adapter);

        lv2_adapter = new CityList_Adapter(context, lv2Data.get(lv1Data.get(0)));
        lv_lv2.setAdapter(lv2_adapter);

        DesignPOP = new DesignerSearchPopUp(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        DesignPOP.setPopDismissListener(this);
    }

    /**
     * Requires allProv from initDatas. It prefixes "全国" so row 0 is nationwide, whose city list in
     * cityMap holds only "全部".
     */
    private void initAddress() {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.pop_address_layout, null);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        lvProvince = (ListView) view.findViewById(R.id.lv_province);
        lvCity = (ListView) view.findViewById(R.id.lv_city);

        String[] allpro2 = new String[allProv.length + 1];
        for (int i = 0; i < allpro2.length; i++) {
            if (i == 0) {
                allpro2[i] = "全国";
            } else {
                allpro2[i] = allProv[i - 1];
            }
        }
        provinceList_adapter = new ProvinceList_Adapter(context, allpro2);
        lvProvince.setAdapter(provinceList_adapter);

        cityList_adapter = new CityList_Adapter(context, cityMap.get(allpro2[0]));
        lvCity.setAdapter(cityList_adapter);

        addressPOP = new DesignerSearchPopUp(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        addressPOP.setPopDismissListener(this);
    }

    /**
     * Registered on all three pickers; dismissing any of them clears every tab highlight and hides
     * the dim overlay.
     */
    @Override
    public void DismissListener(DesignerSearchPopUp designerSearchPopUp) {
        viewHood.setVisibility(View.GONE);
        tvCategort.setSelected(false);
        ivCategort.setSelected(false);
        tvAddress.setSelected(false);
        ivAddress.setSelected(false);
        tvMore.setSelected(false);
        ivMore.setSelected(false);
        tvChooseType.setSelected(false);
        ivChooseType.setSelected(false);
    }

    JSONObject jsonObject;

    List<DesignerSearchList_Bean.RsBean> designerSearchList_bean_rs;
    DesignerSearchResultList_Adapter designerSearchResultList_adapter;

    /**
     * Each "citylist" entry gives a province in "p" and city objects in "c" with the name in "n".
     * An entry without "c" is still listed in allProv but gets no cityMap entry. Each city list
     * gets "全部" at index 0, and "全国" maps to just "全部". jsonObject is dropped afterwards since
     * nothing else reads it.
     */
    private void initDatas() {
        try {
            JSONArray dataJsonArr = jsonObject.getJSONArray("citylist");
            allProv = new String[dataJsonArr.length()];
            for (int i = 0; i < dataJsonArr.length(); i++) {
                JSONObject dataObj = dataJsonArr.getJSONObject(i);
                String privce = dataObj.getString("p");
                allProv[i] = privce;
                JSONArray citysArr;
                try {
                    citysArr = dataObj.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                List<String> citys = new ArrayList<>();
                for (int j = 0; j < citysArr.length(); j++) {
                    JSONObject city = citysArr.getJSONObject(j);
                    citys.add(city.getString("n"));
                }
                citys.add(0, "全部");
                cityMap.put(privce, citys);
            }
            ArrayList<String> lv3 = new ArrayList<>();
            lv3.add("全部");
            cityMap.put("全国", lv3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject = null;
    }

    /**
     * Reads the city.json asset and decodes it as GB2312. The loop reads until -1, so a short
     * first read still collects the whole stream. Any failure is printed and leaves jsonObject
     * null.
     */
    private void initJsonData() {//解析数据
        try {
            //读取本地数据
            InputStream stream = context.getAssets().open("city.json");
            int size = stream.available();
            byte[] buffer = new byte[size];
            int count = 0;
            StringBuilder json = new StringBuilder();
            while ((count = stream.read(buffer)) != -1) {
                json.append(new String(buffer, 0, count, "gb2312"));
            }
            stream.close();

            jsonObject = new JSONObject(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators, whichever one started the request.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
        lv.stopLoadMore();
    }

    /**
     * Unbinding nulls the view fields, which the ptrLayout null checks in the request callbacks
     * rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
