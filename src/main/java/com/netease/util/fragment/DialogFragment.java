package com.netease.util.fragment;

/**
 * The base of the app's dialog screens.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {
}
