/*
 * Shows the reference images of a theme inside ThemeElementDetailActivity: a horizontal strip of
 * reference types, an HTML intro text and a vertical list of designer images, with a content panel
 * and a no-permission panel shown or hidden as needed. initView loads the type list and calls
 * hasGetData, which uses the activity's view permission and selectReferenceId to decide which
 * panels show and whether images are requested. Type clicks, activity permission callbacks, login
 * events and delayed handler messages all lead back to that same decision. A scroll listener
 * tracks which image is on screen and pushes its designer to the activity, and a fling at the top
 * or bottom asks the activity to switch page.
 */
package com.fenronia.sjt.module.theme.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.MemberRightsAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ReferenceImageBean;
import com.fenronia.sjt.bean.ReferenceTypeBean;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.JoinVIPDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.LinkMovementMethodOverride;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.URLTagHandler;
import com.fenronia.sjt.utils.UrlImageGetter;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.ObservableNestedScrollView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题-相关灵感
 */

public class ThemeReferenceImageFragment extends BaseFragment {

    /**
     * These fields are filled by the generated view binder and set to null by ButterKnife.unbind
     * in onDestroyView, so nothing may read them after the view is destroyed.
     */
    @Bind(R.id.rl_reference_type)
    RelativeLayout rlReferenceType;
    @Bind(R.id.nested_scroll_view)
    ObservableNestedScrollView nestedScrollView;
    @Bind(R.id.recycler_view_type)
    RecyclerView mRecyclerViewType;
    @Bind(R.id.tv_show_reference_type)
    TextView tvShowReferenceType;
    @Bind(R.id.tv_head_msg)
    TextView tvHeadMsg;
    @Bind(R.id.rv_refer_img)
    RecyclerView mRvReferImg;
    @Bind(R.id.ll_opera_msg)
    LinearLayout llOperaMsg;
    @Bind(R.id.tv_image_msg)
    TextView tvImageMsg;
    @Bind(R.id.view_line3)
    View viewLine3;
    @Bind(R.id.tv_foot_msg)
    TextView tvFootMsg;
    @Bind(R.id.fl_present)
    LinearLayout flPresent;
    @Bind(R.id.ll_has_permission)
    LinearLayout llHasPermission;
    @Bind(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @Bind(R.id.rights_recycler_view)
    RecyclerView mRightsRecyclerView;
    @Bind(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @Bind(R.id.ll_low_vip)
    LinearLayout llLowVip;
    @Bind(R.id.tv_vip_name)
    TextView tvVipName;
    @Bind(R.id.tv_btn_1)
    TextView tvBtn1;
    @Bind(R.id.tv_btn_2)
    TextView tvBtn2;

    /**
     * Id sent with both network requests. initView reads it from the "themeId" argument, and it is
     * replaced by a type click (the type's ActivityID) or by a handler message (arg1).
     */
    private int themeId = 0;

    private UrlImageGetter imgGetter;

    private ReferenceImageAdapter imageAdapter;
    /**
     * Backing list shared with imageAdapter. It is cleared and refilled in place so the adapter
     * keeps pointing at it, and toGetDesignerMsg reads designers from it by position.
     */
    private List<ReferenceImageBean.RsBean.DesignerImage> designerImagesList = new ArrayList<>();

    /**
     * Replaced as a whole when the types load, then handed to the adapter through setNewData.
     * setCurrentPositionView and the login handler scan this list to find a type's position.
     */
    private List<ReferenceTypeBean.RsBean> typeBeanList = new ArrayList<>();
    private ReferenceTypeAdapter referenceTypeAdapter;

    /**
     * 是否处于最底部
     */
    private boolean isScrollBottom = false;

    /**
     * isScrollTop and isScrollBottom are recomputed on every scroll event. The fling handler reads
     * them to decide whether a swipe should change the activity's page.
     */
    private boolean isScrollTop = true;
    /**
     * 是否创建view
     */
    private boolean isCreateView = false;

    /**
     * Set in onAttach by casting the host activity, so this fragment can only be attached to a
     * ThemeElementDetailActivity; any other host throws ClassCastException.
     */
    private ThemeElementDetailActivity activity;

    /**
     * -100 means no specific type is selected. hasGetData and judgeHasPermission treat both -100
     * and 0 as open to every user, while any other id needs view permission.
     */
    public int selectReferenceId = -100; //灵感类型id,弹框中的点击对象

    private Handler mHandler;
    GestureDetector mDetector;

    /**
     * The id travels in the arguments bundle so it is still there if the fragment is recreated;
     * initView reads it back under the same "themeId" key.
     */
    public static Fragment newInstance(int themeId) {
        ThemeReferenceImageFragment fragment = new ThemeReferenceImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("themeId", themeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delivers the delayed reloads posted by typeReset and setCurrentPositionView. It holds the
     * fragment weakly, so a pending message does not keep a closed fragment alive, and a message
     * that arrives after the fragment is collected is dropped.
     */
    private static class ReferenceHandler extends Handler {
        private WeakReference<ThemeReferenceImageFragment> reference;

        private ReferenceHandler(ThemeReferenceImageFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == reference) {
                return;
            }
            if (null == reference.get()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Message 0 carries the theme id in arg1 and reruns the permission check and
                    // load, using the selectReferenceId already stored.
                    reference.get().themeId = msg.arg1;
                    reference.get().hasGetData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_theme_reference_image;
    }

    @Override
    protected void initView() {
        // onEventMainThread checks this flag before it touches any view.
        isCreateView = true;
        // Registered here and unregistered in onDestroyView, so login events are delivered only
        // while the view exists.
        EventBus.getDefault().register(ThemeReferenceImageFragment.this);

        if (getArguments() != null) {
            themeId = getArguments().getInt("themeId");
        }

        imgGetter = new UrlImageGetter(context, tvImageMsg);

        // The loading and empty overlay sits on flPresent. updateData, setEmpty and the
        // child-account checks all drive it.
        mLoadHelpView = new LoadHelpView(flPresent);

        // Created before hasGetData runs further down, because typeReset and
        // setCurrentPositionView post to this handler.
        mHandler = new ReferenceHandler(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvReferImg.setLayoutManager(layoutManager);
        mRvReferImg.addItemDecoration(new RecycleViewDivider(0, DimenUtil.dip2px(10), getResources().getColor(R.color.base_line_color)));
        mRvReferImg.setHasFixedSize(true);
        // With nested scrolling off, the list is laid out at full height inside the
        // NestedScrollView and only the outer view scrolls. The designer tracking in the scroll
        // listener depends on this, because it compares the outer scroll offset with item heights
        // measured inside the list.
        mRvReferImg.setNestedScrollingEnabled(false);
        imageAdapter = new ReferenceImageAdapter(context, designerImagesList);
        mRvReferImg.setAdapter(imageAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewType.setLayoutManager(linearLayoutManager);
        mRecyclerViewType.setNestedScrollingEnabled(false);
        referenceTypeAdapter = new ReferenceTypeAdapter(context, typeBeanList);
        mRecyclerViewType.setAdapter(referenceTypeAdapter);

        nestedScrollView.scrollTo(0, 0);

        //请求灵感类型数据
        getReferenceTypeList(themeId);

        //成员不享有专题内所有模块
        llNoVip.setVisibility(View.GONE);
        //成员享有专题内部分模块
        llLowVip.setVisibility(View.GONE);

        //根据权限和 selectReferenceId 更新UI并获取数据
        hasGetData();

        //子账号无浏览参考图权限
        if(CommonUtil.isChildAccount()){
            // This runs after hasGetData, so for child accounts the empty message replaces any
            // loading state that hasGetData showed. getAllReferenceList makes the same check and
            // skips the request.
            mLoadHelpView.showEmpty("您暂无权限浏览参考图",null);
        }
    }

    /**
     * Shows the type strip and gives the same list to the adapter and to the activity's type
     * popup, so both show the types in the same order.
     */
    private void initTypeBeanData() {
        rlReferenceType.setVisibility(View.VISIBLE);
        referenceTypeAdapter.setNewData(typeBeanList);
        if (activity != null) {
            activity.initReferenceTypePop(typeBeanList);
        }
    }

    /**
     * 显示基础灵感类型
     */
    public void typeReset() {
        // Goes back to the unrestricted selection and the first type, then reloads through the
        // handler 100 ms later with the current themeId.
        selectReferenceId = -100;
        referenceTypeAdapter.setCurrentPosition(0);
        mRecyclerViewType.scrollToPosition(0);
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = themeId;
        mHandler.sendMessageDelayed(message, 100);
    }

    /**
     * 选中指定灵感类型
     */
    public void setCurrentPositionView(int selectReferenceId, int themeId) {
        // The loop stops at the first type whose CategoryTID matches. If none matches, the strip
        // keeps its old highlight, but the new id is still used for the delayed reload.
        this.selectReferenceId = selectReferenceId;
        for (int i = 0; i < typeBeanList.size(); i++) {
            ReferenceTypeBean.RsBean newsBean = typeBeanList.get(i);
            if (this.selectReferenceId == newsBean.getCategoryTID()) {
                referenceTypeAdapter.setCurrentPosition(i);
                mRecyclerViewType.scrollToPosition(i);
                break;
            }
        }

        //延时通知重新获取数据
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = themeId;
        mHandler.sendMessageDelayed(message, 100);
    }

    /**
     * Shows loading, requests images for the current themeId and selectReferenceId, and jumps back
     * to the top so designer tracking starts over with the new list.
     */
    private void updateData() {
        //显示loading
        mLoadHelpView.showLoading("");

        getAllReferenceList(themeId);

        //回到顶部
        scrollToTop();
    }

    /**
     * 获取灵感图数据
     */
    private void hasGetData() {
        Log.d("rrrrr", "activity.isCanView() = " + activity.isCanView());
        // There are three outcomes. With activity permission, only the content panel shows and
        // images load. With a restricted type selected (not -100 or 0) and no permission, only the
        // no-permission panel shows and nothing is requested. Otherwise both panels show and
        // images still load. For example, selectReferenceId 5 without permission hides the content
        // and skips the request.
        if (activity != null && activity.isCanView()) {
            //成员享有专题内所有模块,或选中普通模块等，直接显示数据
            llHasPermission.setVisibility(View.VISIBLE);
            llNoPermission.setVisibility(View.GONE);

            updateData();
        } else if (selectReferenceId != -100 && selectReferenceId != 0) {
            //选中的灵感类型不享受权限
            llHasPermission.setVisibility(View.GONE);
            llNoPermission.setVisibility(View.VISIBLE);
        } else {
            //选中基础灵感类型，显示无权提示的同时获取灵感内容
            llHasPermission.setVisibility(View.VISIBLE);
            llNoPermission.setVisibility(View.VISIBLE);

            updateData();
        }
    }

    /**
     * EventBus calls this on the main thread by method name. Only LOGINSUCCESS is handled.
     */
    public void onEventMainThread(EventObject o) {
        switch (o.what) {
            case TagConfig.EventWhat.LOGINSUCCESS: {
                // Events that arrive before initView has built the view are ignored.
                if (!isCreateView) {
                    return;
                }
                // Clears any overlay left from before login before the decision is made again.
                mLoadHelpView.dismiss();
                hasGetData();

                // The type matching selectReferenceId is selected again and passed back to the
                // activity, so the strip and the activity's popup show the same selection after
                // login.
                for (int i = 0; i < typeBeanList.size(); i++) {
                    ReferenceTypeBean.RsBean newsBean = typeBeanList.get(i);
                    if (selectReferenceId == newsBean.getCategoryTID()) {
                        referenceTypeAdapter.setCurrentPosition(i);
                        mRecyclerViewType.scrollToPosition(i);
                        if (activity != null) {
                            activity.setCurrentPositionView(selectReferenceId);
                        }
                        break;
                    }
                }
            }
            break;
            default:
        }
    }

    @Override
    protected void initData() {

        //初始化查看会员权益的列表
        GridLayoutManager layoutManager = new GridLayoutManager(mRightsRecyclerView.getContext(), 4);
        // Four-column grid of the member-rights entries that CommonUtil.getMemberRightsData
        // returns.
        mRightsRecyclerView.setLayoutManager(layoutManager);
        mRightsRecyclerView.setNestedScrollingEnabled(false);
        mRightsRecyclerView.setHasFixedSize(true);

        //查看会员权益的数据
        List<TabHomeBtnBean> list = CommonUtil.getMemberRightsData();
        //查看会员权益的适配器
        MemberRightsAdapter rightsAdapter = new MemberRightsAdapter(list);
        mRightsRecyclerView.setAdapter(rightsAdapter);

        mDetector = new GestureDetector(getActivity(), new MyGestureListener());  //创建GestureDetector手势检测

        // Touches go through the detector only so that flings can be seen. The detector's boolean
        // callbacks here return false, so onTouch returns false and the scroll view still handles
        // the touch and scrolls.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);  //返回手势事件
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = (ThemeElementDetailActivity) activity;
    }

    @Override
    protected void initListerne() {
        // Follows the same three outcomes as hasGetData but calls getAllReferenceList directly. No
        // loading overlay is shown, and the scroll position and designer tracking are not reset.
        activity.setOnCanViewListener(new ThemeElementDetailActivity.OnCanViewListener() {
            @Override
            public void onCanView(boolean canView) {
                //更新界面
                if (canView) {
                    //成员享有专题内所有模块,直接显示数据
                    llHasPermission.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.GONE);

                    //请求数据
                    getAllReferenceList(themeId);
                } else if (selectReferenceId != -100 && selectReferenceId != 0) {
                    //会员享有活动内某些模块，但是对应模块不享受权限
                    llHasPermission.setVisibility(View.GONE);
                    llNoPermission.setVisibility(View.VISIBLE);
                } else {
                    //选中基础灵感类型，显示无权提示的同时获取灵感内容
                    llHasPermission.setVisibility(View.VISIBLE);
                    llNoPermission.setVisibility(View.VISIBLE);

                    //请求数据
                    getAllReferenceList(themeId);
                }
            }
        });

        referenceTypeAdapter.setOnItemClickListener(new ReferenceTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReferenceTypeBean.RsBean itemBean, int position) {
                // judgeHasPermission reads selectReferenceId, so the id is stored first. When the
                // check fails, the highlight and the loaded images stay as they were.
                selectReferenceId = itemBean.getCategoryTID();
                if (judgeHasPermission()) {
                    referenceTypeAdapter.setCurrentPosition(position);
                    activity.setCurrentPositionView(selectReferenceId);
                    // Each type carries its own ActivityID, which becomes the id used for later
                    // image requests.
                    themeId = itemBean.getActivityID();
                    //获取灵感图数据
                    hasGetData();
                }
            }
        });

        /* 滚动时跟踪当前显示的设计师图片 */
        nestedScrollView.setScrollViewListener(new ObservableNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                Log.d("ReferenceImageFragment", "scrollY == " + y);
                isScrollTop = false;
                if (y == 0) {
                    isScrollTop = true;
                }
                isScrollBottom = false;
                // The view is at the bottom when the offset equals the content height minus the
                // viewport height, which is the largest offset it can reach.
                if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    isScrollBottom = true;
                }
                if (mRvReferImg != null && mRvReferImg.getChildCount() > 0) {
                    LinearLayoutManager lm = (LinearLayoutManager) mRvReferImg.getLayoutManager();
                    // The three cases compare y with the current item's band, which starts
                    // rvHasScrollHeight below the list's top and is itemHeight tall. Example: the
                    // list top is at 200 and item 0 measures 500 including the 10 dp divider. Once
                    // y passes 200, the position reaches 0. At y 700 the position becomes 1 and
                    // rvHasScrollHeight becomes 500. Scrolling back below 700 returns to 0 and
                    // subtracts 500 again. After scrollToTop the position is -2, so it takes two
                    // events past the top to reach 0.
                    if (y < mRvReferImg.getTop()) {
                        currentPosition = -1;
                        itemHeight = 0;
                    } else if (y >= itemHeight + rvHasScrollHeight + mRvReferImg.getTop()) {
                        currentPosition++;
                        rvHasScrollHeight += itemHeight;

                        //item高度调整
                        isGetViewHeight = true;
                        itemHeight = setScrollPosition(lm, currentPosition);
                    } else if ((y >= itemHeight + rvHasScrollHeight + mRvReferImg.getTop() || y < rvHasScrollHeight + mRvReferImg.getTop()) && y >= mRvReferImg.getTop() && y < rvHasScrollHeight + mRvReferImg.getTop()) {
                        currentPosition--;
                        //item高度调整
                        isGetViewHeight = true;
                        itemHeight = setScrollPosition(lm, currentPosition);

                        // The earlier item's height is measured first and then subtracted, so
                        // rvHasScrollHeight again marks where the new current item starts.
                        rvHasScrollHeight -= itemHeight;
                    }

                    //设置当前页面设计师信息
                    toGetDesignerMsg(currentPosition);
                    Log.d("currentPosition==", "currentPosition==" + currentPosition);
                }
            }
        });
    }

    int tagPosition = -3;
    /**
     * tagPosition starts at -3 and currentPosition at -2. Neither value is a real list position,
     * and scrollToTop restores both.
     */
    int currentPosition = -2;

    /** 获取设计师信息 */
    private void toGetDesignerMsg(int position) {
        // tagPosition remembers the last position shown, so repeated scroll events within the same
        // item do not call the activity again. Any valid position differs from -3, so it is shown
        // after a reset.
        if (tagPosition == position) return;

        if (activity == null) return;
        if (designerImagesList == null || designerImagesList.size() == 0) {
            activity.isShowDesignerMsg(false);
            return;
        }

        // Positions outside the list, such as -1 above the list or -2 after a reset, hide the
        // designer bar and clear its fields.
        if (position >= 0 && position <= designerImagesList.size() - 1) {
            tagPosition = position;
            //显示设置
            activity.isShowDesignerMsg(true);
            //设计师信息更新
            activity.showDesignerMsg(designerImagesList.get(position).getHeadimg(),
                    designerImagesList.get(position).getDuserName(),
                    designerImagesList.get(position).getDuserId());
        } else {
            tagPosition = -3;
            activity.isShowDesignerMsg(false);
            activity.showDesignerMsg("", "", "");
        }

    }

    /**
     * rvHasScrollHeight is the summed height of the items above the current one, and itemHeight is
     * the current item's height plus its divider. isGetViewHeight allows one measurement per
     * request. scrollToTop resets all three.
     */
    int rvHasScrollHeight = 0;
    int itemHeight = 0;
    boolean isGetViewHeight = true;

    /**
     * 获取指定位置 item 的高度（含分割线）
     */
    private int setScrollPosition(LinearLayoutManager layoutManager, int firstItemPosition) {
        // A null manager falls back to the list's own manager, which initView set to a
        // LinearLayoutManager.
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) mRvReferImg.getLayoutManager();
        }

        if (isGetViewHeight) {
            if (firstItemPosition >= 0) {
                // findViewByPosition returns null for an item that is not laid out. In that case
                // the itemHeight field keeps its previous value, and that value is returned.
                View view = layoutManager.findViewByPosition(firstItemPosition);
                //需要加上分割线的距离
                if (view != null)
                    itemHeight = view.getMeasuredHeight() + DimenUtil.dip2px(10);
            } else {
                itemHeight = 0;
            }

            isGetViewHeight = false;
        }

        return itemHeight;
    }

    /**
     * Puts every tracking field back to its starting value and hides the activity's designer bar
     * with empty fields, so no old designer shows while the new list loads.
     */
    private void scrollToTop() {
        nestedScrollView.scrollTo(0, 0);
        currentPosition = -2;
        rvHasScrollHeight = 0;
        itemHeight = 0;
        isGetViewHeight = true;
        tagPosition = -3;
        activity.isShowDesignerMsg(false);
        activity.showDesignerMsg("", "", "");
    }

    /**
     * A fling must move more than 100 px along an axis to count. With minVelocity 0, any nonzero
     * speed on that axis is enough.
     */
    private int verticalMinistance = 100;
    private int minVelocity = 0;

    /** 对滚动视图的滑动手势进行处理 */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // e1 may be null, so both events are checked before their positions are compared.
            if (e1 != null && e2 != null) {

                // Swiping up while already at the bottom asks the activity for page 2, and swiping
                // down at the top asks for page 0. The vertical checks come first, so a diagonal
                // fling that moves more than 100 px vertically never reaches the horizontal
                // branches, which only log.
                if (e1.getY() - e2.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                    Log.i("MYTAG", "向上滑...");
                    if (isScrollBottom && activity != null)
                        activity.switchCurrentPage(2);
                } else if (e2.getY() - e1.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                    Log.i("MYTAG", "向下滑...");
                    if (isScrollTop && activity != null)
                        activity.switchCurrentPage(0);
                } else if (e1.getX() - e2.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                    Log.i("MYTAG", "向左滑...");
                } else if (e2.getX() - e1.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                    Log.i("MYTAG", "向右滑...");
                }
                Log.d("TAG", e2.getX() + " " + e2.getY());
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

    }

    /**
     * 判断是否有权限查看选中的灵感类型
     */
    public boolean judgeHasPermission() {
        // The checks run in order. Activity permission passes, and so do the ids -100 and 0.
        // Otherwise a logged-out user is sent to login, and a logged-in user needs VIP plus the
        // "trend" permission, or else the join-VIP dialog opens. Both failure paths return false,
        // so the type-click caller changes nothing.
        if (activity != null && activity.isCanView()) {
            return true;
        } else {
            if (selectReferenceId == -100 || selectReferenceId == 0)
                return true;
            //普通用户权限情况
            if (!UserInfoManager.getInstance(context).isLogin()) {
                CommonUtil.tologin(context);
                return false;
            }

            if (CommonUtil.isVip() && CommonUtil.isHasPermissionLook("trend")) {
                return true;
            } else {
                new JoinVIPDialog(context).show();
                return false;
            }
        }
    }


    @OnClick({R.id.tv_show_reference_type, R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_open_member})
    public void onViewClicked(View view) {
        // Shared by the four ids bound in the view binder and dispatched by view id. tv_btn_1 and
        // tv_open_member both open the membership page.
        switch (view.getId()) {
            case R.id.tv_show_reference_type: //分类切换
                if (activity != null) {
                    activity.openDrawer();
                }
                break;
            case R.id.tv_btn_1://开通会员
                CommonUtil.openMember(context);
                break;
            case R.id.tv_btn_2://联系客服
                CallDialog.showDialg(context, "", "400-000-0000");
                break;
            case R.id.tv_open_member://立即开通会员
                CommonUtil.openMember(context);
                break;
        }
    }

    /**
     * 网络请求
     */

    //灵感类型列表
    private void getReferenceTypeList(int activitiyid) {
        String loginUserId = UserInfoManager.getInstance(context).getUserId();
        // The same handling is used for a normal success and for the flag-0 callback. Any error
        // hides the type strip.
        UserRequest.getReferenceType(context, loginUserId, activitiyid, 0, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                ReferenceTypeBean bean = new Gson().fromJson(data, ReferenceTypeBean.class);
                // At least two types are needed; with zero or one type the strip is hidden.
                if (bean != null && bean.getFlag() == 1 && bean.getRs() != null && bean.getRs().size() > 1) {
                    typeBeanList = bean.getRs();
                    initTypeBeanData();
                } else {
                    // 隐藏灵感类型
                    rlReferenceType.setVisibility(View.GONE);
                }
            }

            @Override
            public void dataError(String data) {
                // 隐藏灵感类型
                rlReferenceType.setVisibility(View.GONE);
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ReferenceTypeBean bean = new Gson().fromJson(data, ReferenceTypeBean.class);
                if (bean != null && bean.getFlag() == 1 && bean.getRs() != null && bean.getRs().size() > 1) {
                    typeBeanList = bean.getRs();
                    initTypeBeanData();
                } else {
                    // 隐藏灵感类型
                    rlReferenceType.setVisibility(View.GONE);
                }
            }
        });
    }

    //灵感图列表
    private void getAllReferenceList(int activitiyid) {
        //子账号无浏览参考图权限，不请求灵感图
        if (CommonUtil.isChildAccount()) {
            // Child accounts get the empty message and no request, no matter which caller gets
            // here.
            mLoadHelpView.showEmpty("您暂无权限浏览参考图", null);
            return;
        }
        String loginUserId = UserInfoManager.getInstance(context).getUserId();
        int couponeTypeId = 1;

        Log.d("getAllReferenceList", "selectReferenceId = " + selectReferenceId);
        // selectReferenceId is sent along with the id, so the result depends on the type selected
        // at the moment of the call.
        UserRequest.GetAllReference(context, loginUserId, activitiyid, couponeTypeId, selectReferenceId,
                false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        //关闭加载
                        mLoadHelpView.dismiss();

                        ReferenceImageBean bean = new Gson().fromJson(data, ReferenceImageBean.class);
                        if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                            //数据填充
                            setReferImageData(bean.getRs());
                        } else {
                            //缺省页面
                            setEmpty();
                        }
                    }

                    @Override
                    public void dataError(String data) {
                        //关闭加载
                        mLoadHelpView.dismiss();
                        //缺省页面
                        setEmpty();
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {
                        //关闭加载
                        mLoadHelpView.dismiss();

                        ReferenceImageBean bean = new Gson().fromJson(data, ReferenceImageBean.class);
                        // In this callback, a bean whose flag is not 1 and whose message is empty
                        // only dismisses the overlay; the empty page is not shown.
                        if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                            //数据填充
                            setReferImageData(bean.getRs());
                        } else if (bean == null) {
                            //缺省页面
                            setEmpty();
                        } else if (!TextUtils.isEmpty(bean.getMsg())) {
                            ToastUtils.showBottomToast(bean.getMsg());
                            //缺省页面
                            setEmpty();
                        }
                    }
                });
    }

    //数据填充
    private void setReferImageData(ReferenceImageBean.RsBean bean) {
        String referencMsg = bean.getReference();
        List<ReferenceImageBean.RsBean.DesignerImage> designerImages = bean.getdList();

        //判断有无数据
        if (TextUtils.isEmpty(referencMsg) && (designerImages == null || designerImages.size() == 0)) {
            setEmpty();
            return;
        }

        //介绍详情排列
        if (TextUtils.isEmpty(referencMsg)) {
            tvImageMsg.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);
        } else {
            tvImageMsg.setVisibility(View.VISIBLE);
            // The intro is HTML, rendered with imgGetter for images and URLTagHandler for tags.
            // LinkMovementMethodOverride handles touches as the listener, and focus is turned off
            // for the text view.
            tvImageMsg.setText(Html.fromHtml(referencMsg,
                    imgGetter, new URLTagHandler(context, getString(R.string.string_theme_element_title))));
            viewLine3.setVisibility(View.VISIBLE);
        }
        tvImageMsg.setOnTouchListener(new LinkMovementMethodOverride());
        tvImageMsg.setFocusableInTouchMode(false);
        tvImageMsg.setFocusable(false);

        //图片详情排列
        if (designerImages == null || designerImages.size() == 0) {
            mRvReferImg.setVisibility(View.GONE);
        } else {
            mRvReferImg.setVisibility(View.VISIBLE);
            // Cleared and refilled in place because imageAdapter holds this same list object.
            designerImagesList.clear();
            designerImagesList.addAll(designerImages);
            imageAdapter.notifyDataSetChanged();
            mRvReferImg.setFocusableInTouchMode(false);
            mRvReferImg.setFocusable(false);
        }
    }

    private void setEmpty() {
        // Tapping the empty page reloads through updateData, which also scrolls back to the top
        // and resets tracking.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");

                updateData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields. Unregistering from EventBus and clearing the handler
        // queue stop later login events and delayed reloads from reaching a fragment that no
        // longer has views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}
