package com.netease.luoboapi;

/**
 * The live SDK's resource holders; each value is the host app's resource of that name.
 */
public final class R {

    public static final class ResId {
        public static final int fragment_container = com.netease.newsreader.activity.R.id.fragment_container;
        public static final int layout_video = com.netease.newsreader.activity.R.id.layout_video;
        public static final int live_loading_iv = com.netease.newsreader.activity.R.id.live_loading_iv;
        public static final int video_tip_tv = com.netease.newsreader.activity.R.id.video_tip_tv;
        public static final int video_tip_iv = com.netease.newsreader.activity.R.id.video_tip_iv;
        public static final int video_tip_layout = com.netease.newsreader.activity.R.id.video_tip_layout;
        public static final int live_player_video_view = com.netease.newsreader.activity.R.id.live_player_video_view;
        public static final int edit_tuwen_view = com.netease.newsreader.activity.R.id.edit_tuwen_view;
        public static final int btnClose = com.netease.newsreader.activity.R.id.btnClose;
        public static final int btnDone = com.netease.newsreader.activity.R.id.btnDone;
        public static final int grid_photo_select = com.netease.newsreader.activity.R.id.grid_photo_select;
        public static final int bt_back = com.netease.newsreader.activity.R.id.bt_back;
        public static final int vp_image_preview = com.netease.newsreader.activity.R.id.vp_image_preview;
        public static final int select_rect = com.netease.newsreader.activity.R.id.select_rect;
        public static final int tv_photo_select = com.netease.newsreader.activity.R.id.tv_photo_select;
        public static final int iv_image_delete = com.netease.newsreader.activity.R.id.iv_image_delete;
        public static final int stub_image_preview = com.netease.newsreader.activity.R.id.stub_image_preview;
        public static final int bt_preview_done = com.netease.newsreader.activity.R.id.bt_preview_done;
        public static final int bt_preview_recapture = com.netease.newsreader.activity.R.id.bt_preview_recapture;
        public static final int bt_preview_use = com.netease.newsreader.activity.R.id.bt_preview_use;
        public static final int bt_preview_network_index = com.netease.newsreader.activity.R.id.bt_preview_network_index;
        public static final int bt_preview_network_download = com.netease.newsreader.activity.R.id.bt_preview_network_download;
        public static final int photo_view = com.netease.newsreader.activity.R.id.luobo_photo_view;
        public static final int room_title = com.netease.newsreader.activity.R.id.luobo_room_title;
        public static final int room_online = com.netease.newsreader.activity.R.id.luobo_room_online;
        public static final int room_notice = com.netease.newsreader.activity.R.id.luobo_room_notice;
        public static final int room_messages = com.netease.newsreader.activity.R.id.luobo_room_messages;
        public static final int room_tip = com.netease.newsreader.activity.R.id.luobo_room_tip;
        public static final int room_tuwen = com.netease.newsreader.activity.R.id.luobo_room_tuwen;
        public static final int tuwen_text = com.netease.newsreader.activity.R.id.luobo_tuwen_text;
        public static final int tuwen_images = com.netease.newsreader.activity.R.id.luobo_tuwen_images;
        public static final int tuwen_send = com.netease.newsreader.activity.R.id.luobo_tuwen_send;
        public static final int photo_thumb = com.netease.newsreader.activity.R.id.luobo_photo_thumb;
        public static final int photo_num = com.netease.newsreader.activity.R.id.luobo_photo_num;
    }

    public static final class ResLayout {
        public static final int luobo_activity_watch_live = com.netease.newsreader.activity.R.layout.luobo_activity_watch_live;
        public static final int luobo_fragment_image_select = com.netease.newsreader.activity.R.layout.luobo_fragment_image_select;
        public static final int luobo_fragment_image_preview = com.netease.newsreader.activity.R.layout.luobo_fragment_image_preview;
        public static final int layout_image_preview_all_bottom = com.netease.newsreader.activity.R.layout.layout_image_preview_all_bottom;
        public static final int luobo_layout_preview_camera = com.netease.newsreader.activity.R.layout.luobo_layout_preview_camera;
        public static final int luobo_layout_network_image_bar = com.netease.newsreader.activity.R.layout.luobo_layout_network_image_bar;
        public static final int luobo_fragment_room = com.netease.newsreader.activity.R.layout.luobo_fragment_room;
        public static final int luobo_view_edit_tuwen = com.netease.newsreader.activity.R.layout.luobo_view_edit_tuwen;
        public static final int luobo_item_photo = com.netease.newsreader.activity.R.layout.luobo_item_photo;
    }

    public static final class ResString {
        public static final int room_not_interact = com.netease.newsreader.activity.R.string.luobo_room_not_interact;
        public static final int anchor_offline = com.netease.newsreader.activity.R.string.luobo_anchor_offline;
        public static final int anchor_leave = com.netease.newsreader.activity.R.string.luobo_anchor_leave;
        public static final int network_error = com.netease.newsreader.activity.R.string.luobo_network_error;
        public static final int live_self_room = com.netease.newsreader.activity.R.string.luobo_live_self_room;
        public static final int denied_read_phone_state = com.netease.newsreader.activity.R.string.luobo_denied_read_phone_state;
        public static final int get_user_info_error = com.netease.newsreader.activity.R.string.luobo_get_user_info_error;
        public static final int cpu_tip = com.netease.newsreader.activity.R.string.luobo_cpu_tip;
        public static final int ok = com.netease.newsreader.activity.R.string.luobo_ok;
        public static final int pattern_image_count_alert = com.netease.newsreader.activity.R.string.luobo_pattern_image_count_alert;
        public static final int denied_camera_state = com.netease.newsreader.activity.R.string.luobo_denied_camera_state;
        public static final int denied_write_storage_state = com.netease.newsreader.activity.R.string.luobo_denied_write_storage_state;
        public static final int live_end = com.netease.newsreader.activity.R.string.luobo_live_end;
        public static final int replay_end = com.netease.newsreader.activity.R.string.luobo_replay_end;
        public static final int live_preview = com.netease.newsreader.activity.R.string.luobo_live_preview;
        public static final int online_count = com.netease.newsreader.activity.R.string.luobo_online_count;
        public static final int image_saved = com.netease.newsreader.activity.R.string.luobo_image_saved;
        public static final int image_save_failed = com.netease.newsreader.activity.R.string.luobo_image_save_failed;
    }

    public static final class ResDrawable {
        public static final int luobo_bg_photo_selected = com.netease.newsreader.activity.R.drawable.luobo_bg_photo_selected;
        public static final int luobo_bg_photo_normal = com.netease.newsreader.activity.R.drawable.luobo_bg_photo_normal;
        public static final int luobo_camera_tile = com.netease.newsreader.activity.R.drawable.luobo_camera_tile;
    }

    public static final class ResourceArrays {
        public static final int anim_connecting = com.netease.newsreader.activity.R.array.luobo_anim_connecting;
    }
}
