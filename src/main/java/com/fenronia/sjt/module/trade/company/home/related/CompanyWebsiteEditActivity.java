/*
 * Edits a list of up to WEB_SITE_NUMBER company web addresses and returns the non-empty ones to
 * the caller. The incoming "web_list" strings become one BottomItemBean row each, or a single
 * empty row when there are none. WebsiteAdapter shows the rows, and each row's text watcher writes
 * its edits back into that row bean's key. The add button appends empty rows and hides itself at
 * the limit. Saving, or either back path, collects the keys into "web_list" on the launching
 * intent and finishes with RESULT_OK.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BottomItemBean;
import com.prirara.cube.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyWebsiteEditActivity extends BaseActivity {

    /**
     * Row limit: the add button is hidden once the row count reaches this value.
     */
    public static final int WEB_SITE_NUMBER = 5;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.rv_website)
    RecyclerView mRvWebsite;
    @Bind(R.id.tv_add_website)
    TextView tvAddWebsite;

    private WebsiteAdapter websiteAdapter;
    private ArrayList<String> webList = new ArrayList<>();
    /**
     * Row beans: the first constructor argument is the row index, and the key holds the address
     * text being edited.
     */
    private ArrayList<BottomItemBean> inputShowList = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_company_website_edit;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("公司网址");
        if (null != getIntent())
            webList = getIntent().getStringArrayListExtra("web_list");
        if (null == webList || webList.size() == 0) {
            BottomItemBean itemBean = new BottomItemBean(0, "");
            inputShowList.add(itemBean);
        } else {
            for (int i = 0; i < webList.size(); i++) {
                BottomItemBean itemBean = new BottomItemBean(i, webList.get(i));
                inputShowList.add(itemBean);
            }
        }
        // Example: five incoming addresses hide the add button at once; more than five are all
        // still shown.
        if (null != inputShowList && inputShowList.size() >= WEB_SITE_NUMBER) {
            if (null == tvAddWebsite)
                tvAddWebsite = (TextView) findViewById(R.id.tv_add_website);
            tvAddWebsite.setVisibility(View.GONE);
        }
        // context is an inherited field, as it is not declared in this class.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvWebsite.setLayoutManager(manager);
        mRvWebsite.setNestedScrollingEnabled(false);
        websiteAdapter = new WebsiteAdapter(inputShowList);
        mRvWebsite.setAdapter(websiteAdapter);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_save, R.id.tv_add_website})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            saveData();
        } else if (view.getId() == R.id.tv_add_website) {
            // The new row's index equals the old count. Example: 4 rows give index 4 and a count
            // of 5, so the button is then hidden.
            BottomItemBean itemBean = new BottomItemBean(inputShowList.size(), "");
            inputShowList.add(itemBean);
            websiteAdapter.notifyDataSetChanged();
            if (null != inputShowList && inputShowList.size() >= WEB_SITE_NUMBER) {
                if (null == tvAddWebsite)
                    tvAddWebsite = (TextView) findViewById(R.id.tv_add_website);
                tvAddWebsite.setVisibility(View.GONE);
            }
        }
    }

    public class WebsiteAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        private WebsiteAdapter(List<BottomItemBean> data) {
            super(R.layout.item_website, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, final BottomItemBean item) {
            // One-based label. Example: layout position 0 with no header shows "网址1".
            int position = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
            TextView tvName = helper.getView(R.id.tv_title);
            tvName.setText(String.format("网址%s", position));
            EditText etInputText = helper.getView(R.id.et_website_content);
            // The watcher is kept in the view's tag so a recycled EditText drops the previous
            // row's watcher before setText. Otherwise setText would write this row's text into
            // another row's bean. Setting the text before adding the new watcher also keeps
            // binding from firing it.
            Object oldWatcher = etInputText.getTag(R.id.et_website_content);
            if (oldWatcher instanceof TextWatcher) {
                etInputText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(item.getKey())) {
                etInputText.setText(item.getKey());
            } else {
                etInputText.setText("");
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The position is read when the text changes, not captured at bind, so the
                    // edit lands in the row the holder shows now; here it is zero-based.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    // Stored trimmed, so an entry of only spaces becomes empty and is dropped on
                    // save.
                    getData().get(position).setKey(editable.toString().trim());
                }
            };
            etInputText.addTextChangedListener(watcher);
            etInputText.setTag(R.id.et_website_content, watcher);
        }
    }

    private void saveData() {
        // webList is null when the screen was started without the extra.
        if (webList == null) {
            webList = new ArrayList<>();
        } else {
            webList.clear();
        }
        // Takes the adapter's current rows; the cast assumes its data list is an ArrayList.
        inputShowList = (ArrayList<BottomItemBean>) websiteAdapter.getData();
        for (BottomItemBean item : inputShowList) {
            // Empty entries are skipped. Example: rows "a", "", "b" return ["a", "b"].
            if (!TextUtils.isEmpty(item.getKey())) {
                webList.add(item.getKey());
            }
        }
        // Reuses the launching intent, so any other extras it carried go back to the caller as
        // well.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("web_list", webList);
        setResult(RESULT_OK, intent);
        KeyBoardUtils.hideKeyboard(this);
        finish();
        outAnimation();
    }

    @Override
    public boolean onMyBackClick() {
        saveData();
        return true;
    }

    @Override
    public boolean onKeyBackClick() {
        saveData();
        return true;
    }


    /**
     * Binds the annotated fields after super.onCreate; onDestroy releases them with unbind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
