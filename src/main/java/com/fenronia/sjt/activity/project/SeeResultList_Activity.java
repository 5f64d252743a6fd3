/*
 * Lists a project's stages that have results as rows, each opening the results screen for that
 * stage's id. The "stageJson" extra holds a JSON array. The "tag" extra picks the bean type it is
 * parsed into: "1" selects the project-list stage type, and any other value the project-detail
 * type. Both branches build the same rows, labelled and ordered as in the array. tag and stageJson
 * are saved across recreation.
 */
package com.fenronia.sjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.ProjectDetail_Bean;
import com.fenronia.sjt.bean.ProjectList_Bean;
import com.fenronia.sjt.widget.StageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.cube.utils.NumberFormatUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SeeResultList_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    String stageJson;
    String tag;

    @Override
    protected void initView() {
        tvTiitleText.setText("查看成果");
        tag = getIntent().getStringExtra("tag");
        stageJson = getIntent().getStringExtra("stageJson");


        // tag must be present: a missing "tag" extra makes equals throw here, and stageJson must
        // parse to a non-null list for the loop.
        if (tag.equals("1")) {
            // The TypeToken carries the generic element type that erasure would drop, so Gson
            // builds typed stage beans instead of maps.
            Type type = new TypeToken<List<ProjectList_Bean.RsBean.ResultStagesBean>>() {
            }.getType();
            List<ProjectList_Bean.RsBean.ResultStagesBean> resultStages = new Gson().fromJson(stageJson, type);
            for (int i = 0; i < resultStages.size(); i++) {
                int stageNO = resultStages.get(i).getStageNO();

                // The label uses the stage number from the data, not the loop index, so a list
                // whose only entry is stage 3 shows the number 3.
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStages.get(i).getStageNO()) + "阶段");
                // Copies the loop index into a final local so the click listener can capture it
                // and open the matching stage's id.
                final int finalI = i;
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", resultStages.get(finalI).getStageID() + ""));


                    }
                });
                // Rows are appended in array order.
                llList.addView(stageView);

            }
        } else {
            Type type = new TypeToken<List<ProjectDetail_Bean.RsBean.ResultStagesBean>>() {
            }.getType();
            List<ProjectDetail_Bean.RsBean.ResultStagesBean> resultStages = new Gson().fromJson(stageJson, type);
            for (int i = 0; i < resultStages.size(); i++) {
                int stageNO = resultStages.get(i).getStageNO();

                // Same row building as the tag "1" branch, over the project-detail stage type.
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStages.get(i).getStageNO()) + "阶段");
                final int finalI = i;
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        startNewActicty(new Intent(context, SeeResult_Activity.class).putExtra("stagesId", resultStages.get(finalI).getStageID() + ""));


                    }
                });
                llList.addView(stageView);

            }

        }


    }


    @Override
    protected int getView() {
        return R.layout.activity_see_result_list_;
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
        ButterKnife.bind(this);
        // Restores the extras saved in onSaveInstanceState under the same keys.
        if (savedInstanceState!=null){
            stageJson=savedInstanceState.getString("stageJson");
            tag=savedInstanceState.getString("tag");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both values for reading back in onCreate after recreation.
        outState.putString("stageJson",stageJson);
        outState.putString("tag",tag);

    }
}
