/*
 * A mutable row of five text fields and six counters. The rows are filled through numbered column
 * setters and read through named getters. toString joins all eleven fields with commas, in setter
 * order.
 */
package cn.jiguang.core.storage;

/**
 * One usage row: key, app key, channel, version, type, then the status total, the count, the fast,
 * medium and slow counts and an extra count.
 */
public final class ReportEntry {
    /**
     * The fields are set only through the setColumn methods. Counters start at 0 and text fields
     * start as null.
     */
    private String key;
    private String appKey;
    private String channel;
    private String version;
    private String type;
    private int statusTotal;
    private int count;
    private int fastCount;
    private int mediumCount;
    private int slowCount;
    private int extraCount;

    /**
     * Setters are numbered by column position: column 1 is the key, and column 11 is the extra
     * count. This matches the order of the getters and of toString.
     */
    public void setColumn1(String key) { this.key = key; }
    public void setColumn2(String appKey) { this.appKey = appKey; }
    public void setColumn3(String channel) { this.channel = channel; }
    public void setColumn4(String version) { this.version = version; }
    public void setColumn5(String type) { this.type = type; }
    public void setColumn6(int statusTotal) { this.statusTotal = statusTotal; }
    public void setColumn7(int count) { this.count = count; }
    public void setColumn8(int fastCount) { this.fastCount = fastCount; }
    public void setColumn9(int mediumCount) { this.mediumCount = mediumCount; }
    public void setColumn10(int slowCount) { this.slowCount = slowCount; }
    public void setColumn11(int extraCount) { this.extraCount = extraCount; }

    public String getKey() { return key; }
    public String getAppKey() { return appKey; }
    public String getChannel() { return channel; }
    public String getVersion() { return version; }
    public String getType() { return type; }
    public int getStatusTotal() { return statusTotal; }
    public int getCount() { return count; }
    public int getFastCount() { return fastCount; }
    public int getMediumCount() { return mediumCount; }
    public int getSlowCount() { return slowCount; }
    public int getExtraCount() { return extraCount; }

    @Override
    public String toString() {
        // Nothing is escaped, so a comma inside a text field adds a column, and an unset text
        // field prints as null. Example: key a, app key k, channel c, version 1, type t and counts
        // 5, 2, 1, 0, 1, 0 give a,k,c,1,t,5,2,1,0,1,0.
        return key + "," + appKey + "," + channel + "," + version + "," + type + "," + statusTotal + "," + count
                + "," + fastCount + "," + mediumCount + "," + slowCount + "," + extraCount;
    }
}
