package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * 默认地址提醒 (JudgeCityShowNoticeV001). The app only tests the envelope's DataStatus and reads no
 * field of this payload.
 */
public class AddressTipsBean implements Serializable {
}
