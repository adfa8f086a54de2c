/*
 * Fetches a personalized page of news for one column, cleans and reshapes the returned items, and
 * stores them in the news_list content provider table. getNetHeaderNewsList builds a signed,
 * partly encrypted request, runs it and hands the response text to dealNetStrInternal. That method
 * filters, deduplicates and reconciles the items with rows already stored, rewrites titles,
 * digests and sources, expands special topics in place, and returns a result code with the list.
 * The list can then be given to insertNewsList, which assigns preload order values and bulk
 * inserts one row per item on a background thread. The program name in currentProgram is static
 * state, set by setProgramMode and read by both the request and title handling.
 */
package com.netease.nr.biz.news.list;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.RequestParam;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.framework.net.request.parser.StringParser;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.framework.util.ListSerializer;
import com.netease.newsreader.framework.util.digest.SignUtils;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;
import com.netease.newsreader.newarch.news.list.base.ProgRecorder;
import com.netease.newsreader.newarch.news.list.base.RefreshStampHelper;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.db.BaseContentProvider;
import com.netease.nr.base.location.NRLocation;
import com.netease.nr.base.request.RequestFactory;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.biz.city.CityUtils;
import com.netease.nr.biz.luobo.LuoboModel;
import com.netease.nr.biz.mint.MintModel;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.pc.sync.Encrypt;
import com.netease.util.cache.CacheStore;
import com.netease.util.data.ResultWrapper;
import com.netease.util.db.SelectionBuilder;
import com.netease.util.network.NetworkStatus;
import com.netease.util.sysinfo.SystemUtils;
import com.netease.util.text.TextFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class NewsListModel {

    /**
     * Program name used for the prog request parameter and by isLtitleMode; it stays null until
     * setProgramMode assigns it, and it changes only for names that do not end in digits unless
     * isAdClose is set.
     */
    private static String currentProgram = null;

    /**
     * Result codes placed in the ResultWrapper map returned by dealNetStrInternal; callers tell
     * success, network failure and parse failure apart by these values.
     */
    private static final int RESULT_SUCCESS = 0; // 数据请求成功

    private static final int RESULT_IO_ERROR = 2; // 网络异常，返回错误
    private static final int RESULT_JSON_ERROR = 3; // json数据解析有误

    /**
     * 句号、结尾符
     */
    private static final String[] sentenceEndMarks = {".", "?", "!", "。", "？", "！"};

    /**
     * 逗号
     */
    private static final String[] commaMarks = {",", "，"};

    /**
     * 头条列表页面展示模式
     */
    private static boolean listMode = true;
    
//#############################通用########################################    
    /**
     * 新闻摘要字数，longDigest 代表新闻摘要字数较长
     */
    private static int getDigestLength(Context context, boolean longDigest, String template) {
        // Returns a character budget for a digest. longDigest gives 26; the business template
        // gives 12 at density up to 1.5 and 15 above; otherwise 40 up to 1.5, then
        // (int)(160/3.0)+20 = 73 up to 2.5, else (int)(120/2.0)+30 = 90. Example: density 2.0 with
        // a non-business template yields 73. handleDigest adds another 20 when the item has no
        // picture.
        int len = 40;
        if (longDigest) {
            len = 26;
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            if ("business".equalsIgnoreCase(template)) {
                if (density <= 1.5f) {
                    len = 12;
                } else {
                    len = 15;
                }
            } else if (density <= 1.5f) {
                len = 40;
            } else if (density <= 2.5f) {
                len = (int) (160 / 3.0f) + 20;
            } else {
                len = (int) (120 / 2.0f) + 30;
            }
        }
        return len;
    }
    
    /**
     * preAdd为true时把栏目内已有新闻的预读顺序后移size位并返回0，否则返回当前最大预读顺序加一
     */
    private static int dealPersonalizedColumnData(BaseApplication context, String tid, int size, boolean preAdd)
            throws IllegalArgumentException {
        // With preAdd, every stored row of the column has its preload order raised by size and 0
        // is returned, so the new batch takes orders 0..size-1 ahead of them; for example size 10
        // turns existing 0..29 into 10..39. Without preAdd the new batch is appended: a stored
        // maximum of 29 gives a start of 30.
        int max_pread_order = 0;
        if (preAdd) {
            // The column id is quoted with sqlEscapeString because this statement is built as raw
            // SQL; size is an int and is concatenated directly.
            Uri uri = BaseContentProvider.getRawSqlUri("news_list", "update news_list set news_pread_order = news_pread_order + " + size
                    + " where " + "news_col_id" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(tid)) + ";");
            context.getContentResolver().update(uri, null, null, null);
        } else {
            Uri uri = BaseContentProvider.getUri("news_list");
            SelectionBuilder builder = new SelectionBuilder();
            builder.equalTo("news_col_id");
            // Only the aggregate column is requested, so the cursor has at most one row; when the
            // cursor is null or empty the method returns 0.
            Cursor cursor = context.getContentResolver().query(uri, new String[] {"max(news_pread_order)"}, builder.toString(), new String[] {tid}, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    max_pread_order = cursor.getInt(0);
                    max_pread_order ++;
                }
                cursor.close();
            }
        }
        return max_pread_order;
    }
    
//#############################网络通信########################################    
    public static RequestParams getHeadlinePersonalizedRequest(Context context, String tid, int startPosition, int pageSize,
            int fn) {
        // Returns null unless tid is exactly T1348647909107, the offset is non-negative and the
        // page size is positive; getNetHeaderNewsList turns a null request into the network-error
        // result.
        if (TextUtils.isEmpty(tid) || !"T1348647909107".equals(tid) || startPosition < 0 || pageSize <= 0) {
            return null;
        }
        String url = UrlConstants.BASE_URL + "getSubDocPic";
        ArrayList<RequestParam> list = new ArrayList<RequestParam>();
        RequestParam param = new RequestParam("tid", tid);
        list.add(param);

        param = new RequestParam("from", "toutiao");
        list.add(param);

        param = new RequestParam("size", String.valueOf(pageSize));
        list.add(param);

        // getProgram may still be null here if setProgramMode has not yet run.
        param = new RequestParam("prog", getProgram());
        list.add(param);

        param = new RequestParam("offset", String.valueOf(startPosition));
        list.add(param);

        // fn is sent only when positive, so 0 or a negative value leaves the parameter out.
        if (fn > 0) {
            param = new RequestParam("fn", String.valueOf(fn));
            list.add(param);
        }

        String account = AccountModel.getAccount();
        String devId = SystemUtils.getDeviceId();
        String version = SystemUtils.getAppVersion();
        // Location comes from the application object; when it is null, lat and lon stay empty
        // strings and the encryption step below skips them.
        NRLocation nrLocation = ((BaseApplication) context.getApplicationContext()).getLoginInfo();
        String lat = nrLocation == null ? "" : nrLocation.latitude + "";
        String lon = nrLocation == null ? "" : nrLocation.longitude + "";
        // Anything other than an available Wi-Fi connection, including no network at all, is
        // reported as cellular.
        String net = ActivityChecker.isNetworkAvailable(context) && NetworkStatus.isWifi(context) ? "wifi" : "cellular";
        // The timestamp is in seconds. The sign source is the raw device id joined with this
        // timestamp, built before devId is encrypted below, so the digest covers the plain id.
        long ts = System.currentTimeMillis() / 1000;
        String sign = devId + String.valueOf(ts);
        String channel = SystemUtils.getChannelId();
        String mac = SystemUtils.getMac();

        //加密
        if (!TextUtils.isEmpty(account)) {
            account = TextFormatter.encode(Encrypt.getEncryptedParams(account));
        }
        if (!TextUtils.isEmpty(devId)) {
            devId = TextFormatter.encode(Encrypt.getEncryptedParams(devId));
        }
        if (!TextUtils.isEmpty(lat)) {
            lat = TextFormatter.encode(Encrypt.getEncryptedParams(lat));
        }
        if (!TextUtils.isEmpty(lon)) {
            lon = TextFormatter.encode(Encrypt.getEncryptedParams(lon));
        }
        if (!TextUtils.isEmpty(sign)) {
            // The sign is first digested by SignUtils and only then encrypted and encoded, unlike
            // the other fields, which are encrypted directly.
            sign = TextFormatter.encode(Encrypt.getEncryptedParams(SignUtils.digest(sign)));
        }
        if (!TextUtils.isEmpty(mac)) {
            mac = TextFormatter.encode(Encrypt.getEncryptedParams(mac));
        }

        param = new RequestParam("passport", account);
        list.add(param);
        param = new RequestParam("devId", devId);
        list.add(param);
        param = new RequestParam("lat", lat);
        list.add(param);
        param = new RequestParam("lon", lon);
        list.add(param);
        param = new RequestParam("version", version);
        list.add(param);
        param = new RequestParam("net", net);
        list.add(param);
        param = new RequestParam("ts", String.valueOf(ts));
        list.add(param);
        param = new RequestParam("sign", sign);
        list.add(param);
        // encryption=1 is sent with every request this method builds, since the fields above are
        // encrypted whenever they are non-empty.
        param = new RequestParam("encryption", String.valueOf(1));
        list.add(param);
        param = new RequestParam("canal", channel);
        list.add(param);
        param = new RequestParam("mac", mac);
        list.add(param);


        return RequestFactory.createRequest(url, list);
    }


    public static  String getProgram() {
        return currentProgram;
    }

    /**
     * 首页新闻采用新的请求（获取配图ｕｒｌ）
     * 
     * @param context
     * @return int code:0代表数据请求成功，2是代表获取网络数据异常，３是代表json数据解析失败；同时附带新闻列表。
     */
    public static Map<String, Object> getNetHeaderNewsList(Context context, String tid, int startAd, int startRec){
        // Convenience form that treats the load as an automatic refresh and asks for page fn 1.
        return getNetHeaderNewsList(context, tid, startAd, startRec, true, 1);
    }

    public static Map<String, Object> getNetHeaderNewsList(Context context, String tid, int startAd, int startRec, boolean autoRefresh, int fn) {

        // startAd is sent as the offset and startRec as the page size.
        RequestParams request = getHeadlinePersonalizedRequest(context, tid, startAd, startRec, fn);

        // An invalid request leaves netStr empty, which dealNetStrInternal reports as
        // RESULT_IO_ERROR rather than a parse error.
        String netStr = "";
        if (request != null) {
            netStr = (String) NetworkInit.execute(new NosUploadTask(request,
                    (ResponseParser) new StringParser()));
        }
        // firstTid is empty, so the list is read from the response under tid; isPersonalized is
        // true, so only autoRefresh can make this pass a refresh.
        return dealNetStrInternal(context, netStr, tid,"", startAd, autoRefresh, true);
    }
//#############################数据处理########################################    

    /**
     *
     * @param context
     * @param netStr
     * @param tid
     * @param firstTid 不为空时用它代替tid读取数据
     * @param startAd
     * @param autoRefresh
     * @return
     */
    private static Map<String, Object> dealNetStrInternal(Context context, String netStr, String tid,String firstTid, int startAd, final boolean autoRefresh, boolean isPersonalized) {

        // Empty text gives code 2 with no list. Any exception while parsing or casting gives code
        // 3, and an empty list is returned as success before any database work is done.
        if (TextUtils.isEmpty(netStr)) {
            return ResultWrapper.wrap(RESULT_IO_ERROR, null);
        }

        List<Map<String, Object>> newsItems;
        try {
            JSONObject json = new JSONObject(netStr);
            // The response is expected to be a JSON object whose member named by the column id
            // holds the array of news items.
            Map<String, Object> dataSource = CacheStore.jsonToMap(json, true);
            if(TextUtils.isEmpty(firstTid)){
                newsItems = (List<Map<String, Object>>) CacheStore.get(dataSource, tid);
            }else{
                newsItems = (List<Map<String, Object>>) CacheStore.get(dataSource, firstTid);
            }

        } catch (Exception e) {
            newsItems = null;
        }

        if (newsItems == null) {
            return ResultWrapper.wrap(RESULT_JSON_ERROR, null);
        }

        if (newsItems.isEmpty()) {
            return ResultWrapper.wrap(RESULT_SUCCESS, newsItems);
        }

        ContentResolver resolver = null;
        Uri uri = BaseContentProvider.getUri("news_list");
        Uri uriOverwrite = null;
        SelectionBuilder selection = null;
        String selectionArgs[] = new String[2];

        // Rows deleted during reconciliation go through the no-notify URI, so observers are not
        // told about rows that will be inserted again.
        uriOverwrite = BaseContentProvider.getUriWithoutNotify("news_list");
        selection = new SelectionBuilder();
        // The selection matches one stored row by column and doc id; selectionArgs[0] is fixed to
        // tid, and slot 1 is refilled for each item inside the loop.
        selection.equalTo("news_col_id").and().equalTo("news_doc_id");
        selectionArgs[0] = tid;

        // A pass counts as a refresh when the caller asks for one, or when the first page of a
        // non-personalized request is loaded; refresh passes skip reconciliation with stored rows
        // and recompute ordering and column info.
        boolean isRefresh = autoRefresh || (startAd == 0 && !isPersonalized);


        // 已出现过的docid，用于去重
        ArrayList<String> distinctDocid = new ArrayList<String>();

        Iterator<Map<String, Object>> newsIt = newsItems.iterator();
        while (newsIt.hasNext()) {
            Map<String, Object> news = newsIt.next();
            String docid = CacheStore.getString(news, "docid");

            String skipType = CacheStore.getString(news, "skipType");

            // Items of these two skip types are dropped whenever their models report that they
            // should be filtered out.
            if ("luobo".equals(skipType) && LuoboModel.needFilterLuoboItem()) {
                newsIt.remove();
                continue;
            }

            if ("mint".equals(skipType) && MintModel.needFilterMintItem()) {
                newsIt.remove();
                continue;
            }

            if (!TextUtils.isEmpty(docid)) {
                if (distinctDocid.contains(docid)) {
                    newsIt.remove();
                    continue;
                } else {
                    distinctDocid.add(docid);
                }

                selectionArgs[1] = docid;
                resolver = context.getContentResolver();
                // On a non-refresh load, an item already stored for this column is handled by
                // page: on the first page its old row is deleted so it can be written again, and
                // its stored normal order is kept in list_mode_order when it is 0 or more; on
                // later pages the item is dropped.
                if (!isRefresh) {
                    Cursor oldPreadData = resolver.query(uri, new String[] { "_id", "news_pread_order",
                            "indexType", "news_normal_order" }, selection.toString(), selectionArgs, null);
                    if (oldPreadData != null) {
                        boolean needDeleteOwnColumnData = false;
                        if (oldPreadData.moveToFirst()) {
                            if (startAd == 0) {
                                needDeleteOwnColumnData = true;
                                int normal_order = oldPreadData.getInt(oldPreadData.getColumnIndex("news_normal_order"));
                                if (normal_order >= 0) {
                                    CacheStore.put(news, "list_mode_order", normal_order);
                                }
                            } else {
                                newsIt.remove();
                            }

                        }
                        // The cursor is closed before the delete so no open cursor remains on the
                        // row being removed.
                        oldPreadData.close();

                        if (needDeleteOwnColumnData) {
                            context.getContentResolver().delete(uriOverwrite, selection.toString(), selectionArgs);
                        }
                    }
                }
            } else {
                // Items with no doc id are dropped, since the later steps and the database rows
                // key on it.
                newsIt.remove();
            }
        }

        // Filtering may have removed every item; an empty list is still reported as success.
        if (newsItems.isEmpty()) {
            return ResultWrapper.wrap(RESULT_SUCCESS, newsItems);
        }

        // The ad type of the first item is stored only for the first page of column
        // T1348647909107.
        if(startAd == 0 && "T1348647909107".equals(tid)){
            setHeadlineNoAd(CacheStore.getString(newsItems.get(0), "adtype"));
        }

        if (isRefresh) {
            // On refresh, the first item's program and recprog fields update the program mode and
            // are recorded, but only for column T1348647909107; head and ad flags are updated for
            // any column.
            if("T1348647909107".equals(tid)){
                setProgramMode(CacheStore.getString(newsItems.get(0), "program"), false);
                processGalaxyProg(getProgram(), CacheStore.getString(newsItems.get(0), "recprog"));
            }
            updateNewsColumnInfo(tid, newsItems.get(0));
        } else if(startAd == 0) {
            // A first-page load that is not a refresh only updates the column's refresh stamp.
            RefreshStampHelper.updateStamp(tid);
        }

        // City selection decides which marker in the source field keeps an item and which removes
        // it.
        boolean city = CityUtils.isCitySelected(context);
        int localDbPos = 0;
        newsIt = newsItems.iterator();
        while (newsIt.hasNext()) {
            Map<String, Object> news = newsIt.next();
            // In title mode the long title replaces the title, falling back to the original title
            // when ltitle is empty.
            if (isLtitleMode()) {
                String l_title = CacheStore.getString(news, "ltitle");
                if (TextUtils.isEmpty(l_title)) {
                    l_title = CacheStore.getString(news, "title");
                }
                CacheStore.put(news, "title", l_title);
            }

            String replaceName = CacheStore.getString(news, "replaceName");
            // When replaceName contains the nickname placeholder, the title becomes replaceName
            // with the placeholder replaced by the user's nickname, overriding any title set
            // above.
            if (!TextUtils.isEmpty(replaceName) && replaceName.contains("${user.nickname}")) {
                CacheStore.put(news, "title",
                        replaceName.replace("${user.nickname}", AccountModel.getNickname(context, true)));
            }

            String template = CacheStore.getString(news, "template");

            String digest = CacheStore.getString(news, "digest");
            if (!TextUtils.isEmpty(digest)) {
                // Perfect-template digests are only normalized. Other digests are normalized and,
                // outside vote columns, cut by handleDigest to the length budget, which is 20
                // larger when the item has no image.
                boolean longDigest = NewsColumnHelper.isPerfectTemplate(template);
                int len = getDigestLength(context, longDigest, template);
                if (longDigest) {
                    digest = TextFormatter.normalize(digest);
                    CacheStore.put(news, "digest", digest);
                } else {
                    digest = TextFormatter.normalize(digest);
                    if (!TextUtils.isEmpty(digest)) {

                        if (!NewsColumnHelper.isVoteColumn(tid)) {
                            String imgsrc = CacheStore.getString(news, "imgsrc");
                            boolean hasPic = !TextUtils.isEmpty(imgsrc);
                            digest = handleDigest(digest, len, hasPic);
                            CacheStore.put(news, "digest", digest);
                        }
                    }
                }
            }
            String source = CacheStore.getString(news, "source");
            // With a city selected, "$" marks items to keep and "#" items to remove; without one
            // the roles swap. Example with a city: "#Beijing" or "Beijing#" is removed, while
            // "$Beijing" and "Beijing$" both become "Beijing". A lone marker character is never
            // stripped.
            String cityStartFiler = city ? "$" : "#";
            String cityEndFilter = city ? "#" : "$";
            // 过滤掉以cityEndFilter开头或结尾的新闻
            if (!TextUtils.isEmpty(source) && (source.startsWith(cityEndFilter) || source.endsWith(cityEndFilter))) {
                newsIt.remove();
            } else if (!TextUtils.isEmpty(source) && source.startsWith(cityStartFiler) && source.length() > 1) {
                // 去掉cityFilter开头标识
                source = source.substring(1);
                CacheStore.put(news, "source", source);
            } else if (!TextUtils.isEmpty(source) && source.endsWith(cityStartFiler) && source.length() > 1) {
                // 去掉cityFilter结尾标识
                source = source.substring(0, source.length() - 1);
                CacheStore.put(news, "source", source);
            }

            // localDbPos counts iterations, including items just removed above, so the first
            // branch applies to the first item iterated.
            String tmp = CacheStore.getString(news, "recSource");
            // On refresh the first item's recSource is cleared; for column T1348647909107 it is
            // cleared only when empty or "#". For all other items "#" clears it and an empty value
            // takes the source, which has already had its marker stripped.
            if (isRefresh && localDbPos == 0 ) {
                if("T1348647909107".equals(tid)){
                    if (TextUtils.isEmpty(tmp) || "#".equalsIgnoreCase(tmp)) {
                        CacheStore.put(news, "recSource", "");
                    }
                }else {
                    CacheStore.put(news, "recSource", "");
                }

            }else{
                if("#".equalsIgnoreCase(tmp)){
                    CacheStore.put(news, "recSource", "");
                }else if (TextUtils.isEmpty(tmp)) {
                    CacheStore.put(news, "recSource", CacheStore.getString(news, "source"));
                }
            }
            localDbPos++;
        }


        // Head ads are replaced only on refresh passes.
        if (isRefresh) {
            saveExtraData(newsItems, tid);
        }

        int positionIndex = 0;
        // 处理专题
        while (positionIndex < newsItems.size()) {
            Map<String, Object> news = newsItems.get(positionIndex);

            String referer = CacheStore.getString(news, "skipType");
            // Each special item gets indexType "start|N", where N is its extra count, and its
            // extras are inserted right after it, marked "item|skipID" and, for the last one,
            // "end|skipID" along with the topic's tip.
            if (referer.equalsIgnoreCase("special")) {
                List<Map<String, Object>> specialExtra = null;
                // Column T1351840906470 reads its extras from localSpecialExtra, while every other
                // column uses specialextra.
                if("T1351840906470".equals(tid)){
                    specialExtra = CacheStore.getList(news, "localSpecialExtra");
                }else{
                    specialExtra = CacheStore.getList(news, "specialextra");
                }

                if (specialExtra != null && specialExtra.size() > 0) {
                    CacheStore.put(news, "indexType", "start|" + specialExtra.size());
                    String skipID = CacheStore.getString(news, "skipID");
                    String specialtip = CacheStore.getString(news, "specialtip");

                    List<Map<String, Object>> specialNewsItems = new ArrayList<Map<String, Object>>();
                    for (int indexItem = 0; indexItem < specialExtra.size(); indexItem++) {
                        Map<String, Object> specialItem = specialExtra.get(indexItem);
                        if (indexItem == specialExtra.size() - 1) {
                            CacheStore.put(specialItem, "indexType", "end|" + skipID);// 标志特殊结尾
                            CacheStore.put(specialItem, "specialtip", specialtip);// 专题尾部提示
                        } else {
                            CacheStore.put(specialItem, "indexType", "item|" + skipID);
                        }
                        // An extra's recSource falls back to its source; "#" is not written, so
                        // the extra keeps its own recSource value.
                        String realRecSource = CacheStore.getString(specialItem, "recSource");
                        if(TextUtils.isEmpty(realRecSource)){
                            realRecSource = CacheStore.getString(specialItem, "source");
                        }
                        if(!"#".equalsIgnoreCase(realRecSource)){
                            CacheStore.put(specialItem,"recSource",realRecSource);
                        }
                        specialNewsItems.add(specialItem);
                    }
                    newsItems.addAll(positionIndex + 1, specialNewsItems);
                    // Jumping past the inserted extras keeps them from being checked again; for
                    // example a special at index 2 with 3 extras places them at 3 to 5, and the
                    // next item checked is at index 6.
                    positionIndex += specialNewsItems.size();
                }
            }

            positionIndex++;
        }

        // On refresh list_mode_order is renumbered 0, 1, 2 across every item that has a doc id,
        // special extras included; on other passes only the values copied from stored rows are
        // set.
        if(isRefresh) {
            int modeOrder = 0;
            for (Map<String, Object> news : newsItems) {
                if (news != null && !TextUtils.isEmpty(CacheStore.getString(news, "docid"))) {
                    CacheStore.put(news, "list_mode_order", modeOrder);
                    modeOrder++;
                }
            }
        }

        return ResultWrapper.wrap(RESULT_SUCCESS, newsItems);
    }

    public static void insertNewsList(Context context, String columnId, List<Map<String, Object>> result, boolean clearExist) {
        // Defaults to notifying observers and appending after the stored preload orders.
        insertNewsList(context, columnId, result, clearExist, true);
    }

    private static void insertNewsList(Context context, String columnId, List<Map<String, Object>> result, boolean clearExist,
            boolean isNotify) {
        insertNewsList(context, columnId, result, clearExist, isNotify, false);
    }

    public static void insertNewsList(Context context, String columnId, List<Map<String, Object>> result, boolean clearExist,
            boolean isNotify, boolean insertPre) {
        // Insertion runs asynchronously; the list is read later on the pool thread, after this
        // method has returned.
        innerInsertDb(context, columnId, result, clearExist, isNotify, insertPre);
    }

    private static void innerInsertDb(Context context, final String columnId, final List<Map<String, Object>> result,
            final boolean clearExist, final boolean isNotify, final boolean insertPre) {
        // Missing column id or an empty list means nothing is scheduled.
        if (TextUtils.isEmpty(columnId) || result == null || result.isEmpty()) {
            return;
        }

        // 在线程池中写库
        NRThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                BaseApplication application = BaseApplication.getInstance();
                // The order shift or max lookup and the insert run in the same background task, so
                // existing rows are shifted before the new rows are written.
                int startOrder = dealPersonalizedColumnData(application, columnId, result.size(), insertPre);
                innerInsertDocsData(application, columnId, result, startOrder, clearExist, isNotify);
            }
        });
    }

    private static void innerInsertDocsData(BaseApplication application, String columnId, List<Map<String, Object>> result,
            int startOrder, boolean clearExist, boolean isNotify) throws IllegalArgumentException {
        if (TextUtils.isEmpty(columnId) || result == null || result.isEmpty()) {
            return;
        }

        // Every row in one batch shares this millisecond refresh id.
        long refreshId = System.currentTimeMillis();
        List<ContentValues> valuesList = new ArrayList<ContentValues>();
        int order = startOrder;
        for (Map<String, Object> news : result) {
            // Items without a doc id get no row and do not consume a preload order value, so
            // orders stay consecutive among written rows.
            if (TextUtils.isEmpty(CacheStore.getString(news, "docid"))) {
                continue;
            }

            ContentValues values = new ContentValues();
            // Items without list_mode_order are stored with -1; dealNetStrInternal copies only
            // values of 0 or more back from stored rows.
            values.put("news_normal_order", CacheStore.getInt(news, "list_mode_order", -1));
            values.put("news_pread_order", order);
            values.put("news_col_id", columnId);
            values.put("news_digest", CacheStore.getString(news, "digest"));
            values.put("news_doc_id", CacheStore.getString(news, "docid"));
            values.put("news_img_src", CacheStore.getString(news, "imgsrc"));
            values.put("lmodify", CacheStore.getString(news, "lmodify"));
            values.put("news_ptime", CacheStore.getString(news, "ptime"));
            values.put("news_reply_count", CacheStore.getString(news, "replyCount"));
            values.put("news_special_id", CacheStore.getString(news, "specialID"));
            values.put("news_subtitle", CacheStore.getString(news, "subtitle"));
            values.put("TAGS", CacheStore.getString(news, "TAGS"));
            values.put("news_title", CacheStore.getString(news, "title"));
            values.put("news_photoset_ID", CacheStore.getString(news, "photosetID"));
            values.put("news_video_ID", CacheStore.getString(news, "videoID"));
            values.put("news_time_Consuming", CacheStore.getString(news, "timeConsuming"));
            values.put("news_source", CacheStore.getString(news, "source"));
            values.put("news_size", CacheStore.getString(news, "size"));
            values.put("skipID", CacheStore.getString(news, "skipID"));
            values.put("skipType", CacheStore.getString(news, "skipType"));
            values.put("news_special_tip", CacheStore.getString(news, "specialtip"));
            values.put("news_special_logo", CacheStore.getString(news, "speciallogo"));
            values.put("news_special_ad_logo", CacheStore.getString(news, "specialadlogo"));
            values.put("indexType", CacheStore.getString(news, "indexType"));
            values.put("news_recSource", CacheStore.getString(news, "recSource"));
            values.put("news_rec_type", CacheStore.getString(news, "recType"));
            values.put("news_rec_reason", CacheStore.getString(news, "recReason"));
            values.put("news_refresh_id", refreshId);
            // Rows written without clearExist are marked as load-more rows.
            if (!clearExist) {
                values.put("news_is_load_more", "1");
            }

            // 多图地址以逗号拼接
            List<Map<String, Object>> imgExtra = CacheStore.getList(news, "imgextra");
            // imgnewextra is used only when imgextra is missing or empty.
            if (imgExtra == null || imgExtra.size() <= 0) {
                imgExtra = CacheStore.getList(news, "imgnewextra");
            }
            if (imgExtra != null && imgExtra.size() > 0) {
                String imgsrc = CacheStore.getString(news, "imgsrc");
                // Image URLs are joined with a trailing comma after each one: imgsrc "a" with
                // extras "b" and "c" gives "a,b,c,", and extras with an empty imgsrc are skipped.
                String imgsetUrls = TextUtils.isEmpty(imgsrc) ? "" : imgsrc + ",";
                for (int index = 0; index < imgExtra.size(); index++) {
                    String extraSrc = CacheStore.getString(imgExtra.get(index), "imgsrc");
                    if (!TextUtils.isEmpty(extraSrc)) {
                        imgsetUrls = imgsetUrls + extraSrc + ",";
                    }
                }
                if (!TextUtils.isEmpty(imgsetUrls)) {
                    values.put("news_imgset_urls", imgsetUrls);
                }
            }

            // 直播信息复用已有的列保存
            Map<String, Object> liveInfo = CacheStore.getMap(news, "live_info");
            // Live fields are stored in existing columns: start time in news_is_read, end time in
            // news_is_hasimg, user count over the reply count set above, and match info as JSON in
            // news_hasad; empty values leave those columns as they were.
            if (liveInfo != null && !liveInfo.isEmpty()) {
                String startTime = CacheStore.getString(liveInfo, "start_time");
                if (!TextUtils.isEmpty(startTime)) {
                    values.put("news_is_read", startTime);
                }
                String endTime = CacheStore.getString(liveInfo, "end_time");
                if (!TextUtils.isEmpty(endTime)) {
                    values.put("news_is_hasimg", endTime);
                }
                String userCount = CacheStore.getString(liveInfo, "user_count");
                if (!TextUtils.isEmpty(userCount)) {
                    values.put("news_reply_count", userCount);
                }
                Map<String, Object> matchInfo = CacheStore.getMap(liveInfo, "match_info");
                if (matchInfo != null) {
                    String matchJson = CacheStore.mapToJson(matchInfo).toString();
                    if (!TextUtils.isEmpty(matchJson)) {
                        values.put("news_hasad", matchJson);
                    }
                }
            }

            values.put("news_image_type", CacheStore.getString(news, "imgType"));
            Map<String, Object> videoInfo = CacheStore.getMap(news, "videoinfo");
            if (videoInfo != null && !videoInfo.isEmpty()) {
                JSONObject videoJson = CacheStore.mapToJson(videoInfo);
                if (videoJson != null) {
                    values.put("news_video_info", videoJson.toString());
                }
            }

            List<Map<String, Object>> editors = CacheStore.getList(news, "editor");
            // When the list is non-empty but no editor has both a name and an image, an empty
            // string is still stored.
            if (editors != null && editors.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < editors.size(); index++) {
                    Map<String, Object> editor = editors.get(index);
                    String editorName = CacheStore.getString(editor, "editorName");
                    String editorImg = CacheStore.getString(editor, "editorImg");
                    if (!TextUtils.isEmpty(editorName) && !TextUtils.isEmpty(editorImg)) {
                        // Entries are "name|img", separated by commas. Entries missing either part
                        // are skipped, and the comma goes only between written entries.
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(editorName).append("|").append(editorImg);
                    }
                }
                values.put("news_editor_info", builder.toString());
            }

            values.put("news_add_board_id", CacheStore.getString(news, "boardid"));
            // Vote columns store up count, down count and pixel joined by "|".
            if (NewsColumnHelper.isVoteColumn(columnId)) {
                String upTimes = CacheStore.getString(news, "upTimes");
                String downTimes = CacheStore.getString(news, "downTimes");
                String pixel = CacheStore.getString(news, "pixel");
                values.put("news_add_extra", upTimes + "|" + downTimes + "|" + pixel);
            }
            values.put("news_interest", CacheStore.getString(news, "interest"));

            // 没有不感兴趣原因时补上默认原因
            List<String> unlikeReasons = CacheStore.getStringList(news, "unlikeReason");
            // When no reasons arrive, two default reasons are added for columns TUIJIAN00000000
            // and T1449126525962, or whenever the server sent an empty list; a missing list for
            // any other column stores nothing.
            if (unlikeReasons == null || unlikeReasons.isEmpty()) {
                if ("TUIJIAN00000000".equals(columnId) || "T1449126525962".equals(columnId) || unlikeReasons != null) {
                    if (unlikeReasons == null) {
                        unlikeReasons = new ArrayList<String>();
                    }
                    unlikeReasons.add("举报/6");
                    unlikeReasons.add("不感兴趣/6");
                }
            }
            if (unlikeReasons != null && !unlikeReasons.isEmpty()) {
                String unlikeReasonStr = ListSerializer.serialize(unlikeReasons);
                if (!TextUtils.isEmpty(unlikeReasonStr)) {
                    values.put("news_unlikeReason", unlikeReasonStr);
                }
            }

            valuesList.add(values);
            order++;
        }

        if (valuesList.size() > 0) {
            Uri uri = isNotify ? BaseContentProvider.getUri("news_list") : BaseContentProvider.getUriWithoutNotify("news_list");
            // Besides the table URI, which may or may not notify, the insert also names a
            // per-column URI of news_list plus the column id as its notify target.
            Uri insertUri = BaseContentProvider.addNotifyUri(uri,
                    BaseContentProvider.getUri("news_list").buildUpon().appendPath(columnId).toString());
            application.getContentResolver().bulkInsert(insertUri, valuesList.toArray(new ContentValues[valuesList.size()]));
        }
    }

    private static void setHeadlineNoAd(String adtype){
        ConfigDefault.setHeadlineAdtype(adtype);
    }

    public static void processGalaxyProg(String prog, String recprog ){
        ProgRecorder.record(prog, recprog);
    }

    public static void updateNewsColumnInfo(String tid, Map<String, Object> columnMap) {
        if (TextUtils.isEmpty(tid) || columnMap == null || columnMap.isEmpty()) {
            return;
        }

        String hasHead;
        // A cityType of "1" is stored as the hasHead value; otherwise the item's hasHead field is
        // used.
        if("1".equalsIgnoreCase(CacheStore.getString(columnMap, "cityType"))){
            hasHead = CacheStore.getString(columnMap, "cityType");
        }else{
            hasHead = CacheStore.getString(columnMap, "hasHead");
        }
        String hasAd = CacheStore.getString(columnMap, "hasAD");
        NewsColumnHelper.setHasHead(tid, hasHead);
        NewsColumnHelper.setHasAd(tid, hasAd);
    }

    public static void setProgramMode(String hold, boolean isAdClose) {
        // The previous program is read before the new one is saved, so the change test below
        // compares against the last stored value.
        String lastProgram = ConfigDefault.getProgram("");
        ConfigDefault.setProgram(hold);

        // Names ending in digits are saved to config but do not become currentProgram unless
        // isAdClose is set. Example: "LTitleA" after "base" becomes current and sends event
        // "头条_LTitleA"; "rec12" changes only the stored config value.
        boolean isRec = Pattern.compile("\\d+$").matcher(hold).find();
        if (!isRec || isAdClose) {
            currentProgram = hold;

            // An event is sent when isAdClose is set, or when hold is non-empty and differs from
            // the last program; "base" never sends one.
            if (isAdClose || !TextUtils.isEmpty(hold) && !hold.equals(lastProgram)) {
                if(!"base".equals(hold)){
                    GalaxyEvents.sendABTestEvent("头条_"+hold);
                }
            }
        }

        if (isAdClose) {
            setListMode(true);
        }

    }

    public static boolean isLtitleMode() {
        // Returns false only when a program is set, it is not LTitleA and mixed mode is off;
        // because isMixedMode returns true, the result is true.
        if (!TextUtils.isEmpty(currentProgram) && !"LTitleA".equals(currentProgram) && !isMixedMode()) {
            return false;
        }
        return true;
    }

    public static boolean isMixedMode() {
        return true;
    }

    private static String handleDigest(String digest, int len, boolean hasPic) {
        if (!TextUtils.isEmpty(digest)) {
            // rellen is the cut length: len, plus 20 when there is no picture. Example: len 40
            // without a picture gives 60, and a 75-character digest is cut to 60 characters.
            int rellen = len;
            if (!hasPic) {
                rellen += 20;
            }
            boolean cutte = false;
            if (digest.length() > rellen) {
                digest = digest.substring(0, rellen);
                cutte = true;
            }
            // The last character decides the ending: a sentence mark is kept and no ellipsis is
            // added, and a trailing comma is removed, giving 59 characters in the example, even
            // when nothing was cut.
            String lastWord = digest.substring(digest.length() - 1, digest.length());
            boolean invalidTail = false;
            for (String mark : sentenceEndMarks) {
                if (mark.equals(lastWord)) {
                    invalidTail = true;
                    break;
                }
            }
            if (invalidTail) {
                return digest;
            }

            for (String mark : commaMarks) {
                if (mark.equals(lastWord)) {
                    invalidTail = true;
                    break;
                }
            }
            if (invalidTail) {
                digest = digest.substring(0, digest.length() - 1);
                return digest;
            }

            // Only a cut digest without such a mark gets "…", so the example ends at 61
            // characters.
            if (cutte) {
                digest += "…";
                return digest;
            } else {
                return digest;
            }
        }
        return digest;
    }

    private static void saveExtraData(List<Map<String, Object>> newsItems, String tid) {
        if (newsItems == null || newsItems.isEmpty()) {
            return;
        }

        Map<String, Object> data = newsItems.get(0);
        {
            if("T1351840906470".equals(tid)){

            }

        }

        // Head ads are stored from the first item for every column except T1351840906470.
        if (!"T1351840906470".equals(tid)) {
            saveNewsHeadAds(data, tid);
        }
    }

    private static void saveNewsHeadAds(Map<String, Object> firstNewsInColumn, String tid) {
        if (TextUtils.isEmpty(tid)) {
            return;
        }

        // The column's stored ads are removed first, so a first item without ads clears any ads
        // saved by an earlier refresh.
        ConfigDefault.removeNewsAdByColunmId(tid);

        List<Map<String, Object>> stickyData = CacheStore.getList(firstNewsInColumn, "ads");
        if (stickyData != null && !stickyData.isEmpty()) {
            JSONArray ar = CacheStore.listToJson(stickyData);

            if (ar != null && ar.length() > 0) {
                String newsadData = ar.toString();
                if (!TextUtils.isEmpty(newsadData)) {
                    ConfigDefault.setNewsAdByColumnId(tid, newsadData);
                }
            }
        }
    }

    public static void setListMode(boolean listMode) {
        NewsListModel.listMode = listMode;
    }
}
