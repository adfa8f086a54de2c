package com.netease.util.fragment;

/**
 * Callbacks a fragment gets from the fragments it opens.
 */
public class FragmentCallbacks {

    public interface Listener {
    }
}
