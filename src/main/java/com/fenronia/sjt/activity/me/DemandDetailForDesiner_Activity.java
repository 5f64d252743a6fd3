/*
 * Shows a titled detail page whose grid displays four fixed image address strings through
 * DemandDetail_gv_Adapter. initView copies the strings into arrayList and passes that list, with
 * the context, to a new adapter that it sets on the grid. initData and initListerner do nothing.
 */
package com.fenronia.sjt.activity.me;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.DemandDetail_gv_Adapter;
import com.fenronia.sjt.base.BaseActivity;

import java.util.ArrayList;

public class DemandDetailForDesiner_Activity extends BaseActivity{
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.gv)
    GridView gv;
    /**
     * A raw-typed list that starts empty and receives the image strings in initView before it is
     * handed to the adapter.
     */
    ArrayList arrayList = new ArrayList();
    DemandDetail_gv_Adapter demandDetailGvAdapter;
    /**
     * Four fixed entries, copied in this order into arrayList.
     */
    String[] imgs = new String[]{
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188345826&di=a911911b4057c3981a8b72f75f1777ba&imgtype=0&src=http%3A%2F%2Fs13.sinaimg.cn%2Fmw690%2F001IgjrUgy6MZgyqWOa9e%26690",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188398839&di=68f9ef67ea00d7f9579b24fcee3a4a59&imgtype=jpg&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D3782217816%2C689163686%26fm%3D214%26gp%3D0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188345824&di=546eb2e382d3afa7993d5e07d842296b&imgtype=0&src=http%3A%2F%2Fi2.hdslb.com%2Fbfs%2Fface%2Ff11b274cd447c437313c0f3da60663c1e0bc315c.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495188457672&di=667f57275f67dd891b3a3e9656f69bd1&imgtype=0&src=http%3A%2F%2Fww1.sinaimg.cn%2Forj480%2F3c23f899gw1f9nwk87j5cj20zk0qoe81.jpg",
    };

    @Override
    protected int getView() {
        return R.layout.activity_demand_detail_fordesiner;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("需求详情");
        // Appends every string from imgs, so the list holds four entries when the adapter is
        // created.
        for (String img : imgs) {
            arrayList.add(img);
        }
        // The adapter is built only after the loop, so it receives the complete list. setAdapter
        // then attaches it to the grid.
        demandDetailGvAdapter = new DemandDetail_gv_Adapter(context, arrayList);
        gv.setAdapter(demandDetailGvAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills gv and tvTiitleText after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

}
