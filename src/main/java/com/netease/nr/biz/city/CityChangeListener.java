package com.netease.nr.biz.city;

/**
 * Hears the user's city change.
 */
public class CityChangeListener {
}
