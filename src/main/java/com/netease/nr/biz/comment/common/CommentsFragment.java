/*
 * Lists a doc's comments, one text line each, in a plain ListView. onCreateView builds the list
 * with an empty adapter. onViewCreated builds the url from the "boardid" and "docid" arguments and
 * sends a GET through NetworkInit. The parser turns the JSON answer into content strings, and the
 * response listener appends them to the adapter. Each new view sends its own request into its own
 * adapter.
 */
package com.netease.nr.biz.comment.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.ResponseListener;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.newarch.constant.UrlConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a doc ("boardid", "docid"), read from the comment server's
 * comment/{boardid}/{docid}.json, one line each.
 */
public class CommentsFragment extends Fragment {

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must have arguments; without them the next line throws.
        Bundle args = getArguments();
        // Ids go into the path unencoded, e.g. "b" and "d" give BASE_URL + "comment/b/d.json".
        String url = UrlConstants.BASE_URL + "comment/" + args.getString("boardid") + "/" + args.getString("docid")
                + ".json";
        BaseRequest<List<String>> request = new BaseRequest<List<String>>(com.android.volley.Request.Method.GET, url,
                new ResponseParser<List<String>>() {
                    @Override
                    public List<String> parseNetworkResponse(String response) {
                        List<String> lines = new ArrayList<String>();
                        try {
                            // A missing "comments" array leaves the list empty.
                            JSONArray comments = new JSONObject(response).optJSONArray("comments");
                            for (int i = 0; comments != null && i < comments.length(); i++) {
                                // An entry without "content" adds "", and an entry that is not an
                                // object throws, so the lines read before it are still shown.
                                lines.add(comments.getJSONObject(i).optString("content"));
                            }
                        } catch (Exception e) {
                            // an answer that is not json shows no comments
                        }
                        return lines;
                    }
                }) {
        };
        request.setResponseListener(new ResponseListener<List<String>>() {
            @Override
            public void onResponse(int requestId, List<String> response) {
                // A null response adds nothing.
                if (response != null && adapter != null) {
                    // addAll appends the lines, and the adapter's change notice then refreshes the
                    // list.
                    adapter.addAll(response);
                }
            }
        });
        // The request is only queued here; the lines appear when the listener runs.
        NetworkInit.addRequest(request);
    }
}
