/*
 * Hosts a viewer screen for one video room. It checks the app state and the phone-state
 * permission, logs in anonymously or with the id and token from the intent, and asks
 * RoomController to load the video. It then swaps one of four fragments into the container
 * according to the video's state. RoomController and the IM client call back through the listener
 * methods, which pass messages and counts to whichever fragments are present. The fragment fields
 * double as state: dispatchPlayState creates a fragment only when its field is null, so each show
 * method nulls the fields of the fragments it replaces.
 */
package com.netease.luoboapi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.luoboapi.AppHelper;
import com.netease.luoboapi.R.ResId;
import com.netease.luoboapi.R.ResLayout;
import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.R.ResourceArrays;
import com.netease.luoboapi.download.RoomController;
import com.netease.luoboapi.download.SessionManager;
import com.netease.luoboapi.entity.SendTuwenHTTPBean;
import com.netease.luoboapi.entity.UserAccount;
import com.netease.luoboapi.fragment.LiveEndFragment;
import com.netease.luoboapi.fragment.LivePreviewEmceeFragment;
import com.netease.luoboapi.fragment.ReplayFragment;
import com.netease.luoboapi.fragment.WatchLiveFragment;
import com.netease.luoboapi.input.photo.PhotoManager;
import com.netease.luoboapi.input.photo.TuwenImageBean;
import com.netease.luoboapi.listener.LoginStateListener;
import com.netease.luoboapi.listener.LoginSuccessToken;
import com.netease.luoboapi.listener.MessageListener;
import com.netease.luoboapi.listener.RoomListener;
import com.netease.luoboapi.socket.ImMessageHandler;
import com.netease.luoboapi.socket.entity.ImageTextMsg;
import com.netease.luoboapi.socket.entity.Video;
import com.netease.luoboapi.timer.HeartbeatTimer;
import com.netease.luoboapi.utils.CpuInfo;
import com.netease.luoboapi.utils.CryptoUtils;
import com.netease.luoboapi.utils.DialogHelper;
import com.netease.luoboapi.utils.LoadingAnimation;
import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.NetworkUtils;
import com.netease.luoboapi.utils.PermissionCallback;
import com.netease.luoboapi.utils.PermissionHelper;
import com.netease.luoboapi.utils.PermissionRequest;
import com.netease.luoboapi.utils.StickerPicManager;
import com.netease.luoboapi.utils.SystemUiUtils;
import com.netease.luoboapi.view.EditTuwenView;
import com.netease.luoboapi.view.NEMediaController;
import com.netease.luoboapi.view.NEVideoView;
import com.netease.luoboapi.view.VideoRatioLayout;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the RoomListener registered on its own RoomController, as a MessageListener, and as the
 * PermissionCallback target handed to PermissionHelper for request code 101.
 */
public class ViewerActivity extends RoomActivity implements RoomListener, MessageListener, PermissionCallback {

    public final int idleTimeout = 180 * 1000;
    private WatchLiveFragment watchLiveFragment;

    private LiveEndFragment liveEndFragment;
    private ReplayFragment replayFragment;
    private LivePreviewEmceeFragment previewFragment;

    /**
     * Passed to the video view once in bindViews; changing it later has no effect on a view that
     * is already bound.
     */
    private boolean pauseInBackground = true;

    private NEVideoView videoView;
    private VideoRatioLayout ratioLayout;
    private ImageView loadingImage;
    private TextView tipText;
    private ImageView tipImage;
    private View tipLayout;

    /**
     * Set to LIVE by showWatchLive, to REPLAY by showReplay, and by switchStream according to the
     * stream code it receives.
     */
    private PlayMode playMode = PlayMode.NONE;
    private LoadingAnimation loadingAnimation;

    private boolean isInitialized = false;
    private boolean isDestroyed;
    private boolean isLoginRetried;

    /**
     * Set true when onRefreshClick reconnects a live room and cleared again in startPlayback, when
     * the IM client is handed its URL and connects.
     */
    private boolean isSwitching;

    private boolean isPaused;
    /**
     * Derived in dispatchPlayState from the video direction, where direction 0 means portrait;
     * refreshPlayer, getOrientation, the editor touch handler and the video layout all read it.
     */
    private boolean isPortrait;

    private AlertDialog dialog;
    private HeartbeatTimer heartbeatTimer;
    private SessionManager sessionManager;

    private RoomController roomController;

    /**
     * Receives login results through AppHelper once registerLoginListener has run. On success it
     * logs in again through sessionManager with the new id and token. Any other error except
     * HAVE_NO_NETWORK opens the error dialog, whose confirm action finishes the activity, while a
     * missing network is ignored here.
     */
    private LoginStateListener loginListener = new LoginStateListener() {
        @Override
        public void onLogin(ErrorCode errorCode, LoginSuccessToken loginSuccessToken) {
            if (errorCode == ErrorCode.SUCCESS && loginSuccessToken != null) {
                sessionManager.login(loginSuccessToken.getUrsId(), loginSuccessToken.getUrsToken());
            } else if (errorCode != ErrorCode.HAVE_NO_NETWORK) {
                showErrorDialog(errorCode.toString());
            }
        }
    };
    private EditTuwenView editTuwenView;
    /**
     * Set when initialization runs; onDestroy reports a watch duration only when this is above
     * zero, so an activity that never got the permission reports a duration of 0.
     */
    private long startTime;

    /**
     * Builds the launch intent; initAfterPermission and onNewIntent read back the same three extra
     * keys, so the keys must stay in step with those readers.
     */
    public static Intent newIntent(Context packageContext, String videoId, String ursId, String ursToken) {
        Intent intent = new Intent(packageContext, ViewerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("video_id", videoId);
        intent.putExtra("urs_id", ursId);
        intent.putExtra("urs_token", ursToken);
        return intent;
    }

    /**
     * Switches to replay mode. The first call closes the IM connection and installs a new
     * ReplayFragment, while later calls only restart the existing fragment. In both cases player
     * completion is forwarded to the fragment. The video argument is not read here.
     */
    private void showReplay(Video video) {
        if (isDestroyed || videoView == null) {
            return;
        }
        playMode = PlayMode.REPLAY;
        if (replayFragment == null) {
            getImClient().close();
            replayFragment = ReplayFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(ResId.fragment_container, replayFragment).commitAllowingStateLoss();
        } else {
            replayFragment.restart();
        }
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer arg0) {
                if (replayFragment != null) {
                    replayFragment.onCompletion(arg0);
                }
            }
        });

        // Nulling the live fragment lets dispatchPlayState create it again if the video later
        // returns to the live state.
        watchLiveFragment = null;
    }

    /**
     * Shows the end-of-live screen. It brings the system UI back, closes the IM connection, hides
     * the loading image and replaces the container with a LiveEndFragment built from the video. It
     * then notifies a live fragment, if any, before dropping the references.
     */
    private void showLiveEnd(Video video) {
        if (isDestroyed) {
            return;
        }

        SystemUiUtils.showSystemUi(getWindow().getDecorView());
        getImClient().close();

        if (loadingImage != null) {
            this.loadingImage.setVisibility(View.GONE);
        }
        liveEndFragment = LiveEndFragment.newInstance(video);
        // commitAllowingStateLoss lets the swap happen even when the activity has already saved
        // its state, for example when a callback arrives after going to the background.
        getSupportFragmentManager().beginTransaction().replace(ResId.fragment_container, liveEndFragment).commitAllowingStateLoss();

        if (watchLiveFragment != null) {
            watchLiveFragment.onLiveEnd();
        }

        replayFragment = null;
        watchLiveFragment = null;
    }


    private void showMessageRes(int resId) {
        showErrorDialog(getString(resId));
    }

    /**
     * Same steps as showLiveEnd, but it installs the preview fragment and sends no end notice to
     * the live fragment.
     */
    private void showPreview(Video video) {
        if (isDestroyed) {
            return;
        }

        SystemUiUtils.showSystemUi(getWindow().getDecorView());
        getImClient().close();

        if (loadingImage != null) {
            this.loadingImage.setVisibility(View.GONE);
        }
        previewFragment = LivePreviewEmceeFragment.newInstance(video);
        getSupportFragmentManager().beginTransaction().replace(ResId.fragment_container, previewFragment).commitAllowingStateLoss();

        replayFragment = null;
        watchLiveFragment = null;
    }

    /**
     * An empty message hides only the text line; the tip layout itself still becomes visible, with
     * the tip image hidden.
     */
    private void showTip(String message) {
        if (tipText == null) {
            return;
        }

        tipText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tipText.setText(message);
        tipImage.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 4097 are treated as image-pick results; every other request
        // goes to the base class.
        if (requestCode == 4097) {
            handleImagePick(resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Merges the picker's result into the image editor. On cancel it closes the editor only if
     * nothing was selected yet. On success, images already present keep their upload status and
     * remote path, matched by file path, so they are not treated as new. A trailing PlusMark entry
     * is carried over to the end of the list. For example, a previous list [a uploaded, plus] and
     * a picker result [a, b] become [a uploaded, b, plus], and then the upload starts.
     */
    private void handleImagePick(int resultCode) {
        if (editTuwenView == null) {
            return;
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            if (editTuwenView.isEditing() && editTuwenView.getSelectedImages().isEmpty()) {
                editTuwenView.hide();
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            // 当前选中的tuwenImageBean
            List<TuwenImageBean> newSelects = PhotoManager.getInstance().getSelectedImages();
            for (TuwenImageBean bean1 : newSelects) {
                for (TuwenImageBean bean2 : editTuwenView.getSelectedImages()) {
                    if (bean1.getPath().equals(bean2.getPath())) {
                        bean1.status = bean2.status;
                        bean1.nosPath = bean2.nosPath;
                        break;
                    }
                }
            }

            // Only the last previous entry is checked for the PlusMark status, so the add-more
            // placeholder stays last after the merge.
            if (!editTuwenView.getSelectedImages().isEmpty() && editTuwenView.getSelectedImages().get(editTuwenView.getSelectedImages().size() - 1).status == TuwenImageBean.Thumb_Status.PlusMark) {
                newSelects.add(editTuwenView.getSelectedImages().get(editTuwenView.getSelectedImages().size() - 1));
            }
            editTuwenView.getSelectedImages().clear();
            editTuwenView.getSelectedImages().addAll(newSelects);
            editTuwenView.refreshImages();
            editTuwenView.uploadImages();
        }
    }

    /**
     * The value 101 matches the request code used in onCreate and in the retry from
     * onPermissionsDenied, which links this method to that permission request.
     */
    @PermissionRequest(value = 101)
    private void initAfterPermission() {
        // This must run before anything else so the duration reported in onDestroy covers the
        // whole session.
        startTime = System.currentTimeMillis();
        setContentView(ResLayout.luobo_activity_watch_live);

        // Views must be bound before the controllers are created, because their callbacks touch
        // the video view, tips and loading image.
        bindViews();
        sessionManager = new SessionManager(this);
        roomController = new RoomController();
        roomController.addListener(this);
        String ustOwn = getIntent().getStringExtra("urs_token");
        String ustId = getIntent().getStringExtra("urs_id");
        // The login key is computed from the id and token even when one of them is empty, before
        // the anonymous branch is chosen.
        UserAccount.setLoginKey(CryptoUtils.digest(ustId, ustOwn));
        // With either credential missing, stored account data is wiped and an anonymous session is
        // requested.
        if(TextUtils.isEmpty(ustOwn) || TextUtils.isEmpty(ustId)) {
            UserAccount.clear();
            sessionManager.loginAnonymously();
            LogUtils.info("匿名登录");
        } else {
            // For a named login the stored user id is blanked first. refreshState refuses to
            // dispatch while the user id is empty, so no fragment appears until a login sets it
            // again.
            UserAccount.setUserId("");
            // A new login is needed when no session token is stored or when the stored id or token
            // differs from the intent. Otherwise the cached session is reused and only the login
            // listener is registered.
            if(TextUtils.isEmpty(UserAccount.getSessionToken()) || !TextUtils.equals(ustId, UserAccount.getUrsId()) || !TextUtils.equals(ustOwn, UserAccount.getUrsToken())) {
                UserAccount.clear();
                sessionManager.login(ustId, ustOwn);
                LogUtils.info("实名登录");
            } else {
               registerLoginListener();
            }
        }

        // The video is requested in every branch; its arrival drives refreshState and
        // refreshPlayer through the RoomListener callbacks.
        roomController.loadVideo(getIntent().getStringExtra("video_id"));
        StickerPicManager.getInstance().load(this, new String[]{"luobostickpic"});
    }

    /**
     * Maps the loaded video's state to a screen: 0 is replay (which also fetches replay messages),
     * 1 is live (unless this is the viewer's own room), 2 and 3 are the ended screen, and 6 and 7
     * are the preview. Other states change nothing. Each case runs only while its fragment field
     * is null, so repeated refreshes do not rebuild the screen.
     */
    private void dispatchPlayState() {
        isPortrait = roomController.getVideo().getDirection() == 0;
        switch (roomController.getVideo().getState()) {
            case 0:
                if (replayFragment == null) {
                    showReplay(roomController.getVideo());
                    roomController.fetchReplayMessages();
                }
                break;

            case 1:
                if (watchLiveFragment == null && !isSelfRoom()) {
                    showWatchLive();
                }
                break;

            case 2:
            case 3:
                if (liveEndFragment == null) {
                    showLiveEnd(roomController.getVideo());
                }
                break;

            case 6:
            case 7:
                if (previewFragment == null) {
                    showPreview(roomController.getVideo());
                }
                break;
        }
    }

    /**
     * Besides finding the views, this wires the player listeners so that buffering shows or hides
     * the loading image, preparation hides it, and errors show a tip. It ends by starting the
     * loading animation before any video is loaded.
     */
    private void bindViews() {
        ratioLayout = (VideoRatioLayout) findViewById(ResId.layout_video);
        loadingImage = (ImageView) findViewById(ResId.live_loading_iv);
        tipText = (TextView) findViewById(ResId.video_tip_tv);
        tipImage = (ImageView) findViewById(ResId.video_tip_iv);
        tipLayout = findViewById(ResId.video_tip_layout);

        this.videoView = (NEVideoView) findViewById(ResId.live_player_video_view);
        videoView.setPauseInBackground(pauseInBackground);

        editTuwenView = (EditTuwenView) findViewById(ResId.edit_tuwen_view);
        editTuwenView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When a portrait video is shown in a landscape screen, touching the editor turns
                // the screen back to portrait and consumes the touch, so the editor is only used
                // in portrait.
                if (isPortrait && ViewerActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return true;
                }

                return false;
            }
        });
        editTuwenView.setActivity(this);
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                LogUtils.debug("videoView onError:" + i);
                showTip("抱歉，暂不支持正在预览的视频");
                // Returning false reports the error as not handled to the player, after the tip is
                // shown.
                return false;
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                LogUtils.debug("videoView onInfo:" + what);
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    showLoading();
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    hideLoading();
                }
                return false;
            }
        });

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                hideLoading();
            }
        });

        // This first call also creates loadingAnimation, which hideLoading relies on later.
        showLoading();

    }

    /**
     * Creates the timer lazily once, with a 180000 ms period. When it fires, the user sees the
     * not-interacting dialog and the IM connection closes. Each call starts or resumes the timer
     * only if it is not already running, so calling this on every network change is harmless.
     */
    private void startHeartbeat() {
        if (heartbeatTimer == null) {
            heartbeatTimer = new HeartbeatTimer(180000); // ms
            heartbeatTimer.setListener(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog(getString(ResString.room_not_interact));
                    getImClient().close();
                }
            });
        }

        if (!heartbeatTimer.isStarted()) {
            heartbeatTimer.start();
        }

        if (!heartbeatTimer.isResumed()) {
            heartbeatTimer.resume();
        }
    }

    /**
     * Hiding the loading image also hides any tip, so a recovered stream clears earlier error
     * text.
     */
    private void hideLoading() {
        if (this.loadingImage == null) {
            return;
        }

        this.loadingImage.setVisibility(View.GONE);
        loadingAnimation.stop();
        hideTip();
    }

    private void showLoading() {
        if (this.loadingImage == null) {
            return;
        }

        this.loadingImage.setVisibility(View.VISIBLE);

        // The frame list is read from a resource array only once. A resource with no id is stored
        // as -1, and the array is recycled straight after copying.
        if (loadingAnimation == null) {
            TypedArray typedArray = getResources().obtainTypedArray(ResourceArrays.anim_connecting);
            int length = typedArray.length();
            int[] ids = new int[length];
            for (int i = 0; i < length; i++) ids[i] = typedArray.getResourceId(i, -1);
            typedArray.recycle();

            loadingAnimation = new LoadingAnimation(loadingImage, ids, 42, true);
        } else {
            loadingAnimation.start();
        }

        LogUtils.debug("mLiveLoadingIv startAnim called");
    }

    /**
     * Enters live mode only once the room controller exists. The fragment is installed once, the
     * IM client gets this activity's handler if it has none, and the client is given the current
     * video. Live messages are then fetched, and the replay field is cleared so a later replay
     * state rebuilds that screen.
     */
    private void showWatchLive() {
        if (isDestroyed) {
            return;
        }

        if (roomController != null) {
            playMode = PlayMode.LIVE;
            if (watchLiveFragment == null) {
                watchLiveFragment = WatchLiveFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(ResId.fragment_container, watchLiveFragment).commitAllowingStateLoss();
            }

            if (!getImClient().hasMessageHandler()) {
                getImClient().setMessageHandler(getMessageListener());
            }
            getImClient().video = roomController.getVideo();

            roomController.fetchLiveMessages();
            replayFragment = null;
        }
    }

    private void showOffline() {
        if (tipText == null) {
            return;
        }

        tipText.setText(ResString.anchor_offline);
        tipText.setVisibility(View.VISIBLE);
        tipImage.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
    }

    private void hideTip() {
        if (tipLayout == null) {
            return;
        }

        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Returns whether playback may go on. With no connection it shows the network error dialog.
     * While paused it skips the type check. Network type 0 hides the mobile-data tip, and any
     * other type pauses the player and shows the tip, with the replay fragment checked before the
     * live one.
     */
    private boolean checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {
            showMessageRes(ResString.network_error);
            return false;
        }

        if (isPaused) {
            return true;
        }

        int netType = NetworkUtils.getNetworkType(this);
        if (netType == 0) {
            if (watchLiveFragment != null) {
                watchLiveFragment.showMobileNetworkTip(false);
            } else if (replayFragment != null) {
                replayFragment.showMobileNetworkTip(false);
            }
            return true;
        }

        if (videoView != null) {
            videoView.pause();
        }

        if (replayFragment != null) {
            replayFragment.showMobileNetworkTip(true);
        } else if (watchLiveFragment != null) {
            watchLiveFragment.showMobileNetworkTip(true);
        }
        return false;
    }

    /**
     * Compares the video owner's id, turned into a string, with the logged-in user id. On a match
     * it also opens the error dialog, so callers only need to stop.
     */
    private boolean isSelfRoom() {
        if (roomController.getVideo() != null
                && TextUtils.equals(roomController.getVideo().getUser_id() + "", UserAccount.getUserId())) {
            showErrorDialog(getString(ResString.live_self_room));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onNetworkStateChange(int type, int subType, boolean connected) {
        LogUtils.warn("onNetworkStateChange:" + type + "," + subType + "," + connected);

        // Each network change restarts or resumes the inactivity timer; the IM client reconnects
        // only while a live fragment exists and the device is connected.
        startHeartbeat();
        if (watchLiveFragment != null && NetworkUtils.isConnected(this)) {
            getImClient().reconnect();
        }
    }

    /**
     * Switching to the URL already playing is ignored. Code 1 switches to on-demand playback and 0
     * to a live stream. Other codes still show loading and hide the tip but leave the player on
     * its old path.
     */
    @Override
    public void switchStream(int code, String url, String msg) {
        if (videoView == null || TextUtils.equals(url, videoView.getPath())) {
            return;
        }

        showLoading();
        hideTip();

        if (code == 1) { // 回放
            playMode = PlayMode.REPLAY;
            videoView.switchPath("videoondemand", url);
        } else if (code == 0) {
            playMode = PlayMode.LIVE;
            videoView.switchPath("livestream", url);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Sent posts go to the preview and replay fragments only; the live fragment gets nothing here.
     */
    @Override
    public void onTuwenSent(SendTuwenHTTPBean bean) {
        if (previewFragment != null) {
            previewFragment.onTuwenSent(bean);
        }

        if (replayFragment != null) {
            replayFragment.onTuwenSent(bean);
        }
    }

    /**
     * Handles only the first call. The flag is set before the null checks, so a first call with a
     * null token or manager still blocks every later retry.
     */
    @Override
    public void onLoginSuccess(LoginSuccessToken loginSuccessToken) {
        if (isLoginRetried) {
            return;
        }

        isLoginRetried = true;
        getImClient().close();

        if (loginSuccessToken == null || sessionManager == null) {
            return;
        }

        sessionManager.login(loginSuccessToken.getUrsId(), loginSuccessToken.getUrsToken());
    }

    @Override
    public void setMediaController(NEMediaController Controller) {
        if(videoView != null) {
            videoView.setMediaController(Controller);
        }
    }

    /**
     * Any earlier dialog is closed first, which also cancels the heartbeat and closes the IM
     * connection; confirming the new dialog finishes the activity.
     */
    @Override
    public void showErrorDialog(String msg) {
        dismissDialogs();
        dialog = DialogHelper.showMessageDialog(this, null, msg, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Gives the IM client its address and channel count before connecting, and marks a
     * refresh-triggered switch as done.
     */
    @Override
    public void startPlayback(String url, int channelCount) {
        getImClient().setUrl(url);
        getImClient().setChannelCount(channelCount);
        isSwitching = false;
        getImClient().connect();
    }

    @Override
    public void onImageTextMessages(List<ImageTextMsg> startMsg) {
        if (previewFragment != null) {
            previewFragment.addImageTextMessages(startMsg);
        }

        if (replayFragment != null) {
            replayFragment.addImageTextMessages(startMsg);
        }

        if (watchLiveFragment != null) {
            watchLiveFragment.addImageTextMessages(startMsg);
        }
    }

    /**
     * Stores the paused flag that checkNetwork reads later, then starts the player if it is idle,
     * or just hides the loading image if it is already playing.
     */
    @Override
    public void updateNetworkState(boolean isPaused) {
        if (videoView == null) {
            return;
        }

        this.isPaused = isPaused;
        if (!videoView.isPlaying()) {
            videoView.start();
        } else {
            hideLoading();
        }
    }

    /**
     * The live fragment takes the count ahead of the preview one; a replay screen shows no online
     * count.
     */
    @Override
    public void onOnlineCountChange(int totalCount) {
        if (watchLiveFragment != null) {
            watchLiveFragment.setOnlineCount(totalCount);
        } else if (previewFragment != null) {
            previewFragment.setOnlineCount(totalCount);
        }
    }

    /**
     * A denied phone-state permission shows a confirm dialog whose action asks again with the same
     * request code 101.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        DialogHelper.showConfirmDialog(this, Gravity.NO_GRAVITY, ResString.denied_read_phone_state, new Runnable() {
            @Override
            public void run() {
                PermissionHelper.requestPermissions(ViewerActivity.this, "", 101, new String[]{Manifest.permission.READ_PHONE_STATE});
            }
        });
    }

    /**
     * The server's forbidden text is shown as given; the generic user-info error is used only when
     * it is empty.
     */
    @Override
    public void onUserInfoFailed(String forbiddenInfo) {
        String msg = forbiddenInfo;
        if (TextUtils.isEmpty(forbiddenInfo)) {
            msg = getString(ResString.get_user_info_error);
        }
        showErrorDialog(msg);
    }

    @Override
    public void onHistoryMessages(List<ImageTextMsg> historyMsg) {
        if (previewFragment != null) {
            previewFragment.setHistoryMessages(historyMsg);
        }

        if (replayFragment != null) {
            replayFragment.setHistoryMessages(historyMsg);
        }
    }

    /**
     * Handles IM messages pushed while watching live. System notices go to the live fragment,
     * online counts reuse onOnlineCountChange, and the WebRTC type shows the anchor-left tip.
     * Kick-out and frozen-account messages close the IM connection and show the server's text as a
     * tip over the video.
     */
    ImMessageHandler messageListener = new ImMessageHandler() {
        @Override
        public void onMessage(ImImageTextMessage message) {
            switch (message.msgType) {
                case Message.TYPE_SYSTEM_NOTICE:
                    if (watchLiveFragment != null) {
                        watchLiveFragment.showNotice(message.info.text);
                    }
                    break;

                case Message.TYPE_ONLINE_COUNT:
                    onOnlineCountChange(message.onlineTotal);
                    break;

                case Message.TYPE_WEBRTC_TYPE_IM:
                    showTip(getString(ResString.anchor_leave));
                    break;

                case Message.TYPE_KICK_OUT:
                    getImClient().close();
                    showTip(message.info.text);
                    break;

                case Message.TYPE_FREEZE_WEB_ACCOUNT_TYPE_IM:
                    getImClient().close();
                    showTip(message.info.text);
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Protected so that subclasses can supply a different handler to the IM client in
     * showWatchLive and onRefreshClick.
     */
    protected ImMessageHandler getMessageListener() {
        return messageListener;
    }

    /**
     * Dispatches only after login has set a user id and the video has loaded. Holding the
     * activity's lock keeps two callbacks from both finding a null fragment field and installing
     * the same screen twice.
     */
    @Override
    public void refreshState() {
        synchronized (this) {
            if (isDestroyed || TextUtils.isEmpty(UserAccount.getUserId()) || roomController.getVideo() == null) {
                return;
            }

            dispatchPlayState();
        }
    }

    /**
     * Applies the video's shape and path to the player: portrait sets the portrait layout and
     * turns off 16:9, state 1 plays as a live stream and every other state plays on demand. It
     * then re-checks the network, which may pause playback again on mobile data.
     */
    @Override
    public void refreshPlayer() {
        if (roomController.getVideo() == null) {
            return;
        }

        ratioLayout.setPortrait(isPortrait);
        videoView.setIs16_9(!isPortrait);
        videoView.setVideoPath(roomController.getVideo().getState() == 1 ? "livestream" : "videoondemand", roomController.getVideo().getWeb_url());
        checkNetwork();
    }

    public EditTuwenView getEditTuwenView() {
        return editTuwenView;
    }

    public RoomController getRoomController() {
        return roomController;
    }

    /**
     * Despite the name, this also cancels the heartbeat and closes the IM connection, so every
     * error dialog stops live interaction.
     */
    public void dismissDialogs() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        getImClient().close();
    }

    /**
     * Returns 0 for a landscape video on a portrait screen, 1 for a portrait video on a portrait
     * screen, and 2 whenever the screen is not in portrait, whatever the video.
     */
    public int getOrientation() {
        boolean isPortraitConfig = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return isPortraitConfig ? !isPortrait
                ? 0
                : 1
                : 2;
    }

    /**
     * Passes the current session to the room controller, then refreshes whichever screen is
     * showing, in the order live, preview, replay. In live mode it reconnects the IM client unless
     * this is the viewer's own room. With no fragment yet it retries the state dispatch.
     */
    @Override
    public void onRefreshClick() {
        if (roomController != null) {
            roomController.setSession(sessionManager.getSession());
        }

        if (watchLiveFragment != null) {
            if (isSelfRoom()) {
                return;
            }

            isSwitching = true;
            getImClient().setMessageHandler(getMessageListener());
            getImClient().connect();
        } else if (previewFragment != null) {
            previewFragment.refresh();
        } else if (replayFragment != null) {
            replayFragment.refresh();
        } else {
            refreshState();
        }
    }

    @Override
    public void registerLoginListener() {
        AppHelper.setLoginListener(this, loginListener);
    }

    @Override
    public void onNetworkRecovered() {
        checkNetwork();
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Back first turns landscape to portrait, except on the ended screen, then closes a visible
     * editor, and only then finishes.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && liveEndFragment == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        if (editTuwenView != null && editTuwenView.getVisibility() == View.VISIBLE) {
            editTuwenView.hide();
            return;
        }

        finish();
    }

    /**
     * The screen is declared fullscreen in landscape and windowed otherwise, and the video view is
     * told the same, so the two match after rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (videoView != null) {
            videoView.setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // drop the saved fragment state so the fragments are not restored
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        // If AppHelper was never set up, only a message is shown and the rest of setup is skipped;
        // that dialog has no finish action.
        if (!AppHelper.isInitialized()) {
            DialogHelper.showMessageDialog(ViewerActivity.this, null, "出现未知异常，请尝试退出重进直播间", null);
            return;
        }

        // On x86 processors the screen stops with a dialog whose OK finishes the activity.
        if (CpuInfo.getCpuAbi().contains("x86")) {
            DialogHelper.showConfirmDialog(this, Gravity.NO_GRAVITY, ResString.cpu_tip, ResString.ok, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            return;
        }

        String perms[] = {Manifest.permission.READ_PHONE_STATE};
        // Without the phone-state permission setup waits for the permission result;
        // initAfterPermission runs directly only when it is already held.
        if (!PermissionHelper.hasPermissions(this, perms)) {
            PermissionHelper.requestPermissions(this, "", 101, perms);
            return;
        }
        initAfterPermission();
    }

    @Override
    protected void onDestroy() {
        // Set first, so that callbacks arriving during teardown see the flag and skip creating new
        // fragments.
        isDestroyed = true;
        StickerPicManager.getInstance().release();
        String roomId = "";
        // The reported room id stays empty unless the controller loaded a video, and the duration
        // stays 0 unless initialization recorded a start time.
        if (roomController != null && !TextUtils.isEmpty(roomController.loadedVideoId)) {
            roomId = roomController.loadedVideoId;
        }
        long duration = 0;
        if (startTime > 0) {
            duration = System.currentTimeMillis() - startTime;
        }
        LogUtils.verbose("galaxy: videoId=" + roomId + ", duration=" + duration);
        AppHelper.reportWatchDuration(roomId, duration);
        getImClient().close();
        if (roomController != null) {
            roomController.removeListener(this);
        }
        if (loadingAnimation != null) {
            loadingAnimation.release();
        }
        if (sessionManager != null) {
            sessionManager.release(this);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        if (videoView != null) {
            videoView.release();
        }

        // Replay resources are released only when a replay screen was created.
        if (replayFragment != null) {
            roomController.releaseReplay();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-launching with the same video id keeps the current screen, as does a launch before
        // the room controller exists.
        if (intent == null || roomController == null || TextUtils.equals(intent.getStringExtra("video_id"), roomController.videoId)) {
            return;
        }

        dismissDialogs();
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        FragmentTransaction transaction = manager.beginTransaction();

        // Fragments are removed only when more than one is attached, yet the fields below are
        // cleared in every case, so the next dispatch installs a new screen by replacing the
        // container.
        if (fragments != null && fragments.size() > 1) {
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
        }
        transaction.commit();
        watchLiveFragment = null;
        liveEndFragment = null;
        previewFragment = null;
        replayFragment = null;
        // Loading the new id sends its state back through refreshState, which rebuilds the screen
        // from the nulled fields.
        roomController.loadVideo(intent.getStringExtra("video_id"));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }
}
