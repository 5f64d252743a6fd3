/*
 * Defines the contract between the case-product detail screen and its presenter. The presenter
 * offers four ways to load a page of item ids. The view receives the result through a before or
 * after setter, an empty state, a last-page signal or a failure message.
 */
package com.fenronia.sjt.module.caseProduct;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CaseIdandTypeBean;

import java.util.List;

public interface CaseProductDetContract  {

    interface View extends BaseView{

        /**
         * items may be null; only the filtered creation list supplies id-and-type pairs alongside
         * the ids.
         */
        void setBeaforItems(List<Integer> ids, List<CaseIdandTypeBean> items);

        void setAfterItems(List<Integer> ids, List<CaseIdandTypeBean> items);

        void setEmpty();

        void getItemsFail(String msg);

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter{

        void getDet(boolean isBefore, String designerId, String itemType, String style, String area, String room, String color, String educationId, String identityTypeId, String price, String sort, String recommend, String deliverystatus);

        void getListFromDesignerHome(boolean isBefore, String designerId, String creationFlag, int pageIndex, int pageSize);

        void getListFromCollection(boolean isBefore, String pageIndex, String pageSize);

        void getListFromMyBuy(boolean isBefore, int pageIndex);
    }

}
