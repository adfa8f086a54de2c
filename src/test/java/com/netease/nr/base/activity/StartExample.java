package com.netease.nr.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.galaxy.server.GalaxyCollector;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The README's start command: boots the manifest's application, launches the launcher and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The news server the app reports to stands in on this machine.
        ContentServer server = new ContentServer();
        server.put("/device/info", "application/json", "{\"code\":0}".getBytes("UTF-8"));
        UrlConstants.BASE_URL = server.url();
        // So does the Galaxy analytics collector the app's sessions go to.
        GalaxyCollector collector = new GalaxyCollector();
        collector.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("galaxy_pref", 0).edit()
                .putString("report_url", collector.url()).commit();

        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The launcher opens the settings screen: start it as Android would.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        server.stop();
        collector.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
