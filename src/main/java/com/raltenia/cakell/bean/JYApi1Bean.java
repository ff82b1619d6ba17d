package com.raltenia.cakell.bean;

/**
 * Reply of the Geetest captcha step 1 (register a challenge), not wrapped in BaseResult: the
 * envelope keys are declared here. The presenters hand the whole bean to the view as Gson JSON, and
 * the view passes Datas.Data (Geetest's API1 object) to the captcha SDK, so no getter is used.
 */
public class JYApi1Bean {

    private String Status;
    private String ErrMsg;
    private String DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

    public static class DatasBean {
        private DataBean Data;
    }

    /**
     * Geetest API1 keys.
     */
    public static class DataBean {
        private int success;
        private String challenge;
        private String gt;
        private boolean new_captcha;
    }
}
