/*
 * Batches the items shown in one list into a single "EV" exposure event. The constructor keeps the
 * raw list. dealField, after the BaseColumnEvent step, walks the list once. It joins each non-null
 * item's id, type, du and offset into comma-separated strings and calls markShown on that item.
 * isSend holds the event back when there is nothing to report or no column to attribute it to.
 */
package com.netease.newsreader.newarch.galaxy.bean.list;

import android.text.TextUtils;

import com.netease.newsreader.framework.util.DataUtils;
import com.netease.newsreader.newarch.base.galaxy.NewsListItemData;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

import java.util.List;

public class NewsListItemShowEvent extends BaseColumnEvent {

    private String id;
    private String city;
    private String ids;//格式,逗号分隔
    private String types;//格式,逗号分隔
    private String dus;//格式,逗号分隔
    private String offsets;//格式,逗号分隔

    @Hidden
    private List<NewsListItemData> list;

    public NewsListItemShowEvent(String columnId, String columnName, String city, List<NewsListItemData> itemDataList) {
        this.id = columnId;
        this.column = columnName;
        this.city = city;
        list = itemDataList;
    }

    @Override
    protected void dealField() {
        super.dealField();
        StringBuilder ids = new StringBuilder();
        StringBuilder types = new StringBuilder();
        StringBuilder dus = new StringBuilder();
        StringBuilder offset = new StringBuilder();
        for (NewsListItemData data : list) {
            if (data != null) {
                ids.append(data.getId()).append(",");
                types.append(data.getType()).append(",");
                dus.append(data.getDu()).append(",");
                offset.append(data.getOffset()).append(",");
                data.markShown();
            }
        }
        // Drops the trailing comma. With ids a and b the builder holds "a,b," (length 4), and
        // substring(0,3) gives "a,b". If all items are null, the result is "".
        this.ids = ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
        this.types = types.length() > 0 ? types.substring(0, types.length() - 1) : "";
        this.dus = dus.length() > 0 ? dus.substring(0, dus.length() - 1) : "";
        this.offsets = offset.length() > 0 ? offset.substring(0, offset.length() - 1) : "";
    }

    @Override
    public boolean isSend() {
        // Sends only with a non-empty list and at least one of column id or column name set. For
        // example, id "" with a column name and two items gives true.
        return (!DataUtils.isEmpty(list) && !(TextUtils.isEmpty(id) && TextUtils.isEmpty(column)));
    }

    @Override
    protected String getEventId() {
        return "EV";
    }
}
