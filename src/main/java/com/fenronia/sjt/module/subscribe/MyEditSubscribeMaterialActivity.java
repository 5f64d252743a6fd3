/*
 * Edits the user's material subscription tags, shown as a row of chosen tags above a row of
 * suggested tags, both filled from one paged request. userTagsList and tagsList are the shared
 * state: each edit changes a list and then rebuilds its FluidLayout from scratch through genTag or
 * genOtherTag. Once loaded, userTagsList ends with a placeholder item that opens AddMyTagActivity,
 * so insertions go before it and submit loops stop before it. Tapping tv_right submits the chosen
 * tids and custom titles and then opens MyEditSubscribeProductActivity, and an EDIT_SUBSCRIBE_SUCC
 * event closes the screen.
 */
package com.fenronia.sjt.module.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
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

@SuppressWarnings("ALL")
public class MyEditSubscribeMaterialActivity extends BaseActivity {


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
     * This is true when the first page returned at least one saved subscription, which lets
     * tv_right still submit after the user removes every tag.
     */
    boolean isEdit = false;

    List<SubscribeBean.RsBean.SubscribeItemBean> userTagsList = new ArrayList<>();
    List<SubscribeBean.RsBean.SubscribeItemBean> tagsList = new ArrayList<>();

    /**
     * pageIndex is the next page to request and is incremented after each successful response;
     * only page 1 rebuilds the user row.
     */
    private int pageIndex = 1;//当前页数
    private int pageSize = 20; //每页条数


    @Override
    protected int getView() {
        return R.layout.activity_my_edit_subscribe_material;
    }

    @Override
    protected void initView() {
        // This registration is needed for onEventMainThread to receive events and is paired with
        // the unregister in onDestroy.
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
     * Redraws the chosen-tag row from userTagsList with gray styling. Every tag except the last
     * gets a removal mark.
     */
    private void genTag() {
        user_fluid_layout.removeAllViews();

        for (int i = 0; i < userTagsList.size(); i++) {

            SubscribeBean.RsBean.SubscribeItemBean tags = userTagsList.get(i);
            TextView tv = createTextView();
            // The list index is stored on the view and read back on click. It stays valid because
            // every removal reruns genTag, which renumbers all views.
            tv.setTag(i);

            if (i == userTagsList.size() - 1) {
                //最后一个是自定义
                tv.setText(tags.getTitle());

            } else {

                tv.setText(tags.getTitle() + " ×");
            }
            changeTextView(tv, false);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    int position = Integer.valueOf(view.getTag().toString());

                    // Request code 1 must match the check in onActivityResult for the new custom
                    // tag to be added.
                    if (position == userTagsList.size() - 1) {
                        //最后一个是自定义
                        Intent intent = new Intent(context, AddMyTagActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 1);
                    } else {

                        SubscribeBean.RsBean.SubscribeItemBean tags = userTagsList.get(position);
                        // The item is removed before setUnChecked and genTag so that both rebuilt
                        // rows reflect the removal.
                        userTagsList.remove(position);

                        setUnChecked(tags);
                        genTag();

                    }
                    isShowUserDataTips();
                }
            });
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding here are raw pixels, while setTextSize(12) is in sp.
            layoutParams.setMargins(0, 15, 15, 15);
            user_fluid_layout.addView(tv, layoutParams);
        }
    }


    private TextView createTextView() {
        TextView t = new TextView(context);
        t.setTextSize(12);
        t.setGravity(Gravity.CENTER);

        t.setPadding(15, 15, 15, 15);
        return t;

    }

    private void changeTextView(TextView tv, boolean isChecked) {
        if (isChecked) {
            tv.setBackgroundResource(R.drawable.shape_corners_green1);
            tv.setTextColor(Color.parseColor("#00B062"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_corners_gray);
            tv.setTextColor(Color.parseColor("#666666"));
        }

    }


    /**
     * Redraws the suggestion row from tagsList, colouring each view green or gray by its checked
     * flag.
     */
    private void genOtherTag() {
        other_fluid_layout.removeAllViews();
        for (int i = 0; i < tagsList.size(); i++) {

            SubscribeBean.RsBean.SubscribeItemBean tags = tagsList.get(i);

            TextView tv = createTextView();
            tv.setText(tags.getTitle());
            tv.setTag(i);
            boolean isChecked = tagsList.get(i).isChecked();
            changeTextView(tv, isChecked);


            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = Integer.valueOf(view.getTag().toString());

                    boolean isChecked = tagsList.get(position).isChecked();
                    // An already checked suggestion ignores taps, so the same tag cannot be added
                    // to the user row twice.
                    if (isChecked) {
                        return;
                    }

                    SubscribeBean.RsBean.SubscribeItemBean tags = tagsList.get(position);
                    // addUserItem redraws the user row, then setChecked redraws this row with the
                    // tag shown green.
                    addUserItem(tags);

                    setChecked(position);


                }
            });

            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 15, 15, 15);
            other_fluid_layout.addView(tv, layoutParams);
        }

    }

    /**
     * Matching is by title, so every suggestion with an equal title is unchecked, including a
     * custom tag that has no tid.
     */
    public void setUnChecked(SubscribeBean.RsBean.SubscribeItemBean tagsBean) {
        for (int i = 0; i < tagsList.size(); i++) {
            if (tagsList.get(i).getTitle().equals(tagsBean.getTitle())) {
                tagsList.get(i).setChecked(false);
            }
        }
        genOtherTag();
    }

    public void setChecked(int position) {
        tagsList.get(position).setChecked(true);
        genOtherTag();
    }

    /**
     * Inserting at size()-1 keeps the placeholder last. This needs the placeholder to be present,
     * because on an empty list the index would be -1 and add would throw.
     */
    public void addUserItem(SubscribeBean.RsBean.SubscribeItemBean tagsBean) {
        userTagsList.add(userTagsList.size() - 1, tagsBean);
        genTag();
        isShowUserDataTips();
    }

    /**
     * The item is appended only to the current suggestion page, and a later page fetch clears it
     * from tagsList.
     */
    public void addOtherItem(SubscribeBean.RsBean.SubscribeItemBean tagsBean) {
        tagsList.add(tagsBean);
        genOtherTag();
    }


    private void getTagData() {

        UserRequest.GetUserSubscribe(this, UserInfoManager.getInstance(this).getUserId(), 2, pageIndex, pageSize, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                SubscribeBean subscribeBean = new Gson().fromJson(jsonString, SubscribeBean.class);

                if (pageIndex == 1) {
                    userTagsList.clear();
                    userTagsList.addAll(subscribeBean.getRs().getUserSubscribeList());
                    // Step 1 of page 1: load the saved subscriptions and set isEdit from whether
                    // any came back.
                    isEdit = userTagsList.size() > 0 ? true : false;


                    // The placeholder is appended after the server items with only a title set.
                    SubscribeBean.RsBean.SubscribeItemBean tgs = new SubscribeBean.RsBean.SubscribeItemBean();
                    tgs.setTitle("+自定义");
                    userTagsList.add(tgs);


                    tagsList.clear();
                    tagsList.addAll(subscribeBean.getRs().getTagsList());


                    isShowUserDataTips();

                } else {

                    // Later pages replace only the suggestions, so tags the user already picked
                    // stay in userTagsList.
                    tagsList.clear();
                    tagsList.addAll(subscribeBean.getRs().getTagsList());
                }


                // This must run after both lists are filled and before genOtherTag so that
                // suggestions already chosen draw green.
                setUserHasChecked();


                //生成box
                genTag();
                genOtherTag();


                // This runs before the increment. With totalCount 45 there are 3 pages: the link
                // shows after the fetches with pageIndex 1 and 2 (1<3, 2<3) and hides after the
                // fetch with pageIndex 3.
                isShowChangeData(subscribeBean.getTotalCount());

                pageIndex++;
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {

            }

            @Override
            public void dataError(String jsonString) {

            }
        });

    }

    /**
     * No condition is checked here; each call hides noDataTv, and it runs after each change to the
     * user row.
     */
    private void isShowUserDataTips() {

        noDataTv.setVisibility(View.GONE);

    }

    private void setUserHasChecked() {
        for (int i = 0; i < userTagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean subscribeItemBean = userTagsList.get(i);
            for (int j = 0; j < tagsList.size(); j++) {
                SubscribeBean.RsBean.SubscribeItemBean otherSubscribeItemBean = tagsList.get(j);
                // Tags are matched by tid, and break stops after the first matching suggestion for
                // each user tag.
                if (subscribeItemBean.getTid() == otherSubscribeItemBean.getTid()) {
                    tagsList.get(j).setChecked(true);
                    break;
                }
            }
        }
    }

    private void isShowChangeData(int totalCount) {

        int totalPage = totalCount / pageSize;
        // Any remainder adds a partial page, so 45 items at 20 per page gives 2, then 3 pages.
        totalPage = totalCount % pageSize > 0 ? totalPage + 1 : totalPage;

        if (pageIndex < totalPage) {
            changeDataLl.setVisibility(View.VISIBLE);

        } else {
            changeDataLl.setVisibility(View.GONE);
        }


    }


    @OnClick({R.id.change_data_tv, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_data_tv:
                // The next page is fetched because pageIndex was already advanced after the
                // previous response.
                getTagData();
                break;
            case R.id.tv_right:
                // When only the placeholder remains and nothing was saved before, there is nothing
                // to send, so the screen moves on without a request.
                if (userTagsList.size() <= 1 && !isEdit) {
                    startNewActicty(new Intent(context, MyEditSubscribeProductActivity.class));
                    return;
                }
                //修改 或者新增
                String tids = "";
                String titles = "";
                // Tags with tid > 0 are saved tags and the rest are custom titles. For example,
                // tids 3 and 7 plus custom "abc" build "3,7," and "abc," before
                // Utils.subLastStrSymbol.
                for (int i = 0; i < userTagsList.size() - 1; i++) {
                    SubscribeBean.RsBean.SubscribeItemBean tgs = userTagsList.get(i);
                    if (tgs.getTid() > 0) {
                        tids = tids + tgs.getTid() + ",";
                    } else {

                        titles = titles + tgs.getTitle() + ",";
                    }

                }

                tids = Utils.subLastStrSymbol(tids);
                titles = Utils.subLastStrSymbol(titles);


                final String finalTids = tids;
                final String finalTitles = titles;
                UserRequest.OperateUserSubscribe(context, UserInfoManager.getInstance(MyEditSubscribeMaterialActivity.this).getUserId(), 2, finalTids, finalTitles, "", true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String jsonString) {
                        // The next screen opens only on success; the other callbacks do nothing,
                        // so the user stays here on failure.
                        startNewActicty(new Intent(context, MyEditSubscribeProductActivity.class));
                    }

                    @Override
                    public void dataSucceedFlag0(String jsonString) {

                    }

                    @Override
                    public void dataError(String jsonString) {

                    }
                });


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The same new object goes into both lists, already checked, so its suggestion cannot be
        // clicked to add it again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The new tag's title comes from the "result" extra of AddMyTagActivity.
            String title = data.getStringExtra("result");
            SubscribeBean.RsBean.SubscribeItemBean tagsBean = new SubscribeBean.RsBean.SubscribeItemBean();
            tagsBean.setTitle(title);
            tagsBean.setChecked(true);
            addUserItem(tagsBean);
            addOtherItem(tagsBean);

        }
    }


    /**
     * EDIT_SUBSCRIBE_SUCC closes this screen. Receiving it depends on the register call in
     * initView and the unregister in onDestroy.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
