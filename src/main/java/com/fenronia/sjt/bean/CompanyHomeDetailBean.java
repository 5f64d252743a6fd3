/*
 * Holds the brand detail response. It carries a status part (flag and msg) and an RsBean with the
 * company profile: names, contacts, flags, descriptive text fields, category lists, a URL list and
 * photo albums. RsBean and its nested PhotoBean are Parcelable, so the profile can be passed
 * between components, while the outer wrapper is not. Parceling uses an order unrelated to the
 * field declarations. writeToParcel and the Parcel constructor must list the same 29 fields in the
 * same order, with albums written through PhotoBean's own format.
 */
package com.fenronia.sjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌的详情
 */

public class CompanyHomeDetailBean {

    /**
     * msg : suc
     * flag : 1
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

    /**
     * Company profile. The sample shows many descriptive fields as empty strings and the list
     * fields as [""], a list with one empty string rather than an empty list.
     */
    public static class RsBean implements Parcelable {
        /**
         * userId : 57875
         * shortName : 各种各样各种样
         * memberType : 1
         * isCertified : false
         * intro : 设计师是一种职业，不是一种时髦行为。
         * product : 14230
         * albumList : []
         * classifysParent : [""]
         * classifysSubgrade : [""]
         * city : 710000
         * isSign : false
         * isPlant : false
         * industryInvolveds :
         * plantPropertys :
         * licenseUrl :
         * lastTurnover :
         * plantArea :
         * companyScale :
         * companyUrl : [""]
         * markets :
         * partners :
         * materials :
         * advantage :
         * memberNewCate : 0
         */

        private String userId;
        private String shortName;
        private String logo;
        private String contactName;
        private String phone;
        /**
         * memberType and memberNewCate are ints, with sample values 1 and 0. They are not checked
         * against any fixed set here.
         */
        private int memberType;
        private boolean isCertified;
        private String adress;
        private String intro;
        /**
         * product and city are strings, even though the sample shows numeric-looking values
         * (14230, 710000). They are kept as text and not converted.
         */
        private String product;
        private String city;
        private String position;
        private boolean isSign;
        private boolean isPlant;
        private String industryInvolveds;
        private String plantPropertys;
        private String licenseUrl;
        private String lastTurnover;
        private String plantArea;
        private String companyScale;
        private String markets;
        private String partners;
        private String materials;
        private String advantage;
        private int memberNewCate;
        /**
         * Album entries. They are parcelled with writeTypedList, so each element goes through
         * PhotoBean.writeToParcel.
         */
        private List<PhotoBean> albumList;
        private List<String> classifysParent;
        private List<String> classifysSubgrade;
        /**
         * Declared as ArrayList rather than List. This matches what Parcel.createStringArrayList
         * returns in the Parcel constructor and what getCompanyUrl exposes.
         */
        private ArrayList<String> companyUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public boolean isCertified() {
            return isCertified;
        }

        public void setCertified(boolean certified) {
            isCertified = certified;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public boolean isPlant() {
            return isPlant;
        }

        public void setPlant(boolean plant) {
            isPlant = plant;
        }

        public String getIndustryInvolveds() {
            return industryInvolveds;
        }

        public void setIndustryInvolveds(String industryInvolveds) {
            this.industryInvolveds = industryInvolveds;
        }

        public String getPlantPropertys() {
            return plantPropertys;
        }

        public void setPlantPropertys(String plantPropertys) {
            this.plantPropertys = plantPropertys;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public String getLastTurnover() {
            return lastTurnover;
        }

        public void setLastTurnover(String lastTurnover) {
            this.lastTurnover = lastTurnover;
        }

        public String getPlantArea() {
            return plantArea;
        }

        public void setPlantArea(String plantArea) {
            this.plantArea = plantArea;
        }

        public String getCompanyScale() {
            return companyScale;
        }

        public void setCompanyScale(String companyScale) {
            this.companyScale = companyScale;
        }

        public String getMarkets() {
            return markets;
        }

        public void setMarkets(String markets) {
            this.markets = markets;
        }

        public String getPartners() {
            return partners;
        }

        public void setPartners(String partners) {
            this.partners = partners;
        }

        public String getMaterials() {
            return materials;
        }

        public void setMaterials(String materials) {
            this.materials = materials;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public int getMemberNewCate() {
            return memberNewCate;
        }

        public void setMemberNewCate(int memberNewCate) {
            this.memberNewCate = memberNewCate;
        }

        public List<PhotoBean> getAlbumList() {
            return albumList;
        }

        public void setAlbumList(List<PhotoBean> albumList) {
            this.albumList = albumList;
        }

        public List<String> getClassifysParent() {
            return classifysParent;
        }

        public void setClassifysParent(List<String> classifysParent) {
            this.classifysParent = classifysParent;
        }

        public List<String> getClassifysSubgrade() {
            return classifysSubgrade;
        }

        public void setClassifysSubgrade(List<String> classifysSubgrade) {
            this.classifysSubgrade = classifysSubgrade;
        }

        /**
         * Returns the stored ArrayList itself, so edits through it change this bean.
         */
        public ArrayList<String> getCompanyUrl() {
            return companyUrl;
        }

        public void setCompanyUrl(ArrayList<String> companyUrl) {
            this.companyUrl = companyUrl;
        }

        /**
         * Explicit no-arg constructor. Declaring the Parcel constructor removes Java's implicit
         * default constructor, so this one is needed for plain creation.
         */
        public RsBean() {
        }

        /**
         * One photo album entry, holding an id, cover image address, name and item count. It is
         * Parcelable so that RsBean can write its album list as typed objects.
         */
        public static class PhotoBean implements Parcelable{
            private String albumId;
            private String imgUrl;
            private String name;
            private int count;

            public String getAlbumId() {
                return albumId;
            }

            public void setAlbumId(String albumId) {
                this.albumId = albumId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Needed for the same reason as RsBean's no-arg constructor, since the private Parcel
             * constructor would otherwise leave none.
             */
            public PhotoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Layout is albumId, imgUrl, name as strings, then count as an int. The private
             * constructor below reads them in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.albumId);
                dest.writeString(this.imgUrl);
                dest.writeString(this.name);
                dest.writeInt(this.count);
            }

            /**
             * Private, so only CREATOR inside this class can rebuild a PhotoBean from a parcel.
             */
            private PhotoBean(Parcel in) {
                this.albumId = in.readString();
                this.imgUrl = in.readString();
                this.name = in.readString();
                this.count = in.readInt();
            }

            /**
             * Used by RsBean's constructor through createTypedArrayList to rebuild each album
             * entry.
             */
            public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
                @Override
                public PhotoBean createFromParcel(Parcel source) {
                    return new PhotoBean(source);
                }

                @Override
                public PhotoBean[] newArray(int size) {
                    return new PhotoBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is userId, phone, contactName, logo, shortName, and so on, not the
         * declaration order. Only agreement with the Parcel constructor matters. Booleans are
         * written as a byte of 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.phone);
            dest.writeString(this.contactName);
            dest.writeString(this.logo);
            dest.writeString(this.shortName);
            dest.writeStringList(this.classifysParent);
            dest.writeStringList(this.classifysSubgrade);
            dest.writeString(this.adress);
            dest.writeString(this.intro);
            dest.writeString(this.product);
            // Writes the albums as typed objects, so any change to PhotoBean's parcel layout
            // changes this stream too.
            dest.writeTypedList(this.albumList);
            dest.writeInt(this.memberType);
            // true is written as 1 and false as 0. The reader maps any nonzero byte back to true.
            dest.writeByte(this.isCertified ? (byte) 1 : (byte) 0);
            dest.writeString(this.city);
            dest.writeString(this.position);
            dest.writeByte(this.isSign ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isPlant ? (byte) 1 : (byte) 0);
            dest.writeString(this.industryInvolveds);
            dest.writeString(this.plantPropertys);
            dest.writeString(this.licenseUrl);
            dest.writeString(this.lastTurnover);
            dest.writeString(this.plantArea);
            dest.writeString(this.companyScale);
            dest.writeStringList(this.companyUrl);
            dest.writeString(this.markets);
            dest.writeString(this.partners);
            dest.writeString(this.materials);
            dest.writeString(this.advantage);
            dest.writeInt(this.memberNewCate);
        }

        /**
         * Mirrors writeToParcel field by field. For example, the sixth and seventh reads are
         * string lists because the sixth and seventh writes are classifysParent and
         * classifysSubgrade.
         */
        protected RsBean(Parcel in) {
            this.userId = in.readString();
            this.phone = in.readString();
            this.contactName = in.readString();
            this.logo = in.readString();
            this.shortName = in.readString();
            this.classifysParent = in.createStringArrayList();
            this.classifysSubgrade = in.createStringArrayList();
            this.adress = in.readString();
            this.intro = in.readString();
            this.product = in.readString();
            // Rebuilds the album list with PhotoBean.CREATOR, matching the writeTypedList call on
            // the writing side.
            this.albumList = in.createTypedArrayList(PhotoBean.CREATOR);
            this.memberType = in.readInt();
            // A byte of 0 reads as false and any other value as true, so the 1 or 0 written above
            // round-trips.
            this.isCertified = in.readByte() != 0;
            this.city = in.readString();
            this.position = in.readString();
            this.isSign = in.readByte() != 0;
            this.isPlant = in.readByte() != 0;
            this.industryInvolveds = in.readString();
            this.plantPropertys = in.readString();
            this.licenseUrl = in.readString();
            this.lastTurnover = in.readString();
            this.plantArea = in.readString();
            this.companyScale = in.readString();
            this.companyUrl = in.createStringArrayList();
            this.markets = in.readString();
            this.partners = in.readString();
            this.materials = in.readString();
            this.advantage = in.readString();
            this.memberNewCate = in.readInt();
        }

        /**
         * Parcelable factory used by the platform to rebuild an RsBean, for example from an Intent
         * extra.
         */
        public static final Creator<RsBean> CREATOR = new Creator<RsBean>() {
            @Override
            public RsBean createFromParcel(Parcel source) {
                return new RsBean(source);
            }

            @Override
            public RsBean[] newArray(int size) {
                return new RsBean[size];
            }
        };


    }
}
