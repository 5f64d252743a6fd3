/*
 * Lets the user edit their product-tag subscriptions. getTagData loads one page from the server
 * that holds the user's subscribed tags and candidate tags. These go into userTagsList and
 * tagsList, and genTag and genOtherTag rebuild two FluidLayout rows from them after every change.
 * Tapping a candidate moves it into the subscribed row and marks it checked, and tapping a
 * subscribed tag removes it and unchecks it. Custom tags come back from AddMyTagActivity through
 * onActivityResult. tv_right submits the ids and names and then opens
 * MyEditSubscribeStyleActivity, and an EDIT_SUBSCRIBE_SUCC event closes the screen.
 */
package com.fenronia.sjt.module.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.SubscribeBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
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

public class MyEditSubscribeProductActivity extends BaseActivity {
    @Bind(R.id.change_data_tv)
    TextView changeDataTv;
    @Bind(R.id.change_data_ll)
    LinearLayout changeDataLl;
    @Bind(R.id.no_data_tv)
    TextView noDataTv;
    @Bind(R.id.user_fluid_layout)
    FluidLayout user_fluid_layout;
    @Bind(R.id.other_fluid_layout)
    FluidLayout other_fluid_layout;

    /**
     * True when the first page reported at least one existing subscription; onClick uses it to
     * decide whether an empty list still needs a save request.
     */
    boolean isEdit = false;
    /**
     * Subscribed tags in display order. After the first load its last element is the '+自定义' entry,
     * which genTag renders as the add button and the submit loop skips.
     */
    List<SubscribeBean.RsBean.SubscribeItemBean> userTagsList = new ArrayList<>();
    /**
     * Candidate tags of the current page; a checked item is already in userTagsList and is drawn
     * green.
     */
    List<SubscribeBean.RsBean.SubscribeItemBean> tagsList = new ArrayList<>();


    @Override
    protected int getView() {
        return R.layout.activity_my_edit_subscribe_product;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread can close the
        // screen.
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
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        getTagData();
    }

    /**
     * Rebuilds the subscribed row from scratch. Each view's tag holds its list index, which stays
     * valid because every list change is followed by a full rebuild.
     */
    private void genTag() {
        user_fluid_layout.removeAllViews();
        for (int i = 0; i < userTagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean item = userTagsList.get(i);
            final TextView tv = createTextView();
            tv.setTag(i);
            // The final entry is the add button, so it gets no removal mark.
            if (i == userTagsList.size() - 1) {
                tv.setText(item.getTitle());
            } else {
                tv.setText(item.getTitle() + " ×");
            }
            changeTextView(tv, false);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Example: two subscribed tags plus the add entry give size 3. Position 2
                    // opens AddMyTagActivity with type 2 under request code 1, while position 0 or
                    // 1 removes that tag.
                    if (position == userTagsList.size() - 1) {
                        Intent intent = new Intent(context, AddMyTagActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 1);
                    } else {
                        SubscribeBean.RsBean.SubscribeItemBean tag = userTagsList.get(position);
                        userTagsList.remove(position);
                        // The removed tag is unchecked in the candidate row by matching title, so
                        // it can be picked again.
                        setUnChecked(tag);
                        genTag();
                    }
                    isShowUserDataTips();
                }
            });
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 15, 15, 15);
            user_fluid_layout.addView(tv, layoutParams);
        }
    }

    private TextView createTextView() {
        TextView tv = new TextView(context);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(15, 15, 15, 15);
        return tv;
    }

    /**
     * true draws the green selected style, false the gray one.
     */
    private void changeTextView(TextView tv, boolean bool) {
        if (bool) {
            tv.setBackgroundResource(R.drawable.shape_corners_green1);
            tv.setTextColor(Color.parseColor("#00B062"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_corners_gray);
            tv.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Rebuilds the candidate row. Checked tags are green and ignore clicks, so a tag cannot be
     * added to the subscribed row twice.
     */
    private void genOtherTag() {
        other_fluid_layout.removeAllViews();
        for (int i = 0; i < tagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean item = tagsList.get(i);
            TextView tv = createTextView();
            tv.setText(item.getTitle());
            tv.setTag(i);
            changeTextView(tv, tagsList.get(i).isChecked());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (tagsList.get(position).isChecked()) {
                        return;
                    }
                    SubscribeBean.RsBean.SubscribeItemBean tag = tagsList.get(position);
                    addUserItem(tag);
                    setChecked(position);
                }
            });
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 15, 15, 15);
            other_fluid_layout.addView(tv, layoutParams);
        }
    }

    public void setUnChecked(SubscribeBean.RsBean.SubscribeItemBean checkedItem) {
        for (int i = 0; i < tagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean item = tagsList.get(i);
            if (item.getTitle().equals(checkedItem.getTitle())) {
                tagsList.get(i).setChecked(false);
            }
        }
        genOtherTag();
    }

    public void setChecked(int position) {
        tagsList.get(position).setChecked(true);
        genOtherTag();
    }

    public void addUserItem(SubscribeBean.RsBean.SubscribeItemBean item) {
        // Inserts just before the trailing add entry so that entry stays last; it relies on that
        // entry already being present from the first page load.
        userTagsList.add(userTagsList.size() - 1, item);
        genTag();
        isShowUserDataTips();
    }

    public void addOtherItem(SubscribeBean.RsBean.SubscribeItemBean item) {
        tagsList.add(item);
        genOtherTag();
    }

    private void getTagData() {
        // Requests page pageIndex of product subscriptions (type 1, pageSize 20). The error
        // callbacks are empty, so on failure both rows stay as they were.
        UserRequest.GetUserSubscribe(this, UserInfoManager.getInstance(this).getUserId(), 1, pageIndex, pageSize, true, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String flag) {

            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceed(String result) {
                SubscribeBean bean = new Gson().fromJson(result, SubscribeBean.class);
                // The first page resets both lists and appends the add entry. Later pages, fetched
                // through change_data_tv, replace only the candidates and keep the user's edits.
                if (pageIndex == 1) {
                    userTagsList.clear();
                    userTagsList.addAll(bean.getRs().getUserSubscribeList()); // 用户已订阅
                    isEdit = userTagsList.size() > 0;
                    SubscribeBean.RsBean.SubscribeItemBean itemBean = new SubscribeBean.RsBean.SubscribeItemBean();
                    itemBean.setTitle("+自定义");
                    userTagsList.add(itemBean);
                    tagsList.clear();
                    tagsList.addAll(bean.getRs().getTagsList()); //其他标签
                    isShowUserDataTips();
                } else {
                    tagsList.clear();
                    tagsList.addAll(bean.getRs().getTagsList());
                }
                // Marks candidates whose tid matches a subscribed tag, so a newly loaded page
                // shows already-subscribed tags as selected.
                setUserHasChecked();
                genTag();
                genOtherTag();
                // Runs before pageIndex++, so it compares against the page just shown.
                isShowChangeData(bean.getTotalCount());
                pageIndex++;
            }
        });
    }

    private void isShowUserDataTips() {
        noDataTv.setVisibility(View.GONE);
    }

    // 标签已选中
    private void setUserHasChecked() {
        for (int i = 0; i < userTagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean user_temp = userTagsList.get(i);
            for (int j = 0; j < tagsList.size(); j++) {
                SubscribeBean.RsBean.SubscribeItemBean temp = tagsList.get(j);
                if (user_temp.getTid() == temp.getTid()) {
                    tagsList.get(j).setChecked(true);
                    break;
                }
            }
        }
    }

    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Example: totalCount 45 with pageSize 20 gives 2 full pages plus a remainder of 5, so
     * countPage is 3. After page 1 or 2 the change-data row shows; after page 3 it hides.
     */
    private void isShowChangeData(int totalCount) {
        int countPage = (totalCount / pageSize);
        if ((totalCount % pageSize) > 0) {
            countPage = countPage + 1;
        }
        if (pageIndex < countPage) {
            changeDataLl.setVisibility(View.VISIBLE);
        } else {
            changeDataLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.change_data_tv, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_data_tv:
                getTagData();
                break;
            case R.id.tv_right:
                //网络请求
                // (用户id，1 产品标签 2：品牌标签，新增标签id，新增标签名，删除id)
                if (userTagsList.size() <= 1 && !isEdit) {
                    startNewActicty(new Intent(context, MyEditSubscribeStyleActivity.class));
                } else {
                    String addTagIds = "";
                    String addTagNames = "";
                    String deleteTagIds = "";
                    // Stops before the add entry. Tags with a positive tid go into the id list and
                    // the rest go in by title. For example, tids 3 and 7 plus custom 'abc' build
                    // '3,7,' and 'abc,', each then passed to Utils.subLastStrSymbol.
                    for (int i = 0; i < userTagsList.size() - 1; i++) {
                        SubscribeBean.RsBean.SubscribeItemBean item = userTagsList.get(i);
                        if (item.getTid() > 0) {
                            addTagIds = addTagIds + item.getTid() + ",";
                        } else {
                            addTagNames = addTagNames + item.getTitle() + ",";
                        }
                    }
                    addTagIds = Utils.subLastStrSymbol(addTagIds);
                    addTagNames = Utils.subLastStrSymbol(addTagNames);
                    // The style screen opens only from dataSucceed; with empty error callbacks, a
                    // failed request leaves the user here.
                    UserRequest.OperateUserSubscribe(context, UserInfoManager.getInstance(this).getUserId(), 1, addTagIds, addTagNames, deleteTagIds, true, new HttpTaskListener() {
                        @Override
                        public void dataSucceedFlag0(String flag) {

                        }

                        @Override
                        public void dataError(String msg) {

                        }

                        @Override
                        public void dataSucceed(String result) {
                            Intent intent = new Intent(context, MyEditSubscribeStyleActivity.class);
                            startNewActicty(intent);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The returned title becomes a new checked item. The same object is added to both
            // rows, so it appears subscribed and cannot be re-added from the candidates.
            String result = data.getStringExtra("result");
            SubscribeBean.RsBean.SubscribeItemBean item = new SubscribeBean.RsBean.SubscribeItemBean();
            item.setTitle(result);
            item.setChecked(true);
            addUserItem(item);
            addOtherItem(item);
        }
    }

    /**
     * EventBus delivers this on the main thread. An event with EDIT_SUBSCRIBE_SUCC closes this
     * screen.
     */
    public void onEventMainThread(EventObject event) {
        if (event.what == TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
