/*
 * Loads pages of work ids for the case-product detail screen from four sources: a filtered
 * creation list, a designer's creations, the user's collection and the user's purchases. Each
 * loader reads the current user id from UserInfoManager, issues its request, parses the success
 * body with Gson and collects each entry's art id in response order. Only getDet also builds
 * CaseIdandTypeBean items pairing id and case type; the others pass null items. The boolean
 * argument picks setBeaforItems or setAfterItems. An empty first page calls setEmpty, and an empty
 * later page calls setLoadMoreIsLastPage.
 */
package com.fenronia.sjt.module.caseProduct;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.sjt.bean.CaseIdandTypeBean;
import com.fenronia.sjt.bean.MyBuyWorks_Bean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CaseProductDetPresenter implements CaseProductDetContract.Presenter {

    /**
     * Both this field and mContext hold the same activity object.
     */
    private CaseProductDetContract.View mContractView;
    private Context mContext;

    /**
     * Taking the concrete activity lets one object serve as both the view and the Context needed
     * for requests.
     */
    public CaseProductDetPresenter(CaseProductDetActivity view) {
        this.mContractView = view;
        this.mContext = view;
    }

    @Override
    public void getDet(final boolean isBefore, String designerId, final String currentPage, String style, String area, String room, String color, String educationId, String identityTypeId, String price,  String sort, String recommend, String deliverystatus) {
        String userId = UserInfoManager.getInstance(mContext).getUserId();

        UserRequest.getCreationList(mContext, userId, designerId, currentPage, style, area, room, color, educationId, identityTypeId, price, sort, recommend, deliverystatus, 0, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String baseData) {
                WorksList_Bean data = new Gson().fromJson(baseData, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> result = data.getRs();
                if (result == null || result.size() == 0) {
                    // With no results, "1" gives setEmpty and "3" gives setLoadMoreIsLastPage.
                    // TextUtils.equals returns false for a null page, so null is treated as a
                    // later page.
                    if (TextUtils.equals("1", currentPage)) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                List<Integer> beforIds = new ArrayList<>();
                List<CaseIdandTypeBean> beforItems = new ArrayList<>();
                // An entry with artId 12 and caseType 2 adds 12 to the ids and an item with id 12
                // and caseType 2.
                for (WorksList_Bean.RsBean rs : result) {
                    int artid = rs.getArtId();
                    beforIds.add(artid);
                    CaseIdandTypeBean bean = new CaseIdandTypeBean();
                    bean.id = artid;
                    bean.caseType = rs.getCaseType();
                    beforItems.add(bean);
                }
                if (isBefore) {
                    mContractView.setBeaforItems(beforIds, beforItems);
                } else {
                    mContractView.setAfterItems(beforIds, beforItems);
                }
            }

            @Override
            public void dataError(String baseData) {
                // An empty message is passed, so the view chooses what to show.
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String baseData) {
                // A flag-0 reply is reported as empty whatever the page index.
                mContractView.setEmpty();
            }
        });


    }

    @Override
    public void getListFromDesignerHome(final boolean isBefore, String designerId, String creationFlag, final int pageIndex, final int pageSize) {
        String requestId = UserInfoManager.getInstance(mContext).getUserId();
        // designerId and creationFlag are passed through unchanged along with the numeric page
        // index and size.
        UserRequest.getDesignerCreationList(mContext, designerId, requestId, creationFlag, "0", pageIndex, pageSize,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String baseData) {
                WorksList_Bean data = new Gson().fromJson(baseData, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> result = data.getRs();
                if (result == null || result.size() == 0) {
                    // Here the page index is an int, so page 1 means the first page.
                    if (pageIndex == 1) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                List<Integer> beforIds = new ArrayList<Integer>();
                for (WorksList_Bean.RsBean rs : result) {
                    beforIds.add(rs.getArtId());
                }
                if (isBefore) {
                    mContractView.setBeaforItems(beforIds, null);
                } else {
                    mContractView.setAfterItems(beforIds, null);
                }
            }

            @Override
            public void dataError(String baseData) {
                        mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String baseData) {
                mContractView.setEmpty();
            }
        });
    }

    @Override
    public void getListFromCollection(final boolean isBefore, final String pageNum, final String pageSize) {
        String requestId = UserInfoManager.getInstance(mContext).getUserId();
        // Page number and size are sent as the caller's strings.
        UserRequest.myCollection(mContext, requestId, pageNum, pageSize,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String baseData) {
                WorksList_Bean data = new Gson().fromJson(baseData, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> result = data.getRs();
                if (result == null || result.size() == 0) {
                    // This is an exact string match, so "01" counts as a later page and gives
                    // setLoadMoreIsLastPage when empty.
                    if (pageNum.equals("1")) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                List<Integer> beforIds = new ArrayList<Integer>();
                for (WorksList_Bean.RsBean rs : result) {
                    int artid = rs.getArtId();
                    beforIds.add(artid);
                }
                if (isBefore) {
                    mContractView.setBeaforItems(beforIds, null);
                } else {
                    mContractView.setAfterItems(beforIds, null);
                }
            }

            @Override
            public void dataError(String baseData) {
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String baseData) {
                mContractView.setEmpty();
            }
        });

    }

    @Override
    public void getListFromMyBuy(final boolean b, final int nextPage) {
        String requestId = UserInfoManager.getInstance(mContext).getUserId();
        // The page number is sent as its decimal text, for example 2 becomes "2".
        UserRequest.getPurchaseCreations(mContext, requestId, nextPage+"",true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String baseData) {
                // Purchases come back in MyBuyWorks_Bean, a different shape from the other lists,
                // but only the art ids are used.
                MyBuyWorks_Bean data = new Gson().fromJson(baseData, MyBuyWorks_Bean.class);
                List<MyBuyWorks_Bean.RsBean> result = data.getRs();
                if (result == null || result.size() == 0) {
                    if (nextPage == 1) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                List<Integer> beforIds = new ArrayList<Integer>();
                for (MyBuyWorks_Bean.RsBean rs : result) {
                    beforIds.add(rs.getArtId());
                }
                if (b) {
                    mContractView.setBeaforItems(beforIds, null);
                } else {
                    mContractView.setAfterItems(beforIds, null);
                }
            }

            @Override
            public void dataError(String baseData) {
                        mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String baseData) {
                mContractView.setEmpty();
            }
        });

    }

    /**
     * Both lifecycle hooks are empty; the presenter holds no subscriptions to start or release.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
