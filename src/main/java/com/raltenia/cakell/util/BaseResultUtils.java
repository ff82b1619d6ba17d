package com.raltenia.cakell.util;

import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.widget.MyToastView;

/**
 * Checks of the server envelope. Status "0" means the reply itself is valid (presenters gate on
 * it with isChecked); DataStatus "0" means the request succeeded (views test it with checkData);
 * DataStatus "-1" / "-2" mean the user is not logged in.
 */
public class BaseResultUtils {

    /**
     * True for a non-null reply whose Status is "0".
     */
    public static boolean isChecked(BaseResult<?> baseResult) {
        return baseResult != null && "0".equals(baseResult.getStatus());
    }

    /**
     * Toasts the reply's ErrMsg; a missing reply or a blank ErrMsg shows the generic data error.
     */
    public static void showErrMsg(BaseResult<?> baseResult) {
        MyApplication application = MyApplication.getApplication();
        String msg = baseResult == null ? null : baseResult.getErrMsg();
        if (StringUtils.isBlank(msg)) {
            msg = application.getString(R.string.error_data);
        }
        MyToastView.MakeMyToast(application, MyToastView.MY_TOAST_CUO, msg);
    }

    public static boolean checkData(String dataStatus) {
        return "0".equals(dataStatus);
    }

    public static boolean checkLogin(String dataStatus) {
        return "-1".equals(dataStatus) || "-2".equals(dataStatus);
    }
}
