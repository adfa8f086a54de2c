/*
 * Server config item whose value type is CommentTagEntity, a holder for a list of
 * CommentTagInfoEntity entries; the entry class declares no fields here, only the IGsonBean and
 * IPatchBean markers.
 */
package com.netease.nr.base.config.serverconfig.item.custom;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.base.config.serverconfig.item.BaseCfgItem;

import java.util.List;

public class CommentTagItem extends BaseCfgItem<CommentTagItem.CommentTagEntity> {
    @Override
    public Class<CommentTagEntity> getValueType() {
        return CommentTagEntity.class;
    }

    public static class CommentTagEntity implements IGsonBean, IPatchBean {
        /**
         * No initializer or setter here, so getTagsInfo returns null until something fills the
         * field.
         */
        private List<CommentTagInfoEntity> tagsInfo;

        public List<CommentTagInfoEntity> getTagsInfo() {
            return tagsInfo;
        }
    }

    public static class CommentTagInfoEntity implements IGsonBean, IPatchBean {
    }
}
