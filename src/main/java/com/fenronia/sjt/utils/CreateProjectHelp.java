/*
 * Holds the draft of a project being created: a title, description, images, designer ID, total
 * price, a host flag and an ordered list of stages, each kept in SpUtil preferences under a fixed
 * key. One instance is shared through getInstance. The stage list is stored as one JSON string,
 * which addStage reads, changes and writes back whole. clear resets every key, so the next draft
 * starts empty.
 */
package com.fenronia.sjt.utils;

import android.content.Context;

import com.fenronia.sjt.bean.Stage_Bean;
import com.fenronia.sjt.utils.JsonUtil.JsonFactory;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import java.util.ArrayList;

public class CreateProjectHelp {
    /**
     * These are the preference keys; each getter and setter pair uses the same key, and clear
     * resets all of them.
     */
    private final String STAGEJSON = "stageJson";
    private final String TITLE="title";
    private final String DESC="desc";
    private final String IMAGS="imags";
    private final String DESIGNID="designID";
    private final String PRICE="price";
    private final String HOST="host";

    private Context context;
    /**
     * Created lazily on the first call; the context passed then is the one kept, and the arguments
     * of later calls are ignored.
     */
    private static CreateProjectHelp createProjectHelp;

    private CreateProjectHelp(Context context) {
        this.context = context;
    }

    public static CreateProjectHelp getInstance(Context context) {
        if (createProjectHelp == null) {
            createProjectHelp = new CreateProjectHelp(context);
        }
        return createProjectHelp;
    }


    //主项目标题
    public String getTitle() {
        return SpUtil.getString(context, TITLE);
    }

    public void setTitle(String title) {
        SpUtil.setString(context, TITLE, title);
    }

    //主项目描述
    public String getDesc() {
        return SpUtil.getString(context, DESC);
    }

    public void setDesc(String desc) {
        SpUtil.setString(context, DESC, desc);
    }
    //主项目标题图片
    public String getImags() {
        return SpUtil.getString(context, IMAGS);
    }
    public void setImags(String imags) {
         SpUtil.setString(context, IMAGS, imags);
    }

    //设计师ID
    public String getDesignID() {
        return SpUtil.getString(context, DESIGNID);
    }
    public void setDesignID(String  designID) {
        SpUtil.setString(context, DESIGNID, designID);
    }

    //总价格
    public String getPrice() {
        return SpUtil.getString(context, PRICE);
    }
   public void setPrice(String price) {
        SpUtil.setString(context, PRICE, price);
    }

    //是否需要托管
    public boolean isHost() {
        return SpUtil.getBoolean(context, HOST,false);
    }
    public void setHost(boolean host) {
        SpUtil.setBoolean(context, HOST, host);
    }

    //在指定位置保存阶段，已有的同位置阶段被替换
    public void addStage(Stage_Bean stage_bean, int position) {
        Gson gson = new Gson();
        ArrayList<Stage_Bean> stages = getStageAll();
        // An existing stage at position is removed first, so the new one takes its place; e.g.
        // with 3 stages and position 1, index 1 is replaced and the size stays 3. With position
        // equal to the size, the stage is appended; a larger position makes add throw
        // IndexOutOfBoundsException.
        if (stages.size() > position) {
            stages.remove(position);
        }
        stages.add(position, stage_bean);
        String stageJson = gson.toJson(stages);
        SpUtil.setString(context, STAGEJSON, stageJson.toString());
    }

    public void delStage() {

    }

    public ArrayList<Stage_Bean> getStageAll() {
        String stageJson = SpUtil.getString(context, STAGEJSON);
        // An unset or empty value means there are no stages, which also covers the "" that clear
        // writes.
        if (stageJson == null || stageJson.equals("")) {
            return new ArrayList<>();
        }
        // Parsing goes through JsonFactory, and the raw cast assumes the list it returns is an
        // ArrayList.
        return (ArrayList) JsonFactory.instantce().getBeans(stageJson, Stage_Bean.class);
    }

    public void clear(){
        // Writing "" rather than removing the key relies on getStageAll's empty check to return an
        // empty list.
        SpUtil.setString(context, STAGEJSON, "");
        SpUtil.setString(context, TITLE, "");
        SpUtil.setString(context, DESC, "");
        SpUtil.setString(context, IMAGS, "");
        SpUtil.setString(context, DESIGNID, "");
        SpUtil.setString(context, PRICE, "");
        SpUtil.setBoolean(context, HOST,false);
    }
}
