/*
 * Holds a list of projects. Each RsBean gives designer and company fields, an amount, several
 * state ints and a nested list of ResultStagesBean entries, each with a stage id and a stage
 * number. There are only getters, so this code assigns no field, and unset ints read 0 while unset
 * lists read null.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class ProjectList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String companyName;
        private String createTime;
        private int designerID;
        private String designerImg;
        private String designerName;
        private int duration;
        private int evaluateState;
        private String intro;
        /**
         * isHost and isStages are ints, not booleans, so callers compare them against numbers, and
         * no constants here say which values mean yes.
         */
        private int isHost;
        private int isStages;
        /**
         * itemAmount is a String, so it must be parsed before any arithmetic.
         */
        private String itemAmount;
        private String PCode;
        private int PID;
        /**
         * resultStages may be null rather than empty when unset. stageID and stageNO are separate
         * ints, and no ordering of the list is enforced.
         */
        private List<ResultStagesBean> resultStages;
        private int state;
        private String title;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDesignerID() {
            return designerID;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public String getDesignerName() {
            return designerName;
        }

        public int getDuration() {
            return duration;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsHost() {
            return isHost;
        }

        public int getIsStages() {
            return isStages;
        }

        public String getItemAmount() {
            return itemAmount;
        }

        public String getPCode() {
            return PCode;
        }

        public int getPID() {
            return PID;
        }

        public List<ResultStagesBean> getResultStages() {
            return resultStages;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public static class ResultStagesBean {

            private int stageID;
            private int stageNO;

            public int getStageID() {
                return stageID;
            }

            public int getStageNO() {
                return stageNO;
            }
        }
    }
}
