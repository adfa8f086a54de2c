/*
 * On a successful reply, replaces GlobalConfig.deductionInfo, which PaperStore.count reads; a
 * failed reply leaves the previous value in place.
 */
package com.netease.epay.sdk.net;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.model.DeductionInfo;

/**
 * 红包与代金券查询应答; 成功时存入 GlobalConfig.deductionInfo
 */
public class RedPaperResponse extends BaseResponse {

    public RedPaperResponse(String response) {
        super(response);
        if (isSuccess())
            GlobalConfig.deductionInfo = new DeductionInfo(json);
    }
}
