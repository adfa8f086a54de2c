/*
 * Shows the update-guide layout as an activity styled like a dialog. It recolors that layout's
 * header, image, divider and two buttons through ThemeSettingsHelper in the onApplyTheme hook
 * inherited from BaseActivity.
 */
package com.netease.nr.biz.update.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.nr.base.activity.BaseActivity;
import com.netease.util.theme.ThemeSettingsHelper;

@Deprecated
public class AppUpdateGuideDialog extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view that onApplyTheme looks up by id comes from this layout, so it has to be
        // inflated before those lookups can find anything.
        setContentView(R.layout.base_update_usr_guide_layout);
    }

    @Override
    protected void onApplyTheme(ThemeSettingsHelper helper) {
        super.onApplyTheme(helper);
        Window window = getWindow();
        if (window != null) {
            // Clears the window's own background, so behind the dialog content only the themed
            // drawable on layout_content shows.
            window.setBackgroundDrawable(null);
        }

        helper.setBackgroundDrawable(findViewById(R.id.layout_content), R.drawable.base_update_dialog_background);
        helper.setBackgroundDrawable(findViewById(R.id.update_top_image_layout), R.drawable.base_update_guide_top_background_shape);
        helper.setBackgroundDrawable(findViewById(R.id.update_top_image), R.drawable.base_update_top_image_background);
        // update_top_image gets both a background drawable and an image drawable, so the image is
        // drawn on top of that background.
        helper.setImageDrawable((ImageView) findViewById(R.id.update_top_image), R.drawable.base_update_guide_top_background);

        helper.setTextColor((TextView) findViewById(R.id.txt_header), R.color.base_double_orange_std);
        helper.setTextColor((TextView) findViewById(R.id.update_title_text), R.color.base_d);

        helper.setBackgroundDrawable(findViewById(R.id.divider), R.drawable.base_dialog_horizontal_divider);

        // Sets the divider drawn between the cancel and ok buttons inside the button row.
        helper.setDividerDrawable((LinearLayoutCompat) findViewById(R.id.layout_button), R.drawable.base_double_btn_layout);

        helper.setTextColor((TextView) findViewById(R.id.cancel_button), R.color.base_secondary_std);
        helper.setTextColor((TextView) findViewById(R.id.ok_button), R.color.base_e);
        helper.setBackgroundDrawable(findViewById(R.id.ok_button), R.drawable.base_double_btn_right);
        helper.setBackgroundDrawable(findViewById(R.id.cancel_button), R.drawable.base_double_btn_right);
    }
}
