package com.netease.util.fragment;

/**
 * Argument keys the app's fragments share.
 */
public class FragmentArgs {
    public static final String SHOW_PROGRESS = "show_progress";
}
