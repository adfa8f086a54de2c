/*
 * Robolectric tests that drive two loader-fragment subclasses against a local ContentServer
 * serving JSON pages of 20 titles. Each test first publishes pages with putPage. It then opens
 * FragmentActivity on a fragment class with open, looks the fragment up by the tag "page", and
 * polls with waitFor until its items list or the latest toast matches. PageListFragment fills an
 * ArrayAdapter from a cursor loader and the net, while PageFragment fills a plain list from a
 * LocalTask and the net. Both map a refresh to page 0 and a load-more to the page after the
 * current index. setUp assigns the static base before any fragment builds a request, and
 * pageRequest reads it.
 */
package com.netease.util.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.request.CommonRequest;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.request.core.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page of each loader fragment, loading 20 titles a page from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderFragmentsTest {

    /**
     * Static so that the nested fragments, which open builds from their class name alone, can
     * reach the server URL in pageRequest; every setUp reassigns it.
     */
    static String base;
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, stopped again in tearDown.
        server = new ContentServer();
        base = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void putPage(int page, String prefix) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Page p holds titles numbered 20p to 20p+19, so putPage(1, "a") serves "a20" through
            // "a39".
            titles.add(prefix + (page * 20 + i));
        }
        server.put("/list/" + page, "application/json", JsonUtils.toJson(titles).getBytes("UTF-8"));
    }

    private static BaseRequest<List<String>> pageRequest(int page) {
        // The server path is "/list/" + page, while the URL here is base + "list/" + page, so the
        // two agree only when base ends with a slash.
        return new CommonRequest<List<String>>(new RequestParams(Request.Method.GET, base + "list/" + page, null),
                new ResponseParser<List<String>>() {
                    @Override
                    public List<String> parseNetworkResponse(String response) {
                        // The anonymous TypeToken subclass keeps the List<String> type argument at
                        // run time, which Gson needs to build a list of strings.
                        return JsonUtils.fromJson(response, new TypeToken<List<String>>() {
                        });
                    }
                });
    }

    private static ActivityController<FragmentActivity> open(Class<?> type) {
        // The tests later find the fragment with findFragmentByTag("page"), the same string passed
        // here.
        Intent intent = FragmentIntentUtils.createIntent(RuntimeEnvironment.getApplication(), type.getName(), "page", null);
        // Robolectric's setup() runs create, start, postCreate, resume and visible, so
        // onActivityCreated, and with it the first loads, has already run when open returns.
        return Robolectric.buildActivity(FragmentActivity.class, intent).setup();
    }

    /**
     * Checks once, then up to 200 times idles the main looper so posted callbacks run and sleeps
     * 20 ms for background work, giving about 4 seconds before "timed out" fails the test.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        for (int i = 0; i < 200 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ok = done.call();
        }
        assertTrue("timed out", ok);
    }

    private static Callable<Boolean> size(final List<String> items, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exact match, so a list that has grown past count never satisfies the wait.
                return items.size() == count;
            }
        };
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recent toast is compared, so a matching toast that a later one
                // replaced does not count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    public static class PageListFragment extends NewLoaderListFragment<List<String>> {

        /**
         * The ArrayAdapter built over this list changes it in place, so adapter.add, clear and
         * addAll are what the tests read here.
         */
        final List<String> items = new ArrayList<>();
        ArrayAdapter<String> adapter;

        @Override
        @SuppressWarnings("unchecked")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // On recreation the test expects the copy made in
            // onRetainCustomNonConfigurationInstance to come back here, so items is refilled
            // before onActivityCreated checks it.
            Object kept = getLastCustomNonConfigurationInstance();
            if (kept != null) {
                items.addAll((List<String>) kept);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The adapter must exist before loadLocal, because onLocalLoadFinished adds through
            // it.
            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items);
            setListAdapter(adapter);
            // Enables the scroll handling that the test drives through onScroll to load the next
            // page.
            setScrollLoadMore(true);
            // Items are already present only after recreation; skipping both loads then is why the
            // test sees no new server request.
            if (items.isEmpty()) {
                loadLocal();
                loadNet();
            }
        }

        @Override
        protected BaseRequest<List<String>> onCreateRequest(boolean isRefresh) {
            // After the first page loadPageIndex is 0, so a load-more asks for page 1; the test
            // then expects the index to be 1, and 0 again after a refresh.
            return pageRequest(isRefresh ? 0 : loadPageIndex + 1);
        }

        @Override
        public CursorLoader onCreateLocalLoader(Bundle args) {
            return new CursorLoader(getActivity()) {
                @Override
                public Cursor loadInBackground() {
                    // One row, "saved", stands in for locally cached data.
                    MatrixCursor cursor = new MatrixCursor(new String[]{"title"});
                    cursor.addRow(new Object[]{"saved"});
                    return cursor;
                }
            };
        }

        @Override
        public void onLocalLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The local row is added only while nothing has arrived yet, and not at all for an
            // empty cursor.
            if (items.isEmpty() && data.moveToFirst()) {
                adapter.add(data.getString(0));
            }
        }

        @Override
        public void onNetLoadFinished(boolean isRefresh, List<String> data) {
            // A refresh replaces the list, so 40 "a" titles become the 20 titles of the new page
            // 0.
            adapter.clear();
            adapter.addAll(data);
            onFinishLoadSuccess(true);
        }

        @Override
        public void onMoreLoadFinished(boolean isRefresh, List<String> data) {
            adapter.addAll(data);
            onFinishLoadSuccess(false);
        }

        @Override
        public Object onRetainCustomNonConfigurationInstance() {
            // A copy, so that changes to items after this point do not alter what the next
            // instance receives.
            return new ArrayList<>(items);
        }
    }

    public static class PageFragment extends NewLoaderFragment<List<String>> {

        final List<String> items = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getActivity());
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // savedInstanceState is null only on first creation, so a recreated fragment starts no
            // load; the test expects loadPage and loadStart to carry over instead.
            if (savedInstanceState == null) {
                // Called ahead of loadLocal; NoLocalTaskFragment returns null from
                // onCreateLocalTask, and its test expects the net load to run regardless.
                useLocalTask();
                loadLocal();
                loadNet();
            }
        }

        @Override
        protected LocalTask onCreateLocalTask() {
            return new LocalTask() {
                @Override
                protected Object doInBackground(Object... params) {
                    return Arrays.asList("saved");
                }
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onLocalLoadFinished(List<String> data) {
            // As in the list fragment, the local result is kept only if the net has not filled the
            // list first.
            if (items.isEmpty()) {
                items.addAll(data);
            }
        }

        @Override
        protected BaseRequest<List<String>> buildRequest(boolean net) {
            // Here true means a fresh load from page 0; otherwise the page after loadPage is
            // fetched, for example page 1 after the first page.
            return pageRequest(net ? 0 : loadPage + 1);
        }

        @Override
        protected void onNetLoadFinishedSuccess(List<String> data) {
            items.clear();
            items.addAll(data);
        }

        @Override
        public void onMoreLoadFinishedSuccess(List<String> data) {
            items.addAll(data);
            onFinishLoadSuccess(false);
        }

        @Override
        protected boolean isEmpty() {
            return items.isEmpty();
        }

        @Override
        protected boolean onBackPressed() {
            // Returning true while items are shown is expected to keep the activity open on a back
            // press, as the test checks.
            return !items.isEmpty();
        }
    }

    public static class NoLocalTaskFragment extends PageFragment {
        @Override
        protected LocalTask onCreateLocalTask() {
            return null;
        }
    }

    @Test
    public void fragmentWithoutALocalTaskStillLoadsFromTheNet() throws Exception {
        putPage(0, "a");
        // NoLocalTaskFragment extends PageFragment, so the cast and its items field apply.
        PageFragment fragment = (PageFragment) open(NoLocalTaskFragment.class).get().getSupportFragmentManager().findFragmentByTag("page");
        waitFor(size(fragment.items, 20));
    }

    @Test
    public void listFragmentLoadsPagesAndKeepsThemAcrossRecreation() throws Exception {
        putPage(0, "a");
        putPage(1, "a");
        ActivityController<FragmentActivity> controller = open(PageListFragment.class);
        PageListFragment fragment = (PageListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        waitFor(size(fragment.items, 20));
        assertEquals("a0", fragment.items.get(0));
        assertEquals(View.VISIBLE, fragment.getListView().getVisibility());

        // the list reaches its bottom: the next page is appended, once
        fragment.onScroll(fragment.getListView(), 10, 10, 20);
        // The same position a second time must not start a second load, since loadPageIndex is
        // expected to be 1 afterwards, not 2.
        fragment.onScroll(fragment.getListView(), 10, 10, 20);
        waitFor(size(fragment.items, 40));
        assertEquals("a39", fragment.items.get(39));
        assertEquals(1, fragment.loadPageIndex);

        // a refresh starts again from the first page
        putPage(0, "b");
        // loadNet is the refresh path, so page 0 is fetched again and replaces all 40 items.
        fragment.loadNet();
        waitFor(size(fragment.items, 20));
        assertEquals("b0", fragment.items.get(0));
        assertEquals(0, fragment.loadPageIndex);

        // Counted before recreation, so the final assertion proves the new instance fetched
        // nothing.
        int requests = server.requests().size();
        controller.recreate();
        PageListFragment recreated = (PageListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        assertTrue(recreated != fragment);
        assertEquals("b0", recreated.items.get(0));
        assertEquals(20, recreated.items.size());
        assertEquals(requests, server.requests().size());
    }

    @Test
    public void listFragmentShowsLocalDataThenAToastWhenTheServerFails() throws Exception {
        ActivityController<FragmentActivity> controller = open(PageListFragment.class);
        PageListFragment fragment = (PageListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        // No page was put, so the net load fails; the expected text is the fragment's
        // network-error toast.
        waitFor(toast("网络不给力，请稍后再试"));
        // The single local "saved" row is all that remains after the failure.
        waitFor(size(fragment.items, 1));
        assertEquals("saved", fragment.items.get(0));
    }

    @Test
    public void fragmentLoadsLocalThenNetThenMoreAndKeepsItsPageAcrossRecreation() throws Exception {
        putPage(0, "a");
        putPage(1, "a");
        ActivityController<FragmentActivity> controller = open(PageFragment.class);
        PageFragment fragment = (PageFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        waitFor(size(fragment.items, 20));
        assertEquals("a0", fragment.items.get(0));
        // the page takes the back press while it shows items
        controller.get().onBackPressed();
        assertTrue(!controller.get().isFinishing());
        // Fetches page 1, after which loadStart is expected to be 20, equal to the item count
        // before this load.
        fragment.loadMore();
        waitFor(size(fragment.items, 40));
        assertEquals(1, fragment.loadPage);
        assertEquals(20, fragment.loadStart);

        // Recreation builds a new fragment from saved state without loading, as onActivityCreated
        // only loads when that state is null.
        controller.recreate();
        PageFragment recreated = (PageFragment) controller.get().getSupportFragmentManager().findFragmentByTag("page");
        assertTrue(recreated != fragment);
        assertEquals(1, recreated.loadPage);
        assertEquals(20, recreated.loadStart);
    }

    @Test
    public void fragmentShowsLocalDataAndAToastWhenTheServerFails() throws Exception {
        PageFragment fragment = (PageFragment) open(PageFragment.class).get().getSupportFragmentManager().findFragmentByTag("page");
        waitFor(toast("网络不给力，请稍后再试"));
        waitFor(size(fragment.items, 1));
        assertEquals("saved", fragment.items.get(0));
    }
}
