package com.netease.nr.base.activity;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * 耗时监测配置
 */
public class AppBlockCanaryContext extends BlockCanaryContext {
}
