/*
 * Shows the user's subscribed tags in one flowing row and a page of suggested tags in another, and
 * lets the user move tags between them before saving. getBrandTagData fills userTagsList and
 * tagsList from the server. setUserHasChecked then flags the suggestions already subscribed, and
 * genTag and genOtherTag rebuild both rows from the two lists. Every edit changes a list first and
 * then rebuilds the affected row, and each tag view stores its list index as its view tag. Saving
 * in onViewClicked sends the chosen ids and titles, then broadcasts a success event before
 * closing.
 */
package com.fenronia.sjt.module.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyEditSubscribeBrandActivity extends BaseActivity {

    @Bind(R.id.user_fluid_layout)
    FluidLayout userFluidLayout;
    @Bind(R.id.no_data_tv)
    TextView noDataTv;
    @Bind(R.id.change_data_tv)
    TextView changeDataTv;
    @Bind(R.id.change_data_ll)
    LinearLayout changeDataLl;
    @Bind(R.id.other_fluid_layout)
    FluidLayout otherFluidLayout;
    @Bind(R.id.linearlayout1)
    LinearLayout linearlayout1;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    /**
     * Once the first page has loaded, the last element is always the synthetic custom entry.
     * genTag draws it without " ×", addUserItem inserts before it, and saving skips it.
     */
    List<SubscribeBean.RsBean.SubscribeItemBean> userTagsList = new ArrayList<>();
    /**
     * Holds the current page of suggestions. The checked flag marks those already in userTagsList
     * and selects the green style in genOtherTag.
     */
    List<SubscribeBean.RsBean.SubscribeItemBean> tagsList = new ArrayList<>();
    /**
     * Set to true only when the first page returned at least one existing subscription.
     * onViewClicked uses it to decide whether leaving needs a save request.
     */
    boolean isEdit = false;
    /**
     * The next page to request. It is raised only after a successful response, so the change-data
     * button fetches the page after the one on screen.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initView() {
        // Starts the first load with pageIndex 1.
        getBrandTagData();
    }

    @Override
    protected void initData() {

        // From KitKat up, the status bar is made translucent and tinted in light mode. Older
        // versions only turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else setTranslucentStatus(false);

    }

    private void getBrandTagData() {
        UserRequest.GetUserSubscribe(MyEditSubscribeBrandActivity.this, UserInfoManager.getInstance(MyEditSubscribeBrandActivity.this).getUserId(), 5, pageIndex, pageSize, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                SubscribeBean bean = new Gson().fromJson(response, SubscribeBean.class);

                // The first page replaces both lists and appends the custom entry. Later pages,
                // requested by the change-data button, replace only the suggestions and leave the
                // user's edits intact.
                if (pageIndex == 1) {
                    userTagsList.clear();
                    userTagsList.addAll(bean.getRs().getUserSubscribeList());
                    // For example, 3 returned subscriptions give true and 0 give false. The check
                    // runs before the custom entry is appended, so that entry does not count.
                    isEdit = userTagsList.size() > 0 ? true : false;
                    // 添加自定义
                    SubscribeBean.RsBean.SubscribeItemBean item = new SubscribeBean.RsBean.SubscribeItemBean();
                    item.setTitle("+自定义");
                    userTagsList.add(item);

                    tagsList.clear();
                    tagsList.addAll(bean.getRs().getTagsList());

                    isShowUserDataTips();
                } else {
                    tagsList.clear();
                    tagsList.addAll(bean.getRs().getTagsList());
                }

                // Has to run after both lists are filled and before genOtherTag, so the rebuilt
                // suggestion row shows subscribed tags as checked.
                setUserHasChecked();
                genTag();
                genOtherTag();
                // The check sees pageIndex before it is raised, so it compares against the page
                // just shown.
                isShowChangeData(bean.getTotalCount());

                pageIndex++;
            }

            @Override
            public void dataSucceedFlag0(String response) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    /**
     * Uses ceiling division. For example, totalCount 45 with pageSize 20 gives pageCount 2 with
     * remainder 5, so 3. The button stays visible after pages 1 and 2 and hides once pageIndex is
     * 3. A totalCount of 0 gives pageCount 0 and hides it.
     */
    private void isShowChangeData(int totalCount) {
        int pageCount = totalCount / pageSize;
        int mod = totalCount % pageSize;
        if (mod > 0) {
            pageCount++;
        }
        if (pageIndex < pageCount) {
            changeDataLl.setVisibility(View.VISIBLE);
        } else {
            changeDataLl.setVisibility(View.GONE);
        }
    }

    private void genTag() {
        userFluidLayout.removeAllViews();
        for (int i = 0; i < userTagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean bean = userTagsList.get(i);
            TextView textView = createTextView();
            // The stored index is read back in onClick. Because the row is fully rebuilt after
            // every removal, the indices always match userTagsList.
            textView.setTag(i);
            // The last position is the custom entry, so it gets no " ×" remove mark.
            if (i == userTagsList.size() - 1) {
                textView.setText(bean.getTitle());
            } else {
                textView.setText(bean.getTitle() + " ×");
            }
            changeTextView(textView, false);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // Tapping the custom entry opens AddMyTagActivity with request code 1, and
                    // onActivityResult handles the result. Any other tap removes that tag.
                    if (index == userTagsList.size() - 1) {
                        Intent intent = new Intent(context, AddMyTagActivity.class);
                        intent.putExtra("type", 4);
                        startActivityForResult(intent, 1);
                    } else {
                        SubscribeBean.RsBean.SubscribeItemBean itemBean = userTagsList.get(index);
                        userTagsList.remove(index);
                        // Removing the tag first and then unchecking it lets the matching
                        // suggestion turn grey and become selectable again.
                        setUnChecked(itemBean);
                        genTag();
                    }
                    isShowUserDataTips();
                }
            });
            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(
                    FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 15, 15, 15);
            userFluidLayout.addView(textView, lp);
        }
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(15, 15, 15, 15);
        return textView;
    }

    /**
     * Green background and text mark a checked tag. Grey marks an unchecked one or any tag in the
     * user row.
     */
    private void changeTextView(TextView textView, boolean isChecked) {
        if (isChecked) {
            textView.setBackgroundResource(R.drawable.shape_corners_green1);
            textView.setTextColor(Color.parseColor("#00B062"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_corners_gray);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Matches by title, not by tid, so every suggestion with the same title is unchecked,
     * including custom ones that were added with only a title.
     */
    public void setUnChecked(SubscribeBean.RsBean.SubscribeItemBean itemBean) {
        for (int j = 0; j < tagsList.size(); j++) {
            SubscribeBean.RsBean.SubscribeItemBean itemBean1 = tagsList.get(j);
            if (itemBean1.getTitle().equals(itemBean.getTitle())) {
                tagsList.get(j).setChecked(false);
            }
        }
        genOtherTag();
    }

    private void genOtherTag() {
        otherFluidLayout.removeAllViews();
        for (int i = 0; i < tagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean itemBean = tagsList.get(i);
            TextView textView = createTextView();
            textView.setText(itemBean.getTitle());
            textView.setTag(i);
            changeTextView(textView, tagsList.get(i).isChecked());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // A suggestion that is already checked is in the user row, so a second tap
                    // would add a duplicate and is ignored.
                    if (tagsList.get(index).isChecked()) return;
                    SubscribeBean.RsBean.SubscribeItemBean itemBean = tagsList.get(index);
                    addUserItem(itemBean);
                    setChecked(index);
                }
            });
            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(
                    FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 15, 15, 15);
            otherFluidLayout.addView(textView, lp);
        }
    }

    public void setChecked(int position) {
        tagsList.get(position).setChecked(true);
        genOtherTag();
    }

    /**
     * Requires the custom entry to sit at the end. On an empty list the insert position would be
     * -1 and add would throw IndexOutOfBoundsException.
     */
    public void addUserItem(SubscribeBean.RsBean.SubscribeItemBean itemBean) {
        // insert before the trailing "custom" entry
        userTagsList.add(userTagsList.size() - 1, itemBean);
        genTag();
        isShowUserDataTips();
    }

    public void addOtherItem(SubscribeBean.RsBean.SubscribeItemBean itemBean) {
        tagsList.add(itemBean);
        genOtherTag();
    }

    /**
     * Pairs are compared by tid. For each user entry, the inner loop stops at the first matching
     * suggestion, so only one duplicate suggestion is flagged.
     */
    private void setUserHasChecked() {
        for (int i = 0; i < userTagsList.size(); i++) {
            SubscribeBean.RsBean.SubscribeItemBean itemBean = userTagsList.get(i);
            for (int j = 0; j < tagsList.size(); j++) {
                SubscribeBean.RsBean.SubscribeItemBean itemBean1 = tagsList.get(j);
                if (itemBean.getTid() == itemBean1.getTid()) {
                    tagsList.get(j).setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Only hides the no-data text, whatever the lists hold.
     */
    private void isShowUserDataTips() {
        noDataTv.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from tapping the custom entry. The returned text becomes a new item
        // that is already checked. It is added to both lists so it shows in the user row and as a
        // green suggestion.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                SubscribeBean.RsBean.SubscribeItemBean itemBean = new SubscribeBean.RsBean.SubscribeItemBean();
                itemBean.setTitle(result);
                itemBean.setChecked(true);
                addUserItem(itemBean);
                addOtherItem(itemBean);
            }
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_my_edit_subscribe_brand;
    }

    @OnClick({R.id.change_data_tv, R.id.rl_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_data_tv:
                getBrandTagData();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                // userTagsList is empty only before the first page has loaded, because after that
                // it always keeps the custom entry.
                if (userTagsList.size() == 0 && !isEdit) {
                    finish();
                    return;
                }

                // existing tags are sent by id, custom ones by title
                String tids = "";
                String title = "";
                // Stops one short of the end to skip the custom entry. For example, entries with
                // tid 3 and 7 plus a custom "foo" give tids "3,7," and title "foo,". Both are then
                // passed to Utils.subLastStrSymbol.
                for (int i = 0; i < userTagsList.size() - 1; i++) {
                    SubscribeBean.RsBean.SubscribeItemBean itemBean = userTagsList.get(i);
                    if (itemBean.getTid() > 0)
                        tids += itemBean.getTid() + ",";
                    else title += itemBean.getTitle() + ",";
                }
                tids = Utils.subLastStrSymbol(tids);
                title = Utils.subLastStrSymbol(title);

                // The same code 5 used when loading the list is sent again with the joined ids and
                // titles.
                UserRequest.OperateUserSubscribe(context, UserInfoManager.getInstance(this).getUserId(),
                        5, tids, title, "", true, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String response) {
                                // The EDIT_SUBSCRIBE_SUCC event lets EventBus subscribers react to
                                // the saved change. The activity closes only after a successful
                                // response.
                                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC, null));
                                ToastUtils.showBottomToast("保存成功");
                                finish();
                            }

                            @Override
                            public void dataSucceedFlag0(String response) {

                            }

                            @Override
                            public void dataError(String error) {

                            }
                        });
                break;
        }
    }
}
