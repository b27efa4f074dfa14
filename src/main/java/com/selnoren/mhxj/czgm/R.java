package com.selnoren.mhxj.czgm;

public final class R {
    public static final class anim {
        public static final int umeng_fb_slide_in_from_left=0x7f040000;

        public static final int umeng_fb_slide_in_from_right=0x7f040001;

        public static final int umeng_fb_slide_out_from_left=0x7f040002;

        public static final int umeng_fb_slide_out_from_right=0x7f040003;

    }
    public static final class array {
        public static final int pushArr=0x7f070000;

    }
    public static final class attr {
    }
    public static final class color {
        public static final int umeng_fb_color_btn_normal=0x7f080001;

        public static final int umeng_fb_color_btn_pressed=0x7f080000;

    }
    public static final class drawable {
        public static final int bg_9game=0x7f020000;

        public static final int ic_launcher=0x7f020001;

        public static final int icon=0x7f020002;

        public static final int qk_game_load01=0x7f020003;

        public static final int qk_game_load02=0x7f020004;

        public static final int qk_game_load03=0x7f020005;

        public static final int qk_game_load04=0x7f020006;

        public static final int qk_game_load05=0x7f020007;

        public static final int qk_game_load06=0x7f020008;

        public static final int qk_game_load07=0x7f020009;

        public static final int qk_game_load08=0x7f02000a;

        public static final int qk_game_loadbg=0x7f02000b;

        public static final int qk_game_loading=0x7f02000c;

        public static final int umeng_common_gradient_green=0x7f02000d;

        public static final int umeng_common_gradient_orange=0x7f02000e;

        public static final int umeng_common_gradient_red=0x7f02000f;

        public static final int umeng_fb_arrow_right=0x7f020010;

        public static final int umeng_fb_back_normal=0x7f020011;

        public static final int umeng_fb_back_selected=0x7f020012;

        public static final int umeng_fb_back_selector=0x7f020013;

        public static final int umeng_fb_bar_bg=0x7f020014;

        public static final int umeng_fb_btn_bg_selector=0x7f020015;

        public static final int umeng_fb_conversation_bg=0x7f020016;

        public static final int umeng_fb_gradient_green=0x7f020017;

        public static final int umeng_fb_gradient_orange=0x7f020018;

        public static final int umeng_fb_gray_frame=0x7f020019;

        public static final int umeng_fb_list_item=0x7f02001a;

        public static final int umeng_fb_list_item_pressed=0x7f02001b;

        public static final int umeng_fb_list_item_selector=0x7f02001c;

        public static final int umeng_fb_logo=0x7f02001d;

        public static final int umeng_fb_point_new=0x7f02001e;

        public static final int umeng_fb_point_normal=0x7f02001f;

        public static final int umeng_fb_reply_left_bg=0x7f020020;

        public static final int umeng_fb_reply_right_bg=0x7f020021;

        public static final int umeng_fb_see_list_normal=0x7f020022;

        public static final int umeng_fb_see_list_pressed=0x7f020023;

        public static final int umeng_fb_see_list_selector=0x7f020024;

        public static final int umeng_fb_statusbar_icon=0x7f020025;

        public static final int umeng_fb_submit_selector=0x7f020026;

        public static final int umeng_fb_tick_normal=0x7f020027;

        public static final int umeng_fb_tick_selected=0x7f020028;

        public static final int umeng_fb_tick_selector=0x7f020029;

        public static final int umeng_fb_top_banner=0x7f02002a;

        public static final int umeng_fb_user_bubble=0x7f02002b;

        public static final int umeng_fb_write_normal=0x7f02002c;

        public static final int umeng_fb_write_pressed=0x7f02002d;

        public static final int umeng_fb_write_selector=0x7f02002e;

        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02002f;

        public static final int umeng_update_btn_check_off_holo_light=0x7f020030;

        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020031;

        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020032;

        public static final int umeng_update_btn_check_on_holo_light=0x7f020033;

        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020034;

        public static final int umeng_update_button_cancel_bg_focused=0x7f020035;

        public static final int umeng_update_button_cancel_bg_normal=0x7f020036;

        public static final int umeng_update_button_cancel_bg_selector=0x7f020037;

        public static final int umeng_update_button_cancel_bg_tap=0x7f020038;

        public static final int umeng_update_button_check_selector=0x7f020039;

        public static final int umeng_update_button_close_bg_selector=0x7f02003a;

        public static final int umeng_update_button_ok_bg_focused=0x7f02003b;

        public static final int umeng_update_button_ok_bg_normal=0x7f02003c;

        public static final int umeng_update_button_ok_bg_selector=0x7f02003d;

        public static final int umeng_update_button_ok_bg_tap=0x7f02003e;

        public static final int umeng_update_close_bg_normal=0x7f02003f;

        public static final int umeng_update_close_bg_tap=0x7f020040;

        public static final int umeng_update_dialog_bg=0x7f020041;

        public static final int umeng_update_title_bg=0x7f020042;

        public static final int umeng_update_wifi_disable=0x7f020043;

    }
    public static final class id {
        public static final int progress=0x7f090000;

        public static final int qk_img_loading=0x7f090001;

        public static final int umeng_common_icon_view=0x7f090002;

        public static final int umeng_common_notification_controller=0x7f090003;

        public static final int umeng_common_rich_notification_continue=0x7f090004;

        public static final int umeng_common_rich_notification_cancel=0x7f090005;

        public static final int umeng_common_notification=0x7f090006;

        public static final int umeng_common_title=0x7f090007;

        public static final int umeng_common_progress_text=0x7f090008;

        public static final int umeng_common_progress_bar=0x7f090009;

        public static final int umeng_fb_contact_header=0x7f09000a;

        public static final int umeng_fb_back=0x7f09000b;

        public static final int umeng_fb_save=0x7f09000c;

        public static final int umeng_fb_contact_info=0x7f09000d;

        public static final int umeng_fb_contact_update_at=0x7f09000e;

        public static final int umeng_fb_conversation_header=0x7f09000f;

        public static final int umeng_fb_conversation_contact_entry=0x7f090010;

        public static final int umeng_fb_conversation_list_wrapper=0x7f090011;

        public static final int umeng_fb_reply_list=0x7f090012;

        public static final int umeng_fb_reply_content_wrapper=0x7f090013;

        public static final int umeng_fb_send=0x7f090014;

        public static final int umeng_fb_reply_content=0x7f090015;

        public static final int umeng_fb_conversation_umeng_logo=0x7f090016;

        public static final int umeng_fb_list_reply_header=0x7f090017;

        public static final int umeng_fb_reply_date=0x7f090018;

        public static final int umeng_update_wifi_indicator=0x7f090019;

        public static final int umeng_update_id_close=0x7f09001a;

        public static final int umeng_update_content=0x7f09001b;

        public static final int umeng_update_id_check=0x7f09001c;

        public static final int umeng_update_id_ok=0x7f09001d;

        public static final int umeng_update_id_cancel=0x7f09001e;

        public static final int umeng_update_id_ignore=0x7f09001f;

    }
    public static final class layout {
        public static final int progress=0x7f030000;

        public static final int qk_game_view_loading=0x7f030001;

        public static final int splashscreen=0x7f030002;

        public static final int umeng_common_download_notification=0x7f030003;

        public static final int umeng_fb_activity_contact=0x7f030004;

        public static final int umeng_fb_activity_conversation=0x7f030005;

        public static final int umeng_fb_list_header=0x7f030006;

        public static final int umeng_fb_list_item=0x7f030007;

        public static final int umeng_fb_new_reply_alert_dialog=0x7f030008;

        public static final int umeng_update_dialog=0x7f030009;

    }
    public static final class string {
        public static final int CANCEL=0x7f050004;

        public static final int CONFIRM_EXIT_GAME=0x7f050002;

        public static final int OK=0x7f050003;

        public static final int PROMPT=0x7f050001;

        public static final int UMAppUpdate=0x7f050030;

        public static final int UMBreak_Network=0x7f050028;

        public static final int UMDialog_InstallAPK=0x7f050034;

        public static final int UMGprsCondition=0x7f05002e;

        public static final int UMIgnore=0x7f050032;

        public static final int UMNewVersion=0x7f05002a;

        public static final int UMNotNow=0x7f050031;

        public static final int UMTargetSize=0x7f05002d;

        public static final int UMToast_IsUpdating=0x7f050033;

        public static final int UMUpdateCheck=0x7f050035;

        public static final int UMUpdateContent=0x7f05002b;

        public static final int UMUpdateNow=0x7f05002f;

        public static final int UMUpdateSize=0x7f05002c;

        public static final int UMUpdateTitle=0x7f050029;

        public static final int access_token_invalid=0x7f050005;

        public static final int anti_addiction_query_exception=0x7f05000c;

        public static final int anti_addiction_query_result=0x7f05000b;

        public static final int app_name=0x7f050000;

        public static final int data_format_error=0x7f050008;

        public static final int get_user_message=0x7f05000a;

        public static final int get_user_title=0x7f050009;

        public static final int pay_callback_toast=0x7f050007;

        public static final int qt_invalid=0x7f050006;

        public static final int umeng_common_action_cancel=0x7f050011;

        public static final int umeng_common_action_continue=0x7f050010;

        public static final int umeng_common_action_info_exist=0x7f05000d;

        public static final int umeng_common_action_pause=0x7f05000f;

        public static final int umeng_common_download_failed=0x7f050016;

        public static final int umeng_common_download_finish=0x7f050017;

        public static final int umeng_common_download_notification_prefix=0x7f050012;

        public static final int umeng_common_icon=0x7f050019;

        public static final int umeng_common_info_interrupt=0x7f05000e;

        public static final int umeng_common_network_break_alert=0x7f050015;

        public static final int umeng_common_patch_finish=0x7f050018;

        public static final int umeng_common_start_download_notification=0x7f050013;

        public static final int umeng_common_start_patch_notification=0x7f050014;

        public static final int umeng_fb_back=0x7f05001c;

        public static final int umeng_fb_contact_info=0x7f05001f;

        public static final int umeng_fb_contact_info_hint=0x7f05001a;

        public static final int umeng_fb_contact_title=0x7f05001e;

        public static final int umeng_fb_contact_update_at=0x7f05001b;

        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f050027;

        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f050026;

        public static final int umeng_fb_notification_ticker_text=0x7f050025;

        public static final int umeng_fb_powered_by=0x7f050024;

        public static final int umeng_fb_reply_content_default=0x7f050022;

        public static final int umeng_fb_reply_content_hint=0x7f050020;

        public static final int umeng_fb_reply_date_default=0x7f050023;

        public static final int umeng_fb_send=0x7f050021;

        public static final int umeng_fb_title=0x7f05001d;

    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;

        public static final int AppTheme=0x7f060001;

        public static final int qk_game_style_loading=0x7f060002;

    }
}
