/*
 * Holds four groups of six-digit error-code strings as public static raw Lists.
 */
package com.netease.epay.sdk.util;

import java.util.Arrays;
import java.util.List;

public class CodeLists {
    //错误码第一组
    public static final List firstCodes = Arrays.asList(
            "010001",
            "015122", "015123", "016016", "016017", "016006",
            "014020",
            "016002",
            "016004","016016","016017","017004","017045","018027","017047","017050", "017051", "017055", "018016","040023");

    //错误码第二组
    public static final List secondCodes = Arrays.asList(
            "030021",
            "034020",
            "035122", "035123",
            "036006",
            "040012");

    //错误码第三组
    public static final List thirdCodes = Arrays.asList(
            "040020",
            "040004");


    //错误码第四组
    public static final List fourthCodes = Arrays.asList(
            "016005", "016010", "016020", "016022", "016023", "016996","016997","016999","017039","017044","017048","017061",
            "018014", "018018","018029","018033","024015",
            "030013", "030019", "030020", "030025",
            "040002","040005","040005","040009","040030",
            "050002", "050004", "050006",
            "060012", "060013", "060014", "060015", "060016", "060017","060023","060024","061000",
            "080003",
            "090010", "090020","080014");

}
