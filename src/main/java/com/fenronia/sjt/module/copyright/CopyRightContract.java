/*
 * Defines the complaint screen's callbacks and its presenter calls: uploadFile for picture paths,
 * and addComplain with the artwork id, form fields, file URLs and a hasData flag.
 */
package com.fenronia.sjt.module.copyright;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;

import java.util.List;

public interface CopyRightContract {

    interface View extends BaseView {
        void addComplainSuccess();

        void addComplainFail();

        void uploadFile(List<String> fileUrls);

        void uploadFileFail();
    }

    interface Presenter extends BasePresenter {

        void addComplain(int artID, String evidence, String name, String mobile, String email, List<String> fileUrls, boolean hasData);

        void uploadFile(List<String> imagePath);
    }
}
