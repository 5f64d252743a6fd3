/*
 * Holds a company profile under rs: contact and address details, area, scale, descriptive texts,
 * logo and license images, URL and market lists, a category tree and photo albums. Most profile
 * fields have setters so the same object can be edited in place, while albumList, classifyList,
 * licenseUrl, logo and memberNewCate only have getters. CompTypBean forms a tree through its own
 * list field, and PhotoAlbumBean holds one album's ID, name, image URL and count.
 */
package com.fenronia.sjt.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomePageInfoBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String address;
        private String advantage;
        /**
         * albumList and classifyList have no setters, so changing them means mutating the returned
         * list, which is null if never assigned.
         */
        private List<PhotoAlbumBean> albumList;
        private String areaCode;
        private String areaName;
        private List<CompTypBean> classifyList;
        /**
         * companyScale and plantCertifyState are plain ints with setters and read 0 until
         * assigned.
         */
        private int companyScale;
        /**
         * companyUrl and marketList are declared as ArrayList and their setters accept only
         * ArrayList, so other List types must be copied first.
         */
        private ArrayList<String> companyUrl;
        private String contact;
        private String contactTel;
        private String intro;
        private String keywords;
        private String lastTurnover;
        /**
         * licenseUrl and logo are read-only strings here, unlike the other text fields, which all
         * have setters.
         */
        private String licenseUrl;
        private String logo;
        /**
         * marketList holds boxed Integers; unboxing a null element into an int throws
         * NullPointerException.
         */
        private ArrayList<Integer> marketList;
        private String materials;
        private int memberNewCate;
        private String partners;
        private String plantArea;
        private int plantCertifyState;
        private String position;
        private String product;
        private String shortName;
        /**
         * The accessors are isPublic() and setPublic(boolean); it is the only boolean in rs.
         */
        private boolean isPublic;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public List<PhotoAlbumBean> getAlbumList() {
            return albumList;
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

        public List<CompTypBean> getClassifyList() {
            return classifyList;
        }

        public int getCompanyScale() {
            return companyScale;
        }

        public void setCompanyScale(int companyScale) {
            this.companyScale = companyScale;
        }

        public ArrayList<String> getCompanyUrl() {
            return companyUrl;
        }

        public void setCompanyUrl(ArrayList<String> companyUrl) {
            this.companyUrl = companyUrl;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getLastTurnover() {
            return lastTurnover;
        }

        public void setLastTurnover(String lastTurnover) {
            this.lastTurnover = lastTurnover;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public String getLogo() {
            return logo;
        }

        public ArrayList<Integer> getMarketList() {
            return marketList;
        }

        public void setMarketList(ArrayList<Integer> marketList) {
            this.marketList = marketList;
        }

        public String getMaterials() {
            return materials;
        }

        public void setMaterials(String materials) {
            this.materials = materials;
        }

        public int getMemberNewCate() {
            return memberNewCate;
        }

        public String getPartners() {
            return partners;
        }

        public void setPartners(String partners) {
            this.partners = partners;
        }

        public String getPlantArea() {
            return plantArea;
        }

        public void setPlantArea(String plantArea) {
            this.plantArea = plantArea;
        }

        public int getPlantCertifyState() {
            return plantCertifyState;
        }

        public void setPlantCertifyState(int plantCertifyState) {
            this.plantCertifyState = plantCertifyState;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public boolean isPublic() {
            return isPublic;
        }

        /**
         * The parameter shares the field's name, so this.isPublic is required; without it the
         * assignment would only change the parameter.
         */
        public void setPublic(boolean isPublic) {
            this.isPublic = isPublic;
        }

        /**
         * A category node whose list holds child nodes of the same type, so the tree can nest to
         * any depth and code walking it must handle a null or empty list at each level.
         */
        public static class CompTypBean {

            /**
             * KWID and parentId are boxed Integers and can be null, unlike the primitive ints
             * elsewhere in this class.
             */
            private Integer KWID;
            private List<CompTypBean> list;
            private String title;
            /**
             * click is the only node field with both a getter and a setter, so it can be toggled
             * on a node in place.
             */
            private boolean click;
            private Integer parentId;

            public Integer getKWID() {
                return KWID;
            }

            public List<CompTypBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setParentId(Integer parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * An album record: albumId is a String rather than a number, and count, imgUrl and name
         * can each be replaced through setters.
         */
        public static class PhotoAlbumBean {

            private String albumId;
            /**
             * count is stored on its own and is not recomputed from any image list.
             */
            private int count;
            private String imgUrl;
            private String name;

            public String getAlbumId() {
                return albumId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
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
        }
    }
}
