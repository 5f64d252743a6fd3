/*
 * Screen that lists designers for the logged-in user and hands the chosen one back to its caller.
 * initView creates the list, adapter and loading overlay, and getFindsList then fills them. It
 * fetches the user's contacts, keeps those whose type is 1, and shows the empty-state row when
 * nothing remains or the request fails. Tapping a row returns that designer's data under result
 * code 201 and closes the screen. Tapping the add-contact row opens a separate screen.
 */
package com.fenronia.sjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.contact.AddContact_Activity;
import com.fenronia.sjt.adapter.SelectDesignerList_Adapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.FindsList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设计师
 */
public class SelectDesigner_Activity extends BaseActivity {
    /**
     * Backing list shared with the adapter and read by position in the click handler, so its order
     * must match what the list view shows.
     */
    List<FindsList_Bean.RsBean> findsList;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_addContact)
    LinearLayout llAddContact;
    @Bind(R.id.ll_noContact)
    LinearLayout llNoContact;
    SelectDesignerList_Adapter selectDesignerList_adapter;

    @Override
    protected int getView() {
        return R.layout.activity_select_designer_;
    }

    @Override
    protected void initView() {
        // The loading overlay wraps the list view and is shown and dismissed by getFindsList.
        mLoadHelpView = new LoadHelpView(lv);
        findsList = new ArrayList<>();
        new FindsList_Bean.RsBean();
        tvTiitleText.setText("设计师");
        selectDesignerList_adapter = new SelectDesignerList_Adapter(context, findsList);
        lv.setAdapter(selectDesignerList_adapter);

    }

    @Override
    protected void initListerner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FindsList_Bean.RsBean rsBean = findsList.get(position);
                // The extras are added to the intent that started this screen and sent back with
                // code 201. The user id and free flag are sent as strings, so a userId of 42
                // arrives as "42".
                setResult(201, getIntent().putExtra("iv_avatar", rsBean.getHeaderImg()).putExtra("tv_name", rsBean.getUserName()).putExtra("id", "" + rsBean.getUserId()).putExtra("isFree", "" + rsBean.getIsFree()));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getFindsList(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void getFindsList(String userId) {
        //userId  当前登录的用户id
        mLoadHelpView.showLoading("");
        UserRequest.getHXUser(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                Gson gson = new Gson();
                FindsList_Bean list_bean = gson.fromJson(result, FindsList_Bean.class);
                List<FindsList_Bean.RsBean> rsBeen = list_bean.getRs();
                if (rsBeen != null && rsBeen.size() > 0) {
                    for (FindsList_Bean.RsBean bean : rsBeen) {
                        // Only entries with type 1 are kept: for a response whose types are 1, 2,
                        // 1, two entries are added and the empty row is left as it was.
                        if (bean.getType() == 1) {
                            findsList.add(bean);
                        }
                    }
                    // Reached when the server returned entries but none of them had type 1.
                    if (findsList.size() == 0) {
                        llNoContact.setVisibility(View.VISIBLE);
                    }
                    selectDesignerList_adapter.setData(findsList);
                    selectDesignerList_adapter.notifyDataSetChanged();

                    mLoadHelpView.dismiss();
                } else {
                    llNoContact.setVisibility(View.VISIBLE);
                    mLoadHelpView.dismiss();
                }
            }


            // A failed request and a flag-0 success both end like an empty result: the empty row
            // is shown and the loader is dismissed.
            @Override
            public void dataError(String result) {

                llNoContact.setVisibility(View.VISIBLE);
                mLoadHelpView.dismiss();
            }

            @Override
            public void dataSucceedFlag0(String result) {

                llNoContact.setVisibility(View.VISIBLE);
                mLoadHelpView.dismiss();

            }
        });

    }


    @OnClick(R.id.ll_addContact)
    public void onClick() {
        startActivity(new Intent(context, AddContact_Activity.class));

    }
}
