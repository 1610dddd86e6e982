package com.bellalia.common.constract;

import com.bellalia.net.DcHttpContext;

/**
 * Contracts of the model/view/presenter pieces.
 */
public interface BaseContract {

    interface IModel {
        /**
         * Ties the model's requests to the lifetime of the given owner.
         */
        void initRequestLife(DcHttpContext context);

        void cancelRequest(String tag);

        void cancelAllReq();
    }

    interface IView {
    }

    interface IPresenter {
    }
}
