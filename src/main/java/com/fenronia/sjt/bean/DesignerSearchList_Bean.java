/*
 * Holds one set of designer search results under rs, with two counters, searchCount and
 * totalCount, beside it. Each RsBean entry carries profile strings, counts, flags and two nested
 * lists. One is serviceOffers, made of ServiceOfferBean price entries, and the other is sjfw, made
 * of single-title SjfwBean entries. Callers read getRs and then each entry's lists, checking for
 * null at each step.
 */
package com.fenronia.sjt.bean;

import java.util.List;

public class DesignerSearchList_Bean {

    private List<RsBean> rs;
    /**
     * searchCount and totalCount are separate ints, not derived from rs.size() or from each other;
     * both read 0 when unfilled.
     */
    private int searchCount;
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String area;
        private int cases;
        private int creation;
        private String grade;
        private String industry;
        /**
         * isForeign and isMaster are ints here, while ensure and sign are booleans; the class does
         * not say which int values mean yes.
         */
        private int isForeign;
        private int isMaster;
        private String provideService;
        private List<ServiceOfferBean> serviceOffers;
        private List<SjfwBean> sjfw;
        /**
         * cases, creation and strength are plain ints with no range check, and each reads 0 when
         * unfilled.
         */
        private int strength;
        private int userId;
        private String userImg;
        private String userNm;
        private String workAge;
        private boolean ensure;
        private boolean sign;

        public String getArea() {
            return area;
        }

        public int getCases() {
            return cases;
        }

        public int getCreation() {
            return creation;
        }

        public String getGrade() {
            return grade;
        }

        public String getIndustry() {
            return industry;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public String getProvideService() {
            return provideService;
        }

        public List<ServiceOfferBean> getServiceOffers() {
            return serviceOffers;
        }

        public List<SjfwBean> getSjfw() {
            return sjfw;
        }

        public int getStrength() {
            return strength;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserNm() {
            return userNm;
        }

        public String getWorkAge() {
            return workAge;
        }

        public boolean isEnsure() {
            return ensure;
        }

        public boolean isSign() {
            return sign;
        }

        public static class ServiceOfferBean {

            private String kwName;
            /**
             * price and maxPrice are stored separately; nothing checks that maxPrice is at least
             * price, and unit is a separate String.
             */
            private int maxPrice;
            private int price;
            private String remark;
            private String unit;

            public String getKwName() {
                return kwName;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public String getUnit() {
                return unit;
            }
        }

        public static class SjfwBean {

            /**
             * Holds only keywordTitle, which reads null when unfilled.
             */
            private String keywordTitle;

            public String getKeywordTitle() {
                return keywordTitle;
            }
        }
    }
}
