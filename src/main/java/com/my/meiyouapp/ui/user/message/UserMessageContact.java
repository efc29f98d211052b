/*
 * Contract between the user-message screen and its presenter: each presenter call takes a prepared
 * okhttp RequestBody, and the view gets the parsed result through a matching callback,
 * showAgreeUrl answering getAgreement.
 */
package com.my.meiyouapp.ui.user.message;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.UploadCertificate;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserMessageContact {

    interface View extends IBaseView<Presenter> {
        /**
         * Result callbacks: showUploadInfo answers getUploadCertificateInfo, and postSuccess
         * answers uploadCertificatePost.
         */
        void showAgreeUrl(Agreement agreement);

        void showUploadInfo(UploadCertificate upload);
        void postSuccess(UploadCertificate uploadCertificate);
    }

    interface Presenter extends IBasePresenter {
        void getAgreement(RequestBody data);
        void getUploadCertificateInfo(RequestBody data);
        void uploadCertificatePost(RequestBody data);
    }
}
