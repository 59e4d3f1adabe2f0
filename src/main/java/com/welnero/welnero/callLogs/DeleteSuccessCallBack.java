package com.welnero.welnero.callLogs;

// callback for a successful delete
public interface DeleteSuccessCallBack {
    /**
     * Carries no details; implementers learn only that the delete succeeded.
     */
    void callBackDeleteSuccess();
}
