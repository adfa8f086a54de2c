/*
 * Marker interface with no members of its own; implementing it makes a type Serializable.
 */
package com.netease.newsreader.newarch.bean;

import java.io.Serializable;

public interface IPatchBean extends Serializable {

}
