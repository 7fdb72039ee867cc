package com.talnemex.inter;

/**
 * 描述： 对话框监听接口
 */

public interface OnDialogListener {

    /*
    * 回调传递数据
    *
    * */
    void onCommit(String screenSalesReason);

    /*
    * 取消
    *
    * */
    void onCancel();
}
