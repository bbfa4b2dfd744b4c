package com.sydador.ffxtcghfzxy.batu;

public final class R {
  public static final class anim {
    public static final int pophidden_anim=0x7f070000;
    public static final int popshow_anim=0x7f070001;
  }
  public static final class attr {
    public static final int el_contentLayout=0x7f050001;
    public static final int el_duration=0x7f050002;
    public static final int el_headerLayout=0x7f050000;
    public static final int numberProgressBarStyle=0x7f05000d;
    public static final int progress_current=0x7f050003;
    public static final int progress_max=0x7f050004;
    public static final int progress_reached_bar_height=0x7f050007;
    public static final int progress_reached_color=0x7f050006;
    public static final int progress_text_color=0x7f05000a;
    public static final int progress_text_offset=0x7f05000b;
    public static final int progress_text_size=0x7f050009;
    public static final int progress_text_visibility=0x7f05000c;
    public static final int progress_unreached_bar_height=0x7f050008;
    public static final int progress_unreached_color=0x7f050005;
  }
  public static final class color {
    public static final int ic_zqsdk_hide_float_text_color_selector=0x7f0a0000;
    public static final int zq_sdk_shape_bg_button_hdie_float=0x7f0a0001;
  }
  public static final class drawable {
    public static final int ic_launcher_background=0x7f010000;
    public static final int ic_zqsdk_arrow_right=0x7f010001;
    public static final int ic_zqsdk_authority_phone=0x7f010002;
    public static final int ic_zqsdk_authority_sdcard=0x7f010003;
    public static final int ic_zqsdk_back=0x7f010004;
    public static final int ic_zqsdk_back_dark=0x7f010005;
    public static final int ic_zqsdk_bg=0x7f010006;
    public static final int ic_zqsdk_cancel=0x7f010007;
    public static final int ic_zqsdk_checkbox_check=0x7f010008;
    public static final int ic_zqsdk_checkbox_uncheck=0x7f010009;
    public static final int ic_zqsdk_close=0x7f01000a;
    public static final int ic_zqsdk_cy_icon_bottom=0x7f01000b;
    public static final int ic_zqsdk_cy_icon_left=0x7f01000c;
    public static final int ic_zqsdk_cy_icon_normal=0x7f01000d;
    public static final int ic_zqsdk_cy_icon_right=0x7f01000e;
    public static final int ic_zqsdk_cy_icon_top=0x7f01000f;
    public static final int ic_zqsdk_gift=0x7f010010;
    public static final int ic_zqsdk_gift2=0x7f010011;
    public static final int ic_zqsdk_gray_close=0x7f010012;
    public static final int ic_zqsdk_hide_float_selector=0x7f010013;
    public static final int ic_zqsdk_kefu=0x7f010014;
    public static final int ic_zqsdk_loading=0x7f010015;
    public static final int ic_zqsdk_logo=0x7f010016;
    public static final int ic_zqsdk_no_network=0x7f010017;
    public static final int ic_zqsdk_question=0x7f010018;
    public static final int ic_zqsdk_refresh=0x7f010019;
    public static final int ic_zqsdk_refresh_dark=0x7f01001a;
    public static final int ic_zqsdk_screenshot_panel=0x7f01001b;
    public static final int ic_zqsdk_sdk_down=0x7f01001c;
    public static final int ic_zqsdk_sdk_up=0x7f01001d;
    public static final int ic_zqsdk_settings=0x7f01001e;
    public static final int yougu_splash_image_0=0x7f01001f;
    public static final int zq_sdk_checkbox_hide_float=0x7f010020;
    public static final int zq_sdk_hide_float_off=0x7f010021;
    public static final int zq_sdk_hide_float_on=0x7f010022;
    public static final int zq_sdk_loading_corner=0x7f010023;
    public static final int zq_sdk_progressbar_color=0x7f010024;
    public static final int zq_sdk_shape_bg_333333_big_radius=0x7f010025;
    public static final int zq_sdk_shape_bg_333333_big_radius_with_line=0x7f010026;
    public static final int zq_sdk_shape_bg_button_hdie_float=0x7f010027;
    public static final int zq_sdk_shape_bg_button_hdie_float_normal=0x7f010028;
    public static final int zq_sdk_shape_bg_button_hdie_float_press=0x7f010029;
    public static final int zq_sdk_shape_bg_dlg_hide_float=0x7f01002a;
    public static final int zq_sdk_shape_bg_dlg_no_app_bottom=0x7f01002b;
    public static final int zq_sdk_shape_bg_dlg_no_app_title=0x7f01002c;
    public static final int zq_sdk_shape_bg_half_transparent=0x7f01002d;
    public static final int zq_sdk_shape_bg_radius=0x7f01002e;
    public static final int zq_sdk_shape_bg_radius_12dp=0x7f01002f;
    public static final int zq_sdk_shape_bg_radius_2=0x7f010030;
    public static final int zq_sdk_shape_bg_radius_3=0x7f010031;
    public static final int zq_sdk_shape_bg_radius_4dp=0x7f010032;
    public static final int zq_sdk_shape_bg_radius_6dp_btn_update=0x7f010033;
    public static final int zq_sdk_shape_blue_bg_radius_lrt=0x7f010034;
    public static final int zq_sdk_shape_button_radius=0x7f010035;
    public static final int zq_sdk_shape_speed_bg=0x7f010036;
    public static final int zq_sdk_shape_speed_bg_dadada=0x7f010037;
    public static final int zq_sdk_shape_speed_bg_fff=0x7f010038;
    public static final int zq_sdk_shape_white_bg_radius=0x7f010039;
    public static final int zq_sdk_shape_white_bg_radius_lb=0x7f01003a;
    public static final int zq_sdk_shape_white_bg_radius_rb=0x7f01003b;
  }
  public static final class id {
    public static final int applog_tag_ignore=0x7f090000;
    public static final int applog_tag_view_exposure_observe_flag=0x7f090001;
    public static final int applog_tag_view_id=0x7f090002;
    public static final int applog_tag_view_name=0x7f090003;
    public static final int bar=0x7f090020;
    public static final int btnCancel=0x7f09001e;
    public static final int btnDownload=0x7f090023;
    public static final int btnHide=0x7f09001f;
    public static final int btn_cancel=0x7f09002e;
    public static final int btn_confirm=0x7f09002f;
    public static final int checkbox=0x7f09001d;
    public static final int cy_pb_load_page=0x7f09001b;
    public static final int cy_wv_load_page=0x7f090014;
    public static final int fl_error_page=0x7f090015;
    public static final int fl_title_1=0x7f090010;
    public static final int fl_title_2=0x7f090017;
    public static final int global_screenshot=0x7f090026;
    public static final int global_screenshot_background=0x7f090025;
    public static final int global_screenshot_flash=0x7f090027;
    public static final int id_iv_question=0x7f09000e;
    public static final int id_tv_back=0x7f09000d;
    public static final int id_tv_title=0x7f09000c;
    public static final int invisible=0x7f090004;
    public static final int ivBack=0x7f090011;
    public static final int ivFresh=0x7f090013;
    public static final int ivIcon=0x7f090033;
    public static final int iv_arrow=0x7f090039;
    public static final int iv_back=0x7f090018;
    public static final int iv_no_network=0x7f090016;
    public static final int layout_content=0x7f090034;
    public static final int layout_listview=0x7f09001c;
    public static final int layout_web_title=0x7f09000b;
    public static final int ll_close_page=0x7f09001a;
    public static final int ll_root=0x7f09002c;
    public static final int message=0x7f090021;
    public static final int progress_bar=0x7f090031;
    public static final int rbHideRadio=0x7f090009;
    public static final int rlHideLayout=0x7f090008;
    public static final int rlRoot=0x7f090007;
    public static final int rl_detail=0x7f090035;
    public static final int root=0x7f090037;
    public static final int rootView=0x7f09000f;
    public static final int row=0x7f090028;
    public static final int text_tip=0x7f090006;
    public static final int tvHideText=0x7f09000a;
    public static final int tvName=0x7f090030;
    public static final int tvTitle=0x7f090012;
    public static final int tvUpdate=0x7f09002b;
    public static final int tv_close=0x7f090029;
    public static final int tv_confrim=0x7f09002a;
    public static final int tv_content=0x7f090036;
    public static final int tv_progress=0x7f090032;
    public static final int tv_tips_message=0x7f090022;
    public static final int tv_title=0x7f090038;
    public static final int tv_title_2=0x7f090019;
    public static final int view_expandable_contentLayout=0x7f09003b;
    public static final int view_expandable_headerlayout=0x7f09003a;
    public static final int visible=0x7f090005;
    public static final int web=0x7f090024;
    public static final int webview=0x7f09002d;
  }
  public static final class layout {
    public static final int applog_activity_simulate=0x7f060000;
    public static final int zq_sdk_cy_float_activity=0x7f060001;
    public static final int zq_sdk_cy_layout_web_title=0x7f060002;
    public static final int zq_sdk_cy_load_new_home_page_activity=0x7f060003;
    public static final int zq_sdk_cy_load_new_page_activity=0x7f060004;
    public static final int zq_sdk_dialog_hide_float=0x7f060005;
    public static final int zq_sdk_dialog_loading_layout=0x7f060006;
    public static final int zq_sdk_dialog_no_app=0x7f060007;
    public static final int zq_sdk_exit_layout_web=0x7f060008;
    public static final int zq_sdk_global_screenshot=0x7f060009;
    public static final int zq_sdk_item_message_row=0x7f06000a;
    public static final int zq_sdk_layout_dialog_authority_tips=0x7f06000b;
    public static final int zq_sdk_layout_dialog_download_tips=0x7f06000c;
    public static final int zq_sdk_layout_dialog_instruction_tips=0x7f06000d;
    public static final int zq_sdk_layout_dialog_tips=0x7f06000e;
    public static final int zq_sdk_layout_download=0x7f06000f;
    public static final int zq_sdk_layout_view_content=0x7f060010;
    public static final int zq_sdk_layout_view_header=0x7f060011;
    public static final int zq_sdk_view_expandable=0x7f060012;
  }
  public static final class mipmap {
    public static final int ic_launcher=0x7f020000;
  }
  public static final class string {
    public static final int app_name=0x7f030000;
    public static final int hours_ago=0x7f030001;
    public static final int just_now=0x7f030002;
    public static final int minutes_ago=0x7f030003;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f040000;
    public static final int AppTheme=0x7f040001;
    public static final int CY_DialogTheme=0x7f040002;
    public static final int LoadDialog=0x7f040003;
    public static final int TranslucentTheme=0x7f040004;
    public static final int mypopwindow_anim_style=0x7f040005;
    public static final int notAnimation=0x7f040006;
    public static final int zq_sdk_activity_transparent=0x7f040007;
    public static final int zq_sdk_common_dialog=0x7f040008;
  }
  public static final class styleable {
    public static final int[] ExpandableLayout={
      /* 0x7f050000 */ 0x7f050000, 0x7f050001, 0x7f050002
    };
    public static final int ExpandableLayout_el_contentLayout=1;
    public static final int ExpandableLayout_el_duration=2;
    public static final int ExpandableLayout_el_headerLayout=0;
    public static final int[] NumberProgressView={
      /* 0x7f050003 */ 0x7f050003, 0x7f050004, 0x7f050005, 0x7f050006, 0x7f050007,
      0x7f050008, 0x7f050009, 0x7f05000a, 0x7f05000b, 0x7f05000c
    };
    public static final int NumberProgressView_progress_current=0;
    public static final int NumberProgressView_progress_max=1;
    public static final int NumberProgressView_progress_reached_bar_height=4;
    public static final int NumberProgressView_progress_reached_color=3;
    public static final int NumberProgressView_progress_text_color=7;
    public static final int NumberProgressView_progress_text_offset=8;
    public static final int NumberProgressView_progress_text_size=6;
    public static final int NumberProgressView_progress_text_visibility=9;
    public static final int NumberProgressView_progress_unreached_bar_height=5;
    public static final int NumberProgressView_progress_unreached_color=2;
    public static final int[] Themes={
      /* 0x7f05000d */ 0x7f05000d
    };
    public static final int Themes_numberProgressBarStyle=0;
  }
  public static final class xml {
    public static final int file_paths=0x7f080000;
  }
}
