package kaixin.fanyi;

public final class R {
    public static final class array {
        public static final int channel_ids=0x7f080000;
        public static final int channel_names=0x7f080001;
        public static final int ignore_words=0x7f080002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int actionbar_background_end=0x7f05002b;
        public static final int actionbar_background_start=0x7f05002a;
        public static final int answerColor=0x7f050018;
        public static final int appnamecolor=0x7f050001;
        public static final int background=0x7f050015;
        public static final int black=0x7f050021;
        public static final int blue=0x7f050024;
        public static final int coffee=0x7f050027;
        public static final int gray=0x7f050020;
        public static final int green=0x7f050028;
        public static final int green1=0x7f05001d;
        public static final int hilite=0x7f050000;
        public static final int light=0x7f050002;
        public static final int lightwhite=0x7f05001e;
        public static final int loadingColor=0x7f05001b;
        public static final int main_title=0x7f05001a;
        public static final int menu_button_bg=0x7f05001c;
        public static final int navBarColor=0x7f050019;
        public static final int orange=0x7f050022;
        public static final int pink=0x7f050025;
        public static final int puzzle_dark=0x7f050003;
        public static final int puzzle_foreground=0x7f050004;
        public static final int puzzle_hint_0=0x7f050005;
        public static final int puzzle_hint_1=0x7f050006;
        public static final int puzzle_hint_2=0x7f050007;
        public static final int puzzle_selected=0x7f050008;
        public static final int rc_background=0x7f05000c;
        public static final int rc_black=0x7f050009;
        public static final int rc_content_black=0x7f05000e;
        public static final int rc_detailcontent=0x7f05000f;
        public static final int rc_detailtitle=0x7f05000a;
        public static final int rc_download_area=0x7f050014;
        public static final int rc_gallery_bkg=0x7f050010;
        public static final int rc_installed_bkg=0x7f050011;
        public static final int rc_title_bkg=0x7f05000b;
        public static final int rc_title_text=0x7f05000d;
        public static final int rc_transparent=0x7f050013;
        public static final int rc_white=0x7f050012;
        public static final int red=0x7f050023;
        public static final int selector_btn=0x7f05002c;
        public static final int traincode_textcolor=0x7f050017;
        public static final int transparent=0x7f050029;
        public static final int white=0x7f05001f;
        public static final int white_background=0x7f050016;
        public static final int yellow=0x7f050026;
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f060001;
        public static final int activity_horizontal_margin=0x7f060002;
        public static final int activity_vertical_margin=0x7f060003;
        public static final int bottom_tab_height=0x7f060000;
        public static final int gv_item_size=0x7f060004;
    }
    public static final class drawable {
        public static final int actionbar_background=0x7f020000;
        public static final int button_bar=0x7f020001;
        public static final int down=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int shape=0x7f020004;
        public static final int title_selected=0x7f020005;
        public static final int toolbar=0x7f020006;
        public static final int videoicon=0x7f020007;
    }
    public static final class id {
        public static final int adsRl=0x7f0a000e;
        public static final int bottom_button=0x7f0a0008;
        public static final int container=0x7f0a0000;
        public static final int formcustomspinner_list=0x7f0a000c;
        public static final int label=0x7f0a000b;
        public static final int layout_myview=0x7f0a0009;
        public static final int main_scroll=0x7f0a0005;
        public static final int main_speak=0x7f0a0007;
        public static final int main_title=0x7f0a0006;
        public static final int progress_indicator=0x7f0a000f;
        public static final int title=0x7f0a000a;
        public static final int top_bar=0x7f0a0004;
        public static final int tv_name=0x7f0a000d;
        public static final int video_landport=0x7f0a0003;
        public static final int video_view=0x7f0a0001;
        public static final int video_webview=0x7f0a0002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int formcommonlist=0x7f030001;
        public static final int rtu_item=0x7f030002;
        public static final int splash=0x7f030003;
        public static final int video_loading_progress=0x7f030004;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_id=0x7f070003;
        public static final int app_name=0x7f070000;
        public static final int button_text_read=0x7f070004;
        public static final int button_text_reload=0x7f070005;
        public static final int exit_cancel=0x7f07000d;
        public static final int exit_submit=0x7f07000c;
        public static final int exit_tip=0x7f07000b;
        public static final int exit_title=0x7f07000a;
        public static final int hello_world=0x7f070001;
        public static final int ignore_words_1=0x7f07000e;
        public static final int ignore_words_2=0x7f07000f;
        public static final int tip_speak_error=0x7f070009;
        public static final int tip_speak_not_installed=0x7f070008;
        public static final int tip_text_data_fail=0x7f070007;
        public static final int tip_text_data_loading=0x7f070006;
    }
    public static final class style {
        public static final int ActionBar=0x7f090008;
        public static final int AppBaseTheme=0x7f090006;
        public static final int AppTheme=0x7f090007;
        public static final int DialogWindowTitle=0x7f090001;
        public static final int MyTheme=0x7f090009;
        public static final int My_Theme_Dialog_Alert=0x7f090000;
        public static final int base=0x7f090002;
        public static final int body=0x7f090004;
        public static final int dialog=0x7f090005;
        public static final int title=0x7f090003;
    }
}
