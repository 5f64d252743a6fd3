/*
 * Lets the user pick up to three industries from a two-level tree read from cached basic-info
 * JSON, and returns the picks to the caller. initView parses the preselected comma-separated ids
 * into selectList, loads the flat industry rows and nests them under their level-0 parents. It
 * hands the nested list and selectList to BusinessTypeAdapter. Taps in the adapter change
 * selectList in place, and either back control calls saveData, which joins the chosen ids and
 * titles with commas and finishes with RESULT_OK.
 */
package com.fenronia.sjt.module.trade.company.home.related;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BusinessAfterPackageBean;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:   选择所属行业
 */
public class ChooseBusinessTypeActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rv_type)
    RecyclerView mRvType;

    List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessTypeList = new ArrayList<>();
    List<BusinessAfterPackageBean> mBusinessData = new ArrayList<>();
    private String typeIdStr = "";
    /**
     * This is the same instance the adapter changes and returns from getSelectIdList, so saveData
     * reads the live selection.
     */
    private ArrayList<Integer> selectList = new ArrayList<>();//选中的
    private BusinessTypeAdapter businessTypeAdapter;

    /**
     * Packs the ids and chosen items into a nested Bundle stored under the "bundle" extra. The
     * result comes back to the activity's onActivityResult under requestCode.
     */
    public static void newInstance(Activity activity,String typeIdStr,ArrayList<BusinessAfterPackageBean.ChildBusinessBean> chooseList,int requestCode) {
        Intent intent = new Intent(activity, ChooseBusinessTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("selectType",typeIdStr);
        bundle.putParcelableArrayList("chooseList", chooseList);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getView() {
        return R.layout.activity_choose_business_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("所属行业");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The ids come from the nested bundle that newInstance builds, with a plain typeId extra
        // as the fallback when the intent has no bundle.
        typeIdStr = bundle != null ? bundle.getString("selectType") : getIntent().getStringExtra("typeId");
        if(!TextUtils.isEmpty(typeIdStr)){
            // Example: "3,7" gives [3, 7] and "5" gives [5]. Each part must be plain digits, since
            // Integer.valueOf throws NumberFormatException on a part such as " 7".
            if(typeIdStr.trim().contains(",")){
                String[] arr = typeIdStr.trim().split(",");
                for(String s:arr){
                    selectList.add(Integer.valueOf(s));
                }
            }else{
                selectList.add(Integer.valueOf(typeIdStr));
            }
        }
        // The rows must be loaded before initData runs, because it builds the tree from
        // businessTypeList.
        initClassify();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvType.setLayoutManager(linearLayoutManager);
        businessTypeAdapter = new BusinessTypeAdapter(ChooseBusinessTypeActivity.this,mBusinessData,selectList);
        mRvType.setAdapter(businessTypeAdapter);
        List<BusinessAfterPackageBean> data = initData(businessTypeList,selectList);
        // The list is filled in place with clear and addAll rather than replaced, so it stays the
        // same object that was given to the adapter.
        mBusinessData.clear();
        mBusinessData.addAll(data);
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

    //初始化数据，获取缓存数据
    private void initClassify() {
        // When the parsed info or any level down to the industry list is null, businessTypeList
        // stays empty and the picker shows no categories.
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // 0 一级目录  1 二级目录  2 三级目录
        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getIndustryInvolvedAll() != null) {
            businessTypeList.addAll(basicInfo.getRs().getIndustryInvolvedAll());
        }
    }

    /**
     * The first pass keeps level-0 rows as categories. The second pass scans all rows for each
     * category, attaches those whose parentID equals its id, and marks a child selected when its
     * id is in selectList. Example: rows 1 (level 0) plus 11 and 12 (parent 1), with selectList
     * [12], give category 1 holding 11 unselected and 12 selected. A row whose parent is not a
     * level-0 id goes under no category.
     */
    private List<BusinessAfterPackageBean> initData(List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessTypeList,ArrayList<Integer> selectList) {
        List<BusinessAfterPackageBean> data = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : businessTypeList) {
            if (businessTypeBean.getLvl() == 0) {
                BusinessAfterPackageBean afterPackageBean = new BusinessAfterPackageBean();
                afterPackageBean.setID(businessTypeBean.getID());
                afterPackageBean.setParentID(businessTypeBean.getParentID());
                afterPackageBean.setTitle(businessTypeBean.getTitle());
                data.add(afterPackageBean);
            }
        }

        for (BusinessAfterPackageBean afterPackageBean : data) {
            ArrayList<BusinessAfterPackageBean.ChildBusinessBean> childBusinessList = new ArrayList<>();
            int id = afterPackageBean.getID();
            for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : businessTypeList) {
                if (businessTypeBean.getParentID() == id) {
                    BusinessAfterPackageBean.ChildBusinessBean childBusinessBean = new BusinessAfterPackageBean.ChildBusinessBean();
                    childBusinessBean.setID(businessTypeBean.getID());
                    childBusinessBean.setParentID(businessTypeBean.getParentID());
                    childBusinessBean.setTitle(businessTypeBean.getTitle());

                    if(selectList!=null&&selectList.size()>0){
                        for(int selectId:selectList){
                            if(childBusinessBean.getID()==selectId){
                                childBusinessBean.setSelected(true);
                                break;
                            }
                        }
                    }
                    childBusinessList.add(childBusinessBean);
                }
            }
            afterPackageBean.setChildBusinessList(childBusinessList);
        }


        return data;
    }



    /**
     * 保存数据
     */
    private void saveData(){
        ArrayList<Integer> selectIdList = businessTypeAdapter.getSelectIdList();
        // More than three preselected ids can reach this, since initView does not cap them; in
        // that case back only shows the toast and the screen stays open.
        if(selectIdList!=null&&selectIdList.size()>3){
            ToastUtils.showBottomToast("至多选择3项");
            return;
        }
        String selectId = "";
        String selectTitle = "";
        if(selectIdList!=null&&selectIdList.size()>0){
            StringBuilder stringBuilderId = new StringBuilder();
            StringBuilder stringBuilderTitle = new StringBuilder();

            // Titles are looked up in businessTypeList by id, and an id with no matching row adds
            // no title, so the title string can hold fewer entries than the id string.
            for(int id:selectIdList){
                stringBuilderId.append(id);
                stringBuilderId.append(",");

                for(BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean:businessTypeList){
                    if(id==businessTypeBean.getID()){
                        stringBuilderTitle.append(businessTypeBean.getTitle());
                        stringBuilderTitle.append(",");
                        break;
                    }
                }
            }
            // This drops the trailing comma: ids [3, 7] build "3,7," and become "3,7", and a
            // single id 5 builds "5," and becomes "5".
            selectId = stringBuilderId.toString().length()>1?stringBuilderId.substring(0,stringBuilderId.length()-1):stringBuilderId.toString();
            selectTitle = stringBuilderTitle.toString().length()>1?stringBuilderTitle.substring(0,stringBuilderTitle.length()-1):stringBuilderTitle.toString();
        }

        // An empty selection still returns RESULT_OK, with both extras set to the empty string.
        Intent intent = new Intent();
        intent.putExtra("selectId",selectId);
        intent.putExtra("selectTitle", selectTitle);
        setResult(RESULT_OK, intent);
        this.finish();
        outAnimation();
    }


}
