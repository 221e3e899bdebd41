// Stand-in for com.ipaynow.plugin.manager.route.dto.ResponseParams (iPayNow payment plugin): the
// outcome handed to ReceivePayResult. respCode "00" success, "01" failure, "02" cancelled,
// "03" unknown.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
