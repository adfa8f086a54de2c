/*
 * Packs the report's title, source, url, ids, type and flags into an arguments bundle. It then
 * starts the generic fragment host activity, naming ReportFragment by class name along with those
 * arguments.
 */
package com.netease.nr.biz.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.netease.util.fragment.FragmentActivity;

/**
 * The report screen for a doc, a set or a comment.
 */
public class ReportFragment extends Fragment {

    public static void open(Context context, String type, String title, String from, String url, String id,
            String commentId, boolean isComment, boolean isVideo, boolean isLive) {
        Bundle args = new Bundle();
        args.putString("report_title", title);
        args.putString("report_from", from);
        args.putString("report_url", url);
        args.putString("report_id", id);
        args.putString("report_type", type);
        args.putString("report_comment_id", commentId);
        args.putBoolean("report_is_comment", isComment);
        args.putBoolean("report_is_video", isVideo);
        args.putBoolean("report_is_live", isLive);
        Intent intent = new Intent(context, FragmentActivity.class);
        // Because the fragment is named by class, it must keep a public no-argument constructor so
        // the host can create it.
        intent.putExtra(FragmentActivity.PARAM_FRAGMENT_NAME, ReportFragment.class.getName());
        intent.putExtra(FragmentActivity.PARAM_FRAGMENT_ARGS, args);
        context.startActivity(intent);
    }
}
