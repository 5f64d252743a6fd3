/*
 * Carries one demand-detail result through Android's Parcel mechanism: DemandDetail_Bean2 wraps an
 * RsBean record plus msg and flag, and RsBean in turn holds an ExtendModelBean and a list of
 * ReferImgBean. Writing starts at the outer writeToParcel, which passes rs to RsBean.writeToParcel
 * through writeParcelable, and that method writes extendModel and each referImg entry the same
 * way. Reading follows the mirror path through each class's CREATOR and its protected Parcel
 * constructor. A Parcel stores values by position only, so each constructor must read exactly the
 * types that were written, in the same order, or later fields get the wrong bytes.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable rather than Serializable, so an instance can be placed in an Intent or
 * Bundle as a Parcelable value.
 */
public class DemandDetail_Bean2 implements Parcelable {

    /**
     * Declaration order does not matter for parceling; the order that counts is the one in
     * writeToParcel: rs, then msg, then flag.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's own data, or a null marker if
        // rs is null, so readParcelable can rebuild the right type or return null.
        dest.writeParcelable(this.rs, flags);
        dest.writeString(this.msg);
        dest.writeInt(this.flag);
    }

    public DemandDetail_Bean2() {
    }

    protected DemandDetail_Bean2(Parcel in) {
        // RsBean's class loader lets readParcelable find RsBean's CREATOR from the stored class
        // name; the reads then follow the write order rs, msg, flag.
        this.rs = in.readParcelable(RsBean.class.getClassLoader());
        this.msg = in.readString();
        this.flag = in.readInt();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when unparceling;
     * newArray builds typed arrays, so for example newArray(3) returns an array with three null
     * slots.
     */
    public static final Parcelable.Creator<DemandDetail_Bean2> CREATOR = new Parcelable.Creator<DemandDetail_Bean2>() {
        @Override
        public DemandDetail_Bean2 createFromParcel(Parcel source) {
            return new DemandDetail_Bean2(source);
        }

        @Override
        public DemandDetail_Bean2[] newArray(int size) {
            return new DemandDetail_Bean2[size];
        }
    };

    /**
     * The task record. Its fields are declared in a different order from the one writeToParcel
     * uses, so the field list is no guide to the parcel layout.
     */
    public static class RsBean implements Parcelable {

        /**
         * Id and IsClose are assigned with this. in their setters because each parameter has the
         * same name as its field.
         */
        private int Id;
        private int taskUserId;
        private String taskTitle;
        private String taskDetail;
        private String taskDesignType;
        private int taskDesignTypeId;
        private String taskTime;
        /**
         * taskCount (String) and taskCountNum (int) are separate fields that nothing here keeps in
         * step, and the same is true of taskSiglePrice and taskSinglePriceMax.
         */
        private String taskCount;
        private int taskCountNum;
        private int taskCountType;
        private String taskCountTypeName;
        private String taskAddTime;
        private String taskBudget;
        private String taskSiglePrice;
        private int taskStatus;
        private String statusMsg;
        private int IsClose;
        /**
         * The three long fields, taskEndTime, taskProjectEndTime and auditTime, go through
         * writeLong and readLong; reading one with readInt would take only four of its eight bytes
         * and shift every later field.
         */
        private long taskEndTime;
        private long taskProjectEndTime;
        private ExtendModelBean extendModel;
        private long auditTime;
        /**
         * Boolean fields named isX have getters named isX() and setters named setX(), for example
         * isNeedDraw() and setNeedDraw(); those setters assign without this. because the
         * parameters lack the is prefix.
         */
        private boolean isOverflow;
        private int duserId;
        private String duserName;
        private String duserHeadImg;
        private boolean isRefresh;
        private int inviteStatus;
        private String refreshTime;
        private List<ReferImgBean> referImg;
        private String taskSinglePriceMax;
        private boolean isNeedDraw;
        private boolean isJointlySigned;
        private boolean isCommission;
        private boolean isPrivacy;

        public String getTaskSinglePriceMax() {
            return taskSinglePriceMax;
        }

        public void setTaskSinglePriceMax(String taskSinglePriceMax) {
            this.taskSinglePriceMax = taskSinglePriceMax;
        }

        public boolean isNeedDraw() {
            return isNeedDraw;
        }

        public void setNeedDraw(boolean needDraw) {
            isNeedDraw = needDraw;
        }

        public boolean isJointlySigned() {
            return isJointlySigned;
        }

        public void setJointlySigned(boolean jointlySigned) {
            isJointlySigned = jointlySigned;
        }

        public boolean isCommission() {
            return isCommission;
        }

        public void setCommission(boolean commission) {
            isCommission = commission;
        }

        public String getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            this.refreshTime = refreshTime;
        }

        public boolean isPrivacy() {
            return isPrivacy;
        }

        public void setPrivacy(boolean privacy) {
            isPrivacy = privacy;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }

        public boolean isRefresh() {
            return isRefresh;
        }

        public void setRefresh(boolean refresh) {
            isRefresh = refresh;
        }

        public String getTaskCountTypeName() {
            return taskCountTypeName;
        }

        public void setTaskCountTypeName(String taskCountTypeName) {
            this.taskCountTypeName = taskCountTypeName;
        }

        public String getDuserHeadImg() {
            return duserHeadImg;
        }

        public void setDuserHeadImg(String duserHeadImg) {
            this.duserHeadImg = duserHeadImg;
        }

        public int getDuserId() {
            return duserId;
        }

        public void setDuserId(int duserId) {
            this.duserId = duserId;
        }

        public String getDuserName() {
            return duserName;
        }

        public void setDuserName(String duserName) {
            this.duserName = duserName;
        }

        public boolean isOverflow() {
            return isOverflow;
        }

        public void setOverflow(boolean overflow) {
            isOverflow = overflow;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getTaskUserId() {
            return taskUserId;
        }

        public void setTaskUserId(int taskUserId) {
            this.taskUserId = taskUserId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getTaskDetail() {
            return taskDetail;
        }

        public void setTaskDetail(String taskDetail) {
            this.taskDetail = taskDetail;
        }

        public String getTaskDesignType() {
            return taskDesignType;
        }

        public void setTaskDesignType(String taskDesignType) {
            this.taskDesignType = taskDesignType;
        }

        public int getTaskDesignTypeId() {
            return taskDesignTypeId;
        }

        public void setTaskDesignTypeId(int taskDesignTypeId) {
            this.taskDesignTypeId = taskDesignTypeId;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public int getTaskCountNum() {
            return taskCountNum;
        }

        public void setTaskCountNum(int taskCountNum) {
            this.taskCountNum = taskCountNum;
        }

        public int getTaskCountType() {
            return taskCountType;
        }

        public void setTaskCountType(int taskCountType) {
            this.taskCountType = taskCountType;
        }

        public String getTaskAddTime() {
            return taskAddTime;
        }

        public void setTaskAddTime(String taskAddTime) {
            this.taskAddTime = taskAddTime;
        }

        public String getTaskBudget() {
            return taskBudget;
        }

        public void setTaskBudget(String taskBudget) {
            this.taskBudget = taskBudget;
        }

        public String getTaskSiglePrice() {
            return taskSiglePrice;
        }

        public void setTaskSiglePrice(String taskSiglePrice) {
            this.taskSiglePrice = taskSiglePrice;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public int getIsClose() {
            return IsClose;
        }

        public void setIsClose(int IsClose) {
            this.IsClose = IsClose;
        }

        public long getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(long taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public long getTaskProjectEndTime() {
            return taskProjectEndTime;
        }

        public void setTaskProjectEndTime(long taskProjectEndTime) {
            this.taskProjectEndTime = taskProjectEndTime;
        }

        public ExtendModelBean getExtendModel() {
            return extendModel;
        }

        public void setExtendModel(ExtendModelBean extendModel) {
            this.extendModel = extendModel;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public List<ReferImgBean> getReferImg() {
            return referImg;
        }

        public void setReferImg(List<ReferImgBean> referImg) {
            this.referImg = referImg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Id);
            dest.writeInt(this.taskUserId);
            dest.writeString(this.taskTitle);
            dest.writeString(this.taskDetail);
            dest.writeString(this.taskDesignType);
            dest.writeInt(this.taskDesignTypeId);
            dest.writeString(this.taskTime);
            dest.writeString(this.taskCount);
            dest.writeInt(this.taskCountNum);
            dest.writeInt(this.taskCountType);
            dest.writeString(this.taskCountTypeName);
            dest.writeString(this.taskAddTime);
            dest.writeString(this.taskBudget);
            dest.writeString(this.taskSiglePrice);
            dest.writeInt(this.taskStatus);
            dest.writeString(this.statusMsg);
            dest.writeInt(this.IsClose);
            dest.writeLong(this.taskEndTime);
            dest.writeLong(this.taskProjectEndTime);
            // Booleans are written as bytes, true as 1 and false as 0; the constructor reads any
            // non-zero byte back as true.
            dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
            dest.writeInt(this.inviteStatus);
            dest.writeByte(this.isOverflow ? (byte) 1 : (byte) 0);
            dest.writeInt(this.duserId);
            dest.writeString(this.duserName);
            dest.writeString(this.duserHeadImg);
            // As with rs in the outer class, a null extendModel is written as a null marker and
            // read back as null.
            dest.writeParcelable(this.extendModel, flags);
            dest.writeLong(this.auditTime);
            // writeTypedList writes the element count and then each ReferImgBean's own
            // writeToParcel output, with no class names; a null list is written as count -1, and
            // createTypedArrayList returns null for it, so null and empty lists stay distinct. For
            // example, two images carry a count of 2, followed by ImgUrl and ThumbnailImgUrl for
            // each.
            dest.writeTypedList(this.referImg);
            dest.writeString(this.taskSinglePriceMax);
            dest.writeByte(this.isNeedDraw ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isJointlySigned ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isCommission ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isPrivacy ? (byte) 1 : (byte) 0);
            // refreshTime is the last value written even though it is declared earlier, so reading
            // it is likewise the constructor's last step.
            dest.writeString(this.refreshTime);
        }

        /**
         * Leaves every field at its default (0, false or null) for code that fills the record
         * through setters.
         */
        public RsBean() {
        }

        /**
         * Mirrors writeToParcel value for value; each read takes the next value in the stream, so
         * a single missing or swapped read leaves every later field wrong.
         */
        protected RsBean(Parcel in) {
            this.Id = in.readInt();
            this.taskUserId = in.readInt();
            this.taskTitle = in.readString();
            this.taskDetail = in.readString();
            this.taskDesignType = in.readString();
            this.taskDesignTypeId = in.readInt();
            this.taskTime = in.readString();
            this.taskCount = in.readString();
            this.taskCountNum = in.readInt();
            this.taskCountType = in.readInt();
            this.taskCountTypeName = in.readString();
            this.taskAddTime = in.readString();
            this.taskBudget = in.readString();
            this.taskSiglePrice = in.readString();
            this.taskStatus = in.readInt();
            this.statusMsg = in.readString();
            this.IsClose = in.readInt();
            this.taskEndTime = in.readLong();
            this.taskProjectEndTime = in.readLong();
            this.isRefresh = in.readByte() != 0;
            this.inviteStatus = in.readInt();
            this.isOverflow = in.readByte() != 0;
            this.duserId = in.readInt();
            this.duserName = in.readString();
            this.duserHeadImg = in.readString();
            // ExtendModelBean's class loader lets readParcelable find that class's CREATOR from
            // the stored class name.
            this.extendModel = in.readParcelable(ExtendModelBean.class.getClassLoader());
            this.auditTime = in.readLong();
            // Builds each element through ReferImgBean.CREATOR, which matches writeTypedList
            // writing no class names.
            this.referImg = in.createTypedArrayList(ReferImgBean.CREATOR);
            this.taskSinglePriceMax = in.readString();
            this.isNeedDraw = in.readByte() != 0;
            this.isJointlySigned = in.readByte() != 0;
            this.isCommission = in.readByte() != 0;
            this.isPrivacy = in.readByte() != 0;
            this.refreshTime = in.readString();
        }

        /**
         * Used by readParcelable in the outer class's constructor, and by the framework whenever
         * an RsBean is unparceled on its own.
         */
        public static final Parcelable.Creator<RsBean> CREATOR = new Parcelable.Creator<RsBean>() {
            @Override
            public RsBean createFromParcel(Parcel source) {
                return new RsBean(source);
            }

            @Override
            public RsBean[] newArray(int size) {
                return new RsBean[size];
            }
        };

        /**
         * Thirteen String fields, all nullable and each set through a same-named parameter with
         * this.; writeString and readString carry null as well, so a field left unset comes back
         * null.
         */
        public static class ExtendModelBean implements Parcelable {

            private String MarketIds;
            private String Market;
            private String Client;
            private String Scene;
            private String Sales;
            private String Material;
            private String Functional;
            private String Style;
            private String DesignTheme;
            private String Cost;
            private String Craft;
            private String Pack;
            private String Other;

            public String getMarketIds() {
                return MarketIds;
            }

            public void setMarketIds(String MarketIds) {
                this.MarketIds = MarketIds;
            }

            public String getMarket() {
                return Market;
            }

            public void setMarket(String Market) {
                this.Market = Market;
            }

            public String getClient() {
                return Client;
            }

            public void setClient(String Client) {
                this.Client = Client;
            }

            public String getScene() {
                return Scene;
            }

            public void setScene(String Scene) {
                this.Scene = Scene;
            }

            public String getSales() {
                return Sales;
            }

            public void setSales(String Sales) {
                this.Sales = Sales;
            }

            public String getMaterial() {
                return Material;
            }

            public void setMaterial(String Material) {
                this.Material = Material;
            }

            public String getFunctional() {
                return Functional;
            }

            public void setFunctional(String Functional) {
                this.Functional = Functional;
            }

            public String getStyle() {
                return Style;
            }

            public void setStyle(String Style) {
                this.Style = Style;
            }

            public String getDesignTheme() {
                return DesignTheme;
            }

            public void setDesignTheme(String DesignTheme) {
                this.DesignTheme = DesignTheme;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String Cost) {
                this.Cost = Cost;
            }

            public String getCraft() {
                return Craft;
            }

            public void setCraft(String Craft) {
                this.Craft = Craft;
            }

            public String getPack() {
                return Pack;
            }

            public void setPack(String Pack) {
                this.Pack = Pack;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.MarketIds);
                dest.writeString(this.Market);
                dest.writeString(this.Client);
                dest.writeString(this.Scene);
                dest.writeString(this.Sales);
                dest.writeString(this.Material);
                dest.writeString(this.Functional);
                dest.writeString(this.Style);
                dest.writeString(this.DesignTheme);
                dest.writeString(this.Cost);
                dest.writeString(this.Craft);
                dest.writeString(this.Pack);
                dest.writeString(this.Other);
            }

            public ExtendModelBean() {
            }

            /**
             * Reads in the same sequence as writeToParcel, MarketIds first and Other last.
             */
            protected ExtendModelBean(Parcel in) {
                this.MarketIds = in.readString();
                this.Market = in.readString();
                this.Client = in.readString();
                this.Scene = in.readString();
                this.Sales = in.readString();
                this.Material = in.readString();
                this.Functional = in.readString();
                this.Style = in.readString();
                this.DesignTheme = in.readString();
                this.Cost = in.readString();
                this.Craft = in.readString();
                this.Pack = in.readString();
                this.Other = in.readString();
            }

            public static final Parcelable.Creator<ExtendModelBean> CREATOR = new Parcelable.Creator<ExtendModelBean>() {
                @Override
                public ExtendModelBean createFromParcel(Parcel source) {
                    return new ExtendModelBean(source);
                }

                @Override
                public ExtendModelBean[] newArray(int size) {
                    return new ExtendModelBean[size];
                }
            };
        }

        /**
         * The element type of referImg, holding a full image URL and a thumbnail URL.
         */
        public static class ReferImgBean implements Parcelable {

            /**
             * ThumbnailImgUrl is declared first but written and read second; the parcel order is
             * ImgUrl, then ThumbnailImgUrl.
             */
            private String ThumbnailImgUrl;
            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getThumbnailImgUrl() {
                return ThumbnailImgUrl;
            }

            public void setThumbnailImgUrl(String ThumbnailImgUrl) {
                this.ThumbnailImgUrl = ThumbnailImgUrl;
            }

            /**
             * Public no-argument constructor for building entries through setters; both URLs start
             * as null.
             */
            public ReferImgBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ImgUrl);
                dest.writeString(this.ThumbnailImgUrl);
            }

            protected ReferImgBean(Parcel in) {
                this.ImgUrl = in.readString();
                this.ThumbnailImgUrl = in.readString();
            }

            /**
             * createTypedArrayList in RsBean calls this CREATOR once for each list entry.
             */
            public static final Parcelable.Creator<ReferImgBean> CREATOR = new Parcelable.Creator<ReferImgBean>() {
                @Override
                public ReferImgBean createFromParcel(Parcel source) {
                    return new ReferImgBean(source);
                }

                @Override
                public ReferImgBean[] newArray(int size) {
                    return new ReferImgBean[size];
                }
            };
        }
    }
}
