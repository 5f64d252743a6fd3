/*
 * Lets the user pick design categories as labels and hands the chosen category IDs back to the
 * caller. IDs arrive in the intent and become labels in the flow layout, using the category list
 * cached as JSON. A two-level picker built from the same list adds more labels. The header's right
 * button turns the labels back into IDs and returns them as the result, while back compares them
 * with the starting IDs and asks before discarding changes. deSignPv is created in initView and
 * used by initData and initListerner, so initView must run before those two.
 */
package com.fenronia.sjt.module.recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsTwoPickerView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CustomLableUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计类型
 */

public class DesignTypeActivity extends BaseActivity{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_addable)
    TextView tvAddable;
    @Bind(R.id.flow)
    FluidLayout flow;

    /**
     * Two-column picker; column two lists, for the chosen first-level category, that category's
     * own title followed by its children's titles.
     */
    OptionsTwoPickerView<String> deSignPv;

    ArrayList<String> leftSignList= new ArrayList<>();
    ArrayList<ArrayList<String>> rightSignList=new ArrayList<>();
    //类型的IDlist
    ArrayList<String> designTypeIdList=new ArrayList<>();
    //所有的设计类别
    List<BasicInfo_Bean.RsBean.DesignTypeBean> allDesignType;
    /**
     * IDs exactly as received in the intent, kept apart from designTypeIdList so the back handlers
     * can compare against them; null when the intent carries no such extra.
     */
    ArrayList<String> tempDesignTypeIdList=null;

    @Override
    protected int getView() {
        return R.layout.activity_design_type;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计类型");
        deSignPv=new OptionsTwoPickerView<>(this);

        tempDesignTypeIdList = getIntent().getStringArrayListExtra("designTypeIdlist");
        if(tempDesignTypeIdList!=null&&tempDesignTypeIdList.size()!=0){
            designTypeIdList.addAll(tempDesignTypeIdList);
        }
    }

    @Override
    protected void initData() {
        //拿取缓存中的设计类别
        Gson gson = new Gson();
        // The cached basic-info JSON is parsed here, and every lookup below searches allDesignType
        // linearly.
        BasicInfo_Bean basicInfoBean =gson.fromJson(AppUtils.getBasicInfo(this),BasicInfo_Bean.class);
        allDesignType = basicInfoBean.getRs().getDesignType();
        //将自带的标签进行处理
        for(String s1 :designTypeIdList){
            for(BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean:allDesignType){
                // IDs are compared as strings, so a passed-in ID that matches no category adds no
                // label.
                if((designTypeBean.getID()+"").equals(s1)){
                    CustomLableUtils.addDefinedLable(DesignTypeActivity.this,flow, designTypeBean.getTitle(),false,true,"#39AEFE");
                    break;
                }
            }
        }

        //筛选出一级的设计类别
        for(BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean:allDesignType){
            if(designTypeBean.getLvl()==1){
                leftSignList.add(designTypeBean.getTitle());
            }
        }
        //对二级设计类别进行基础
        for(String s :leftSignList){
            ArrayList<String> rightStringList=new ArrayList<>();
            int id1=0;
            //先遍历获取一级Id
            for(BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean:allDesignType){
                // Finds the category's ID by title, taking the first entry in the list with that
                // title.
                if(designTypeBean.getTitle().equals(s)){
                    id1=designTypeBean.getID();
                    break;
                }
            }
            //给第一个元素填充默认值
            rightStringList.add(s);
            //遍历查找次Id
            for(BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean:allDesignType){
                // Example: first-level A with ID 3, and entries B and C whose parentID is 3, give
                // the column [A, B, C], so picking index 0 in column two selects A itself.
                if(designTypeBean.getParentID()==id1){
                    rightStringList.add(designTypeBean.getTitle());
                }
            }
            rightSignList.add(rightStringList);
        }
        deSignPv.setPicker(leftSignList,rightSignList,true);
        deSignPv.setCyclic(false);
        deSignPv.setCancelable(true);
    }

    @Override
    protected void initListerner() {
        deSignPv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Checks both selected indices against rightSignList before reading the chosen
                // title.
                if(rightSignList!=null&&rightSignList.size()>0&&rightSignList.size()>options1&&rightSignList.get(options1).size()>option2){
                    String selectStr=rightSignList.get(options1).get(option2);
                    // Stops before flow's last child, so only label children are read; each
                    // child's tag holds its TextView. Labels are compared by displayed text, so a
                    // title already shown is refused with a toast.
                    for(int i =0;i<=flow.getChildCount()-2;i++){
                        TextView tempTv= (TextView) flow.getChildAt(i).getTag();
                        if((tempTv.getText().toString()).equals(selectStr)){
                            ToastUtils.showBottomToast("不能重复添加");
                            return;
                        }
                    }
                    CustomLableUtils.addDefinedLable(DesignTypeActivity.this,flow, selectStr,false,true,"#39AEFE");
                }
            }
        });
        // Opens the picker once the listener is set, so the screen starts with it showing.
        deSignPv.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_right, R.id.tv_addable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // Rebuilds designTypeIdList from the current labels, then returns it under the
                // same key the caller used for the input.
                updateTypeIdList();
                Intent intent=new Intent();
                intent.putStringArrayListExtra("designTypeIdlist",designTypeIdList);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_addable:
                deSignPv.show();
                break;
        }
    }
    /**
     * 更新设计类别的Idlist
     */
    private void updateTypeIdList(){
        //移除填充值
        designTypeIdList.clear();
        //将最新的tag标签所显示的值，对应成ID，存储进 designTypeIdList
        for(int t=0;t<=flow.getChildCount()-2;t++){
            // Each label's text maps back to the first category with that title; text that matches
            // no title adds no ID.
            TextView tv=(TextView) flow.getChildAt(t).getTag();
            for(BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean:allDesignType){
                if(designTypeBean.getTitle().equals(tv.getText())){
                    designTypeIdList.add(designTypeBean.getID()+"");
                    break;
                }
            }
        }

    }

    /**
     * 重写返回事件，让其弹出一个dialog提示
     */
    @Override
    public boolean onKeyBackClick() {
        //判断删除标签栏的数量
        if(tempDesignTypeIdList.size()!=flow.getChildCount()-1){
            // Labels are flow's children minus the last one; if their count differs from the
            // starting ID count, something was added or removed. Example: 2 starting IDs and 4
            // children means 3 labels, so the dialog shows.
            showIsExitDialog();
            return true;
        }
        //更新最新设计Id的数据
        updateTypeIdList();
        //判断当前里面的值，是否有跟最初一致的
        for(String s1:designTypeIdList){
            // With equal counts, any current ID absent from the starting IDs means a label was
            // swapped; e.g. start ["5","7"], now ["5","9"] shows the dialog.
            boolean isHadValue=false;
            for(String s2:tempDesignTypeIdList){
                if(s1.equals(s2)){
                    isHadValue=true;
                    break;
                }
            }
            if(!isHadValue){
                showIsExitDialog();
                return true;
            }
        }
        // Only when the count matches and every current ID was in the starting list does the base
        // back handling run.
        return super.onKeyBackClick();
    }
    /**
     * 重写左上角返回事件，让其弹出一个dialog提示
     */
    @Override
    public boolean onMyBackClick() {
        //判断删除标签栏的数量
        if(tempDesignTypeIdList.size()!=flow.getChildCount()-1){
            // Same checks as onKeyBackClick, for the top-left back button.
            showIsExitDialog();
            return true;
        }
        //更新最新设计Id的数据
        updateTypeIdList();
        //判断当前里面的值，是否有跟最初一致的
        for(String s1:designTypeIdList){
            boolean isHadValue=false;
            for(String s2:tempDesignTypeIdList){
                if(s1.equals(s2)){
                    isHadValue=true;
                    break;
                }
            }
            if(!isHadValue){
                showIsExitDialog();
                return true;
            }
        }
        return super.onMyBackClick();
    }
    /**
     * 弹窗提示
     */
    private void showIsExitDialog() {
        // Giving up finishes without setting a result; the other button only closes the dialog and
        // stays on the screen.
        BaseDialog.showDialg(context,"内容尚未保存，是否放弃？","放弃","点错了", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }
}
