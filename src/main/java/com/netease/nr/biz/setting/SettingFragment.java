/*
 * Drives the settings screen. findViewsById wires each row and switch in the inflated layout to
 * this fragment's click, long-click and checked-change handlers, hides rows that config or channel
 * checks turn off, and seeds the switches from stored settings before any listener is attached. A
 * row tap does one of three things: it opens another screen, it toggles a switch through
 * performClick, or it raises a dialog whose positive button comes back to onPositiveClick by its
 * tag. Switch changes are written straight to ConfigDefault or NewPushHelper, but push changes
 * only set pushChanged, so onStop refreshes the push state once. Version data is fetched through
 * requestUpdate in two ways: silently when the view is built, and again after a tap on the version
 * row once the storage permission is granted.
 */
package com.netease.nr.biz.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.request.ResponseListener;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.base.dialog.NRDialog;
import com.netease.newsreader.newarch.base.dialog.base.BaseDialogFragment2;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogListener;
import com.netease.newsreader.newarch.base.dialog.standard.NRStandardDialog;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.galaxy.GalaxyHelper;
import com.netease.newsreader.newarch.glide.GlideCacheUtils;
import com.netease.newsreader.newarch.news.list.base.CommonClickHandler;
import com.netease.newsreader.newarch.request.CommonRequest;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.config.serverconfig.ServerConfigManager;
import com.netease.nr.base.fragment.BaseFragment;
import com.netease.nr.base.request.RequestDefine;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.about.AboutFragment;
import com.netease.nr.biz.active.ActiveConfig;
import com.netease.nr.biz.comment.common.CommentConfig;
import com.netease.nr.biz.fb.FeedBackProblemList;
import com.netease.nr.biz.font.FontListFragment;
import com.netease.nr.biz.news.detailpage.TextSizeManager;
import com.netease.nr.biz.news.list.plugin.ColumnPluginFragment;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.pc.defriend.DefriendListFragment;
import com.netease.nr.biz.pc.skin.SkinListFragment;
import com.netease.nr.biz.plugin.scan.ScanPluginLauncher;
import com.netease.nr.biz.push.newpush.NewPushHelper;
import com.netease.nr.biz.push.newpush.PushManager;
import com.netease.nr.biz.reward.RewardHelper;
import com.netease.nr.biz.sns.ui.manage.SnsManageFragment;
import com.netease.nr.biz.update.UpdateManager;
import com.netease.nr.biz.update.bean.VersionUpdateBean;
import com.netease.nr.biz.update.view.AppUpdateDialog;
import com.netease.util.channel.ChannelUtils;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentIntentUtils;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.permission.annotation.GrantedPermission;
import com.netease.util.sysinfo.FragmentDialogUtil;
import com.netease.util.sysinfo.SystemBarTintHelper;
import com.netease.util.sysinfo.SystemUtils;
import com.netease.util.task.TaskExecutor;
import com.netease.util.theme.ThemeSettingsHelper;
import com.netease.util.time.VersionUtils;
import com.tencent.open.utils.Global;

/**
 * 设置页
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener, SimpleDialogListener {

    // 清除缓存完成后关闭进度框并重新计算缓存大小
    private final Handler handler = new Handler() {
        // Ignores the content of msg, so any message that reaches this handler closes the clearing
        // progress dialog and starts a fresh CacheSizeTask. The handler is created with no Looper
        // argument, so it runs on the looper of the thread that constructs this fragment. It is
        // passed to ClearCacheThread in onPositiveClick.
        @Override
        public void handleMessage(Message msg) {
            // progressDialog is only assigned in the clear_cache branch of onPositiveClick, so
            // this check covers a message that arrives before any clearing has started.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // onDestroyView nulls cacheSizeView. If clearing finishes after the view is gone, the
            // recompute is skipped rather than aimed at a label that no longer belongs to a live
            // view.
            if (cacheSizeView != null) {
                TaskExecutor.getInstance().execute(new CacheSizeTask(getActivity(), cacheSizeView));
            }
        }
    };

    /**
     * Built in findViewsById around the text-size row. onPositiveClick calls updateTextSize on it
     * after a new size is saved, and onDestroyView drops it.
     */
    private TextSizeHelper textSizeHelper;
    /**
     * The four switches below get their stored states from initCompoundButton and all report to
     * onCheckedChanged. Their surrounding layouts forward taps to them with performClick.
     */
    private CompoundButton noPictureSwitch;
    private CompoundButton goldenEggSwitch;
    private CompoundButton pushSwitch;

    private CompoundButton newsPushSwitch;
    /**
     * newsPushRow and pushAlertRow are the clickable containers whose onClick branches choose
     * between the one-time confirmation dialog and a plain toggle. The outer news and follow-up
     * layouts delegate to them.
     */
    private View newsPushRow;
    private View pushAlertRow;
    /**
     * The label the size tasks write into. Because onDestroyView nulls it, it also serves as the
     * liveness check the handler reads before recomputing.
     */
    private TextView cacheSizeView;

    /**
     * findViewsById sets these to latest_version plus the installed version with no badge.
     * inflateUpdateView overwrites them once the silent check answers.
     */
    private TextView versionStatusText, versionText;
    private ImageView versionBadge;
    /**
     * The progress dialog shown while the cache is being cleared. The handler dismisses it.
     */
    private BaseDialogFragment2 progressDialog;

    /**
     * The size task started in findViewsById. onDestroyView cancels this instance; the handler's
     * later recompute creates its own task and does not store it.
     */
    private CacheSizeTask cacheSizeTask;

    /**
     * 0 means the activity switch controls the golden-egg setting, 1 means it controls the
     * collect-card setting. It is only set in findViewsById when the activity row is open, and
     * otherwise keeps its field default of 0. initCompoundButton and onCheckedChanged both branch
     * on it.
     */
    private int cardMode;
    /**
     * 用于标记推送开关状态是否改变, true表示改变, false表示未改变
     */
    private boolean pushChanged;

    @Override
    public View onCreateViewNR(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. All wiring waits for onViewCreated.
        return inflater.inflate(R.layout.fragment_profile_setting, container, false);
    }

    /**
     * Casts the host to FragmentActivity, so this fragment must live in that activity type or the
     * cast throws. The action bar is initialised before setupActionBar configures it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FragmentActivity) getActivity()).initActionBar();
        setupActionBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view lookups and listener wiring happen once per created view, so they are redone
        // whenever the view is rebuilt.
        findViewsById(view);
    }

    /**
     * Order matters here. cardMode is set from ActiveConfig before initCompoundButton reads it,
     * and the switches receive their stored states before any listener is attached. Seeding them
     * therefore does not call onCheckedChanged, write settings back, send events or mark
     * pushChanged. The cache-size task and the silent update check also start from here, so each
     * view rebuild runs them again.
     */
    private void findViewsById(View view) {
        // The login row uses its own listener instead of the shared onClick switch, and passes
        // "设置" as the second argument to the login flow.
        view.findViewById(R.id.select_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel.gotoLogin(getContext(), "设置");
            }
        });
        view.findViewById(R.id.sns_manage).setOnClickListener(this);
        final View defriendLayout = view.findViewById(R.id.defriend);
        // Visibility follows CommentConfig, but the listener is attached in both cases. A GONE
        // view takes no touches, so the hidden row is never clicked.
        if (CommentConfig.isDefriendEnabled()) {
            defriendLayout.setVisibility(View.VISIBLE);
        } else {
            defriendLayout.setVisibility(View.GONE);
        }
        defriendLayout.setOnClickListener(this);
        // Fills the blocked-user count right away; onResume refreshes it again.
        updateDefriendCount();
        view.findViewById(R.id.column_plugin).setOnClickListener(this);

        // The skin row only gets a click listener when the server config enables it. Otherwise it
        // stays hidden.
        if (!ServerConfigManager.getInstance().isUcxSkin()) {
            view.findViewById(R.id.skin).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.skin).setVisibility(View.VISIBLE);
            view.findViewById(R.id.skin).setOnClickListener(this);
        }

        final View fontLayout = view.findViewById(R.id.font);
        fontLayout.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.font_name)).setText(ConfigDefault.getFontUsing(getActivity().getString(R.string.font_default)));
        // The font row stays visible only when getAdFont returns true. false is the default
        // supplied for a missing value.
        if (!ConfigDefault.getAdFont(false)) {
            fontLayout.setVisibility(View.GONE);
        }

        final View newsPushLayout = view.findViewById(R.id.news_push_layout);
        // Shown only on channels for which ChannelUtils reports news push support. The listener is
        // attached either way.
        newsPushLayout.setVisibility(ChannelUtils.isNewsPushSupported(getActivity()) ? View.VISIBLE : View.GONE);
        newsPushLayout.setOnClickListener(this);

        final View activeSignUp = view.findViewById(R.id.active_signup);
        activeSignUp.setOnClickListener(this);
        view.findViewById(R.id.gentie_push_layout).setOnClickListener(this);

        view.findViewById(R.id.setting_no_picture_container).setOnClickListener(this);

        view.findViewById(R.id.setting_text_clear_cache_container).setOnClickListener(this);

        cacheSizeView = (TextView) view.findViewById(R.id.setting_text_clear_cache_size_tv);
        // Kept in a field so onDestroyView can cancel it.
        cacheSizeTask = new CacheSizeTask(getActivity(), cacheSizeView);
        TaskExecutor.getInstance().execute(cacheSizeTask);
        view.findViewById(R.id.setting_version_layout).setOnClickListener(this);
        versionStatusText = (TextView) view.findViewById(R.id.setting_version_status);
        versionText = (TextView) view.findViewById(R.id.setting_version_text);
        versionBadge = (ImageView) view.findViewById(R.id.setting_version_badge);
        // Placeholder state until checkUpdate answers: latest_version text, the installed version
        // parsed to a float and printed with String.valueOf inside version_code, and no badge.
        versionStatusText.setText(R.string.latest_version);
        String versionNow = String.valueOf(VersionUtils.parseVersion(SystemUtils.getAppVersion()));
        versionText.setText(String.format(getString(R.string.version_code), versionNow));
        versionBadge.setVisibility(View.GONE);
        // A silent check. On error nothing changes, so the labels set just above remain.
        checkUpdate();
        view.findViewById(R.id.feed_back).setOnClickListener(this);
        View ratingRow = view.findViewById(R.id.rating);
        ratingRow.setOnClickListener(this);
        // The rating row is hidden below API level 14.
        if (Build.VERSION.SDK_INT < 14) {
            ratingRow.setVisibility(View.GONE);
        }
        view.findViewById(R.id.more_setting).setOnClickListener(this);

        final View about = view.findViewById(R.id.about);
        about.setOnClickListener(this);
        // A long press on About goes to onLongClick and is handled apart from the normal tap.
        about.setOnLongClickListener(this);

        final View textChangeRow = view.findViewById(R.id.setting_text_layout);
        // The helper receives this fragment and the row view. Only updateTextSize is called on it,
        // from onPositiveClick.
        textSizeHelper = new TextSizeHelper(this, textChangeRow);
        textChangeRow.setOnClickListener(this);

        this.newsPushSwitch = (CompoundButton) view.findViewById(R.id.news_push_switch);
        this.goldenEggSwitch = (CompoundButton) view.findViewById(R.id.golden_egg_switch);

        // cardMode is decided here, before initCompoundButton reads it. When the activity is
        // closed the row is hidden and cardMode keeps 0.
        if (ActiveConfig.isActiveClosed()) {
            activeSignUp.setVisibility(View.GONE);
        } else {
            activeSignUp.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view.findViewById(R.id.active_signup_tip);
            // Golden-egg mode gives cardMode 0 with its tip text. Any other open mode gives 1 with
            // the collect-card tip.
            if (ActiveConfig.isGoldenEggMode()) {
                cardMode = 0;
                tv.setText(getActivity().getString(R.string.active_golden_title_tip));
            } else {
                cardMode = 1;
                tv.setText(getActivity().getString(R.string.active_collect_title_tip));
            }
        }
        this.pushSwitch = (CompoundButton) view.findViewById(R.id.push_switch);
        this.noPictureSwitch = (CompoundButton) view.findViewById(R.id.setting_no_picture_switch);

        // Must run before the listeners below are attached. Calling setChecked on a switch that
        // already has this listener would reach onCheckedChanged, rewrite the same settings, send
        // events and set pushChanged.
        initCompoundButton();
        this.newsPushSwitch.setOnCheckedChangeListener(this);

        this.goldenEggSwitch.setOnCheckedChangeListener(this);

        this.pushSwitch.setOnCheckedChangeListener(this);
        this.noPictureSwitch.setOnCheckedChangeListener(this);

        View readTaste = view.findViewById(R.id.reading_taste_easter_egg);
        // This row may be missing from the layout, so it is null-checked before wiring.
        if (readTaste != null){
            readTaste.setOnClickListener(this);
        }

        // 新闻推送
        this.newsPushRow = view.findViewById(R.id.news_push_container);
        // Taps here go to onClick's news_push_container branch, which may show the one-time
        // confirmation instead of toggling.
        this.newsPushRow.setOnClickListener(this);

        // 跟贴推送
        this.pushAlertRow = view.findViewById(R.id.push_alter_row_container);
        // Same role for the follow-up push switch, through the push_alter_row_container branch.
        this.pushAlertRow.setOnClickListener(this);
        // 扫一扫
        view.findViewById(R.id.qrcode_container).setOnClickListener(this);
    }

    /**
     * Returns early when the fragment has no view. A positive count is shown as digits; zero or a
     * negative count clears the text instead of showing "0".
     */
    private void updateDefriendCount() {
        if (getView() == null) {
            return;
        }
        TextView view = (TextView) getView().findViewById(R.id.defriend_count);
        int defriendCount = ConfigDefault.getDefriendCount();
        if (defriendCount > 0) {
            view.setText(String.valueOf(defriendCount));
            return;
        }
        view.setText("");
    }

    /**
     * No feedback to the user on this path. A response without an up block, or any error, leaves
     * the version row as findViewsById set it.
     */
    private void checkUpdate() {
        requestUpdate(new ResponseListener<VersionUpdateBean>() {
            @Override
            public void onResponse(int requestId, VersionUpdateBean response) {
                if (response != null && response.getUp() != null) {
                    inflateUpdateView(response.getUp());
                }
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
            }
        });
    }

    /**
     * Compares parsed float versions. Example with parsed values installed 5.2 and server 5.3: if
     * the APK is already downloaded, the row shows install_new_version, the badge and "5.3". If it
     * is not downloaded, the row keeps latest_version but still shows the badge and "5.3". If the
     * server value is 5.2 or lower, the row shows latest_version, no badge and the installed
     * version.
     */
    private void inflateUpdateView(@NonNull VersionUpdateBean.UpBean upBean) {
        float installedVersion = VersionUtils.parseVersion(SystemUtils.getAppVersion());
        float updateVersion = VersionUtils.parseVersion(upBean.getVersion());
        boolean downloaded = UpdateManager.isApkDownloaded(upBean.getFileUrl(), updateVersion);
        if (updateVersion > installedVersion && downloaded) {
            versionStatusText.setText(R.string.install_new_version);
        } else {
            versionStatusText.setText(R.string.latest_version);
        }
        String version;
        if (updateVersion > installedVersion) {
            version = String.valueOf(updateVersion);
            versionBadge.setVisibility(View.VISIBLE);
        } else {
            version = String.valueOf(installedVersion);
            versionBadge.setVisibility(View.GONE);
        }
        // Text that already starts with "V" is shown as is. Anything else goes through the
        // version_name template.
        if (version.startsWith("V")) {
            versionText.setText(version);
            return;
        }
        versionText.setText(getString(R.string.version_name, version));
    }

    /**
     * Runs when the view is destroyed, possibly while the fragment stays alive. The size task
     * started at view creation is cancelled and the view-bound references are dropped, which makes
     * the handler skip its recompute.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cacheSizeTask != null) {
            cacheSizeTask.cancel(true);
        }
        textSizeHelper = null;
        cacheSizeView = null;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onApplyTheme(ThemeSettingsHelper helper, View view) {
        // Every themed color, background, toggle drawable and arrow is re-applied by looking the
        // view up by id, not through the fields, so an id added to the layout needs its own line
        // here.
        super.onApplyTheme(helper, view);

        // 标题
        helper.setBackgroundColor(view.findViewById(R.id.title_bg), R.color.milk_top_bar_bg);
        // 分组标题
        helper.setTextColor((TextView) view.findViewById(R.id.user_login_hint_title), R.color.milk_black99);
        helper.setTextColor((TextView) view.findViewById(R.id.sns_tag_title), R.color.milk_black99);
        helper.setTextColor((TextView) view.findViewById(R.id.update_title), R.color.milk_black99);
        // 列表文字
        helper.setTextColor((TextView) view.findViewById(R.id.select_login), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.sns_manage), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.column_plugin), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.skin_title), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.skin_name), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.defriend_title), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.defriend_count), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.font_title), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.font_name), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.setting_text_size_title), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.authority_name), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.news_push), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.active_signup_tip), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.gentie_push_title), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.setting_no_picture), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.text_clear_cache), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.setting_text_clear_cache_size_tv), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.setting_version_status), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.setting_version_text), R.color.milk_black33);
        helper.setImageDrawable((ImageView) view.findViewById(R.id.setting_version_badge), R.drawable.version_update_newbadge);
        helper.setTextColor((TextView) view.findViewById(R.id.feed_back), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.rating), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.more_setting), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.about), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.reading_taste), R.color.milk_black33);
        helper.setTextColor((TextView) view.findViewById(R.id.qrcode_title), R.color.milk_black33);
        // 列表项背景
        helper.setBackgroundDrawable(view.findViewById(R.id.select_login), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.sns_manage), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.column_plugin), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.skin), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.defriend), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.font), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.setting_text_layout), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.news_push_layout), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.gentie_push_layout), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.setting_no_picture_container), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.setting_text_clear_cache_container), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.setting_version_layout), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.feed_back), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.rating), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.more_setting), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.about), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.reading_taste_easter_egg), R.drawable.biz_setting_highlight);
        helper.setBackgroundDrawable(view.findViewById(R.id.qrcode_container), R.drawable.biz_setting_highlight);
        // 开关
        ((CheckBox) view.findViewById(R.id.news_push_switch)).setButtonDrawable(helper.getDrawable(view.getContext(), R.drawable.biz_community_home_toggle_checkbox));
        ((CheckBox) view.findViewById(R.id.push_switch)).setButtonDrawable(helper.getDrawable(view.getContext(), R.drawable.biz_community_home_toggle_checkbox));
        ((CheckBox) view.findViewById(R.id.golden_egg_switch)).setButtonDrawable(helper.getDrawable(view.getContext(), R.drawable.biz_community_home_toggle_checkbox));
        ((CheckBox) view.findViewById(R.id.setting_no_picture_switch)).setButtonDrawable(helper.getDrawable(view.getContext(), R.drawable.biz_community_home_toggle_checkbox));
        // 分组背景
        helper.setBackgroundColor(view.findViewById(R.id.first_container), R.color.milk_background);
        helper.setBackgroundColor(view.findViewById(R.id.second_container), R.color.milk_background);
        // 箭头
        helper.setCompoundDrawables((TextView) view.findViewById(R.id.skin_name), 0, 0, R.drawable.biz_about_arrow, 0);
        helper.setCompoundDrawables((TextView) view.findViewById(R.id.defriend_count), 0, 0, R.drawable.biz_about_arrow, 0);
        helper.setCompoundDrawables((TextView) view.findViewById(R.id.font_name), 0, 0, R.drawable.biz_about_arrow, 0);
        helper.setCompoundDrawables((TextView) view.findViewById(R.id.authority_name), 0, 0, R.drawable.biz_about_arrow, 0);
        helper.setCompoundDrawables((TextView) view.findViewById(R.id.setting_text_clear_cache_size_tv), 0, 0, R.drawable.biz_about_arrow, 0);
        helper.setCompoundDrawables((TextView) view.findViewById(R.id.setting_version_text), 0, 0, R.drawable.biz_about_arrow, 0);
        helper.setImageDrawable((ImageView) view.findViewById(R.id.reading_taste_arrow), R.drawable.biz_about_arrow);
        helper.setImageDrawable((ImageView) view.findViewById(R.id.qrcode_arrow), R.drawable.biz_about_arrow);

        // The tint helper and the action bar can both be absent, so each is null-checked before it
        // is themed.
        SystemBarTintHelper tintHelper = getSystemBarTintHelper();
        if (tintHelper != null) {
            tintHelper.setTintColor(helper.getColorStateList(getActivity(), R.color.milk_status_bar).getDefaultColor());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(helper.getDrawable(getContext(), R.drawable.biz_toolbar_bottom_divider));
            getSupportActionBar().setHomeAsUpIndicator(helper.getDrawable(getContext(), R.drawable.condition_list_back_button_selector));
            // The action bar title is re-applied with the themed title color so it follows theme
            // changes.
            applyActionBarTitle(getActivity().getString(R.string.actionbar_tab_name_profile), getThemeSettingsHelper().getColorStateList(getContext(), R.color.biz_toolbar_title_color).getDefaultColor(), getSupportActionBar());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // Logged-in users see the saved skin title, falling back to default_skin_title when it
            // is empty. Logged-out users always see the default.
            if (AccountModel.isLogged()) {
                String userName = ConfigDefault.getKeySkinTitle(getString(R.string.default_skin_title));
                ((TextView) getView().findViewById(R.id.skin_name)).setText(TextUtils.isEmpty(userName) ? getString(R.string.default_skin_title) : userName);
            } else {
                ((TextView) getView().findViewById(R.id.skin_name)).setText(getString(R.string.default_skin_title));
            }
        }

        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.font_name)).setText(ConfigDefault.getFontUsing(getActivity().getString(R.string.font_default)));
        }

        updateDefriendCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Sets the title once the activity exists, after onCreate has initialised the action bar.
        setActionBarTitle(R.string.profile_tab_setting);
    }

    /**
     * 关闭推送前的确认框, type 0 为新闻推送, 1 为跟贴推送
     */
    private void processShowPushAlert(final int type) {
        // Nothing is shown while the fragment is detached. Any type other than 0 or 1 leaves the
        // message empty. The dialog is not cancelable, so the user must choose a button. Only the
        // positive button acts: it unchecks the matching switch, which runs onCheckedChanged to
        // persist the change and set pushChanged.
        if (getActivity() != null) {
            String message = "";
            if (type == 0) {
                message = getActivity().getString(R.string.push_alert_news);
            } else if (type == 1) {
                message = getActivity().getString(R.string.push_alert_gentie);
            }
            ((NRStandardDialog.Builder) NRDialog.standard().message(message).cancelable(false))
                    .image(R.drawable.push_alert_icon)
                    .positiveButton(getActivity().getString(R.string.push_alert_positive), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // type 0 unchecks the news switch; every other type unchecks the
                            // follow-up switch.
                            if (type == 0) {
                                newsPushSwitch.setChecked(false);
                            } else {
                                pushSwitch.setChecked(false);
                            }
                        }
                    })
                    .negativeButton(getActivity().getString(R.string.push_alert_negative), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show(getActivity());
        }
    }

    /**
     * Reads the stored states. For the activity switch, cardMode picks which setting is shown, and
     * both default to true. The no-picture switch defaults to false.
     */
    private void initCompoundButton() {
        this.newsPushSwitch.setChecked(NewPushHelper.isNewsPushEnabled());
        if (cardMode == 0) {
            this.goldenEggSwitch.setChecked(ConfigDefault.getSettingGoldenEgg(true));
        } else {
            this.goldenEggSwitch.setChecked(ConfigDefault.getSettingCollectCard(true));
        }
        this.pushSwitch.setChecked(NewPushHelper.isGenTiePushEnabled());
        this.noPictureSwitch.setChecked(ConfigDefault.getSettingNoPicture(false));
    }

    /**
     * Called alike for direct taps, for performClick from the container rows and for setChecked
     * from the confirmation dialog. Push switches only update NewPushHelper and set pushChanged;
     * the wider push refresh waits for onStop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.golden_egg_switch: {
                // Only collect-card mode sends an analytics event, with "开集卡" or "关集卡".
                if (cardMode == 0) {
                    ConfigDefault.setSettingGoldenEgg(isChecked);
                } else {
                    ConfigDefault.setSettingCollectCard(isChecked);
                    String action = isChecked ? "开集卡" : "关集卡";
                    GalaxyEvents.sendCollectCardEvent(action);
                }
                break;
            }
            case R.id.news_push_switch: {
                // Also logs the new state as "open" or "close".
                NewPushHelper.setNewsPushEnabled(isChecked, false);
                String setVal = isChecked ? "open" : "close";
                GalaxyEvents.sendPushSwitchEvent(setVal);
                pushChanged = true;
                break;
            }

            case R.id.push_switch: {
                // 跟贴推送
                NewPushHelper.setGenTiePushEnabled(isChecked, false);
                pushChanged = true;
                break;
            }

            case R.id.setting_no_picture_switch: {
                ConfigDefault.setSettingNoPicture(isChecked);
                break;
            }
        }

    }

    /**
     * Outer layouts forward to their switch or inner row with performClick so each toggle has one
     * code path. performClick on a CompoundButton flips it and reaches onCheckedChanged. On an
     * inner row it re-enters this method under that row's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sns_manage:
                startActivity(FragmentIntentUtils.createIntent(getActivity(), SnsManageFragment.class.getName(), "SnsManageFragment", null));
                break;
            case R.id.defriend:     // 被屏蔽的用户
                GalaxyEvents.sendPersonCenterEvent("查看被屏蔽的用户");
                if (AccountModel.isLogged()) {
                    // The blocked-user list opens only when logged in. Otherwise the login flow
                    // starts with "跟贴屏蔽" as the second argument.
                    startActivity(FragmentIntentUtils.createIntent(getActivity(), DefriendListFragment.class.getName(), "DefriendListFragment", null));
                } else {
                    AccountModel.gotoLogin(getContext(), "跟贴屏蔽");
                }
                break;
            case R.id.column_plugin:
                startActivity(FragmentIntentUtils.createIntent(getActivity(), ColumnPluginFragment.class.getName(), "ColumnPluginFragment", null));
                break;
            case R.id.skin:
                GalaxyEvents.sendPersonCenterEvent("设置_背景");
                startActivity(FragmentIntentUtils.createIntent(getActivity(), SkinListFragment.class.getName(), "StarListFragment", null));
                break;
            case R.id.font:
                GalaxyEvents.sendPersonCenterEvent("字体设置");
                startActivity(FragmentIntentUtils.createIntent(getActivity(), FontListFragment.class.getName(), "FontListFragment", null));
                break;
            case R.id.active_signup:
                // Flips the activity switch through performClick, which ends in onCheckedChanged.
                goldenEggSwitch.performClick();
                break;
            case R.id.gentie_push_layout:
                pushAlertRow.performClick();
                break;
            case R.id.news_push_layout:
                newsPushRow.performClick();
                break;
            case R.id.setting_no_picture_container:
                noPictureSwitch.performClick();
                break;

            case R.id.setting_text_layout:
                showTextSizeDialog();
                break;

            // When the news switch is on and the stored flag is still set, the flag is cleared
            // first and the confirmation opens without toggling; the dialog's positive button
            // turns the switch off. The dialog therefore won't appear again unless the flag is set
            // again. In every other case, including turning push on, the tap simply flips the
            // switch.
            case R.id.news_push_container:
                if (newsPushSwitch != null) {
                    if (newsPushSwitch.isChecked() && ConfigDefault.getShowPushAlterDialogYaoWen()) {
                        ConfigDefault.setShowPushAlterDialogYaoWen(false);
                        processShowPushAlert(0);
                        return;
                    }
                    newsPushSwitch.setChecked(!newsPushSwitch.isChecked());
                }
                break;
            // Same one-time confirmation logic for the follow-up push switch, using its own stored
            // flag and type 1.
            case R.id.push_alter_row_container:
                if (pushSwitch != null) {
                    if (pushSwitch.isChecked() && ConfigDefault.getShowPushAlterDialogGenTie()) {
                        ConfigDefault.setShowPushAlterDialogGenTie(false);
                        processShowPushAlert(1);
                        return;
                    }
                    pushSwitch.setChecked(!pushSwitch.isChecked());
                }
                break;

            case R.id.qrcode_container:
                // Nothing opens directly here; scanning starts only from the camera permission
                // callbacks.
                goToQRCode();
                GalaxyHelper.sendQRCodeClickEvent();
                break;
            case R.id.reading_taste_easter_egg:
                CommonClickHandler.startReadingTaste(getActivity(), false, 3);
                GalaxyEvents.sendPersonCenterEvent("测试阅读口味");
                break;
            // Requires a network connection first. The actual check runs only after the storage
            // permission is granted, in grantedStoragePermission.
            case R.id.setting_version_layout:// 新版本
                if (!ActivityChecker.isNetworkAvailable(BaseApplication.getInstance())) {
                    ToastUtils.show(getContext(), R.string.no_net_try_later);
                    return;
                }
                PermissionRequester.requestStoragePermission(this);
                break;
            case R.id.feed_back:
                startActivity(new Intent(getActivity(), FeedBackProblemList.class));
                break;
            case R.id.setting_text_clear_cache_container:
                // Only asks for confirmation. Clearing starts from onPositiveClick under the
                // clear_cache tag.
                showClearCacheDialog();
                break;
            case R.id.rating:
                showRatingGuideDialog();
                break;
            case R.id.more_setting:
                CommonClickHandler.startMoreSetting(getActivity(), true);
                break;
            case R.id.about:
                startActivity(FragmentIntentUtils.createIntent(getActivity(), AboutFragment.class.getName(), "AboutFragment", null));
                break;
        }
    }

    private void goToQRCode() {
        // The request's result arrives in grantedCameraPermission or deniedCameraPermission,
        // matched by REQUEST_CAMERA.
        PermissionRequester.requestCameraPermission(this);
    }

    /**
     * 申请相机权限被通过
     */
    @GrantedPermission(requestCode = PermissionRequester.REQUEST_CAMERA)
    protected void grantedCameraPermission(String... permissions) {
        // Opens the scanner with the fragment's context.
        ScanPluginLauncher.launch(getContext());
    }

    /**
     * 申请相机权限被拒绝
     */
    @DeniedPermission(requestCode = PermissionRequester.REQUEST_CAMERA)
    protected void deniedCameraPermission(String... permissions) {
        // Shows a rationale dialog tagged camera_permission, a tag that onPositiveClick answers by
        // opening the app settings screen.
        PermissionRequester.showPermissionDialog(getActivity(), this, null, getActivity().getString(R.string.permission_rationale_camera), "camera_permission");
    }

    /**
     * 显示评分引导对话框
     */
    private void showRatingGuideDialog() {
        ((NRStandardDialog.Builder) NRDialog.standard().image(R.drawable.rating_guide_image)
                .imagePadding(BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.rating_guide_image_padding_horizontal),
                        BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.rating_guide_image_padding_top),
                        BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.rating_guide_image_padding_horizontal), 0)
                .title(R.string.rating_guide_title)
                .positiveButton(R.string.rating_guide_positive, new View.OnClickListener() {
                    // The positive button hands off to goMarket. The negative button's handler is
                    // empty.
                    @Override
                    public void onClick(View v) {
                        goMarket();
                    }
                })
                .positiveButtonColor(R.color.rating_guide_positive_text)
                .negativeButton(R.string.rating_guide_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .negativeButtonColor(R.color.rating_guide_negative_text)
                .cancelable(true))
                .description(R.string.rating_guide_message)
                .show(getActivity());
    }

    /**
     * 跳转应用市场, 找不到详情页时改用搜索
     */
    private void goMarket() {
        // First tries the store details page for this package, then a store search, each only if
        // SystemUtils.isIntentAvailable reports that it resolves. The chosen intent is wrapped in
        // a chooser. When neither resolves, a toast asks the user to install a store. Any
        // exception from parsing or starting is swallowed, so a failed launch leaves the screen as
        // it was.
        Intent intent = null;
        try {
            Uri detailUri = Uri.parse("market://details?id=" + Global.getPackageName());
            Uri searchUri = Uri.parse("market://search?q=示例资讯");
            Intent detailIntent = new Intent(Intent.ACTION_VIEW, detailUri);
            if (!SystemUtils.isIntentAvailable(detailIntent)) {
                Intent searchIntent = new Intent(Intent.ACTION_VIEW, searchUri);
                if (SystemUtils.isIntentAvailable(searchIntent)) {
                    intent = searchIntent;
                }
            } else {
                intent = detailIntent;
            }
            if (intent != null) {
                startActivity(Intent.createChooser(intent, null));
                return;
            }
            Toast.makeText(getContext(), "请先安装应用市场", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 无法打开应用市场时忽略
        }
    }

    /**
     * 读写sd卡权限申请被通过
     */
    @GrantedPermission(requestCode = PermissionRequester.REQUEST_STORAGE)
    protected void grantedStoragePermission(String... permissions) {
        // Reached after the version-row tap once storage access is granted; continues to the
        // interactive version check.
        checkUpdateInfo();
    }

    /**
     * 读写sd卡权限申请被拒绝
     */
    @DeniedPermission(requestCode = PermissionRequester.REQUEST_STORAGE)
    protected void deniedStoragePermission(String... permissions) {
        // Rationale dialog tagged storage_permission. onPositiveClick answers that tag by opening
        // the app settings screen.
        PermissionRequester.showPermissionDialog(getActivity(), this, null, getActivity().getString(R.string.permission_rationale_storage), "storage_permission");
    }

    /**
     * 检查版本信息
     */
    private void checkUpdateInfo() {
        // Google Play channel builds open the store listing through openUrl and return, without
        // querying the update server or showing the update dialog.
        if (ChannelUtils.isGooglePlay(getActivity())) {
            CommonClickHandler.openUrl(getActivity(), "https://play.google.com/store/apps/details?id=com.netease.newsreader.activity");
            return;
        }
        // Unlike checkUpdate, this path shows a toast on error and hands a valid response to
        // dealVersion.
        requestUpdate(new ResponseListener<VersionUpdateBean>() {
            @Override
            public void onResponse(int requestId, VersionUpdateBean response) {
                if (response != null && response.getUp() != null) {
                    dealVersion(response.getUp());
                }
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
                ToastUtils.show(BaseApplication.getInstance(), R.string.no_net_try_later);
            }
        });
    }

    /**
     * Shared by both checks. The response body is parsed by JsonUtils into a VersionUpdateBean,
     * the given listener receives the result, and the request is queued through addRequest on the
     * base fragment.
     */
    private void requestUpdate(ResponseListener<VersionUpdateBean> responseListener) {
        CommonRequest<VersionUpdateBean> request = new CommonRequest<VersionUpdateBean>(RequestDefine.buildCheckUpdateRequest(),
                new ResponseParser<VersionUpdateBean>() {
                    @Override
                    public VersionUpdateBean parseNetworkResponse(String response) {
                        return JsonUtils.fromJson(response, VersionUpdateBean.class);
                    }
                });
        request.setResponseListener(responseListener);
        addRequest(request);
    }

    /**
     * 显示清除缓存对话框
     */
    private void showClearCacheDialog() {
        ((NRSimpleDialog.Builder) NRDialog.simple().title("").message(getString(R.string.setting_clear_memory_state))
                .tag("clear_cache").target(this, 0)).show(getActivity());
    }

    /**
     * 显示字号选择对话框
     */
    private void showTextSizeDialog() {
        // Labels come from font_size_labels, and the current size from TextSizeManager preselects
        // an item. The selected position is stored directly as the size, so label order must match
        // the stored size values.
        String[] entries = this.getResources().getStringArray(R.array.font_size_labels);
        ((NRSimpleDialog.Builder) NRDialog.simple().title(getString(R.string.text_size_tip)).target(this, 0))
                .items(entries).checkedItem(TextSizeManager.getTextSize()).tag("text_change")
                .show(getActivity());
    }

    /**
     * Dispatches on the dialog tag. clear_cache shows a progress dialog, clears Glide's memory
     * cache on the calling thread, then starts ClearCacheThread, which holds the handler that
     * closes the dialog. text_change saves a position only if one is selected and it differs from
     * the current one: with 1 stored, picking 2 saves 2 and updates the row, while picking 1 or
     * nothing (-1) changes nothing. Both permission tags open app settings. Every branch returns
     * false.
     */
    @Override
    public boolean onPositiveClick(SimpleDialogEvent f) {
        String key = f.getTag();
        if ("clear_cache".equals(key)) { // 清除缓存
            progressDialog = NRDialog.progress().message(R.string.clearing).show(getActivity());
            GlideCacheUtils.clearMemoryCache();
            new ClearCacheThread(getActivity(), handler).start();
        } else if ("text_change".equals(key)) {
            int newSize = f.getSelectedPosition();
            if (newSize != -1 && newSize != TextSizeManager.getTextSize()) {
                TextSizeManager.setTextSize(newSize);
                textSizeHelper.updateTextSize(newSize);
                return false;
            }
        } else if ("storage_permission".equalsIgnoreCase(f.getTag())) {
            FragmentDialogUtil.openAppSettings(getActivity());
            return false;
        } else if ("camera_permission".equalsIgnoreCase(f.getTag())) {
            FragmentDialogUtil.openAppSettings(getActivity());
            return false;
        }
        return false;
    }

    /**
     * Negative buttons of the tagged dialogs need no action here.
     */
    @Override
    public boolean onNegativeClick(SimpleDialogEvent f) {
        return false;
    }

    /**
     * Returning true for About consumes the long press, so the normal tap handler does not also
     * run. All other views return false.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.about:
                RewardHelper.show(getActivity());
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs only while the view exists. Example with parsed values: installed 5.3 against server
     * 5.3 shows already_latest_version. Installed 5.2 against 5.3 with the APK already downloaded
     * starts the install directly. If it is not downloaded, the bean is serialized, saved with
     * setNewVersionInfo, and the update dialog opens carrying the bean under update_info. A null
     * serialization shows nothing.
     */
    private void dealVersion(@NonNull VersionUpdateBean.UpBean upBean) {
        if (getView() != null) {
            float updateVersion = VersionUtils.parseVersion(upBean.getVersion());
            float installedVersion = VersionUtils.parseVersion(SystemUtils.getAppVersion());
            boolean downloaded = UpdateManager.isApkDownloaded(upBean.getFileUrl(), updateVersion);
            AppSetup.log("SettingFragment", "updateVersion=" + updateVersion + " installedVersion=" + installedVersion);
            if (installedVersion >= updateVersion) {
                ToastUtils.show(getContext(), R.string.already_latest_version);
                return;
            }
            if (downloaded) {
                UpdateManager.installApk(getActivity(), upBean, false);
                return;
            }
            String versionInfo = JsonUtils.toJson(upBean);
            if (versionInfo != null) {
                ConfigDefault.setNewVersionInfo(versionInfo);
                NRSimpleDialog.Builder builder = AppUpdateDialog.newBuilder();
                builder.getArgs().putSerializable("update_info", upBean);
                builder.show(getActivity());
            }
        }
    }

    /**
     * Applies the accumulated push switch changes once when the screen stops, however many toggles
     * happened. Resetting the flag means later stops do nothing until a push switch changes again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (pushChanged) {
            PushManager.refreshPushSwitch();
            pushChanged = false;
        }
    }
}
