/*
 * Lets a user edit subscriptions by toggling two grids of chips: top-level design types taken from
 * the cached basic info, and tags taken from the server's subscription reply. initData first
 * builds the design type list and then requests the user's subscription. The reply fills tagsList,
 * and setUserData marks the entries already subscribed, records their ids in checkIds and
 * checkTagIds, builds both grids and refreshes the save button. Each chip click flips its item's
 * flag and its id in the list. The save button submits both id lists as comma-joined strings and
 * then opens the material editing page, and an EDIT_SUBSCRIBE_SUCC event posted through EventBus
 * closes this page.
 */
package com.fenronia.sjt.module.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.SubscribeBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑订阅内容
 */
public class MyEditSubscribeActivity extends BaseActivity {

    @Bind(R.id.fluid_layout)
    FluidLayout fluidLayout;//标签
    @Bind(R.id.fluid_layout2)
    FluidLayout fluidLayout2;//设计类型


    @Bind(R.id.tv_right)
    TextView rightTv;

    /**
     * Holds only level-1 design types; getDesignTypeData rebuilds it, and it carries the checked
     * flags that the chip clicks flip.
     */
    ArrayList<BasicInfo_Bean.RsBean.DesignTypeBean> designTypeList;

    @Override
    protected int getView() {
        return R.layout.activity_my_edit_subscribe;
    }

    @Override
    protected void initListerner() {
    }


    /**
     * Parses the cached basic info JSON and keeps the design types whose lvl is 1. The list is
     * assigned before any check, so a missing cache or an empty design type list leaves it empty
     * but never null, which the later loops rely on.
     */
    private void getDesignTypeData() {
        designTypeList = new ArrayList<>();
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (null != basicInfo_bean && null != basicInfo_bean.getRs()) {
            List<BasicInfo_Bean.RsBean.DesignTypeBean> allDesignTypeList = basicInfo_bean.getRs().getDesignType();
            if (null == allDesignTypeList || allDesignTypeList.size() == 0) {
                return;
            }
            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : allDesignTypeList) {
                if (bean.getLvl() == 1) {
                    designTypeList.add(bean);
                }
            }
        }
    }

    /**
     * A successful reply replaces this with the server's tag list; it starts empty, so genTag has
     * nothing to draw before then.
     */
    List<SubscribeBean.RsBean.SubscribeItemBean> tagsList = new ArrayList<>();


    /**
     * Draws the design type chips in rows of three inside fluidLayout2: a new horizontal
     * LinearLayout starts at each index divisible by three, every chip gets weight 1, and the
     * middle cell gets side margins. For 7 items, rows start at i = 0, 3 and 6, and the middle
     * cells are i = 1 and 4. The last row holds one chip, so 7 % 3 = 1 and two empty weighted
     * TextViews are appended to keep the widths equal. An empty list draws nothing.
     */
    private void genDesignTypeTag() {
        fluidLayout2.removeAllViews();
        LinearLayout linearLayout = null;
        int realSize = designTypeList.size();
        for (int i = 0; i < designTypeList.size(); i++) {
            final BasicInfo_Bean.RsBean.DesignTypeBean item = designTypeList.get(i);
            final TextView tv = createTextView();
            tv.setText(item.getTitle());
            changeTextView(tv, false);
            // A chip starts green when its id is already in checkIds, which setUserData fills
            // together with the items' checked flags.
            for (int j = 0; j < checkIds.size(); j++) {
                Integer checkId = checkIds.get(j);
                if (checkId == item.getID()) {
                    changeTextView(tv, true);
                }
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's checked flag, not the chip's look, decides the toggle, so the
                    // flag and checkIds must be kept in step.
                    boolean isCheck = item.isChecked();
                    if (isCheck) {
                        changeTextView(tv, !isCheck);//未选中状态
                        item.setChecked(false);
                        // Boxing to Integer makes this call remove(Object), so it removes the id
                        // value rather than the element at that index.
                        checkIds.remove(Integer.valueOf(item.getID()));
                    } else {
                        changeTextView(tv, !isCheck);//选中状态
                        item.setChecked(true);
                        checkIds.add(item.getID());
                    }
                    changeRightNextTv();
                }
            });
            // Index 0 always enters this branch, so linearLayout is set before the first addView
            // below.
            if (i % 3 == 0) {
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.MATCH_PARENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 15, 0, 15);
                fluidLayout2.addView(linearLayout, layoutParams);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            // (i + 1) % 3 == 2 holds when i % 3 == 1, the middle cell of each row, which gets a 15
            // px gap on both sides.
            if ((i + 1) % 3 == 2) {//设置中间,左右的间距
                layoutParams.setMargins(15, 0, 15, 0);
            }

            tv.setLayoutParams(layoutParams);
            linearLayout.addView(tv);
            if (i == realSize - 1) {//最后一行不足三个时用空白补齐
                int lastSize = (realSize % 3);
                if (lastSize != 0) {
                    int needSize = 3 - lastSize;
                    for (int a = 0; a < needSize; a++) {
                        TextView textView = new TextView(this);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.weight = 1;
                        textView.setLayoutParams(layoutParams2);
                        linearLayout.addView(textView);
                    }
                }
            }
            fluidLayout2.requestLayout();
        }
    }


    /**
     * Uses the same row-of-three layout as genDesignTypeTag, but draws tagsList into fluidLayout
     * and keeps the selection in checkTagIds by tid.
     */
    private void genTag() {
        fluidLayout.removeAllViews();
        LinearLayout linearLayout = null;
        int realSize = tagsList.size();
        for (int i = 0; i < realSize; i++) {
            final SubscribeBean.RsBean.SubscribeItemBean item = tagsList.get(i);
            final TextView tv = createTextView();
            tv.setText(item.getTitle());
            changeTextView(tv, false);
            for (int j = 0; j < checkTagIds.size(); j++) {
                Integer checkId = checkTagIds.get(j);
                if (checkId == item.getTid()) {
                    changeTextView(tv, true);
                }
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCheck = item.isChecked();
                    if (isCheck) {
                        changeTextView(tv, !isCheck);//未选中状态
                        item.setChecked(false);
                        // As above, the boxed Integer removes the tid by value.
                        checkTagIds.remove(Integer.valueOf(item.getTid()));
                    } else {
                        changeTextView(tv, !isCheck);//选中状态
                        item.setChecked(true);
                        checkTagIds.add(item.getTid());
                    }
                    changeRightNextTv();
                }
            });
            if (i % 3 == 0) {
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.MATCH_PARENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 15, 0, 15);
                fluidLayout.addView(linearLayout, layoutParams);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            if ((i + 1) % 3 == 2) {//设置中间,左右的间距
                layoutParams.setMargins(15, 0, 15, 0);
            }

            tv.setLayoutParams(layoutParams);
            linearLayout.addView(tv);
            if (i == realSize - 1) {//最后一行不足三个时用空白补齐
                int lastSize = (realSize % 3);
                if (lastSize != 0) {
                    int needSize = 3 - lastSize;
                    for (int a = 0; a < needSize; a++) {
                        TextView textView = new TextView(this);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.weight = 1;
                        textView.setLayoutParams(layoutParams2);
                        linearLayout.addView(textView);
                    }
                }
            }
            fluidLayout.requestLayout();
        }
    }

    /**
     * Builds a single-line chip: height and padding are in pixels, the text size 12 is in scaled
     * pixels, and a long title is cut with an ellipsis at the end.
     */
    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setHeight(66);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(15, 15, 15, 15);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * true paints the green selected style and false the gray unselected one; this changes only
     * the look, not the item's flag.
     */
    private void changeTextView(TextView textView, boolean state) {
        if (state) {
            textView.setBackgroundResource(R.drawable.shape_corners_green1);
            textView.setTextColor(Color.parseColor("#00B062"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_corners_gray);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    protected void initView() {
        // Registering here is paired with unregistering in onDestroy, so that onEventMainThread
        // can close the page.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initData() {
        // Must run before the request, since setUserData matches the user's keywords against
        // designTypeList.
        getDesignTypeData();
        UserRequest.GetUserDesignSubscribe(this, UserInfoManager.getInstance(this).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                SubscribeBean bean = new Gson().fromJson(json, SubscribeBean.class);
                // tagsList must be replaced before setUserData, which marks the subscribed tags in
                // it by tid.
                tagsList = bean.getRs().getTagsList();
                setUserData(bean);
            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * Ids of the selected tags and design types; setUserData fills both, chip clicks change them,
     * and both must be non-empty to allow saving.
     */
    ArrayList<Integer> checkTagIds = new ArrayList<>();
    ArrayList<Integer> checkIds = new ArrayList<>();

    /**
     * Marks each subscribed keyword whose kwid equals a design type id, then each subscribed tag
     * whose tid is in tagsList, stopping at the first match for each entry. The grids are built
     * only after both lists are marked, because the chips read their selection from the id lists
     * while drawing.
     */
    private void setUserData(SubscribeBean bean) {
        List<SubscribeBean.RsBean.SubscribeKeywordBean> selectKeywords = bean.getRs().getSubscribeKeyword();
        for (int i = 0; i < selectKeywords.size(); i++) {
            SubscribeBean.RsBean.SubscribeKeywordBean selectKeyword = selectKeywords.get(i);
            for (int j = 0; j < designTypeList.size(); j++) {
                BasicInfo_Bean.RsBean.DesignTypeBean designType = designTypeList.get(j);
                if (selectKeyword.getKwid() == designType.getID()) {
                    designTypeList.get(j).setChecked(true);
                    checkIds.add(designType.getID());
                    break;
                }
            }
        }

        List<SubscribeBean.RsBean.SubscribeItemBean> selectTags = bean.getRs().getUserSubscribeList();
        for (int j = 0; j < selectTags.size(); j++) {
            SubscribeBean.RsBean.SubscribeItemBean userSubscribeItem = selectTags.get(j);
            for (int i = 0; i < tagsList.size(); i++) {
                SubscribeBean.RsBean.SubscribeItemBean item = tagsList.get(i);
                if (userSubscribeItem.getTid() == item.getTid()) {
                    tagsList.get(i).setChecked(true);
                    checkTagIds.add(item.getTid());
                    break;
                }
            }
        }
        genDesignTypeTag();
        genTag();
        changeRightNextTv();
    }

    /**
     * Saving is allowed only when at least one tag and one design type are selected: the button is
     * then green and clickable, and otherwise gray and not clickable. It is refreshed after the
     * grids are built and after each chip click.
     */
    private void changeRightNextTv() {
        if (checkTagIds.size() > 0 && checkIds.size() > 0) {
            rightTv.setTextColor(Color.parseColor("#00B062"));
            rightTv.setClickable(true);
        } else {
            rightTv.setTextColor(Color.parseColor("#999999"));
            rightTv.setClickable(false);
        }
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Each id is followed by a comma, so ids 5 and 9 give "5,9," before
                // Utils.subLastStrSymbol is applied; the design type ids are joined the same way
                // below.
                String tagStr = "";
                for (int i = 0; i < checkTagIds.size(); i++) {
                    tagStr = tagStr + String.valueOf(checkTagIds.get(i)) + ",";
                }
                tagStr = Utils.subLastStrSymbol(tagStr);
                String keyStr = "";
                for (int i = 0; i < checkIds.size(); i++) {
                    keyStr = keyStr + String.valueOf(checkIds.get(i)) + ",";
                }
                keyStr = Utils.subLastStrSymbol(keyStr);
                // On success the material page opens, and this page stays until EDIT_SUBSCRIBE_SUCC
                // arrives.
                UserRequest.OperateUserSubscribe(context, UserInfoManager.getInstance(this).getUserId(), 3, tagStr, "", keyStr
                        , true, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String json) {
                                //保存成功 进入编辑订阅材质页
                                startNewActicty(new Intent(context, MyEditSubscribeMaterialActivity.class));
                            }

                            @Override
                            public void dataError(String json) {

                            }

                            @Override
                            public void dataSucceedFlag0(String json) {

                            }
                        });
                break;
            default:
                break;
        }
    }


    /**
     * EventBus calls this on the main thread for each posted EventObject; only EDIT_SUBSCRIBE_SUCC
     * finishes this page, and any other event is ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject.what == TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC) {//关闭本页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy makes the bus drop its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
