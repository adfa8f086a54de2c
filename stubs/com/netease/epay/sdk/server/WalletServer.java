// Stand-in for the wallet payment server: answers the SDK's *.htm calls for one account it is given; payments stay unpaid unless a test marks them paid.
package com.netease.epay.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WalletServer {
    private static final String OK = "000000";

    private final String token;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** account state; fields are set by the test before the calls */
    public String shortPwd = "123456";
    public BigDecimal balance = new BigDecimal("0.00");
    public JSONArray cards = new JSONArray();
    public JSONArray rechargeCards = new JSONArray();
    /** recharge card number -> password, each usable once */
    public final Map<String, String> validRechargeCards = new HashMap<String, String>();
    /** security card: coordinate -> digits */
    public final Map<String, String> securityCard = new HashMap<String, String>();
    public String riskType = "token";
    public String generalCode;
    public JSONObject hongbao;
    public JSONArray banks = new JSONArray();
    public boolean needVerify = true;
    /** amount of the order the SDK queries */
    public BigDecimal orderAmount = new BigDecimal("0.00");

    /** state the calls change, read by tests */
    public boolean protect;
    public boolean fingerprintOpen;
    public String lastSmsCode;
    public final Set<String> registeredDevices = new HashSet<String>();
    private final Set<String> pendingDevices = new HashSet<String>();
    private int pwdErrors;
    private String[] challengeTokens;
    private boolean paid;

    public WalletServer(String token) {
        this.token = token;
    }

    /** Only a test's own call marks the order paid. */
    public void markPaid() {
        paid = true;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                String reply;
                try {
                    JSONObject req = new JSONObject(read(exchange.getRequestBody()));
                    reply = answer(name, req).toString();
                } catch (Exception e) {
                    reply = "{\"retCode\":\"-1\",\"retDesc\":\"" + e.getClass().getSimpleName() + "\"}";
                }
                byte[] body = reply.getBytes("utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null)
            server.stop(0);
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0)
            bytes.write(buf, 0, n);
        return bytes.toString("utf-8");
    }

    static JSONObject error(String code, String desc) throws org.json.JSONException {
        return new JSONObject().put("retCode", code).put("retDesc", desc);
    }

    static JSONObject ok() throws org.json.JSONException {
        return new JSONObject().put("retCode", OK).put("retDesc", "成功");
    }

    JSONObject findCard(String quickPayId) {
        for (int i = 0; i < cards.length(); i++) {
            if (cards.optJSONObject(i).optString("quickPayId").equals(quickPayId))
                return cards.optJSONObject(i);
        }
        return null;
    }

    synchronized JSONObject answer(String name, JSONObject req) throws Exception {
        if (!token.equals(req.optString("token")) && !"query_recharge_cards_service.htm".equals(name))
            return error("010001", "登录已失效，请重新登录");
        if ("query_recharge_cards_service.htm".equals(name)) {
            return ok().put("rechargeCards", rechargeCards).put("notice", "充值卡面值将全部存入钱包余额")
                    .put("agreementTitle", "充值卡服务协议").put("agreementUrl", url() + "agreement.html")
                    .put("helpTitle", "充值卡帮助").put("helpUrl", url() + "help.html");
        } else if ("recharge_card_charge.htm".equals(name)) {
            JSONObject info = req.getJSONObject("rechargeCardInfo");
            String cardNo = info.optString("cardNo");
            if (!info.has("rechargeCardType") || !info.has("faceValue"))
                return error("080003", "请选择充值卡类型和面值");
            if (!info.optString("cardPwd").equals(validRechargeCards.get(cardNo)))
                return error("080014", "卡号或密码错误");
            validRechargeCards.remove(cardNo);
            balance = balance.add(new BigDecimal(info.getString("faceValue")));
            return ok().put("amount", info.getString("faceValue")).put("timeDesc", "预计10分钟内到账");
        } else if (name.endsWith("_quickPayList.htm") || name.endsWith("quickPay_list.htm")) {
            return ok().put("quickPayList", cards).put("balance", new JSONObject().put("amount", balance.toPlainString()).put("useable", "USEABLE"));
        } else if ("validate_pwd.htm".equals(name)) {
            if (pwdErrors >= 3)
                return error("060007", "密码错误次数过多，请找回密码");
            if (!shortPwd.equals(req.optString("shortPwd"))) {
                pwdErrors++;
                return pwdErrors >= 3 ? error("060007", "密码错误次数过多，请找回密码") : error("060006", "支付密码错误");
            }
            pwdErrors = 0;
            return ok();
        } else if ("set_short_pay_pwd.htm".equals(name)) {
            if (!req.optString("shortPwd").matches("\\d{6}"))
                return error("060012", "支付密码须为6位数字");
            shortPwd = req.getString("shortPwd");
            pwdErrors = 0;
            return ok();
        } else if ("charge.htm".equals(name) || "finish_withdraw.htm".equals(name)) {
            if (!shortPwd.equals(req.optString("shortPwd")))
                return error("060006", "支付密码错误");
            if (findCard(req.optString("quickPayId")) == null)
                return error("040002", "银行卡不存在");
            BigDecimal amount = new BigDecimal(req.getString("amount"));
            String orderNo = "O" + System.nanoTime();
            if ("charge.htm".equals(name)) {
                if (!paid)
                    return error("070001", "银行扣款未完成，请稍后查询").put("orderNo", orderNo);
                balance = balance.add(amount);
            } else {
                if (amount.compareTo(balance) > 0)
                    return error("040005", "余额不足");
                balance = balance.subtract(amount);
            }
            return ok().put("orderNo", orderNo);
        } else if ("validate_cancel_qp.htm".equals(name)) {
            for (int i = 0; i < cards.length(); i++) {
                if (cards.optJSONObject(i).optString("quickPayId").equals(req.optString("quickPayId"))) {
                    cards.remove(i);
                    return ok();
                }
            }
            return error("040002", "银行卡不存在");
        } else if ("open_pwd_protect_status.htm".equals(name)) {
            protect = false;
            return ok();
        } else if ("get_risk_challenge_info.htm".equals(name)) {
            if ("general".equals(riskType))
                return ok().put("riskType", "general");
            return ok().put("riskType", "token").put("tokens", newTokens());
        } else if ("risk_challenge.htm".equals(name)) {
            String expected;
            if ("general".equals(req.optString("riskType"))) {
                expected = generalCode;
            } else {
                StringBuilder sb = new StringBuilder();
                for (String t : challengeTokens == null ? new String[0] : challengeTokens)
                    sb.append(securityCard.get(t));
                expected = sb.toString();
            }
            if (expected == null || !expected.equals(req.optString("challenge")))
                return error("030021", "校验码错误，请重新输入").put("tokens", newTokens());
            protect = true;
            return ok();
        } else if ("device_regist.htm".equals(name)) {
            String device = req.optString("deviceId");
            if (device.length() == 0)
                return error("017004", "无法识别设备");
            boolean first = !registeredDevices.contains(device) && pendingDevices.add(device);
            if (!first) {
                pendingDevices.remove(device);
                registeredDevices.add(device);
            }
            return ok().put("needRegister", first);
        } else if ("open_fingerprint_pay.htm".equals(name)) {
            fingerprintOpen = true;
            return ok();
        } else if ("close_fingerprint_pay.htm".equals(name)) {
            fingerprintOpen = false;
            return ok();
        } else if ("query_order_info.htm".equals(name)) {
            return ok().put("status", paid ? "PAID" : "WAIT_PAY").put("amount", orderAmount.toPlainString()).put("orderId", req.optString("orderId"));
        } else if ("get_hongbao_info.htm".equals(name)) {
            return hongbao == null ? ok() : ok().put("hongbao", hongbao);
        } else if ("query_bank_info.htm".equals(name)) {
            return ok().put("bankList", banks).put("needVerify", needVerify).put("supportAllBanks", banks.length() == 0);
        } else if ("send_validate_quickPay_authcode.htm".equals(name)) {
            JSONObject card = findCard(req.optString("quickPayId"));
            if (card == null || !req.optString("cardNo").endsWith(card.optString("cardNoTail")) || req.optString("cardNo").length() < 12)
                return error("016005", "银行卡信息有误");
            if (needVerify && !card.optString("mobilePhone").equals(req.optString("mobilePhone")))
                return error("016010", "手机号与银行预留的不一致");
            lastSmsCode = newSmsCode();
            return ok().put("orderNo", "V" + System.nanoTime());
        } else if ("send_sign_authcode.htm".equals(name)) {
            lastSmsCode = newSmsCode();
            return ok();
        } else if ("validate_quickPay_authcode.htm".equals(name)) {
            if (lastSmsCode == null || !lastSmsCode.equals(req.optString("authCode")))
                return error("018027", "短信验证码错误");
            lastSmsCode = null;
            return ok();
        }
        return error("-1", "未知接口:" + name);
    }

    String newSmsCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    JSONArray newTokens() {
        Object[] keys = securityCard.keySet().toArray();
        challengeTokens = new String[3];
        JSONArray array = new JSONArray();
        for (int i = 0; i < 3 && keys.length > 0; i++) {
            challengeTokens[i] = (String) keys[random.nextInt(keys.length)];
            array.put(challengeTokens[i]);
        }
        return array;
    }
}
