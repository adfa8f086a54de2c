package com.netease.newsreader.newarch.news.list.base;

/**
 * The headline list's current program and recommendation program, for the analytics.
 */
public class ProgRecorder {

    private static String prog;
    private static String recProg;

    public static synchronized void record(String program, String recProgram) {
        prog = program;
        recProg = recProgram;
    }

    public static synchronized String getProg() {
        return prog;
    }

    public static synchronized String getRecProg() {
        return recProg;
    }
}
