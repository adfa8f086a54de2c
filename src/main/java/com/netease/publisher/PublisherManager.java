/*
 * Runs the posting of text, image or video entries as one shared enum instance. initParameters
 * must run first: it stores the limits, the context and the request config, reloads saved entries
 * from shared preferences and creates the LocalListener. The publishing, listener and
 * upload-control calls throw through checkInit until then. publish builds a PublishBean and stores
 * it in the id-keyed map. A text entry (type 1) is then posted directly; a media entry is uploaded
 * first, and the upload success callback posts it with the upload result. Results and progress go
 * out through LocalListener and the PublisherListener list, and each change to the map is followed
 * by rewriting it as JSON under the PUBLISH_BEAN preference key.
 */
package com.netease.publisher;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.netease.eggshell.upload.OnUploadListener;
import com.netease.eggshell.upload.UploadManagerProvider;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.ResponseListener;
import com.netease.newsreader.framework.net.request.parser.ResponseParser;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.publisher.bean.MediaInfo;
import com.netease.publisher.bean.PublishBean;
import com.netease.publisher.bean.PublishResponse;
import com.netease.publisher.request.PublishRequest;
import com.netease.publisher.request.RequestConfig;
import com.netease.publisher.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public enum PublisherManager {

    /**
     * The single instance; the enum makes every caller share the same manager state.
     */
    INSTANCE;

    private final static String TAG = "PublisherManager";

    // 发布状态：已结束
    public static int STATUS_FINISH;
    // 发布状态：发布中
    public static int STATUS_PUBLISHING;
    // 发布状态：已暂停
    public static int STATUS_PAUSE;

    // 最大可选择图片数量，默认值
    private int mMaxImageSelectedNumber = 9;
    // 最大可选择视频数量，默认值
    private int mMaxVideoSelectedNumber = 1;
    // 编辑文字的最大长度
    private int mMaxEditTextLength = 2000;
    // 共享文件authority
    private String mFileAuthority;
    // 上下文
    private Context mContext;
    // 发布请求配置
    private RequestConfig mRequest;

    // 初始化标志位
    private boolean mIsInit;
    // 显示发布状态的监听array
    List<PublisherListener> mListeners;
    // 上传文件监听
    private LocalListener mLocalListener;

    // 发布对象信息
    private Map<String, PublishBean> mPublishBeans;

    static {
        // The status values are built by shifting, so each one takes its own bit: PUBLISHING = 1,
        // PAUSE = 1 << 1 = 2, FINISH = 2 << 1 = 4.
        STATUS_PUBLISHING = 1;
        STATUS_PAUSE = STATUS_PUBLISHING << 1;
        STATUS_FINISH = STATUS_PAUSE << 1;
    }

    PublisherManager() {
        // The list is created when the instance is constructed, so it is non-null before
        // initParameters runs.
        mListeners = new ArrayList<>();
    }

    /**
     * 检查初始化
     */
    private void checkInit() {
        // mIsInit becomes true only as the last step of initParameters, after mContext and
        // mLocalListener have been set.
        if (!mIsInit) {
            throw new RuntimeException("PublisherManager must be init!!!!");
        }
    }

    /**
     * 处理发布逻辑
     *
     * @param publishBean 发布信息
     */
    private void dealPublish(@NonNull PublishBean publishBean) {
        // Type 1 goes straight to the post request with no media value; any other type is uploaded
        // first.
        if (publishBean.getSelectType() == 1) {
            dealPublishBean(publishBean, null);
        } else {
            dealPublishMedia(publishBean);
        }
    }

    /**
     * 处理上传数据
     *
     * @param publishBean 发布信息
     * @param value       视频或图片
     */
    private void dealPublishBean(@NonNull final PublishBean publishBean, String value) {
        // Without a request config nothing is sent and no listener is told, so the entry stays in
        // its current state.
        if (mRequest != null) {
            PublishRequest publishRequest = new PublishRequest(mRequest, new ResponseParser<PublishResponse>() {
                @Override
                public PublishResponse parseNetworkResponse(String json) {
                    // The anonymous TypeToken subclass keeps the generic type, so the body is
                    // parsed into a PublishResponse.
                    return JsonUtils.fromJson(json, new TypeToken<PublishResponse>() {
                    });
                }
            }, new ResponseListener<PublishResponse>() {
                @Override
                public void onResponse(int requestId, PublishResponse publishResponse) {
                    // Without a LocalListener the result is dropped.
                    if (mLocalListener == null) {
                        return;
                    }
                    // Success needs a response with errorCode 0. A null response or any other code
                    // is reported as failed, with the server's message, or the fixed fallback text
                    // when that message is empty.
                    boolean isOk = publishResponse != null && publishResponse.getErrorCode() == 0;
                    if (isOk) {
                        mLocalListener.onFinish(publishBean.getId(), true, null);
                    } else {
                        String errorMsg = publishResponse == null ? null : publishResponse.getErrorMsg();
                        mLocalListener.onFinish(publishBean.getId(), false, TextUtils.isEmpty(errorMsg) ? "服务器异常..." : errorMsg);
                    }
                }
            });
            String picUrl = "";
            String videoUrl = "";
            // 视频地址
            if (publishBean.getSelectType() == 3) {
                videoUrl = value;
                // 图片地址
            } else if (publishBean.getSelectType() == 2) {
                picUrl = value;
            }
            // The first parameter is 1 for video and 0 otherwise; for example, type 2 with upload
            // result "x" sends 0, the text, picUrl "x" and videoUrl "".
            publishRequest.setPublishParams(publishBean.getSelectType() == 3 ? 1 : 0, publishBean.getContentText(), picUrl, videoUrl);
            // value is null on the text-only path, so that path raises onPublishStart here; a
            // media post passes the upload result and skips this unless that result is empty.
            if (TextUtils.isEmpty(value)) {
                if (mLocalListener != null) {
                    mLocalListener.onPublishStart(publishBean.getId());
                }
                Log.w(TAG + "publish", "fileId : " + publishBean.getId());
            }
            // Only queues the request; the outcome arrives later through the ResponseListener
            // above.
            NetworkInit.addRequest(publishRequest);
        }
    }

    /**
     * 上传图片或视频
     *
     * @param publishBean 发布信息
     */
    private void dealPublishMedia(@NonNull PublishBean publishBean) {
        String id = publishBean.getId();
        // Type 2 uploads image paths and every other type reaching here uploads video paths; the
        // bean id also names the upload task.
        List<String> resList = publishBean.getSelectType() == 2 ? publishBean.getImagePaths() : publishBean.getVideoPaths();
        // The listener built for this bean posts the entry when the upload succeeds.
        UploadManagerProvider.getUploadManager(mContext).upload(id, resList, initOnUploadListener(publishBean));
    }

    /**
     * 获取所有发布对象的map
     *
     * @return 发布对象数组map
     */
    private Map<String, PublishBean> getPublishBeanMap() {
        // Returns null, not an empty map, when nothing has been saved, which is why
        // savePublishBean creates the map itself.
        Map<String, PublishBean> map = null;
        String json = PreferenceHelper.getString(mContext, "PUBLISH_BEAN", "");
        if (!TextUtils.isEmpty(json)) {
            AppSetup.log(TAG, json);
            map = JsonUtils.fromJson(json, new TypeToken<Map<String, PublishBean>>() {
            });
        }
        return map;
    }

    /**
     * 初始化上传图片或视频的监听
     *
     * @param publishBean 发布信息
     * @return 监听
     */
    private OnUploadListener initOnUploadListener(@NonNull final PublishBean publishBean) {
        return new OnUploadListener() {
            @Override
            public void onFailure(String message) {
                // A failed upload ends the entry as failed with the uploader's message, and
                // nothing is posted.
                if (mLocalListener != null) {
                    mLocalListener.onFinish(publishBean.getId(), false, message);
                }
            }

            @Override
            public void onProgress(long progress, long total) {
                // Each progress tick updates the stored bean and rewrites the preference JSON
                // before notifying every registered listener.
                updatePublishBean(publishBean.getId(), progress, total);
                for (PublisherListener publisherListener : mListeners) {
                    publisherListener.updateProgress(publishBean.getId(), progress, total);
                }
            }

            @Override
            public void onSuccess(String res) {
                // The upload result becomes the post's picture or video URL.
                dealPublishBean(publishBean, res);
            }
        };
    }

    /**
     * 保存发布对象json
     */
    private void saveJson() {
        // Before init mContext is null and nothing is written; afterwards the whole map is
        // serialised each time.
        if (mContext != null) {
            String json = JsonUtils.toJson(mPublishBeans, new TypeToken<Map<String, PublishBean>>() {
            });
            AppSetup.log(TAG, json);
            PreferenceHelper.putString(mContext, "PUBLISH_BEAN", json);
        }
    }

    /**
     * 保存发布对象
     *
     * @param publishBean 发布对象
     */
    private void savePublishBean(@NonNull PublishBean publishBean) {
        if (mPublishBeans == null) {
            mPublishBeans = new HashMap<>();
        }
        // An id already present keeps its stored bean and the new object is not put, though the
        // map is still saved.
        if (!mPublishBeans.containsKey(publishBean.getId())) {
            mPublishBeans.put(publishBean.getId(), publishBean);
        }
        saveJson();
    }

    /**
     * 更新发布状态
     *
     * @param id    发布id
     * @param state 发布状态
     */
    void updatePublishBean(String id, int state) {
        // An unknown id or a null map leads only to the save below.
        if (mPublishBeans != null && mPublishBeans.containsKey(id)) {
            // 状态为8或64时不再保留该发布对象
            if (state == 8 || state == 64) {
                // The state is set on the removed object, so it reaches only code still holding
                // this bean and not the saved JSON.
                PublishBean publishBean = mPublishBeans.remove(id);
                publishBean.setState(state);
            } else {
                PublishBean publishBean = mPublishBeans.get(id);
                publishBean.setState(state);
            }
        }
        saveJson();
    }

    /**
     * 更新发布进度
     *
     * @param id       发布id
     * @param progress 发布进度
     * @param total    发布总进度
     */
    private void updatePublishBean(String id, long progress, long total) {
        // An id already removed, for example by a finish, is ignored, but the preferences are
        // still rewritten.
        if (mPublishBeans != null && mPublishBeans.containsKey(id)) {
            PublishBean publishBean = mPublishBeans.get(id);
            publishBean.setProgress(progress);
            publishBean.setTotal(total);
        }
        saveJson();
    }

    public void addPublisherListener(@NonNull PublisherListener publisherListener) {
        // A listener added twice is held twice and is notified twice on each progress tick.
        checkInit();
        if (mListeners != null) {
            mListeners.add(publisherListener);
        }
    }

    /**
     * These getters do not check init; before it they return null and the defaults 2000, 9 and 1.
     */
    public String getFileAuthority() {
        return mFileAuthority;
    }

    public int getMaxEditTextLength() {
        return mMaxEditTextLength;
    }

    public int getMaxImageSelectedNumber() {
        return mMaxImageSelectedNumber;
    }

    public int getMaxVideoSelectedNumber() {
        return mMaxVideoSelectedNumber;
    }

    public Map<String, PublishBean> getPublishBeans() {
        // Reads the preference JSON again instead of returning the in-memory map, so the result
        // reflects the last save and is null when nothing is stored.
        return getPublishBeanMap();
    }

    public boolean hasPublish() {
        boolean has = false;
        // False before init; otherwise true only while LocalListener reports the publishing (1) or
        // paused (2) status.
        if (mLocalListener != null) {
            if (mLocalListener.getStatus() == STATUS_PUBLISHING || mLocalListener.getStatus() == STATUS_PAUSE) {
                has = true;
            }
        }
        return has;
    }

    /**
     * 初始化
     *
     * @param context                  上下文
     * @param maxImageSelectedNumber   最大可选择图片数量
     * @param maxVideoSelectedNumber   最大可选择视频数量
     * @param maxEditTextLength        最大可编辑文字
     * @param fileAuthorityStr         共享文件authority
     * @param requestConfig            发布请求配置
     */
    public void initParameters(@NonNull Context context, int maxImageSelectedNumber, int maxVideoSelectedNumber, int maxEditTextLength, String fileAuthorityStr, RequestConfig requestConfig) {
        // Calling this again replaces every setting, reloads the saved map and creates a new
        // LocalListener in place of the old one.
        mContext = context;
        mMaxImageSelectedNumber = maxImageSelectedNumber;
        mMaxVideoSelectedNumber = maxVideoSelectedNumber;
        mMaxEditTextLength = maxEditTextLength;
        mFileAuthority = fileAuthorityStr;
        mRequest = requestConfig;
        mPublishBeans = getPublishBeanMap();
        mLocalListener = new LocalListener(this);
        mIsInit = true;
    }

    public boolean isInit() {
        return mIsInit;
    }

    /**
     * 暂停发布
     */
    public void pause() {
        checkInit();
        // Pause and stop act only through the upload manager obtained for mContext.
        UploadManagerProvider.getUploadManager(mContext).pause();
    }

    /**
     * 发布
     *
     * @param contentText   发布描述
     * @param mediaInfoList 发布的图片或视频
     * @param selectedType  发布类型（1 纯文字，2 图片，3 视频）
     */
    public void publish(@NonNull String contentText, @NonNull List<MediaInfo> mediaInfoList, int selectedType) {
        checkInit();
        PublishBean publishBean = new PublishBean();
        // A random UUID keys the entry in the map, in the preferences and in the upload task.
        publishBean.setId(UUID.randomUUID().toString());
        publishBean.setSelectType(selectedType);
        publishBean.setContentText(contentText);
        // For any type other than 1 the media paths are collected in list order, but only types 2
        // and 3 store them, so any other value stores no paths.
        if (selectedType != 1) {
            List<String> paths = new ArrayList<>();
            for (MediaInfo mediaInfo : mediaInfoList) {
                paths.add(mediaInfo.getMediaPath());
            }
            if (selectedType == 2) {
                publishBean.setImagePaths(paths);
            } else if (selectedType == 3) {
                publishBean.setVideoPaths(paths);
            }
        }
        publishBean.setState(1);

        // 保存发布对象
        savePublishBean(publishBean);
        // The bean is saved before dispatch, so it is already stored when the upload or request
        // starts.
        dealPublish(publishBean);
    }

    public void removePublisherListener(@NonNull PublisherListener publisherListener) {
        checkInit();
        if (mListeners != null) {
            // Removes one occurrence; a listener that was never added is ignored.
            mListeners.remove(publisherListener);
        }
    }

    /**
     * 重新开始发布
     *
     * @param publishBean 发布对象
     */
    public void restart(PublishBean publishBean) {
        checkInit();
        // Dispatches the bean again by its selectType without saving it or making a new id, so the
        // same id reaches the upload manager and the listeners.
        dealPublish(publishBean);
    }

    /**
     * 结束所有
     */
    public void stop() {
        checkInit();
        UploadManagerProvider.getUploadManager(mContext).stop();
    }
}
