/*
 * Generic reply envelope: two status strings, an error message and a payload of type T, which
 * getData returns from the Datas field; all four fields are read-only.
 */
package com.raltenia.cakell.base;

import java.io.Serializable;

/**
 * 接口返回的外层结构：Status 为 "0" 表示请求成功，DataStatus 为 "0" 表示业务成功，数据在 Datas 中
 */
public class BaseResult<T> implements Serializable {
    private String Status;
    private String ErrMsg;
    private String DataStatus;
    private T Datas;

    public String getStatus() {
        return Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public T getData() {
        return Datas;
    }
}
