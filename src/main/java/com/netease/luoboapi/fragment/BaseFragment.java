package com.netease.luoboapi.fragment;

import android.support.v4.app.Fragment;

/**
 * The base of the live SDK's pages.
 */
public class BaseFragment extends Fragment {
}
