/*
 * Holds the app's reference data from one response: rs gathers many option lists made of small id
 * and title style entries, plus the BdConfigBean settings and the ProtocolBean text. Each getter
 * returns the stored object itself, so a list edited by a caller changes the bean, and any part
 * absent from the input stays null. Several nested types also have setters, so their entries can
 * be adjusted after parsing; each type below notes which fields can change.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class BasicInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Field names don't always match their element types, as with demandCategory holding
         * ProcureCategoryBean and plantProperty holding CompanyTypeBean.
         */
        private List<AdaptMarketBean> adaptMarket;
        private BdConfigBean bdConfig;
        /**
         * businessList, industryInvolved and industryInvolvedAll all hold BusinessTypeBean, so an
         * entry from one list fits in another.
         */
        private List<BusinessTypeBean> businessList;
        private List<ProcureCategoryBean> demandCategory;
        private List<DemandUnitsBean> demandUnits;
        private List<DesignAreasBean> designAreas;
        private List<DesignTypeBean> designType;
        private List<ExhibitionAreaBean> exhibitionArea;
        /**
         * exhibitionDate holds plain strings with no id attached.
         */
        private List<String> exhibitionDate;
        private List<BusinessTypeBean> industryInvolved;
        /**
         * industryInvolvedAll is a list separate from industryInvolved; nothing in this class
         * links or filters one from the other.
         */
        private List<BusinessTypeBean> industryInvolvedAll;
        private List<IndustryBean> industrylist;
        private List<MarketCycleBean> marketCycleList;
        private List<CompanyTypeBean> plantProperty;
        /**
         * A single ProtocolBean, not a list like its neighbours.
         */
        private ProtocolBean protocolChange;
        private List<ServiceTypeBean> serviceList;
        private List<SjflsBean> sjfls;
        private List<ThemeTagsBean> themeTags;
        private List<ThemeTypesBean> themeTypes;
        private List<TrendTypeBean> trendTypeList;

        public List<AdaptMarketBean> getAdaptMarket() {
            return adaptMarket;
        }

        public BdConfigBean getBdConfig() {
            return bdConfig;
        }

        public List<BusinessTypeBean> getBusinessList() {
            return businessList;
        }

        public List<ProcureCategoryBean> getDemandCategory() {
            return demandCategory;
        }

        public List<DemandUnitsBean> getDemandUnits() {
            return demandUnits;
        }

        public List<DesignAreasBean> getDesignAreas() {
            return designAreas;
        }

        public List<DesignTypeBean> getDesignType() {
            return designType;
        }

        public List<ExhibitionAreaBean> getExhibitionArea() {
            return exhibitionArea;
        }

        public List<String> getExhibitionDate() {
            return exhibitionDate;
        }

        public List<BusinessTypeBean> getIndustryInvolved() {
            return industryInvolved;
        }

        public List<BusinessTypeBean> getIndustryInvolvedAll() {
            return industryInvolvedAll;
        }

        public List<IndustryBean> getIndustrylist() {
            return industrylist;
        }

        public List<MarketCycleBean> getMarketCycleList() {
            return marketCycleList;
        }

        public List<CompanyTypeBean> getPlantProperty() {
            return plantProperty;
        }

        public ProtocolBean getProtocolChange() {
            return protocolChange;
        }

        public List<ServiceTypeBean> getServiceList() {
            return serviceList;
        }

        public List<SjflsBean> getSjfls() {
            return sjfls;
        }

        public List<ThemeTagsBean> getThemeTags() {
            return themeTags;
        }

        public List<ThemeTypesBean> getThemeTypes() {
            return themeTypes;
        }

        public List<TrendTypeBean> getTrendTypeList() {
            return trendTypeList;
        }

        /**
         * A read-only id and title pair, unlike most pairs below, which also have setters.
         */
        public static class AdaptMarketBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * A settings object with no setters, mixing floats, a double, ints and two site URL
         * strings.
         */
        public static class BdConfigBean {

            private float APPProjectRate;
            private int enterpariseShared;
            private double experienceMoney;
            private String h5SiteUrl;
            private int membermoney;
            private String newH5SiteUrl;
            private float upgradePay;

            /**
             * The getter keeps the field's upper-case APP prefix.
             */
            public float getAPPProjectRate() {
                return APPProjectRate;
            }

            public int getEnterpariseShared() {
                return enterpariseShared;
            }

            public double getExperienceMoney() {
                return experienceMoney;
            }

            public String getH5SiteUrl() {
                return h5SiteUrl;
            }

            public int getMembermoney() {
                return membermoney;
            }

            public String getNewH5SiteUrl() {
                return newH5SiteUrl;
            }

            public float getUpgradePay() {
                return upgradePay;
            }
        }

        /**
         * Each entry carries its own ID with lvl and parentID; ID, lvl and title have setters, but
         * parentID has none and keeps its parsed value.
         */
        public static class BusinessTypeBean {

            private int ID;
            private int lvl;
            private int parentID;
            private String title;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getLvl() {
                return lvl;
            }

            public void setLvl(int lvl) {
                this.lvl = lvl;
            }

            public int getParentID() {
                return parentID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * id and title can both be changed; ExhibitionAreaBean, IndustryBean, MarketCycleBean,
         * ProcureCategoryBean, SjflsBean and TrendTypeBean share this exact shape and setters.
         */
        public static class CompanyTypeBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Groups units under one type: typeID and typeName label the group and unitInfoList holds
         * its entries, each with its own unitID and unitTitle, all read-only.
         */
        public static class DemandUnitsBean {

            private int typeID;
            private String typeName;
            private List<UnitInfoListBean> unitInfoList;

            public int getTypeID() {
                return typeID;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<UnitInfoListBean> getUnitInfoList() {
                return unitInfoList;
            }

            public static class UnitInfoListBean {

                private int unitID;
                private String unitTitle;

                public int getUnitID() {
                    return unitID;
                }

                public String getUnitTitle() {
                    return unitTitle;
                }
            }
        }

        /**
         * A read-only pair whose fields carry the designArea prefix instead of id and title.
         */
        public static class DesignAreasBean {

            private int designAreaId;
            private String designAreaName;

            public int getDesignAreaId() {
                return designAreaId;
            }

            public String getDesignAreaName() {
                return designAreaName;
            }
        }

        /**
         * Same ID, lvl, parentID and title shape as BusinessTypeBean, with the same setters, plus
         * the checked and isMajor fields.
         */
        public static class DesignTypeBean {

            private int ID;
            private int lvl;
            private int parentID;
            private String title;
            /**
             * Stays false unless the input or setChecked sets it; isChecked and setChecked give
             * read and write access.
             */
            private boolean checked;
            private int isMajor;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getLvl() {
                return lvl;
            }

            public void setLvl(int lvl) {
                this.lvl = lvl;
            }

            public int getParentID() {
                return parentID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * isMajor has no getter in this class; this setter is its only accessor.
             */
            public void setIsMajor(int isMajor) {
                this.isMajor = isMajor;
            }
        }

        public static class ExhibitionAreaBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class IndustryBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class MarketCycleBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class ProcureCategoryBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Pairs the protocol content text and its protocolChangeId with a list of NewsListBean
         * entries, each a read-only id and title.
         */
        public static class ProtocolBean {

            private String content;
            private int protocolChangeId;
            private List<NewsListBean> protocolNewsList;

            public String getContent() {
                return content;
            }

            public int getProtocolChangeId() {
                return protocolChangeId;
            }

            public List<NewsListBean> getProtocolNewsList() {
                return protocolNewsList;
            }

            public static class NewsListBean {

                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * Same fields and setters as BusinessTypeBean, so parentID again cannot be changed after
         * parsing.
         */
        public static class ServiceTypeBean {

            private int ID;
            private int lvl;
            private int parentID;
            private String title;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getLvl() {
                return lvl;
            }

            public void setLvl(int lvl) {
                this.lvl = lvl;
            }

            public int getParentID() {
                return parentID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Element type of the sjfls list, with settable id and title.
         */
        public static class SjflsBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A read-only pair named tagId and tagName rather than id and title.
         */
        public static class ThemeTagsBean {

            private int tagId;
            private String tagName;

            public int getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }
        }

        /**
         * Read-only; its label field is typeName, not title.
         */
        public static class ThemeTypesBean {

            private int id;
            private String typeName;

            public int getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }
        }

        /**
         * Element type of trendTypeList, with settable id and title.
         */
        public static class TrendTypeBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
