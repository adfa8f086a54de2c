package com.netease.newsreader.framework.log;

/**
 * Framework log lines, written under the given tag; the same log as AppSetup.
 */
public class Logger extends AppSetup {
}
