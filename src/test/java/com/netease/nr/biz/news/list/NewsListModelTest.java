/*
 * Tests NewsListModel against a local ContentServer whose URL is written into
 * UrlConstants.BASE_URL. It covers the headline fetch with its filtering and field clean-up,
 * writing the result to the news_list table, the failure codes, and a cancelled task returning
 * null. Fetches run on a worker thread while the test idles the main looper, so work posted there
 * can run and the worker can finish.
 */
package com.netease.nr.biz.news.list;

import android.database.Cursor;
import android.os.Looper;

import com.android.volley.Request;

import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.parser.StringParser;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.db.BaseContentProvider;
import com.netease.util.cache.CacheStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListModelTest {

    private static final String TID = "T1348647909107";
    /**
     * Longer than 60 characters, so the digest is cut and an ellipsis added.
     */
    private static final String LONG = "这是一段很长的摘要文字用来检查摘要会不会被截断并且在末尾加上省略号这是一段很长的摘要文字用来检查摘要会不会被截断并且在末尾加上省略号";

    private ContentServer server;
    private BaseApplication app;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        // Every request the model builds from BASE_URL now reaches this server; the value is not
        // reset in tearDown.
        UrlConstants.BASE_URL = server.url();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the fetch on a one-thread executor and idles the main looper every 10 ms for at most
     * 500 rounds, about 5 seconds. future.get then blocks until the result exists or rethrows what
     * the fetch threw.
     */
    private Map<String, Object> fetch(final String tid) throws Exception {
        Future<Map<String, Object>> future = Executors.newSingleThreadExecutor().submit(new Callable<Map<String, Object>>() {
            @Override
            public Map<String, Object> call() {
                return NewsListModel.getNetHeaderNewsList(app, tid, 0, 20);
            }
        });
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return future.get();
    }

    @Test
    public void headlineListIsFilteredNormalisedAndStored() throws Exception {
        // The fixture holds a second D1, an item with no docid, D2, D3 with a long digest and a
        // bare "#" recSource, and a special item D4 with two extra entries.
        String json = "{\"" + TID + "\":["
                + "{\"docid\":\"D1\",\"title\":\"t1\",\"ltitle\":\"long t1\",\"digest\":\" a\\n  b \",\"imgsrc\":\"i1\","
                + "\"source\":\"#Hangzhou\",\"program\":\"LTitleA\",\"recprog\":\"r1\",\"hasHead\":\"1\","
                + "\"imgextra\":[{\"imgsrc\":\"i2\"}],\"editor\":[{\"editorName\":\"e\",\"editorImg\":\"ei\"},{\"editorName\":\"x\"}]},"
                + "{\"docid\":\"D1\",\"title\":\"again\"},"
                + "{\"title\":\"no docid\"},"
                + "{\"docid\":\"D2\",\"source\":\"Beijing$\"},"
                + "{\"docid\":\"D3\",\"digest\":\"" + LONG + "\",\"recSource\":\"#\"},"
                + "{\"docid\":\"D4\",\"skipType\":\"special\",\"skipID\":\"S1\",\"specialtip\":\"tip\","
                + "\"specialextra\":[{\"title\":\"x1\",\"source\":\"s1\"},{\"title\":\"x2\"}]}]}";
        // Registered for the path only; the query string the model sends is checked separately
        // below.
        server.put("/getSubDocPic", "application/json", json.getBytes("UTF-8"));

        Map<String, Object> result = fetch(TID);
        assertEquals(0, result.get("code"));
        List<Map<String, Object>> items = (List<Map<String, Object>>) result.get("data");
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> item : items) {
            titles.add(CacheStore.getString(item, "docid") + ":" + CacheStore.getString(item, "title"));
        }
        // The second D1, the item without a docid and D2 are dropped. D1's ltitle replaces its
        // title, D3 and D4 keep empty titles, and D4's two extra entries follow as items without a
        // docid.
        assertEquals("[D1:long t1, D3:, D4:, :x1, :x2]", titles.toString());
        Map<String, Object> first = items.get(0);
        // The leading "#" is removed from source, the digest's newlines and runs of spaces become
        // single spaces and it is trimmed, and recSource defaults to empty.
        assertEquals("Hangzhou", first.get("source"));
        assertEquals("a b", first.get("digest"));
        assertEquals("", first.get("recSource"));
        // The long digest is cut to its first 60 characters and "…" is appended.
        assertEquals(LONG.substring(0, 60) + "…", items.get(1).get("digest"));
        assertEquals("", items.get(1).get("recSource"));
        // The special item is marked "start|2", where 2 is its number of extra entries. Its
        // entries are marked item and end with the skip id S1, and the last one carries the
        // special tip.
        assertEquals("start|2", items.get(2).get("indexType"));
        assertEquals("item|S1", items.get(3).get("indexType"));
        assertEquals("end|S1", items.get(4).get("indexType"));
        assertEquals("tip", items.get(4).get("specialtip"));
        // The program value of the fetched list is kept and returned by getProgram.
        assertEquals("LTitleA", NewsListModel.getProgram());
        String request = server.requests().get(0);
        assertTrue(request, request.startsWith("/getSubDocPic?tid=" + TID + "&from=toutiao&size=20&prog="));
        assertTrue(request, request.contains("&encryption=1&"));

        // The insert runs asynchronously, so the table is polled every 20 ms, up to 200 times,
        // until three rows exist.
        NewsListModel.insertNewsList(app, TID, items, true);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 200 && rows.size() < 3; i++) {
            Thread.sleep(20);
            rows.clear();
            Cursor cursor = app.getContentResolver().query(BaseContentProvider.getUri("news_list"),
                    new String[]{"news_doc_id", "news_imgset_urls", "news_editor_info", "news_pread_order"},
                    "news_col_id=?", new String[]{TID}, "news_pread_order");
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getInt(3));
            }
            cursor.close();
        }
        // Only items with a docid are stored, in order 1 to 3. D1's image set joins imgsrc and the
        // imgextra sources, each followed by a comma, and only the first editor, which has both
        // name and image, is kept as "e|ei".
        assertEquals("[D1|i1,i2,|e|ei|1, D3|null|null|2, D4|null|null|3]", rows.toString());
    }

    @Test
    public void failuresGiveTheirCodes() throws Exception {
        // Code 2 is returned before any response is registered, code 3 for a body that is not JSON
        // or has no key for the tid, and code 2 for a different tid.
        assertEquals(2, fetch(TID).get("code"));
        server.put("/getSubDocPic", "application/json", "not json".getBytes("UTF-8"));
        assertEquals(3, fetch(TID).get("code"));
        server.put("/getSubDocPic", "application/json", "{\"other\":[]}".getBytes("UTF-8"));
        assertEquals(3, fetch(TID).get("code"));
        assertEquals(2, fetch("T1351840906470").get("code"));
    }

    @Test
    public void aCancelledExecuteReturnsNull() throws Exception {
        // The task is cancelled before execution, and execute must return null within the 10
        // second limit rather than waiting for a response.
        final NosUploadTask<String> task = new NosUploadTask<String>(new RequestParams(
                Request.Method.GET, server.url() + "getSubDocPic", null), new StringParser());
        task.cancel();
        Future<String> future = Executors.newSingleThreadExecutor().submit(new Callable<String>() {
            @Override
            public String call() {
                return NetworkInit.execute(task);
            }
        });
        assertNull(future.get(10, TimeUnit.SECONDS));
    }
}
