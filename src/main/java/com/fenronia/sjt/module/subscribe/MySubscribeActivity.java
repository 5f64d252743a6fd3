/*
 * Shows the signed-in user's design subscriptions in six groups (keywords, market, product, style,
 * material and brand) and opens an editing screen on request. initView registers with EventBus and
 * styles the status bar. initData sets the title and calls getPostData, which requests the list
 * for the current user id and parses the JSON with Gson. It then shows either an empty-state panel
 * or a data panel filled by setData. An EDIT_SUBSCRIBE_SUCC event reruns the same request, and
 * onDestroy unregisters from EventBus.
 */
package com.fenronia.sjt.module.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.SubscribeListBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MySubscribeActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView titleTv;
    @Bind(R.id.tv_back)
    TextView backTv;
    @Bind(R.id.industry_tv)
    TextView industryTv;
    @Bind(R.id.taget_market_tv)
    TextView tagetMarketTv;
    @Bind(R.id.product_tv)
    TextView productTv;
    @Bind(R.id.design_type_tv)
    TextView designTypeTv;
    @Bind(R.id.product_material_tv)
    TextView productMaterialTv;
    @Bind(R.id.tv_brand_like)
    TextView tvBrandLike;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.go_add_subscribe_tv)
    TextView goAddSubscribeTv;
    /**
     * noSubscribeLl and dataLl are toggled together by hasDatdView, so exactly one of them is
     * visible after a response.
     */
    @Bind(R.id.no_subscribe_ll)
    LinearLayout noSubscribeLl;
    @Bind(R.id.data_ll)
    LinearLayout dataLl;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Shown only when subscriptions exist; clicking it opens the editor.
     */
    @Bind(R.id.tv_right_txt)
    TextView tv_right_txt;

    @Override
    protected void initListerner() {

    }

    @Override
    protected int getView() {
        // This layout must contain every bound id, because each lookup in the binder is required.
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroy. onEventMainThread only
        // receives events while the activity is registered.
        EventBus.getDefault().register(this);
        // On KitKat and later the status bar becomes translucent with a tint and light-mode icons.
        // tintManager is not declared in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(MySubscribeActivity.this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initData() {
        titleTv.setText("我的订阅");
        // The back control is hidden on this screen.
        backTv.setVisibility(View.GONE);
        getPostData();
    }

    private void getPostData() {
        // The request is keyed by the user id from UserInfoManager. The same callback handles the
        // first load and every reload.
        UserRequest.GetUserDesignSubscribeList(MySubscribeActivity.this, UserInfoManager.getInstance(MySubscribeActivity.this).getUserId(),
                true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // getRs and each of its six lists are used without checks.
                        SubscribeListBean entity = new Gson().fromJson(result, SubscribeListBean.class);
                        // The empty state is chosen only when all six lists are empty. For
                        // example, a single brand tag and nothing else still shows the data panel.
                        if (entity.getRs().getSubscribeKeywordList().size() == 0 && entity.getRs().getMarketTagsList().size() == 0 &&
                                entity.getRs().getProductTagsList().size() == 0 && entity.getRs().getStyleTagsList().size() == 0
                                && entity.getRs().getMaterialTagsList().size() == 0 && entity.getRs().getBrandTagsList().size() == 0
                                ) {
                            hasDatdView(false);
                        } else {
                            hasDatdView(true);
                            setData(entity);
                        }
                    }

                    // Both non-success callbacks do nothing, so the views keep whatever state they
                    // had before the request.
                    @Override
                    public void dataSucceedFlag0(String jsonData) {

                    }

                    @Override
                    public void dataError(String showContent) {

                    }
                });


    }

    /**
     * Joins each list into one string with "、" between items and none after the last. For example,
     * titles A, B and C give "A、B、C", and an empty list gives "". Keywords use getKeyword; the
     * other five lists use getTitle.
     */
    private void setData(SubscribeListBean entity) {
        List<SubscribeListBean.RsBean.SubscribeKeywordListBean> subscribeKeywordList = entity.getRs().getSubscribeKeywordList();
        String industry = "";
        for (int i = 0; i < subscribeKeywordList.size(); i++) {
            industry = industry + subscribeKeywordList.get(i).getKeyword();
            // The separator is skipped only when i is the last index (size - 1).
            if (subscribeKeywordList.size() - 1 != i) {
                industry = industry + "、";
            }
        }
        industryTv.setText(industry);
        List<SubscribeListBean.RsBean.SubscribeItemBean> marketTagsList = entity.getRs().getMarketTagsList();
        String targetMarket = "";
        for (int i = 0; i < marketTagsList.size(); i++) {
            targetMarket = targetMarket + marketTagsList.get(i).getTitle();
            if (marketTagsList.size() - 1 != i) {
                targetMarket = targetMarket + "、";
            }
        }
        tagetMarketTv.setText(targetMarket);
        List<SubscribeListBean.RsBean.SubscribeItemBean> productTagsList = entity.getRs().getProductTagsList();
        String product = "";
        for (int i = 0; i < productTagsList.size(); i++) {
            product = product + productTagsList.get(i).getTitle();
            if (productTagsList.size() - 1 != i) {
                product = product + "、";
            }
        }
        productTv.setText(product);
        List<SubscribeListBean.RsBean.SubscribeItemBean> styleTagsList = entity.getRs().getStyleTagsList();
        String style = "";
        for (int i = 0; i < styleTagsList.size(); i++) {
            style = style + styleTagsList.get(i).getTitle();
            if (styleTagsList.size() - 1 != i) {
                style = style + "、";
            }
        }
        designTypeTv.setText(style);
        List<SubscribeListBean.RsBean.SubscribeItemBean> materialTagsList = entity.getRs().getMaterialTagsList();
        String Metarial = "";
        for (int i = 0; i < materialTagsList.size(); i++) {
            Metarial = Metarial + materialTagsList.get(i).getTitle();
            if (materialTagsList.size() - 1 != i) {
                Metarial = Metarial + "、";
            }
        }
        productMaterialTv.setText(Metarial);
        List<SubscribeListBean.RsBean.SubscribeItemBean> brandTagsList = entity.getRs().getBrandTagsList();
        String brand = "";
        for (int i = 0; i < brandTagsList.size(); i++) {
            brand = brand + brandTagsList.get(i).getTitle();
            if (brandTagsList.size() - 1 != i) {
                brand = brand + "、";
            }
        }
        tvBrandLike.setText(brand);
        // Must run after every setText above, because it reads the texts back from the views.
        initchangeTextView();
    }

    /**
     * b is true when at least one list has items. It also switches the right-hand button and the
     * background colour of relativeLayout.
     */
    private void hasDatdView(boolean b) {
        if (b) {
            dataLl.setVisibility(View.VISIBLE);
            noSubscribeLl.setVisibility(View.GONE);
            tv_right_txt.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.bg_subscribe));
        } else {
            dataLl.setVisibility(View.GONE);
            noSubscribeLl.setVisibility(View.VISIBLE);
            tv_right_txt.setVisibility(View.GONE);
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Only four of the six views get the placeholder. industryTv and tagetMarketTv stay blank when
     * their lists are empty.
     */
    private void initchangeTextView() {
        String product = productTv.getText().toString().trim();
        String designType = designTypeTv.getText().toString().trim();
        String porductMaterial = productMaterialTv.getText().toString().trim();
        String brand = tvBrandLike.getText().toString().trim();
        changeTextView(productTv, product);
        changeTextView(designTypeTv, designType);
        changeTextView(productMaterialTv, porductMaterial);
        changeTextView(tvBrandLike, brand);
    }

    /**
     * An empty string gets placeholder text in a fixed hex colour. Otherwise the main text colour
     * is set again, because a reload can refill a view that earlier showed the placeholder colour.
     */
    private void changeTextView(TextView tv, String string) {
        if (TextUtils.isEmpty(string)) {
            tv.setText("未设置");
            tv.setTextColor(Color.parseColor("#FF9967"));
        } else {
            tv.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
        }

    }


    /**
     * Both ids lead to the same editing screen.
     */
    @OnClick({R.id.go_add_subscribe_tv, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_add_subscribe_tv:
            case R.id.tv_right_txt:
                Intent intent = new Intent(context, MyEditSubscribeActivity.class);
                startNewActicty(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the request can update views directly. Only
     * EDIT_SUBSCRIBE_SUCC triggers a reload, and every other code is ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        int what = eventObject.what;
        // Any other event code leaves the screen unchanged.
        if (what == TagConfig.EventWhat.EDIT_SUBSCRIBE_SUCC) {
            getPostData();
        }
    }
}
