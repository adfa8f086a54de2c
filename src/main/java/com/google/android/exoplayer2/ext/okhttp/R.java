package com.google.android.exoplayer2.ext.okhttp;

public final class R {

	public static final class attr {
		public static final int controller_layout_id = 0x7f010006;
		public static final int fastforward_increment = 0x7f010009;
		public static final int player_layout_id = 0x7f010016;
		public static final int resize_mode = 0x7f010018;
		public static final int rewind_increment = 0x7f010019;
		public static final int show_timeout = 0x7f01001b;
		public static final int surface_type = 0x7f01001c;
		public static final int use_artwork = 0x7f0101b2;
		public static final int default_artwork = 0x7f0101b3;
		public static final int use_controller = 0x7f0101b4;
	}
	public static final class dimen {
		public static final int exo_media_button_height = 0x7f0a02f1;
		public static final int exo_media_button_width = 0x7f0a02f2;
	}
	public static final class drawable {
		public static final int exo_controls_fastforward = 0x7f020651;
		public static final int exo_controls_next = 0x7f020652;
		public static final int exo_controls_pause = 0x7f020653;
		public static final int exo_controls_play = 0x7f020654;
		public static final int exo_controls_previous = 0x7f020655;
		public static final int exo_controls_rewind = 0x7f020656;
	}
	public static final class id {
		public static final int exo_artwork = 0x7f0f0015;
		public static final int exo_content_frame = 0x7f0f0016;
		public static final int exo_controller_placeholder = 0x7f0f0017;
		public static final int exo_duration = 0x7f0f0018;
		public static final int exo_ffwd = 0x7f0f0019;
		public static final int exo_next = 0x7f0f001a;
		public static final int exo_overlay = 0x7f0f001b;
		public static final int exo_pause = 0x7f0f001c;
		public static final int exo_play = 0x7f0f001d;
		public static final int exo_position = 0x7f0f001e;
		public static final int exo_prev = 0x7f0f001f;
		public static final int exo_progress = 0x7f0f0020;
		public static final int exo_rew = 0x7f0f0021;
		public static final int exo_shutter = 0x7f0f0022;
		public static final int exo_subtitles = 0x7f0f0023;
		public static final int fill = 0x7f0f0053;
		public static final int fit = 0x7f0f005e;
		public static final int fixed_height = 0x7f0f005f;
		public static final int fixed_width = 0x7f0f0060;
		public static final int none = 0x7f0f005a;
		public static final int surface_view = 0x7f0f0068;
		public static final int texture_view = 0x7f0f0069;
	}
	public static final class layout {
		public static final int exo_playback_control_view = 0x7f030272;
		public static final int exo_simple_player_view = 0x7f030273;
	}
	public static final class string {
		public static final int exo_controls_fastforward_description = 0x7f080013;
		public static final int exo_controls_next_description = 0x7f080014;
		public static final int exo_controls_pause_description = 0x7f080015;
		public static final int exo_controls_play_description = 0x7f080016;
		public static final int exo_controls_previous_description = 0x7f080017;
		public static final int exo_controls_rewind_description = 0x7f080018;
		public static final int exo_controls_stop_description = 0x7f080019;
	}
	public static final class style {
		public static final int ExoMediaButton = 0x7f0b0018;
		public static final int ExoMediaButton_FastForward = 0x7f0b0103;
		public static final int ExoMediaButton_Next = 0x7f0b0104;
		public static final int ExoMediaButton_Pause = 0x7f0b0105;
		public static final int ExoMediaButton_Play = 0x7f0b0106;
		public static final int ExoMediaButton_Previous = 0x7f0b0107;
		public static final int ExoMediaButton_Rewind = 0x7f0b0108;
	}
	public static final class styleable {
		public static final int[] AspectRatioFrameLayout = {
			0x7f010018
		};
		public static final int AspectRatioFrameLayout_resize_mode = 0;

		public static final int[] PlaybackControlView = {
			0x7f010006, 0x7f010009, 0x7f010019, 0x7f01001b
		};
		public static final int PlaybackControlView_controller_layout_id = 0;
		public static final int PlaybackControlView_fastforward_increment = 1;
		public static final int PlaybackControlView_rewind_increment = 2;
		public static final int PlaybackControlView_show_timeout = 3;

		public static final int[] SimpleExoPlayerView = {
			0x7f010006, 0x7f010009, 0x7f010016, 0x7f010018,
			0x7f010019, 0x7f01001b, 0x7f01001c, 0x7f0101b2,
			0x7f0101b3, 0x7f0101b4
		};
		public static final int SimpleExoPlayerView_controller_layout_id = 0;
		public static final int SimpleExoPlayerView_default_artwork = 8;
		public static final int SimpleExoPlayerView_fastforward_increment = 1;
		public static final int SimpleExoPlayerView_player_layout_id = 2;
		public static final int SimpleExoPlayerView_resize_mode = 3;
		public static final int SimpleExoPlayerView_rewind_increment = 4;
		public static final int SimpleExoPlayerView_show_timeout = 5;
		public static final int SimpleExoPlayerView_surface_type = 6;
		public static final int SimpleExoPlayerView_use_artwork = 7;
		public static final int SimpleExoPlayerView_use_controller = 9;
	}
}
