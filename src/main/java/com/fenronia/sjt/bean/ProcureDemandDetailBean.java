/*
 * Holds a procurement-demand detail response: an envelope of flag, msg and one RsBean, where
 * RsBean carries the demand and its application data plus two nested value types. Only RsBean and
 * its nested ExtendModelBean and ReferImgBean implement Parcelable, so the envelope itself cannot
 * be written to a Parcel and callers pass rs instead. RsBean's parcel form embeds the others: its
 * two image lists are written through each ReferImgBean's own writeToParcel, and ExtendModelBean
 * goes through writeParcelable. All three Parcelable types keep one rule: the private Parcel
 * constructor must read fields in exactly the order writeToParcel wrote them, because a Parcel
 * stores no field names.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer envelope with plain accessors; flag and msg are stored exactly as given, and no meaning is
 * attached to their values anywhere in this class.
 */
public class ProcureDemandDetailBean {

    private int flag;
    private String msg;
    /**
     * rs is the only part of this response that can cross a Parcel, and it stays null until setRs
     * is called.
     */
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    /**
     * Flat record of one demand whose getters and setters do no checks, so null strings and null
     * lists pass straight through to readers. Implementing Parcelable lets an instance travel
     * between Android components; the parcel layout is defined jointly by writeToParcel and the
     * private Parcel constructor below.
     */
    public static class RsBean implements Parcelable {

        private String procureId;
        private String userId;
        private String buyerName;
        private String buyerPhone;
        private int userMember;
        private String title;
        private String description;
        private int status;
        private int applyStatus;
        private boolean isCertified;
        private int kwId;
        private String kwName;
        /**
         * count is a String while budget is an int, so count may hold any text; nothing in this
         * class parses or checks it.
         */
        private String count;
        private String unitName;
        private int budget;
        private long addTime;
        private long auditTime;
        private long refreshTime;
        private long endTime;
        private long receiveTime;
        private String areaCode;
        private String areaName;
        private int applyCount;
        private String cumulative;
        private boolean isApply;
        private String applyDescription;
        private ExtendModelBean extendModel;
        private boolean isRefresh;
        private boolean isOwn;
        private long serviceTimeNow;
        private String refusal;
        private String applyStatusName;
        private String applyTime;
        private String supplierName;
        private String supplierPhone;
        private String memberCate;
        /**
         * Both image lists use the same ReferImgBean type and may be null; the typed-list calls in
         * writeToParcel and the Parcel constructor carry a null list across as null, not as an
         * empty list.
         */
        private List<ReferImgBean> imgItem;
        private List<ReferImgBean> applyImgItem;

        public String getProcureId() {
            return procureId;
        }

        public void setProcureId(String procureId) {
            this.procureId = procureId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public int getUserMember() {
            return userMember;
        }

        public void setUserMember(int userMember) {
            this.userMember = userMember;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public boolean isCertified() {
            return isCertified;
        }

        public void setCertified(boolean isCertified) {
            this.isCertified = isCertified;
        }

        public int getKwId() {
            return kwId;
        }

        public void setKwId(int kwId) {
            this.kwId = kwId;
        }

        public String getKwName() {
            return kwName;
        }

        public void setKwName(String kwName) {
            this.kwName = kwName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public long getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(long refreshTime) {
            this.refreshTime = refreshTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
        }

        public List<ReferImgBean> getImgItem() {
            return imgItem;
        }

        public void setImgItem(List<ReferImgBean> imgItem) {
            this.imgItem = imgItem;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public String getCumulative() {
            return cumulative;
        }

        public void setCumulative(String cumulative) {
            this.cumulative = cumulative;
        }

        public boolean isApply() {
            return isApply;
        }

        public void setApply(boolean apply) {
            isApply = apply;
        }

        public String getApplyDescription() {
            return applyDescription;
        }

        public void setApplyDescription(String applyDescription) {
            this.applyDescription = applyDescription;
        }

        public List<ReferImgBean> getApplyImgItem() {
            return applyImgItem;
        }

        public void setApplyImgItem(List<ReferImgBean> applyImgItem) {
            this.applyImgItem = applyImgItem;
        }

        public ExtendModelBean getExtendModel() {
            return extendModel;
        }

        public void setExtendModel(ExtendModelBean extendModel) {
            this.extendModel = extendModel;
        }

        public boolean isRefresh() {
            return isRefresh;
        }

        public void setRefresh(boolean refresh) {
            isRefresh = refresh;
        }

        public boolean isOwn() {
            return isOwn;
        }

        public void setOwn(boolean own) {
            isOwn = own;
        }

        public long getServiceTimeNow() {
            return serviceTimeNow;
        }

        public void setServiceTimeNow(long serviceTimeNow) {
            this.serviceTimeNow = serviceTimeNow;
        }

        public String getRefusal() {
            return refusal;
        }

        public void setRefusal(String refusal) {
            this.refusal = refusal;
        }

        public String getApplyStatusName() {
            return applyStatusName;
        }

        public void setApplyStatusName(String applyStatusName) {
            this.applyStatusName = applyStatusName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
        }

        public String getMemberCate() {
            return memberCate;
        }

        public void setMemberCate(String memberCate) {
            this.memberCate = memberCate;
        }

        /**
         * Leaves every field at its Java default (null, 0 or false); it is separate from the
         * private Parcel constructor, which only CREATOR calls.
         */
        public RsBean() {
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only case where the
         * Parcelable contract asks for CONTENTS_FILE_DESCRIPTOR.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write sequence is the parcel's entire format, and it is not the field declaration
         * order: imgItem is written right after receiveTime, ahead of areaCode. Adding a field
         * means inserting a write here and a read at the same position in the Parcel constructor;
         * otherwise every later value is read from the wrong offset.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.procureId);
            dest.writeString(this.userId);
            dest.writeString(this.buyerName);
            dest.writeString(this.buyerPhone);
            dest.writeInt(this.userMember);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeInt(this.status);
            dest.writeInt(this.applyStatus);
            // A boolean goes out as one byte, 1 for true and 0 for false; the same encoding is
            // used for isApply, isRefresh and isOwn.
            dest.writeByte(this.isCertified ? (byte) 1 : (byte) 0);
            dest.writeInt(this.kwId);
            dest.writeString(this.kwName);
            dest.writeString(this.count);
            dest.writeString(this.unitName);
            dest.writeInt(this.budget);
            dest.writeLong(this.addTime);
            dest.writeLong(this.auditTime);
            dest.writeLong(this.refreshTime);
            dest.writeLong(this.endTime);
            dest.writeLong(this.receiveTime);
            // writeTypedList writes the list size, then each ReferImgBean's own writeToParcel
            // output with no class name, so the reader must be handed ReferImgBean.CREATOR
            // explicitly; a null list is written as size -1.
            dest.writeTypedList(this.imgItem);
            dest.writeString(this.areaCode);
            dest.writeString(this.areaName);
            dest.writeInt(this.applyCount);
            dest.writeString(this.cumulative);
            dest.writeByte(this.isApply ? (byte) 1 : (byte) 0);
            dest.writeString(this.applyDescription);
            dest.writeTypedList(this.applyImgItem);
            // Unlike the typed lists, writeParcelable records the class name before the content
            // and passes flags on to ExtendModelBean.writeToParcel; a null extendModel is written
            // as a null marker and read back as null.
            dest.writeParcelable(this.extendModel, flags);
            dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isOwn ? (byte) 1 : (byte) 0);
            dest.writeLong(this.serviceTimeNow);
            dest.writeString(this.refusal);
            dest.writeString(this.applyStatusName);
            dest.writeString(this.applyTime);
            dest.writeString(this.supplierName);
            dest.writeString(this.supplierPhone);
            dest.writeString(this.memberCate);
        }

        /**
         * Rebuilds an instance by reading in exactly the order writeToParcel wrote. The Parcel's
         * position advances with each read, so one missing, extra or reordered read shifts every
         * later field onto the wrong bytes.
         */
        private RsBean(Parcel in) {
            this.procureId = in.readString();
            this.userId = in.readString();
            this.buyerName = in.readString();
            this.buyerPhone = in.readString();
            this.userMember = in.readInt();
            this.title = in.readString();
            this.description = in.readString();
            this.status = in.readInt();
            this.applyStatus = in.readInt();
            // Any non-zero byte reads as true, which matches the 1 and 0 written by writeToParcel.
            this.isCertified = in.readByte() != 0;
            this.kwId = in.readInt();
            this.kwName = in.readString();
            this.count = in.readString();
            this.unitName = in.readString();
            this.budget = in.readInt();
            this.addTime = in.readLong();
            this.auditTime = in.readLong();
            this.refreshTime = in.readLong();
            this.endTime = in.readLong();
            this.receiveTime = in.readLong();
            // createTypedArrayList reads the size written by writeTypedList and builds each
            // element through ReferImgBean.CREATOR; a stored size of -1 yields null, so an absent
            // list stays null.
            this.imgItem = in.createTypedArrayList(ReferImgBean.CREATOR);
            this.areaCode = in.readString();
            this.areaName = in.readString();
            this.applyCount = in.readInt();
            this.cumulative = in.readString();
            this.isApply = in.readByte() != 0;
            this.applyDescription = in.readString();
            this.applyImgItem = in.createTypedArrayList(ReferImgBean.CREATOR);
            // readParcelable uses the class name stored by writeParcelable and this class loader
            // to locate ExtendModelBean.CREATOR, so the loader must be able to see
            // ExtendModelBean.
            this.extendModel = in.readParcelable(ExtendModelBean.class.getClassLoader());
            this.isRefresh = in.readByte() != 0;
            this.isOwn = in.readByte() != 0;
            this.serviceTimeNow = in.readLong();
            this.refusal = in.readString();
            this.applyStatusName = in.readString();
            this.applyTime = in.readString();
            this.supplierName = in.readString();
            this.supplierPhone = in.readString();
            // This read matches the final write; a field added at the end must be appended to both
            // methods.
            this.memberCate = in.readString();
        }

        /**
         * Must stay a public static field with exactly this name, because the Android framework
         * finds it by reflection when an RsBean is read back from a Parcel or Bundle.
         * createFromParcel delegates to the private constructor, and newArray only allocates an
         * array of nulls for the framework to fill.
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
         * Group of free-text String fields; writeString and readString carry null through, so
         * every field may be null after a round trip.
         */
        public static class ExtendModelBean implements Parcelable {

            private String MarketIds;
            private String Market;
            private String Purpose;
            private String Material;
            private String Cost;
            private String Craft;
            private String Pack;
            private String Other;

            public String getMarketIds() {
                return MarketIds;
            }

            public void setMarketIds(String marketIds) {
                MarketIds = marketIds;
            }

            public String getMarket() {
                return Market;
            }

            public void setMarket(String market) {
                Market = market;
            }

            public String getPurpose() {
                return Purpose;
            }

            public void setPurpose(String purpose) {
                Purpose = purpose;
            }

            public String getMaterial() {
                return Material;
            }

            public void setMaterial(String material) {
                Material = material;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String cost) {
                Cost = cost;
            }

            public String getCraft() {
                return Craft;
            }

            public void setCraft(String craft) {
                Craft = craft;
            }

            public String getPack() {
                return Pack;
            }

            public void setPack(String pack) {
                Pack = pack;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String other) {
                Other = other;
            }

            /**
             * Leaves all eight strings null until the setters are called.
             */
            public ExtendModelBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eight strings in declaration order; flags goes unused because none of
             * these fields is itself Parcelable.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.MarketIds);
                dest.writeString(this.Market);
                dest.writeString(this.Purpose);
                dest.writeString(this.Material);
                dest.writeString(this.Cost);
                dest.writeString(this.Craft);
                dest.writeString(this.Pack);
                dest.writeString(this.Other);
            }

            /**
             * Reads the same eight strings in the same order writeToParcel used, so the two
             * methods must change together.
             */
            private ExtendModelBean(Parcel in) {
                this.MarketIds = in.readString();
                this.Market = in.readString();
                this.Purpose = in.readString();
                this.Material = in.readString();
                this.Cost = in.readString();
                this.Craft = in.readString();
                this.Pack = in.readString();
                this.Other = in.readString();
            }

            /**
             * Found by readParcelable when RsBean is read back, so it must stay public, static and
             * named CREATOR.
             */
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
         * Pair of image address strings, used for both image lists in RsBean; its parcel form is
         * just the two strings, written and read in the same order.
         */
        public static class ReferImgBean implements Parcelable {

            private String ImgUrl;
            private String ThumbnailImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getThumbnailImgUrl() {
                return ThumbnailImgUrl;
            }

            public void setThumbnailImgUrl(String thumbnailImgUrl) {
                ThumbnailImgUrl = thumbnailImgUrl;
            }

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

            private ReferImgBean(Parcel in) {
                this.ImgUrl = in.readString();
                this.ThumbnailImgUrl = in.readString();
            }

            /**
             * Passed explicitly to createTypedArrayList in RsBean's Parcel constructor, which is
             * how list elements are rebuilt even though no class name was stored for them.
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
