/*
 * Supplies canned response text for request names during testing. getMockResponse maps a request
 * name such as "pay.htm" to a field name through a fixed chain of exact string comparisons, and
 * readMockField loads a class by name and returns the value of the public field with that name.
 * Several requests share one mock, and any name not in the chain gets the same value as
 * set_short_pay_pwd.htm. Every lookup failure is logged and yields an empty string, so callers
 * never see an exception from this class.
 */
package com.netease.epay.sdk.util;

import java.lang.reflect.Field;

/**
 * 接口的假数据。
 */
public class MockResponses {

    /**
     * 根据字段名找到假数据。
     */
    private String readMockField(String url) {
        try {
            // Loaded by name at run time, so there is no compile-time dependency on the class; if
            // it is absent, the outer catch logs and returns an empty string.
            Class clazz = Class.forName("com.netease.epay.sdk.client.TestMockJsons");
            // getFields returns only public fields, including inherited ones; the parameter named
            // url is matched against field names here, not against a URL.
            Field[] fields = clazz.getFields();
            for (Field field : fields) {
                try {
                    if (field.getName().equals(url)) {
                        // get(null) works only on a static field; an instance field or a value
                        // that is not a String throws, and the inner catch stops the search.
                        return (String) field.get(null);
                    }
                } catch (Exception e) {
                    // The search stops at the first field whose name matches but cannot be read,
                    // so execution falls through to the log and empty return below.
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.e("找不到接口的Mock数据：" + url);
            return "";
        }
        // Reached when no public field has the requested name or a matching field could not be
        // read.
        LogUtil.e("找不到接口的Mock数据：" + url);
        return "";
    }

    /**
     *
     * 根据限定url找到response
     */
    public String getMockResponse(String url) {
        // An empty string is kept only if the chosen field is missing, because every branch below
        // assigns the result of readMockField.
        String response = "";
        // The comparisons are exact and case-sensitive, with the literal on the left, so a null
        // url matches nothing and reaches the final else without throwing.
        if ("device_regist.htm".equals(url)) {
            response = readMockField("POINTER_DEVICE_RESPONSE");
        } else if ("get_pay_method.htm".equals(url) || "get_pay_amount.htm".equals(url)) {
            response = readMockField("POINTER_HOME_DATA");
        } else if ("validate_pwd.htm".equals(url) || "charge.htm".equals(url)
                || "pay.htm".equals(url)|| "finish_withdraw.htm".equals(url)) {    //支付类响应
            response = readMockField("POINTER_PAY_RESPONSE");
        } else if ("risk_challenge.htm".equals(url)) {   //风险探测
            response = readMockField("POINTER_RISK_RESPONSE");
        } else if ("send_sign_authcode.htm".equals(url) || "send_validate_quickPay_authcode.htm".equals(url)) {    //发送快捷支付验证码
            response = readMockField("POINTER_SIGN_CARD_SMS");
        } else if ("validate_quickPay_authcode.htm".equals(url) || "sign.htm".equals(url)) {   //绑定下发的短信
            response = readMockField("POINTER_SIGN");
        } else if ("set_short_pay_pwd.htm".equals(url) || "get_common_note.htm".equals(url)) {  //设置补签密码
            response = readMockField("POINTER_RESET_SHORTY");
        } else if ("query_card_info.htm".equals(url)) {  //查询卡信息
            response = readMockField("POINTER_QUERY_CARD_INFO");
        } else if ("query_bank_info.htm".equals(url)) {  //查询支持支付的银行列表
            response = readMockField("POINTER_SUPPORT_BANKS");
        } else if ("send_charge_authcode.htm".equals(url) || "send_pay_authcode.htm".equals(url)
                || "get_risk_challenge_info.htm".equals(url) || "send_withdraw_auth_code.htm".equals(url)
                || "send_sign_pay_authcode.htm".equals(url)) {   //支付类发短信
            // Five different SMS-sending and risk-info requests all share this single mock.
            response = readMockField("POINTER_SEND_SIGN_PAY_SMS");
        } else if ("is_support_quick_and_pay.htm".equals(url)) {
            response = readMockField("POINTER_IF_SUPPORT_SIGN2PAY");
        } else if ("get_charge_quickPay_list.htm".equals(url)) {
            response = readMockField("POINTER_DEPOSIT_CARDS");
        } else if ("get_withdraw_quickPay_list.htm".equals(url) || "get_pay_quickPay_list.htm".equals(url)) {
            response = readMockField("POINTER_WITHDRAW_CARDS");
        } else if ("query_balance.htm".equals(url)) {  //余额查询
            response = readMockField("POINTER_GET_BALANCE");
        } else if ("shutdown_pwd_protect_status.htm".equals(url)) {
            response = readMockField("POINTER_Close_General_card");
        } else if ("query_order_info.htm".equals(url)) {
            response = readMockField("POINTER_QUERY_ORDER");
        } else if ("sign_pay.htm".equals(url)) {   //签约支付
            response = readMockField("POINTER_SIGN_PAY");
        } else if ("main.htm".equals(url)) {   //账号信息主要接口
            response = readMockField("POINTER_WALLET_DATA");
        } else if ("validate_cancel_qp.htm".equals(url)) {
            response = readMockField("POINTER_CANCEL_CARD");
        } else if ("get_hongbao_info.htm".equals(url)) {
            response = readMockField("POINTER_HONGBAOS_INFO");
        } else if ("open_pwd_protect_status.htm".equals(url)) {    //开通密码保护获取状态
            response = readMockField("POINTER_OPEN_PROTECT");
        } else if ("get_payGate_info_by_bank.htm".equals(url)) {
            response = readMockField("POINTER_BANK_PAYGATE_INFO");
        } else if ("get_taken_coupon.htm".equals(url)) {
            response = readMockField("POINTER_GET_REDPAPERS");
        } else if ("query_recharge_cards_service.htm".equals(url)) {
            response = readMockField("POINTER_QUERY_RECHARGE_CARDS");
        } else if ("recharge_card_charge.htm".equals(url)) {
            response = readMockField("POINTER_RECHARGE_CARD");
        } else {
            LogUtil.e("对应的url:" + url + ",没有对应的假数据，返回默认数据");
            // An unlisted name such as "foo.htm" is logged and then served the same mock as
            // set_short_pay_pwd.htm, so the caller cannot tell a fallback from a real match.
            response = readMockField("POINTER_RESET_SHORTY");
        }

        return response;
    }
}
