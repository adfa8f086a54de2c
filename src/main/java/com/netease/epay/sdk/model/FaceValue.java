/*
 * One face value option with its value, description and the RechargeCard it belongs to.
 */
package com.netease.epay.sdk.model;

public class FaceValue {
    public String faceValue;
    public String faceValueDesc;
    final RechargeCard owner;

    public FaceValue(RechargeCard owner) {
        this.owner = owner;
    }
}
