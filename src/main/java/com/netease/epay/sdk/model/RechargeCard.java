/*
 * Parses a recharge card JSON object into its type, name, availability and message, and builds a
 * FaceValue for each object in faceValueList, each pointing back to this card. toString gives the
 * card name.
 */
package com.netease.epay.sdk.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeCard {
    public String cardType;
    public String cardName;
    public String unavailableMsg;
    public boolean available;
    public ArrayList faceValues;
    public RechargeCard(JSONObject rechargeCard) {
        if (rechargeCard != null) {
            cardType = rechargeCard.optString("rechargeCardType");
            cardName = rechargeCard.optString("rechargeCardName");
            unavailableMsg = rechargeCard.optString("unavailableMsg");
            available = rechargeCard.optBoolean("available");
            JSONArray faces = rechargeCard.optJSONArray("faceValueList");
            // faceValues stays null when the array is absent but is an empty list when the array
            // holds no objects; non-object entries are skipped.
            if (faces != null) {
                faceValues = new ArrayList();
                int size = faces.length();
                for (int j = 0; j < size; j++) {
                    JSONObject fc = faces.optJSONObject(j);
                    if (fc != null) {
                        FaceValue faceValue = new FaceValue(this);
                        faceValue.faceValue = fc.optString("faceValue");
                        faceValue.faceValueDesc = fc.optString("faceValueDesc");
                        faceValues.add(faceValue);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Null when the card was built from a null object.
        return cardName;
    }
}
