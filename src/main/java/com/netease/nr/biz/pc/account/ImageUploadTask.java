/*
 * Uploads an image through the NOS upload task and parses the answer into a NosBean. The bean is
 * kept so getImgUrl can give the uploaded image's URL afterwards.
 */
package com.netease.nr.biz.pc.account;

import com.netease.newsreader.framework.net.request.BaseRequest;
import com.netease.newsreader.framework.net.request.parser.IParseNetwork;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.biz.input.nos.bean.NosBean;

/**
 * An image upload; once answered it knows the uploaded image's URL.
 */
public class ImageUploadTask extends NosUploadTask<NosBean> {

    /**
     * Set by the data handler when the answer comes; volatile so a thread calling getImgUrl sees
     * the write.
     */
    private volatile NosBean result;

    public ImageUploadTask(RequestParams params) {
        super(params, new IParseNetwork<NosBean>() {
            @Override
            public NosBean parseNetworkResponse(String response) {
                return JsonUtils.fromJson(response, NosBean.class);
            }
        });
        setDataHandler(new BaseRequest.IDataHandler<NosBean>() {
            @Override
            public NosBean processData(NosBean data) {
                result = data;
                return data;
            }
        });
    }

    public String getImgUrl() {
        // Null until an answer was handled, or when parsing gave no bean.
        return result == null ? null : result.getUrl();
    }
}
