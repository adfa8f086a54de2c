package com.netease.nr.biz.pics.bean;

import java.io.Serializable;

/**
 * A picture shown in the viewer beside the set's own photos.
 */
public class PicShowBean implements Serializable {
}
