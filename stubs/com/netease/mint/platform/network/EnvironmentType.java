// Stands in for the live SDK's server environments.
package com.netease.mint.platform.network;

public enum EnvironmentType {
    test, online
}
