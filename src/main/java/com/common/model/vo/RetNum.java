package com.common.model.vo;

import java.io.Serializable;

/**
 * 订单各状态的数量（RetFirmOrder.num），调用方未读取任何成员。
 */
public class RetNum implements Serializable {

}
