package com.netease.nr.base.activity;

/**
 * 耗时监测配置
 */
public class AppBlockCanaryContext extends com.b.a.a.b_2 {
}
