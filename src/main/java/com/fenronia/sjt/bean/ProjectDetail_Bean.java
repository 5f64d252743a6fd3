/*
 * Models a project-detail response as an envelope of rs, msg and flag, where RsBean holds project
 * fields plus three lists of nested records: reference images, stages and result stages. Every
 * type implements Serializable, so a whole instance can be written as one object graph, with Java
 * serialization walking from the envelope into rs and into each list element. Nothing here
 * computes or validates: the accessors only store and return values, and all time fields are kept
 * as strings with no parsing.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from each class's structure, so adding,
 * removing or retyping fields changes it and copies serialized before the change no longer
 * deserialize.
 */
public class ProjectDetail_Bean implements Serializable {

    private RsBean rs;
    private String msg;
    private int flag;

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The three list fields are declared by interface, so serializing an instance succeeds only if
     * each list object assigned at runtime is itself Serializable; a null list serializes as null.
     */
    public static class RsBean implements Serializable {

        /**
         * createTime, startTime and endTime are plain text, so any comparison or ordering of them
         * needs parsing by the caller.
         */
        private String createTime;
        /**
         * isStages, hasResult, isHost and evaluateState are ints, not booleans, and the setters
         * accept any integer, since no range is enforced here.
         */
        private int isStages;
        private int itemAmount;
        private int hasResult;
        private int state;
        private int rewards;
        private String pCode;
        private String endTime;
        private String companyName;
        private int evaluateState;
        private String intro;
        private String startTime;
        private int isHost;
        private int duration;
        private String title;
        /**
         * Exposed as getPID and setPID, so code that matches accessor names to field names sees a
         * different spelling than the field itself.
         */
        private int pID;
        private String designerName;
        private String designerImg;
        private int companyID;
        private int designerID;
        private List<ReferImgsBean> referImgs;
        private List<StagesBean> stages;
        private List<ResultStagesBean> resultStages;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsStages() {
            return isStages;
        }

        public void setIsStages(int isStages) {
            this.isStages = isStages;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(int itemAmount) {
            this.itemAmount = itemAmount;
        }

        public int getHasResult() {
            return hasResult;
        }

        public void setHasResult(int hasResult) {
            this.hasResult = hasResult;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getRewards() {
            return rewards;
        }

        public void setRewards(int rewards) {
            this.rewards = rewards;
        }

        public String getPCode() {
            return pCode;
        }

        public void setPCode(String pCode) {
            this.pCode = pCode;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPID() {
            return pID;
        }

        public void setPID(int pID) {
            this.pID = pID;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public void setDesignerImg(String designerImg) {
            this.designerImg = designerImg;
        }

        public int getCompanyID() {
            return companyID;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public int getDesignerID() {
            return designerID;
        }

        public void setDesignerID(int designerID) {
            this.designerID = designerID;
        }

        public List<ReferImgsBean> getReferImgs() {
            return referImgs;
        }

        public void setReferImgs(List<ReferImgsBean> referImgs) {
            this.referImgs = referImgs;
        }

        public List<StagesBean> getStages() {
            return stages;
        }

        public void setStages(List<StagesBean> stages) {
            this.stages = stages;
        }

        public List<ResultStagesBean> getResultStages() {
            return resultStages;
        }

        public void setResultStages(List<ResultStagesBean> resultStages) {
            this.resultStages = resultStages;
        }

        /**
         * Holds one image address string and nothing else.
         */
        public static class ReferImgsBean implements Serializable {

            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        /**
         * One stage record; amount, payPercent, deliveryNum and deliveryUnit are independent ints
         * with no cross-check, so nothing here makes payPercent values add up across stages or
         * ties amount to itemAmount.
         */
        public static class StagesBean implements Serializable {

            private int amount;
            private String startTime;
            private String title;
            private int stageID;
            private int hasResult;
            private int payPercent;
            private int deliveryNum;
            private String delivery;
            private String endTime;
            private String acceptLevel;
            private int deliveryUnit;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStageID() {
                return stageID;
            }

            public void setStageID(int stageID) {
                this.stageID = stageID;
            }

            public int getHasResult() {
                return hasResult;
            }

            public void setHasResult(int hasResult) {
                this.hasResult = hasResult;
            }

            public int getPayPercent() {
                return payPercent;
            }

            public void setPayPercent(int payPercent) {
                this.payPercent = payPercent;
            }

            public int getDeliveryNum() {
                return deliveryNum;
            }

            public void setDeliveryNum(int deliveryNum) {
                this.deliveryNum = deliveryNum;
            }

            public String getDelivery() {
                return delivery;
            }

            public void setDelivery(String delivery) {
                this.delivery = delivery;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAcceptLevel() {
                return acceptLevel;
            }

            public void setAcceptLevel(String acceptLevel) {
                this.acceptLevel = acceptLevel;
            }

            public int getDeliveryUnit() {
                return deliveryUnit;
            }

            public void setDeliveryUnit(int deliveryUnit) {
                this.deliveryUnit = deliveryUnit;
            }
        }

        /**
         * Pairs a stageNO with a stageID; nothing in this class links that stageID to a StagesBean
         * entry, so any matching against the stages list is left to callers.
         */
        public static class ResultStagesBean implements Serializable {

            private int stageNO;
            private int stageID;

            public int getStageNO() {
                return stageNO;
            }

            public void setStageNO(int stageNO) {
                this.stageNO = stageNO;
            }

            public int getStageID() {
                return stageID;
            }

            public void setStageID(int stageID) {
                this.stageID = stageID;
            }
        }
    }
}
