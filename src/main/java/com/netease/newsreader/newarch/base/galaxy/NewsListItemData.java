package com.netease.newsreader.newarch.base.galaxy;

/**
 * The analytics facts of one list item: its ids, type, position and how long it was shown.
 */
public class NewsListItemData {

    private String id;
    private String rid;
    private String type;
    private int offset;
    private long du;
    private boolean shown;

    public NewsListItemData(String id, String rid, String type, int offset, long du) {
        this.id = id;
        this.rid = rid;
        this.type = type;
        this.offset = offset;
        this.du = du;
    }

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public String getType() {
        return type;
    }

    public int getOffset() {
        return offset;
    }

    public long getDu() {
        return du;
    }

    /**
     * Marks the item as reported in an exposure event.
     */
    public void markShown() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
