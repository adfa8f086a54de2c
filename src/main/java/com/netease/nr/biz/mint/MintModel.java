/*
 * Connects the news app to the Mint live SDK: it opens live rooms from ids or scheme URIs, sets
 * the SDK up with login, common and live adapters backed by app state, and forwards app events to
 * the SDK through notifyMintSDK. Server configuration flags decide whether Mint entry points
 * appear. When they are off, getMintIntent builds no intent and may show a blocking dialog
 * instead. A one-time guide dialog subscribes the user to the Mint column and then notifies every
 * callback in the shared static listener list. All members are static, so this state is
 * process-wide.
 */
package com.netease.nr.biz.mint;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.netease.mint.platform.adapter.CommonAdapter;
import com.netease.mint.platform.adapter.LiveInterface;
import com.netease.mint.platform.adapter.LoginAdapter;
import com.netease.mint.platform.callback.MintCallbacks;
import com.netease.mint.platform.control.InvokerNotifyRouter;
import com.netease.mint.platform.core.MintPlatform;
import com.netease.mint.platform.data.bean.common.ChannelType;
import com.netease.mint.platform.mvp.audience.LiveRoomActivity;
import com.netease.mint.platform.mvp.share.MintShareBean;
import com.netease.mint.platform.network.EnvironmentType;
import com.netease.mint.platform.nim.core.NIMUtil;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.activity.env.BuildEnv;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.newarch.base.dialog.NRDialogCallbacks;
import com.netease.newsreader.newarch.base.dialog.NRDialogFragment;
import com.netease.newsreader.newarch.base.dialog.NRGuideDialog;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.media.LivePlayerSupport;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.config.serverconfig.ServerConfigManager;
import com.netease.nr.biz.sns.util.AccountInfo;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sns.util.weixin.share.WeixinShareArgs;
import com.netease.util.fragment.FragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 薄荷直播相关数据model类
 */
public class MintModel
{
    /**
     * Shared by register, unregister and showMintGuideDialog. The copy-on-write list lets a
     * callback unregister itself while the notification loop iterates, without a
     * ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<GuideDialogCallback> guideDialogListeners = new CopyOnWriteArrayList<GuideDialogCallback>();
    
    /**
     * 跳转至薄荷直播界面
     * 
     * @param context
     * @param skipId  ：roomId
     */
    public static void openMint(final Context context, final String skipId)
    {
            // getMintIntent returns null for a null context, an empty or invalid room id, or when
            // Mint items are filtered. In those cases nothing is started here, though the filtered
            // case may already have shown a dialog.
            Intent intent = MintModel.getMintIntent(context,skipId);
            if(intent != null)
            {
                context.startActivity(intent);
            }
    }
    
    /**
     * 获取从scheme页面启动时，需要跳转的页面参数，并打开对应直播间
     * 
     * @return 路径中的第一段，即roomId
     */
    public static String openMintFromSchema(Context context, Uri data) {
            // Only the first path segment is used: for a path of /12345/extra the room id is
            // "12345". With no segments roomId stays null, and openMint then builds no intent.
            List<String> params = data.getPathSegments();

            int paramsSize = (params == null ? 0 : params.size());

            String roomId=null;

            if (paramsSize > 0) {
                roomId = params.get(0);
            }

            openMint(context,roomId);
            // The segment is returned whether or not a room was actually opened, since openMint
            // reports nothing back.
            return roomId;
    }
    
    /**
     * Runs SDK setup in a fixed sequence: platform init, environment choice, adapter registration,
     * completeInit, and finally the NIM SDK. The adapters are registered before completeInit is
     * called.
     */
    public static void initEnvironment(Application application, ChannelType channel)
    {
        MintPlatform.init(application, channel);
        EnvironmentType type = null;
        // Test builds point the SDK at its test environment, and every other build uses online.
        if(BuildEnv.isTestEnv())
        {
            type = EnvironmentType.test;
        }
        else
        {
            type = EnvironmentType.online;
        }
        MintPlatform.setEnvironment(type);
        
        initMintSDKLoginAdapter();
        initMintSDKCommonAdapter();
        initMintSDKLiveInterface();
        
        MintPlatform.completeInit();
        NIMUtil.initNIMSDK(application);
    }
    
    private static void initMintSDKLoginAdapter()
    {
        // The SDK pulls user identity through these callbacks, so each answer reflects the app's
        // current session and cached profile at the time of the call.
        MintCallbacks.registerLoginAdapter(new LoginAdapter()
        {
            
            @Override
            public String getSessionId()
            {
                // The session id handed to the SDK is the app's transport cookie.
                return Transport.getCookie();
            }
    
            @Override
            public String getNickName()
            {
                // Falls back to the localized default user name when there is no cached profile or
                // its name is empty.
                final MyProfileBean androidMyProfile = GetUserProfileManager.getInstance().getProfileFromCache(Core.context());
                if(androidMyProfile != null && !TextUtils.isEmpty(androidMyProfile.getName()))
                {
                    return androidMyProfile.getName();
                }
                
                return Core.context().getString(R.string.user_default_name);
            }
            
            @Override
            public String getAvatar()
            {
                // SNS帐号信息
                final AccountInfo accountInfo = SnsAccountUtil.getMapPara(SnsAccountUtil.getCurrentAccountInfo(Core.context()));
                // Avatar lookup order is the current SNS account icon, then the cached profile
                // avatar, then the app's default header icon URL. An empty value at any step moves
                // on to the next source.
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getIcon()))
                {
                    return accountInfo.getIcon();
                }
                
                // 个人中心信息
                final MyProfileBean androidMyProfile = GetUserProfileManager.getInstance().getProfileFromCache(Core.context());
                if(androidMyProfile != null && !TextUtils.isEmpty(androidMyProfile.getAvatar()))
                {
                    return androidMyProfile.getAvatar();
                }
                
                return AppSetup.getDefaultUserHeaderIconUrl();
            }
            
            @Override
            public void clearSessionId()
            {
                // Clearing the SDK session deletes every stored SNS account in the app.
                SnsAccountUtil.deleteAllAccount(Core.context());
            }
            
            @Override
            public void beginLogin()
            {
                // The login screen is started from the application context returned by
                // Core.context(), so it needs a new task.
                Core.context().startActivity(new Intent(Core.context(), VerifyCodeLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
    
    private static void initMintSDKCommonAdapter()
    {
        MintCallbacks.registerCommonAdapter(new CommonAdapter()
        {
            @Override
            public boolean validateShareSns()
            {
                return MintPlatform.isShareSnsValid();
            }
            
            @Override
            public void recycleCache()
            {
                // When the SDK asks to recycle cache, the app's shared image cache is destroyed.
                Common.get().imageCache().destroy();
            }
        });
    }
    
    private static void initMintSDKLiveInterface()
    {
        MintCallbacks.registerLiveInterface(new LiveInterface()
        {
            @Override
            public int getGiftCount()
            {
                // Gift count and total price are read fresh from the endowment helper on each
                // call.
                return GetMyEndowUtil.getInstance().getEndowmentsCount();
            }
            
            @Override
            public int getGiftTotalPrice()
            {
                return GetMyEndowUtil.getInstance().getTotalMoney();
            }
        });
    }
    
    /**
     * Builds Mint share arguments: common title, content, picture and url id entries, plus a map
     * of per-share-type bundles stored under share_type_related. Returns null when the bean is
     * null or its room id text is empty.
     */
    private static Bundle buildMintShareArgs(MintShareBean param)
    {
        if (param == null)
        {
            return null;
        }
        
        if(TextUtils.isEmpty(String.valueOf(param.getRoomId())))
        {
            AppSetup.error("mint_share", "薄荷分享参数错误：roomId 为空");
            return null;
        }
        
        String title = param.getTitle();
        String content = param.getContent();
        String imgPath = param.getImageUrl();
        String urlId = param.getShareUrlId();
        
        Bundle shareBundle = new Bundle();
        shareBundle.putString("share_title", title);
        shareBundle.putString("share_content", content);
        shareBundle.putString("share_pic", imgPath);
        shareBundle.putString("share_url_source", "mint");
        shareBundle.putString("share_url_id", urlId);
        // The share url is used as given, and its source is tagged as mint.
        shareBundle.putBoolean("sns_share_url_use_original", true);

        HashMap<String, Bundle> shareTypeRelatedMap = new HashMap<String, Bundle>();

        // 各分享类型的附加参数，按类型放入 shareTypeRelatedMap
        Bundle params1 = new Bundle();
        // Type keys are passed to SnsAccountUtil.putShareTypeArgs as plain numbers. This first
        // bundle reuses the title as its content.
        params1.putString("share_content", title);
        params1.putString("share_pic", imgPath);
        SnsAccountUtil.putShareTypeArgs(params1, shareTypeRelatedMap,
                16);
        
        Bundle params2 = WeixinShareArgs.buildTimelineArgs(BaseApplication.getInstance(), title, content, imgPath, urlId,
                null);
        SnsAccountUtil.putShareTypeArgs(params2, shareTypeRelatedMap,
                4);

        Bundle params3 = WeixinShareArgs.buildFriendArgs(BaseApplication.getInstance(), title, content, imgPath, urlId,
                null);
        // The result is checked for null, and an empty bundle is used so this type still carries
        // the image url.
        if(params3 ==  null) {
            params3 = new Bundle();
        }
        params3.putString("imageUrl", imgPath);
        SnsAccountUtil.putShareTypeArgs(params3, shareTypeRelatedMap,
                8);
        
        // HashMap is Serializable, so the whole map is stored in the bundle as one value.
        shareBundle.putSerializable("share_type_related", shareTypeRelatedMap);
        return shareBundle;
    }
    
    /**
     * The login, logout, share and recharge methods each forward one fixed notify type with the
     * caller's payload unchanged.
     */
    public static void loginComplete(Object loginInfo)
    {
        notifyMintSDK(InvokerNotifyRouter.NotifyType.login_complete, loginInfo);
    }
    
    /**
     * 用户登出，通知薄荷SDK。
     */
    public static void logoutComplete(Object logoutInfo)
    {
        notifyMintSDK(InvokerNotifyRouter.NotifyType.logout_complete, logoutInfo);
    }
    
    public static void shareComplete(Object shareInfo)
    {
        notifyMintSDK(InvokerNotifyRouter.NotifyType.share_complete, shareInfo);
    }
    
    public static void rechargeComplete(Object rechargeInfo)
    {
        notifyMintSDK(InvokerNotifyRouter.NotifyType.recharge_complete, rechargeInfo);
    }
    
    /**
     * 向薄荷SDK内汇报动作
     * 
     * @param notifyType 动作类型
     * @param params 动作参数
     */
    public static void notifyMintSDK(InvokerNotifyRouter.NotifyType notifyType, Object params)
    {
        MintPlatform.notifyEvent(notifyType, params);
    }
    
    public static void resumePlay(Object params)
    {
        // Resuming is sent to the SDK as weibo_share_compelete, while stopPlay below sends
        // share_begin. The payload passes through untouched.
        notifyMintSDK(InvokerNotifyRouter.NotifyType.weibo_share_compelete, params);
    }
    
    public static void stopPlay(Object params)
    {
        notifyMintSDK(InvokerNotifyRouter.NotifyType.share_begin, params);
    }
    
    /**
     * 注册引导对话框回调
     * 
     * @param listener  回调
     */
    public static void registerShowMintGuideDialogCallback(GuideDialogCallback listener)
    {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // dialog display.
        if(listener != null && !guideDialogListeners.contains(listener))
        {
            guideDialogListeners.add(listener);
        }
    }
    
    /**
     * 反注册引导对话框回调
     * 
     * @param listener  回调
     */
    public static void unregisterShowMintGuideDialogCallback(GuideDialogCallback listener)
    {
        if(guideDialogListeners != null)
        {
            guideDialogListeners.remove(listener);
        }
    }
    
    /**
     * 显示薄荷引导浮层
     */
    public static void showMintGuideDialog(final FragmentActivity activity)
    {
        AppSetup.info("MintModel", "showMintGuideDialog");
        if(activity == null)
        {
            return;
        }
        
        // The guide is considered only while the stored flag is unset and server config enables
        // both the Mint entrance and the live column.
        if( !ConfigDefault.getKeyMintGuideDialog() && showMintEntrance() && mintColumnEnable())
        {
            String tabName = NewsColumnHelper.getCurrentColumn();
            // If the user is already on the Mint column, nothing happens and the flag stays unset,
            // so a later call can try again.
            if ("T1493374039495".equals(tabName)) {
                return;
            }
            
            // The dialog depends on the column subscription succeeding. If it fails, the flag is
            // not set and no dialog appears.
            boolean set = NewsColumnHelper.subscribeColumn("T1493374039495");
            
            if(set)
            {
                // The flag is set before the dialog is built, so repeated calls skip the guide
                // even if showing it fails.
                ConfigDefault.setKeyMintGuideDialog(true);
                
                GalaxyEvents.sendPopupGuideEvent("薄荷引导弹窗");
    
                NRGuideDialog.builder()
                .message(activity.getString(R.string.mint_guide_dialog_content)).titleImage(R.drawable.news_pop_title_mint)
                .buttonStyle(1).button(activity.getString(R.string.mint_guide_dialog_button), new NRDialogCallbacks.OnButtonClickListener<NRDialogFragment>() {
            
                    @Override
                    public void onClick(NRDialogFragment dialog) {
                        // The button opens the Mint column, logs the guide location event, then
                        // dismisses the dialog.
                        MintColumnActivity.launch(activity, "T1493374039495");
                        GalaxyEvents.sendPopupGuideEvent(activity.getString(R.string.mint_guide_popup_location));
                        dialog.dismiss();
                    }
                }).contentImage(R.drawable.news_pop_content_mint).marginTop(64).show(activity);
                // Listeners are notified right after show() is called, in the same call.
                for (GuideDialogCallback listener : guideDialogListeners) {
                    listener.onGuideDialogShow();
                }
                
            }
        }
    }
    
    /**
     * Returns false only when the Mint entrance is enabled and the live player is supported. If
     * either check fails, callers filter Mint items and getMintIntent refuses to open rooms.
     */
    public static boolean needFilterMintItem()
    {
        if(showMintEntrance() && LivePlayerSupport.isSupported())
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 显示薄荷入口
     */
    public static boolean showMintEntrance()
    {
        return ServerConfigManager.getInstance().isMintAllEnable();
    }
    

    /**
     * 直播栏目是否开启
     */
    public static boolean mintColumnEnable()
    {
        return ServerConfigManager.getInstance().isMintLiveEnable();
    }
    

    /**
     * 薄荷插件是否开启
     */
    public static boolean mintPluginEnable()
    {
        return ServerConfigManager.getInstance().isMintPluginEnable();
    }

    public static void checkShareType(String shareType) {

        // A null or empty share type leaves the stored value unchanged, while any other unknown
        // string stores 0.
        if (TextUtils.isEmpty(shareType)) {
            return;
        }


        // The mapping is sina 1, weixin 2, weixin_timeline 3, qq 4 and qzone 5.
        if ("sina".equals(shareType)) {
            ConfigDefault.setKeyMintShareType(1);
        } else if ("weixin".equals(shareType)) {
            ConfigDefault.setKeyMintShareType(2);
        } else if ("weixin_timeline".equals(shareType)) {
            ConfigDefault.setKeyMintShareType(3);
        } else if ("qq".equals(shareType)) {
            ConfigDefault.setKeyMintShareType(4);
        } else if ("qzone".equals(shareType)) {
            ConfigDefault.setKeyMintShareType(5);
        } else {
            ConfigDefault.setKeyMintShareType(0);
        }
    }
    
    /**
     * Returns null for a null context, for filtered Mint items, or for a room id that does not
     * parse to a non-zero int. An empty roomId also yields null, because intent is never assigned.
     */
    public static Intent getMintIntent(final Context context, String roomId)
    {
        Intent intent = null;
        if(context == null)
        {
            return null;
        }
        if(!TextUtils.isEmpty(roomId))
        {
            // The blocking dialog needs a support FragmentActivity to host it. With any other
            // context, such as an Application, no dialog is shown, but no intent is built either
            // when needFilterMintItem() is true.
            if(needFilterMintItem())
            {
                if(context instanceof android.support.v4.app.FragmentActivity)
                {
                    NRSimpleDialog.builder()
                    .message(context.getResources().getString(R.string.mint_live_room_not_arrive)).cancelable(false)
                    .show((android.support.v4.app.FragmentActivity) context);
                }
                return null;
            }
            else
            {
                int room = 0;
                try
                {
                    // For example, "10086" gives room 10086, while "abc" throws
                    // NumberFormatException and returns null. "0" parses but is rejected below.
                    room = Integer.parseInt(roomId);
                }
                catch(Exception e)
                {
                    AppSetup.error("MintModel", "获取薄荷直播 roomId 错误: " + e.toString());
                    return null;
                }
                
                if(room == 0)
                {
                    AppSetup.error("MintModel", "薄荷直播 roomId 为 0");
                    return null;
                }
                
                intent = new Intent(context, LiveRoomActivity.class);
                // The room id is passed as an int extra, not as the original string.
                intent.putExtra("roomId", room);
                // An Application context has no task of its own, so the activity needs
                // FLAG_ACTIVITY_NEW_TASK. Activity contexts start it in their current task.
                if(context instanceof Application)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }
        return intent;
    }
    
    // 返回当前可见的第一个Fragment
    private static Fragment getVisibleFragment(FragmentActivity activity)
    {
        if(activity == null)
        {
            return null;
        }
        // A null fragment list is treated as empty. The first non-null visible fragment in list
        // order is returned, otherwise null.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if(fragments != null)
        {
            for(Fragment fragment : fragments)
            {
                if(fragment != null && fragment.isVisible())
                {
                    return fragment;
                }
            }
        }
        return null;
    }

}
