/*
 * Reconciles the locally held registration ID with the one to be adopted and, when they differ in
 * a particular way, reports the previous session stored in a private file before resetting stored
 * configuration. syncSessionState is the entry point; it calls reportStoredState only on that
 * mismatch path. reportStoredState reads a file holding an 8-byte big-endian session ID followed
 * by the previously reported registration ID. Log texts, the file name and a prefix used in
 * comparisons come from a string table built once by the static initializer.
 */
package cn.jiguang.cache;

import android.content.Context;

import cn.jiguang.a.a.register.DeviceInfoReporter;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.push.util.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SessionStateSync {

    private static final String[] constants;
    
    public static void syncSessionState(Context context) {
        Logger.info(constants[2], constants[9]);
        // The adopted ID comes from the constant table and is written to ConfigStore at the end
        // whichever branch runs.
        String serverRegistrationId = constants[11];
        String localRegistrationId = DeviceInfoReporter.loadRegistrationId(context);
        // Falls back to the ID held by ConfigStore when DeviceInfoReporter has none.
        if (StringUtils.isEmpty(localRegistrationId)) {
        	localRegistrationId = ConfigStore.getStoredRegistrationId();
        }
        Logger.debug(constants[2], (new StringBuilder()).append(constants[7]).append(serverRegistrationId).append(constants[10]).append(localRegistrationId).toString());
        if (StringUtils.isEmpty(localRegistrationId)) {
            Logger.info(constants[2], constants[6]);
        } else if (!serverRegistrationId.equals(localRegistrationId) && !serverRegistrationId.startsWith(constants[8]) && localRegistrationId.startsWith(constants[8])) {
            // Reached only when the IDs differ, the adopted ID lacks the prefix at constants[8]
            // and the local one has it; the new ID is saved first, then the old session is
            // reported, then ConfigStore is reset.
            DeviceInfoReporter.saveRegistrationId(context, serverRegistrationId);
            Logger.info(constants[2], constants[5]);
            reportStoredState(context);
            ConfigStore.reset(context);
        }
        ConfigStore.setRegistrationId(serverRegistrationId);
    }

   
    /**
     * Returns true only when a nonzero session ID and a current registration ID are both found and
     * the session has been passed to ConfigStore.reportSession; synchronized so concurrent calls
     * do not interleave file reads.
     */
    private static synchronized boolean reportStoredState(Context context) {
        long sessionId = 0;
        String lastReportedRegId = "";
        Logger.info(constants[2], constants[3]);
        byte sessionBytes[] = new byte[8];
        try {

            FileInputStream fis = context.openFileInput(constants[1]);
            fis.read(sessionBytes, 0, 8);
            // Builds the session ID big-endian: bytes 00 00 00 00 00 00 01 02 give 258.
            for (int i = 0; i < 8; i++) {
                sessionId = (sessionId << 8) + (0xff & sessionBytes[i]);
            }

            StringBuilder sbReportedRegId = new StringBuilder();
            // Everything after the first 8 bytes is read one byte per char until end of stream, so
            // each byte maps to one char without charset decoding.
            do {
                int v = fis.read();
                if (v == -1) {
                    break;
                }
                sbReportedRegId.append((char) v);
            } while (true);

            fis.close();
            lastReportedRegId = sbReportedRegId.toString();
        } catch (FileNotFoundException fe) {
            Logger.info(constants[2], constants[0]);
        } catch (IOException e) {
            Logger.error(constants[2], "", e);
        }
        if (sessionId == 0) {
            return false;
        }
        String curRegId = "";
        // The current ID is taken from ConfigStore; if that is also empty, nothing is reported.
        if (StringUtils.isEmpty(curRegId)) {
            curRegId = ConfigStore.getCurrentRegistrationId();
        }
        if (StringUtils.isEmpty(curRegId)) {
            Logger.info(constants[2], constants[4]);
            return false;
        } else {
            ConfigStore.reportSession(sessionId, lastReportedRegId, curRegId, PushDeviceUtil.resolveDeviceId(context), CoreConfig.appKey);
            return true;
        }
    }

    static {
        final String[] rawData = {"", "", "", "", "", "", "", "", "", "", "", ""};
        final int XOR_KEY_LEN = 5;
        final String[] out = new String[12];

        for (int outIndex = 0; outIndex < rawData.length; outIndex++) {
            char token_chars[] = rawData[outIndex].toCharArray();
            int i = 0;
            // XOR with a rolling five-value key
            while (token_chars.length > i) {
                int XOR_KEY;
                // Same rolling scheme as the other table but with its own five keys; position 6
                // uses 93.
                switch (i % XOR_KEY_LEN) {
                case 0:
                    XOR_KEY = 42;
                    break;

                case 1:
                    XOR_KEY = 93;
                    break;

                case 2:
                    XOR_KEY = 62;
                    break;

                case 3:
                    XOR_KEY = 13;
                    break;

                default:
                    XOR_KEY = 92;
                    break;
                }
                token_chars[i] ^= XOR_KEY;
                i++;
            }
            out[outIndex] = new String(token_chars).intern();
        }
        constants = out;
    }
    
}
