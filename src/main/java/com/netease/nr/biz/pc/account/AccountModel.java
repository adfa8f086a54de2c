/*
 * Manages the signed-in account for the app. It fetches an init ID and key from the server, then
 * uses them either to log in by password or to exchange a third-party login for a username and
 * token. It can also check that token or trade it for a ticket, and it stores every result through
 * ConfigDefault. Each encrypted reply is decrypted with the stored init key, so the init step must
 * have stored an ID and key before login, exchange, ticket or token-check calls can work. The
 * public request builders return unsent tasks for the caller to queue; dealLogin, checkToken and
 * logout queue their own requests. Login, logout, profile, nickname and head-image changes go out
 * to listeners kept in static copy-on-write lists.
 */
package com.netease.nr.biz.pc.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.IResponseListener;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;
import com.netease.newsreader.framework.net.request.parser.StringParser;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.request.CommonRequest;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.newsreader.newarch.utils.ProcessCallBack;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigCommentFollow;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.config.ConfigReport;
import com.netease.nr.base.request.RequestFactory;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.comment.common.CommentCache;
import com.netease.nr.biz.pc.account.bean.ExchangeTokenBean;
import com.netease.nr.biz.pc.account.bean.ThirdLoginInfoBean;
import com.netease.nr.biz.pc.account.bean.TokenToTicketBean;
import com.netease.nr.biz.pc.main.ProfileManager;
import com.netease.nr.biz.pc.main.bean.BeanProfile;
import com.netease.nr.biz.pc.sync.PcSyncManager;
import com.netease.nr.biz.push.newpush.PushManager;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sports.SportsDataManager;
import com.netease.nr.biz.subscribe.data.SubDataManager;
import com.netease.nr.biz.sync.SyncDataManager;
import com.netease.nr.biz.tie.comment.common.TieCommentCache;
import com.netease.thirdsdk.ThirdSdkManager;
import com.netease.util.data.MapUtils;
import com.netease.util.data.ResultData;
import com.netease.util.encrypt.EncryptUtils;
import com.netease.util.fragment.FragmentIntentUtils;
import com.netease.util.sysinfo.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members. All state lives in ConfigDefault and the two listener lists below.
 */
public class AccountModel {

    /**
     * Listeners told about login, logout, profile, nickname and head-image changes. Copy-on-write
     * lets the loops below iterate while other code registers or unregisters, without a
     * ConcurrentModificationException.
     */
    private static final CopyOnWriteArrayList<AccountChangedListener> accountChangedListeners = new CopyOnWriteArrayList<AccountChangedListener>();
    /**
     * Listeners handed a username by notifyRegisterInfo. Registration rejects null, so that loop
     * does no null check.
     */
    private static final CopyOnWriteArrayList<RegisterInfoListener> successListeners = new CopyOnWriteArrayList<RegisterInfoListener>();

    /**
     * Builds an unsent task that asks the server to exchange a third-party login of the given type
     * for account credentials. The stored init ID and key go to the request factory, and the key
     * is captured so the reply can later be decrypted with it. When the factory returns null, the
     * callback gets an empty post and null is returned, so callers must check for null before
     * queueing.
     */
    public static NosUploadTask<ExchangeTokenBean> NeteaseExchangeToken(final Context context, final int type, final ProcessCallBack.CallBack<ThirdLoginInfoBean> callBack) {
        String key = getInitId();
        final String pw = getInitKey();

        RequestParams params;

        params = RequestFactory.createExchangeTokenRequest(context, type, pw, key);

        if (params == null) {
            ProcessCallBack.postEmpty(callBack);
            return null;
        }
        NosUploadTask<ExchangeTokenBean> task = new NosUploadTask<>(params, new IParseNetwork<ExchangeTokenBean>() {
            @Override
            public ExchangeTokenBean parseNetworkResponse(String response) {
                return JsonUtils.fromJson(response, ExchangeTokenBean.class);
            }
        });
        task.setDataHandler(new BaseRequest.IDataHandler<ExchangeTokenBean>() {
            @Override
            public ExchangeTokenBean processData(ExchangeTokenBean data) {
                // The callback is answered from dealExchangeToken, not from this handler's return
                // value, which passes the bean on unchanged.
                dealExchangeToken(context, pw, type, data, callBack);
                return data;
            }
        });
        return task;
    }

    @NonNull
    public static Map<String, Object> generateParams(ThirdLoginInfoBean bean, String typeString) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", bean.getUsername());
        params.put("token", bean.getToken());
        params.put("cookie", "");
        params.put("p_info", "");
        params.put("passport", "");
        params.put("bindlogintype", typeString);
        return params;
    }

    /**
     * Turns the exchange reply into a stored login. Only a return code of "200", compared ignoring
     * case, is accepted. The result field is decoded, decrypted with the init key pw and read as
     * UTF-8 JSON, and the bean must carry a non-empty username and token. On success the account
     * and token are saved and a profile load for the matching SNS type starts. The callback gets
     * the login bean only after that load answers, whatever its outcome. Every other path posts
     * null.
     */
    private static CommonRequest<BeanProfile> dealExchangeToken(Context context, final String pw, int type, ExchangeTokenBean exchangeTokenBean, final ProcessCallBack.CallBack<ThirdLoginInfoBean> callBack) {
        if (exchangeTokenBean == null) {
            ProcessCallBack.postResult(callBack, null);
            return null;
        }

        try {
            if ("200".equalsIgnoreCase(exchangeTokenBean.getRetCode())) {
                // Both the result and the key are decoded before decryption. A null output leaves
                // the string empty, so the login is then rejected by the username and token check
                // or by the exception handler.
                byte[] out = EncryptUtils.decrypt(EncryptUtils.decode(exchangeTokenBean.getResult()), EncryptUtils.decode(pw));

                String string = "";
                if (out != null) {
                    string = new String(out, "utf-8");
                }
                final ThirdLoginInfoBean tokenToLoginInfo = JsonUtils.fromJson(string, ThirdLoginInfoBean.class);
                if (tokenToLoginInfo != null && !TextUtils.isEmpty(tokenToLoginInfo.getUsername()) && !TextUtils.isEmpty(tokenToLoginInfo.getToken())) {
                    // Unlike saveAccount, this does not lowercase the account, does not write a
                    // bind type and does not notify any listener.
                    ConfigDefault.setAccount(tokenToLoginInfo.getUsername());
                    ConfigDefault.setAccountToken(tokenToLoginInfo.getToken());
                    // The returned request goes back to the caller of dealExchangeToken; the
                    // exchange data handler above ignores it.
                    return ProfileManager.loadProfile(context, SnsAccountUtil.getSnsType(type), true, new ProcessCallBack.CallBack<BeanProfile>() {
                        @Override
                        public void onResponse(ResultData<BeanProfile> response, String tag) {
                            ProcessCallBack.postResult(callBack, tokenToLoginInfo);
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for a non-200 code, an unusable decrypted bean or a caught exception.
        ProcessCallBack.postResult(callBack, null);
        return null;
    }

    /**
     * An empty value is the case that getNickname and clearAccount treat as a local login.
     */
    public static String getLoginPlatFormType() {
        return ConfigDefault.getAccountBindType("");
    }

    /**
     * Starts a password login. It asks for an init task, and the init callback then runs
     * dealLogin, which queues the real login request. The init task is returned unqueued, and null
     * means no init request was built. Any exception while building posts an empty UI result and
     * returns null.
     */
    public static NosUploadTask<String> NeteaseAccountLogin(final Context context, final String username, final String password, final ProcessCallBack.UICallBack<Map<String, Object>> callback) {
        try {
            NosUploadTask<String> task = NeteaseAccountInit(new ProcessCallBack.CallBack<String>() {
                @Override
                public void onResponse(ResultData<String> response, String tag) {
                    dealLogin(context, username, password, callback);
                }
            });
            if (task != null) {
                // Gives the init request the same error reporting as the login request that
                // dealLogin queues later.
                task.setResponseListener(new LoginErrorListener(callback));
            }
            return task;
        } catch (Exception e) {
            e.printStackTrace();
            ProcessCallBack.postUiEmpty(callback);
            return null;
        }
    }

    /**
     * Builds an init request only when the init ID or the init key is still missing. If both are
     * already stored, the callback gets an empty post and null is returned, so a non-null result
     * always means init is needed. On reply the handler stores the parsed ID and key before
     * posting the raw reply. When parsing succeeded, getInitId and getInitKey therefore already
     * hold the new values by the time the callback runs.
     */
    public static NosUploadTask<String> NeteaseAccountInit(final ProcessCallBack.CallBack callback) {
        String key = getInitId();
        String pw = getInitKey();

        boolean hasNoInit = false;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(pw)) {
            hasNoInit = true;
        }

        if (!hasNoInit) {
            ProcessCallBack.postEmpty(callback);
            return null;
        }

        RequestParams params = RequestFactory.createAccountInitRequest();
        NosUploadTask<String> task = new NosUploadTask<>(params, new StringParser());
        task.setDataHandler(new BaseRequest.IDataHandler<String>() {
            @Override
            public String processData(String result) {
                dealAccountInitResult(result);
                ProcessCallBack.postResult(callback, result);
                return result;
            }
        });
        return task;
    }

    /**
     * 保存初始化ID及Key
     */
    private static void dealAccountInitResult(String result) {
        // Accepts only a reply that starts with "201" and has at least four lines, whose fourth
        // line looks like id=<id>&key=<key>. The ID is cut from after the three-character prefix
        // up to the first ampersand, without checking that the line begins with that prefix. The
        // key is everything after "key=". For "id=ABC&key=XYZ": idIndex is 3 and ampIndex is 6,
        // giving id "ABC"; keyIndex is 7, giving key "XYZ". If either part is empty nothing is
        // stored, and earlier values stay.
        if (!TextUtils.isEmpty(result) && result.startsWith("201")) {
            String id = "";
            String key = "";
            String[] rt = result.split("\n");
            if (rt.length >= 4) {
                String idPrefix = "id=";
                int idIndex = idPrefix.length();
                int ampIndex = rt[3].indexOf("&");
                int keyIndex = rt[3].indexOf("key=");
                int keyDIndex = "key=".length();
                id = rt[3].substring(idIndex, ampIndex);
                key = rt[3].substring(keyIndex + keyDIndex);
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(key)) {
                    return;
                }
                ConfigDefault.setAccountInitD(id);
                ConfigDefault.setAccountInitKey(key);
            }
        }
    }

    /**
     * 通过用户名和密码登录
     */
    private static void dealLogin(Context context, String username, String password, ProcessCallBack.UICallBack<Map<String, Object>> callBack) {
        // Sends the password login once init is done. If the init ID, init key, username or
        // password is missing, it logs the key and password only as empty or not and posts
        // ResultData.create(1, null). A null request or any exception gets the same answer.
        // Replies go to LoginResultHandler and errors to LoginErrorListener, and both answer the
        // same UI callback.
        try {
            String id = getInitId();
            String key = getInitKey();
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(key) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                AppSetup.error("Login request", "param lack: id: " + id + " key empty: " + TextUtils.isEmpty(key)
                        + " username: " + username + " password empty: " + TextUtils.isEmpty(password));
                ProcessCallBack.postUiResult(callBack, ResultData.create(1, null));
                return;
            }

            RequestParams params = RequestFactory.createLoginRequest(id, key, username, password);
            if (params == null) {
                ProcessCallBack.postUiResult(callBack, ResultData.create(1, null));
                return;
            }
            CommonRequest task = new CommonRequest(params, new StringParser());
            // The init key is passed along because the login reply is decrypted with it.
            task.setDataHandler(new LoginResultHandler(callBack, context, key));
            task.setResponseListener(new LoginErrorListener(callBack));
            // Queued here, so unlike the public builders this path leaves nothing for the caller
            // to queue.
            NetworkInit.addRequest(task);
        } catch (Exception e) {
            e.printStackTrace();
            ProcessCallBack.postUiResult(callBack, ResultData.create(1, null));
        }
    }

    /**
     * 登录请求结果处理
     */
    private static class LoginResultHandler implements BaseRequest.IDataHandler<String> {

        private final ProcessCallBack.UICallBack<Map<String, Object>> callBack;
        private final Context context;
        private final String key;

        LoginResultHandler(ProcessCallBack.UICallBack<Map<String, Object>> callBack, Context context, String key) {
            this.callBack = callBack;
            this.context = context;
            this.key = key;
        }

        /**
         * Hands the raw reply to dealLoginRequestResult and returns it unchanged. The UI callback
         * is answered there, not through this return value.
         */
        @Override
        public String processData(String result) {
            dealLoginRequestResult(context, key, result, callBack);
            return result;
        }
    }

    /**
     * A login request that fails answers "no_network" when no reply came, else "server_err".
     */
    private static class LoginErrorListener implements IResponseListener<String> {

        private final ProcessCallBack.UICallBack<Map<String, Object>> callBack;

        LoginErrorListener(ProcessCallBack.UICallBack<Map<String, Object>> callBack) {
            this.callBack = callBack;
        }

        /**
         * Left empty: successful replies are handled through the data handler, so only errors are
         * reported here.
         */
        @Override
        public void onResponse(int requestId, String response) {
        }

        @Override
        public void onErrorResponse(int requestId, VolleyError error) {
            // NetworkError is the Volley error for a failed connection. Every other VolleyError,
            // such as a server status error, is reported as "server_err".
            ProcessCallBack.postUiResult(callBack, ResultData.create(1, error instanceof NetworkError ? "no_network" : "server_err"));
        }
    }

    /**
     * Parses the login reply and answers the UI callback once on each path. For a "201" reply with
     * at least four lines, the text after "result=" on the fourth line is decoded and decrypted
     * with the init key, giving a string such as "username=abc&token=t1". Here unameIdex is 0 and
     * tokenIdex is 12, so uname is "abc" and the token, read from index 19, is "t1". On success
     * the account and token are stored, a profile load starts, and the map is posted only after
     * that load answers.
     */
    @Nullable
    private static CommonRequest<BeanProfile> dealLoginRequestResult(Context context, String key, String result, final ProcessCallBack.UICallBack<Map<String, Object>> callBack) {
        if (result.startsWith("201")) {
            String[] rt = result.split("\n");
            if (rt.length >= 4) {
                int indexOf = rt[3].indexOf("result=");
                int preLen = "result=".length();
                byte[] out = EncryptUtils.decrypt(EncryptUtils.decode(rt[3].substring(indexOf + preLen)), EncryptUtils.decode(key));
                String u;
                // A failed UTF-8 conversion or a null decryption leaves u empty, which the index
                // check below turns into "server_err".
                if (out != null) {
                    try {
                        u = new String(out, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        u = "";
                    }
                } else {
                    u = "";
                }
                int unameIdex = u.indexOf("username=");
                int unameLength = "username=".length();
                int tokenIdex = u.indexOf("&token=");
                int tokenLength = "&token=".length();
                // Rejects a missing username field, and a token marker placed before the username
                // value ends. This also covers a missing token marker, whose index is -1.
                if (unameIdex < 0 || tokenIdex < unameIdex + unameLength) {
                    ProcessCallBack.postUiResult(callBack, ResultData.create(1, "server_err"));
                    return null;
                }
                String uname = u.substring(unameIdex + unameLength, tokenIdex);
                String account = uname;
                // A username without an at sign gets a fixed mail domain appended, so the stored
                // account always contains an at sign.
                if (!uname.contains("@")) {
                    account = uname + "@163.com";
                }
                String token = u.substring(tokenLength + tokenIdex);
                // account cannot be empty here because of the appended domain, so only an empty
                // token reaches the failure post below.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
                    final Map<String, Object> map = new HashMap<String, Object>();
                    map.put("account", account);
                    map.put("token", token);

                    // Stored as is, without lowercasing, bind type or listener calls; login and
                    // saveAccount do those separately.
                    ConfigDefault.setAccount(account);
                    ConfigDefault.setAccountToken(token);

                    // Passes an empty SNS type, unlike the exchange path, which maps its login
                    // type.
                    return ProfileManager.loadProfile(context, "", true, new ProcessCallBack.CallBack<BeanProfile>() {
                        @Override
                        public void onResponse(ResultData<BeanProfile> response, String tag) {
                            ProcessCallBack.postUiResult(callBack, map);
                        }
                    });
                }
                ProcessCallBack.postUiResult(callBack, ResultData.create(1, "server_err"));
                return null;
            }
        } else {
            // These three codes go on as the reason string. dealPostLogin shows one message for
            // "422" and a shared one for "420" and "460". Any other code, or a "201" reply with
            // fewer than four lines, falls through to the null post below.
            if (result.startsWith("422")) {
                ProcessCallBack.postUiResult(callBack, ResultData.create(1, "422"));
                return null;
            }
            if (result.startsWith("420")) {
                ProcessCallBack.postUiResult(callBack, ResultData.create(1, "420"));
                return null;
            }
            if (result.startsWith("460")) {
                ProcessCallBack.postUiResult(callBack, ResultData.create(1, "460"));
                return null;
            }
        }
        ProcessCallBack.postUiResult(callBack, null);
        return null;
    }

    /**
     * Builds an unsent task that trades the stored token for a ticket. It returns null without any
     * callback when the init ID, init key or token is empty, so callers must check for null. On
     * reply, a non-empty ticket is decoded, decrypted with the init key and replaced by its UTF-8
     * plaintext. If decryption gives null, the encrypted ticket is kept.
     */
    public static NosUploadTask<TokenToTicketBean> NeteaseAccountTokenToTicket(final String redirectUrl, final boolean noNeedMiddleWeb, IResponseListener<TokenToTicketBean> responseListener) {
        String key = getInitId();
        final String pw = getInitKey();
        String token = getToken();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(pw) || TextUtils.isEmpty(token)) {
            return null;
        }

        RequestParams params = RequestFactory.createTokenToTicketRequest(token, pw, key);

        NosUploadTask<TokenToTicketBean> task = new NosUploadTask<>(params, new IParseNetwork<TokenToTicketBean>() {
            @Override
            public TokenToTicketBean parseNetworkResponse(String response) {
                return JsonUtils.fromJson(response, TokenToTicketBean.class);
            }
        });
        task.setDataHandler(new BaseRequest.IDataHandler<TokenToTicketBean>() {
            @Override
            public TokenToTicketBean processData(TokenToTicketBean data) {
                if (data != null && !TextUtils.isEmpty(data.getTicket())) {
                    try {
                        byte[] ticket = EncryptUtils.decrypt(EncryptUtils.decode(data.getTicket()), EncryptUtils.decode(pw));
                        if (ticket != null) {
                            data.setTicket(new String(ticket, "utf-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Set only when a ticket is present, using the arguments captured when the
                    // task was built.
                    data.setReferer(getReferce(redirectUrl, noNeedMiddleWeb));
                }
                return data;
            }
        });
        task.setResponseListener(responseListener);

        return task;
    }

    /**
     * Picks the referer. With noNeedMiddleWeb and a non-empty URL, the URL itself is returned.
     * Otherwise a URL beginning with "https" gets the HTTPS referer constant, and anything else,
     * including an empty URL, gets BASE_URL plus "newsapp". So an https URL with noNeedMiddleWeb
     * false yields HTTPS_REFERER_URL.
     */
    private static String getReferce(String redirectUrl, boolean noNeedMiddleWeb) {
        if (noNeedMiddleWeb && !TextUtils.isEmpty(redirectUrl)) {
            return redirectUrl;
        }
        if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.startsWith("https")) {
            return UrlConstants.HTTPS_REFERER_URL;
        }
        return UrlConstants.BASE_URL + "newsapp";
    }

    public static String getNickname(Context context) {
        return getNickname(context, false);
    }

    /**
     * Returns the stored nickname when one exists. Otherwise, an empty bind type derives the name
     * from the account, either formatted or just cut at the at sign. A non-empty bind type reads
     * nick_name from that platform's SNS info. The result is not written back, so each call
     * repeats the lookup.
     */
    public static String getNickname(Context context, boolean format) {
        String nickname = ConfigDefault.getAccountNickName("");

        if (TextUtils.isEmpty(nickname)) {
            String bindType = getLoginPlatFormType();
            if (TextUtils.isEmpty(bindType)) {
                String account = getAccount();
                if (format) {
                    nickname = getFormattedNick(account);
                } else {
                    nickname = getatPrefix(account);
                }
            } else {
                nickname = getBindNickname(context, bindType);
            }
        }
        return nickname;
    }

    private static String getBindNickname(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        return MapUtils.getString(SnsAccountUtil.getSnsInfo(context, type), "nick_name");
    }

    /**
     * Cuts the account at its first at sign, so "abc@x" gives "abc". An at sign at index 0 is not
     * treated as a separator, and a null or empty account gives an empty string.
     */
    private static String getatPrefix(String account) {
        if (!TextUtils.isEmpty(account)) {
            if (account.indexOf("@") > 0) {
                account = account.substring(0, account.indexOf("@"));
            }
        } else {
            return "";
        }
        return account;
    }

    /**
     * Like getatPrefix, except that two kinds of account are replaced by a fixed placeholder
     * nickname: an optional "m" followed by exactly 11 digits, or 24 or more digits, lowercase
     * letters or underscores. "m12345678901" and "12345678901" match the first pattern.
     * "12345678901@x" matches neither, because the whole account is tested, and becomes
     * "12345678901". Both patterns are compiled on every call.
     */
    private static String getFormattedNick(String account) {
        if (!TextUtils.isEmpty(account)) {
            String regex = "^m?\\d{11}$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(account);
            String regex2 = "^[\\da-z_]{24,}$";
            Pattern pattern2 = Pattern.compile(regex2);
            Matcher matcher2 = pattern2.matcher(account);
            if (matcher.matches() || matcher2.matches()) {
                return "火星网友";
            } else if (account.indexOf("@") > 0) {
                account = account.substring(0, account.indexOf("@"));
            }
        } else {
            return "";
        }
        return account;
    }

    /**
     * QQ counts only when its app is installed and an account is bound. A sina binding counts with
     * no app check.
     */
    private static boolean isBinded(Context context) {
        if (SystemUtils.isAppInstalled("com.tencent.mobileqq") && SnsAccountUtil.isBound(context, "qq")) {
            return true;
        } else if (SnsAccountUtil.isBound(context, "sina")) {
            return true;
        }
        return false;
    }

    /**
     * Queues a token check and ignores its result. No request is sent when
     * NeteaseAccountCheckToken returns null, which happens offline, when logged out, when a field
     * is missing, or on an exception.
     */
    public static void checkToken() {
        NosUploadTask<String> task = NeteaseAccountCheckToken(new ProcessCallBack.CallBack<Boolean>() {
            @Override
            public void onResponse(ResultData<Boolean> response, String tag) {
                //do nothing
            }
        });
        if (task != null) {
            NetworkInit.addRequest((Request) task);
        }
    }

    /**
     * Finishes a login attempt from its result; a null activity does nothing. A non-empty code, or
     * an empty account or token, shows a toast chosen by code, and unknown codes fall back to the
     * server-error message. Otherwise the account is saved through login and subscription data is
     * cleared and reloaded. A sync starts, user events are sent, the activity result becomes
     * RESULT_OK with a copy of arguments when given, and ThirdSdkManager gets the account. The
     * activity is finished only when isSingleTopForClose is set.
     */
    public static void dealPostLogin(Activity activity, Bundle arguments, String code, String account, String token, String bindtype, boolean isSingleTopForClose) {
        if (activity != null) {
            if (!TextUtils.isEmpty(code) || TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
                if ("no_network".equals(code)) {
                    ToastUtils.show(activity, R.string.login_tip_net);
                } else if ("422".equals(code)) {
                    ToastUtils.show(activity, R.string.login_err_422);
                } else if ("420".equals(code) || "460".equals(code)) {
                    ToastUtils.show(activity, R.string.login_err_422_2);
                } else if ("412".equals(code)) {
                    ToastUtils.show(activity, R.string.login_err_412);
                } else if ("412415".equals(code)) {
                    ToastUtils.show(activity, R.string.login_err_412_2);
                } else {
                    ToastUtils.show(activity, R.string.login_err_server);
                }
            } else {
                // Runs first, so the account is stored before the reload and sync below start.
                AccountModel.login(activity, account, token, bindtype);
                SubDataManager.clearCache();
                SubDataManager.reload();
                PcSyncManager.sync(true, false);

                GalaxyEvents.sendUserEvents(bindtype, account, token);
                Intent data = null;

                if (null != arguments) {
                    data = new Intent().putExtras(arguments);
                }
                activity.setResult(Activity.RESULT_OK, data);

                ThirdSdkManager.setAccount(account);
                if (isSingleTopForClose) {
                    activity.finish();
                }
            }
        }
    }

    public static void gotoLogin(Context context, Bundle arguments) {
        gotoLogin(context, arguments, true);
    }


    public static void gotoLogin(Context context, Bundle arguments, boolean needGoBind) {
        Intent intent = getAccountLoginIntent(context, arguments, needGoBind);
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static void gotoLogin(Context context, boolean needGoBind) {
        gotoLogin(context, null, needGoBind);
    }

    public static void gotoLogin(Context context, String from) {
        gotoLogin(context, from, (Bundle) null);
    }

    /**
     * Copies otherArgs before adding the click position, so the caller's bundle is left unchanged;
     * null gives a fresh bundle. needGoBind is always true on this path.
     */
    public static void gotoLogin(Context context, String from, Bundle otherArgs) {
        Bundle bundle = otherArgs == null ? new Bundle() : new Bundle(otherArgs);
        bundle.putString("params_login_from_click_position", from);

        gotoLogin(context, bundle, true);
    }

    public static Intent getAccountLoginIntent(Context context, Bundle arguments) {
        return getAccountLoginIntent(context, arguments, true);
    }

    /**
     * Opens the bind-login screen only when needGoBind is true and isBinded finds a bound
     * platform; otherwise it opens the plain login screen. So a bound sina account with needGoBind
     * false still gets the plain login screen.
     */
    public static Intent getAccountLoginIntent(Context context, Bundle arguments, boolean needGoBind) {
        if (isBinded(context) && needGoBind) {
            return FragmentIntentUtils.createIntent(context, AccountBindLoginFragment.class.getName(), "AccountBindLoginFragment", arguments);
        }
        return FragmentIntentUtils.createIntent(context, AccountLoginFragment.class.getName(), "AccountLoginFragment", arguments);
    }


    /**
     * Acts only when both account and token are non-empty; otherwise nothing happens. saveAccount
     * notifies the listeners before the ad manager, push device info and sync manager are updated.
     * context is not used.
     */
    public static void login(Context context, String account, String token, String bindType) {
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            AccountModel.saveAccount(account, token, bindType);
            AdManager dataManager = BaseApplication.getInstance().getDataManager();
            if (dataManager != null) {
                dataManager.setURS(account);
            }

            PushManager.sendDevicesInfo();
            SyncDataManager.onAccountChanged(true);
        }
    }

    /**
     * Opens the user's own profile screen when userId equals the stored user ID, ignoring case.
     * Otherwise it opens the other-user profile screen with the ID and the anonymous flag, and an
     * empty userId always takes this second path. A profile-show event is sent only when fromWhere
     * is "comment".
     */
    public static void showProfileFragment(Context context, String userId, String fromWhere, boolean isAnonymous) {
        if ("comment".equals(fromWhere)) {
            GalaxyEvents.sendProfileShowEvent("查看个人页");
        }

        if (!TextUtils.isEmpty(userId) && userId.equalsIgnoreCase(AccountModel.getUserId())) {
            Intent intent = FragmentIntentUtils.createThemedIntent(context, MyProfileFragment.class.getName(), "MyPorfileFragment", null, R.style.Theme_News_NoAnimation);
            context.startActivity(intent);
            return;
        }

        Bundle args_userInfo = new Bundle();
        args_userInfo.putString("profile_user_id_key", userId);
        args_userInfo.putBoolean("profile_anonymous_key", isAnonymous);
        Intent intent = FragmentIntentUtils.createThemedIntent(context, ProfileFragment.class.getName(), "PorfileFragment", args_userInfo, R.style.Theme_News_NoAnimation);
        context.startActivity(intent);

    }

    /**
     * Null and already-registered listeners are ignored.
     */
    public static void registerAccountChangedListener(AccountChangedListener listener) {
        if (listener != null && !accountChangedListeners.contains(listener)) {
            accountChangedListeners.add(listener);
        }
    }

    public static void unregisterAccountChangedListener(AccountChangedListener listener) {
        accountChangedListeners.remove(listener);
    }

    public static void registerSuccessListener(RegisterInfoListener listener) {
        if (listener != null && !successListeners.contains(listener)) {
            successListeners.add(listener);
        }
    }

    public static void unregisterSuccessListener(RegisterInfoListener listener) {
        successListeners.remove(listener);
    }

    /**
     * Tells every account listener about a new profile. A null profile notifies no one.
     */
    public static void updateProfile(BeanProfile info) {
        if (info != null) {
            for (AccountChangedListener listener : accountChangedListeners) {
                if (listener != null) {
                    listener.onProfileUpdated(info);
                }
            }
        }
    }

    /**
     * Passes the username to every registered listener; nothing is stored.
     */
    public static void notifyRegisterInfo(String username) {
        for (RegisterInfoListener l : successListeners) {
            l.onRegisterInfo(username);
        }
    }

    /**
     * @param account            帐号（账号）
     * @param token              令牌
     */
    private static void saveAccount(String account, String token, String bindtype) {
        // The account is stored lowercased, but listeners receive it as given: for "Abc" the store
        // holds "abc" while onLogin gets "Abc". Listeners are called after all three values are
        // written.
        ConfigDefault.setAccount(account.toLowerCase());
        ConfigDefault.setAccountToken(token);
        ConfigDefault.setAccountBindType(bindtype);
        for (AccountChangedListener listener : accountChangedListeners) {
            if (listener != null) {
                listener.onLogin(account);
            }
        }
    }


    /**
     * Removes the stored account and profile fields. The account is copied into history only for a
     * local login, with an empty bind type, and only when isAddToHistory is set. That read must
     * come before removeAccount, or history would get the empty default. The init ID and key are
     * not removed, so a later NeteaseAccountInit finds them and builds no request.
     */
    private static void clearAccount(boolean isAddToHistory) {
        if (TextUtils.isEmpty(AccountModel.getLoginPlatFormType()) && isAddToHistory) {
            ConfigDefault.setAccountHistory(ConfigDefault.getAccount(""));// 只有本地登录才能记录历史账号
        }
        ConfigDefault.removeAccount();
        ConfigDefault.removeAccountToken();
        ConfigDefault.removeAccountBindType();
        ConfigDefault.removeUserId();
        ConfigDefault.removeAccountTitle();
        ConfigDefault.removeAccountNextPoint();
        ConfigDefault.removeAccountMargin();
        ConfigDefault.removeAccountLevel();
        ConfigDefault.removeAccountNickName();
        ConfigDefault.removeAccountBirthday();
        ConfigDefault.removeAccountHeadImg();
        ConfigDefault.removeAccountVIP();
        ConfigDefault.removeAccountAuthinfo();
        ConfigDefault.removeAccountSex();
        ConfigDefault.removePCPersonInfo();
        ConfigDefault.removePCReadCount();
        ConfigDefault.removeKeySkinMask();
        ConfigDefault.removeKeySkinTitle();
        ConfigDefault.removeKeySkinUrl();
        ConfigDefault.removeDefriendCount();
        ConfigDefault.removeKeyUserBindCertification();
        ConfigDefault.removeIgnoreBindCertification();
    }

    public static void saveExpertRedInfo(boolean isExpertUpdatedRed, boolean isExpertMsgRed) {
        AccountModel.setExpertUpdatedRed(isExpertUpdatedRed);
        AccountModel.setExpertMsgRed(isExpertMsgRed);
    }

    public static void saveSubjectRedInfo(boolean isSubjectUpdatedRed, boolean SubjectMsgRed) {
        AccountModel.setSubjectUpdatedRed(isSubjectUpdatedRed);
        AccountModel.setSubjectMsgRed(SubjectMsgRed);
    }

    /**
     * Stored as 1 or 0. getBindCertification treats only 1 as true, so a missing value reads as
     * false.
     */
    public static void saveBindCertification(boolean isBinded) {
        ConfigDefault.saveKeyUserBindCertification(isBinded ? 1 : 0);
    }

    public static boolean getBindCertification() {
        int c = ConfigDefault.getKeyUserBindCertification(0);
        if (c == 1)
            return true;
        else
            return false;
    }

    public static void saveIgnoreBindCertification(boolean ignore) {
        ConfigDefault.saveIgnoreBindCertification(ignore ? 1 : 0);
    }

    /**
     * Uses the same 1-or-0 encoding as the bind certification flag, and a missing value reads as
     * false.
     */
    public static boolean getIgnoreBindCertification() {
        int c = ConfigDefault.getIgnoreBindCertification(0);
        if (c == 1)
            return true;
        else
            return false;
    }


    /**
     * Logs the user out locally and on the server. The logout request is built from the init ID,
     * init key and token before clearAccount removes the token, and it is queued with no handler.
     * The sync manager is told before stored fields are cleared, and listeners hear onLogout
     * after. The ad manager, comment caches, report and follow settings, push info, subscription
     * and sports data are then reset. syncWithWeb only decides whether the account goes into
     * history.
     */
    public static void logout(boolean syncWithWeb) {

        AppSetup.debug("AccountModel", "logout!");
        AppSetup.printCallStack("AccountModel", 20, false);

        RequestParams params = RequestFactory.createLogoutRequest(AccountModel.getInitId(), AccountModel.getInitKey(), AccountModel.getToken());
        if (params != null) {
            NetworkInit.addRequest((Request) new NosUploadTask<String>(params, new StringParser()));
        }

        SyncDataManager.onAccountChanged(false);

        clearAccount(syncWithWeb);
        try {
            // Cookie removal failures are swallowed, so the rest of logout still runs.
            CookieSyncManager.createInstance(BaseApplication.getInstance());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }

        // Unlike updateProfile, this loop has no null check; registration already rejects null.
        for (AccountChangedListener listener : accountChangedListeners) {
            listener.onLogout();
        }

        AdManager dataManager = BaseApplication.getInstance().getDataManager();
        if (dataManager != null) {
            dataManager.setURS("");
        }

        TieCommentCache.clear();
        CommentCache.clear();

        ConfigReport.clearAll();

        PushManager.sendDevicesInfo();
        ConfigDefault.setLocalColumnUpdateVersion(1);

        ConfigCommentFollow.clearAll();

        ConfigDefault.setCollectCardRequestData("");

        //删除PC上个人媒体收藏信息
        ConfigDefault.setKeyPcMainWeMediaInfo("");

        SubDataManager.clearCache();
        SubDataManager.reload();

        SportsDataManager.clearData();
        SportsDataManager.clearCache();

        NRThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a background thread after the rest of logout has finished. An
                    // exception is only printed.
                    BaseApplication.getInstance().getDB().remove(LYEntity.class);
                    BaseApplication.getInstance().getDB().remove(DeviceEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds an unsent token-check task and answers the callback with a Boolean. With no network,
     * when not logged in, or after any exception, it posts true and returns null. If the init ID,
     * init key, account or token is empty, it posts false and returns null. For a reply, null or
     * text starting with "300" posts false, while "200" and every other reply post true.
     */
    public static NosUploadTask<String> NeteaseAccountCheckToken(final ProcessCallBack.CallBack<Boolean> callBack) {
        AppSetup.debug("AccountModel", "NeteaseAccountCheckToken");
        try {
            if (!ActivityChecker.isNetworkAvailable(BaseApplication.getInstance())) {
                ProcessCallBack.postResult(callBack, true);
                return null;
            }

            if (!isLogged()) {
                ProcessCallBack.postResult(callBack, true);
                return null;
            }

            String key = getInitId();
            String pw = getInitKey();
            String account = getAccount();
            String token = getToken();

            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(token) || TextUtils.isEmpty(account) || TextUtils.isEmpty(pw)) {
                AppSetup.debug("AccountModel", "NeteaseAccountCheckToken id/token/account/key is empty!");
                ProcessCallBack.postResult(callBack, false);
                return null;
            }

            RequestParams params = RequestFactory.createCheckTokenRequest(key, pw, account, token);

            NosUploadTask<String> task = new NosUploadTask<>(params, new StringParser());
            task.setDataHandler(new BaseRequest.IDataHandler<String>() {

                @Override
                public String processData(String result) {
                    if (result == null) {
                        ProcessCallBack.postResult(callBack, false);
                    } else if (result.startsWith("200")) {
                        ProcessCallBack.postResult(callBack, true);
                    } else if (result.startsWith("300")) {
                        ProcessCallBack.postResult(callBack, false);
                    } else {
                        ProcessCallBack.postResult(callBack, true);
                    }
                    return result;
                }
            });
            return task;

        } catch (Exception e) {
            e.printStackTrace();
        }
        ProcessCallBack.postResult(callBack, true);
        return null;
    }

    /**
     * Logged in means the stored account and token are both non-empty. A bind type or user ID
     * alone does not count.
     */
    public static boolean isLogged() {
        if (!TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(getToken())) {
            return true;
        }
        return false;
    }

    public static String getAccount() {
        return ConfigDefault.getAccount("");
    }

    public static String getToken() {
        return ConfigDefault.getAccountToken("");
    }

    /**
     * The init ID and key come from dealAccountInitResult and survive clearAccount.
     */
    public static String getInitId() {
        return ConfigDefault.getAccountInitD("");
    }

    public static String getInitKey() {
        return ConfigDefault.getAccountInitKey("");
    }

    /**
     * True whenever any non-empty VIP value is stored; its content is not checked. isAuth follows
     * the same rule.
     */
    public static boolean isVip() {
        if (TextUtils.isEmpty(ConfigDefault.getAccountVIP(""))) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isAuth() {
        if (TextUtils.isEmpty(ConfigDefault.getAccountAuthinfo(""))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Level, next point and margin default to "0" when unset; title and head image default to an
     * empty string.
     */
    public static String getLevel() {
        return ConfigDefault.getAccountLevel("0");
    }

    public static String getPoint() {
        return ConfigDefault.getAccountNextPoint("0");
    }

    public static String getMargin() {
        return ConfigDefault.getAccountMargin("0");
    }

    public static String getTitle() {
        return ConfigDefault.getAccountTitle("");
    }

    public static String getHeadImg() {
        return ConfigDefault.getAccountHeadImg("");
    }

    /**
     * An empty nickname is ignored and no one is notified. A non-empty one is stored before the
     * listeners are told.
     */
    public static void saveNickname(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            ConfigDefault.setAccountNickName(nickname);
            for (AccountChangedListener listener : accountChangedListeners) {
                listener.onNicknameChanged(nickname);
            }
        }
    }

    /**
     * Each field is written only when non-empty, so an empty argument keeps the stored value
     * instead of clearing it.
     */
    public static void saveInfo(String level, String point, String margin, String title) {
        if (!TextUtils.isEmpty(point)) {
            ConfigDefault.setAccountNextPoint(point);
        }
        if (!TextUtils.isEmpty(level)) {
            ConfigDefault.setAccountLevel(level);
        }
        if (!TextUtils.isEmpty(margin)) {
            ConfigDefault.setAccountMargin(margin);
        }
        if (!TextUtils.isEmpty(title)) {
            ConfigDefault.setAccountTitle(title);
        }
    }

    /**
     * Same rule as saveNickname: an empty value neither stores nor notifies.
     */
    public static void saveHeadImg(String headImg) {
        if (!TextUtils.isEmpty(headImg)) {
            ConfigDefault.setAccountHeadImg(headImg);
            for (AccountChangedListener listener : accountChangedListeners) {
                listener.onHeadImgChanged(headImg);
            }
        }
    }

    public static String getUserId() {
        return ConfigDefault.getUserId("");
    }

    /**
     * Builds a one-entry list for the sina platform. With no stored SNS info the head is an empty
     * string; title, icon and background are resource IDs.
     */
    public static List<Map<String, Object>> getSnsHeadList(Context context) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> m = new HashMap<String, Object>();

        Map<String, Object> amap = SnsAccountUtil.getSnsInfo(context, "sina");
        if (amap == null) {
            m.put("snshead", "");
        } else {
            m.put("snshead", amap.get("profile_img"));
        }
        m.put("snstitle", R.string.biz_sns_account_sina);
        m.put("snstype", "sina");
        m.put("snshead_bg", R.drawable.biz_pc_info_bindhead_bg);
        m.put("snsicon", R.drawable.biz_pc_info_sinaplat);
        list.add(m);

        return list;
    }

    public static void saveUserId(String userId) {
        ConfigDefault.setUserId(userId);
    }

    /**
     * 记录阅读次数
     */
    public static void saveReadCount(int count) {
        // Only raises the stored count: 5 over a stored 3 is saved, 2 is ignored, and zero or a
        // negative value is always ignored.
        if (count > 0 && count > ConfigDefault.getPCReadCount(0)) {
            ConfigDefault.setPCReadCount(count);
        }
    }

    /**
     * Adds one unless the stored count is negative. An unset count reads as 0 and becomes 1.
     */
    public static void addReadCount() {
        int readCount = ConfigDefault.getPCReadCount(0);
        if (readCount >= 0) {
            ConfigDefault.setPCReadCount(readCount + 1);
        }
    }

    /**
     * The stored device info must split into exactly two comma parts, as in "dev1,phone", which
     * gives "phone". A trailing comma, as in "dev1,", splits into one part and fails. Any failure
     * gives null here, while getLocalDeviceID gives an empty string in the same cases.
     */
    public static String getLocalDeviceName() {
        String deviceInfo = ConfigDefault.getKeyDeviceInfo();
        if (!TextUtils.isEmpty(deviceInfo)) {
            String[] split = deviceInfo.split(",");
            if (split.length == 2) {
                return split[1];
            }
        }

        return null;
    }

    public static String getLocalDeviceID() {
        String result = "";
        String deviceInfo = ConfigDefault.getKeyDeviceInfo();
        if (!TextUtils.isEmpty(deviceInfo)) {
            String[] split = deviceInfo.split(",");
            if (split.length == 2) {
                result = split[0];
            }
        }

        return result;
    }

    /**
     * True only when both parts are non-empty. It reads and splits the stored info twice.
     */
    public static boolean showDeviceName() {
        if (!TextUtils.isEmpty(getLocalDeviceID()) && !TextUtils.isEmpty(getLocalDeviceName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The red-dot flags below pass straight through to ConfigDefault. saveExpertRedInfo and
     * saveSubjectRedInfo set them in pairs.
     */
    public static boolean getExpertUpdatedRed() {
        return ConfigDefault.getExpertUpdatedRed();
    }

    public static void setExpertUpdatedRed(boolean isExpertUpdatedRed) {
        ConfigDefault.setExpertUpdatedRed(isExpertUpdatedRed);
    }

    public static boolean getExpertMsgRed() {
        return ConfigDefault.getExpertMsgRed();
    }

    public static void setExpertMsgRed(boolean isExpertMsgRed) {
        ConfigDefault.setExpertMsgRed(isExpertMsgRed);
    }

    public static boolean getSubjectUpdatedRed() {
        return ConfigDefault.getSubjectUpdatedRed();
    }

    public static void setSubjectUpdatedRed(boolean isSubjectUpdatedRed) {
        ConfigDefault.setSubjectUpdatedRed(isSubjectUpdatedRed);
    }

    public static boolean getSubjectMsgRed() {
        return ConfigDefault.getSubjectMsgRed();
    }

    public static void setSubjectMsgRed(boolean SubjectMsgRed) {
        ConfigDefault.setSubjectMsgRed(SubjectMsgRed);
    }

}
