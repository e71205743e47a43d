/*
 * Maps each drawable resource name to the int identifier the Android resource system uses to load
 * that image or shape. Every value has the form 0x7f02NNNN: the top byte 0x7f marks the
 * application package, the next byte 0x02 is the type shared by all drawables here, and the low 16
 * bits are the entry index. The indexes rise by exactly one from each field to the next, from
 * 0x0000 at aboutus to 0x00f6 at zhineng, so the fields fill that range in name order. Because the
 * fields are constant variables, the Java compiler writes their numbers straight into any class
 * that reads them.
 */
package com.belrevik.xuyaoren.phpyun;

/**
 * Holds only static constants and no behaviour; each value has to agree with the packaged resource
 * table, because looking up an identifier that names no drawable makes the framework throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Entry 0x0000, first by name; the drawable aboutus and the view id aboutus (0x7f0b00b4) are
     * different numbers because their type bytes differ.
     */
    public static final int aboutus=0x7f020000;
    public static final int add_bj=0x7f020001;
    public static final int add_icon=0x7f020002;
    public static final int addressselect=0x7f020003;
    public static final int askicon=0x7f020004;
    public static final int auth_follow_cb_chd=0x7f020005;
    public static final int auth_follow_cb_unc=0x7f020006;
    public static final int auth_title_back=0x7f020007;
    /**
     * back is also a view id, 0x7f0b0018; the type byte, 0x02 here against 0x0b there, tells the
     * two apart, so an R$drawable constant cannot stand in for the R$id one with the same name.
     */
    public static final int back=0x7f020008;
    /**
     * back1 follows back at 0x09 because a name sorts right before any longer name that begins
     * with it.
     */
    public static final int back1=0x7f020009;
    /**
     * banner1 to banner4 take the consecutive entries 0x0a to 0x0d; the view ids page0 to page3
     * share those low 16 bits but carry type byte 0x0b, so 0x7f02000a and 0x7f0b000a are different
     * resources.
     */
    public static final int banner1=0x7f02000a;
    public static final int banner2=0x7f02000b;
    public static final int banner3=0x7f02000c;
    public static final int banner4=0x7f02000d;
    public static final int bg=0x7f02000e;
    public static final int bgg=0x7f02000f;
    public static final int bglist=0x7f020010;
    public static final int big_jiantou=0x7f020011;
    public static final int bluepoint=0x7f020012;
    public static final int bottom_bj=0x7f020013;
    public static final int btn_back_nor=0x7f020014;
    public static final int btn_cancel_back=0x7f020015;
    /**
     * The name cancel appears three times across these classes, with three values: drawable
     * 0x7f020016, view id 0x7f0b007f and string 0x7f080000.
     */
    public static final int cancel=0x7f020016;
    public static final int center_bg=0x7f020017;
    public static final int center_bj=0x7f020018;
    public static final int checkbox_style=0x7f020019;
    public static final int checknorm=0x7f02001a;
    public static final int checkpress=0x7f02001b;
    public static final int chek_bj=0x7f02001c;
    public static final int citylist=0x7f02001d;
    public static final int companyno=0x7f02001e;
    public static final int companyyes=0x7f02001f;
    public static final int con_bg=0x7f020020;
    public static final int copy_resume=0x7f020021;
    public static final int dange_bg=0x7f020022;
    public static final int dangqian_bg=0x7f020023;
    /**
     * def_photo is entry 0x24, decimal 36, which puts it 36 places after aboutus.
     */
    public static final int def_photo=0x7f020024;
    public static final int def_resume=0x7f020025;
    public static final int delete=0x7f020026;
    public static final int delete_resume=0x7f020027;
    public static final int diqu=0x7f020028;
    public static final int down_icon=0x7f020029;
    public static final int edittext_back=0x7f02002a;
    public static final int email_icon=0x7f02002b;
    public static final int fabu=0x7f02002c;
    public static final int fabu_modification_refresh=0x7f02002d;
    public static final int famousicon=0x7f02002e;
    public static final int find=0x7f02002f;
    /**
     * globalguide_photo1 to globalguide_photo4 hold the adjacent entries 0x30 to 0x33.
     */
    public static final int globalguide_photo1=0x7f020030;
    public static final int globalguide_photo2=0x7f020031;
    public static final int globalguide_photo3=0x7f020032;
    public static final int globalguide_photo4=0x7f020033;
    public static final int gray_point=0x7f020034;
    public static final int grid_text_bj=0x7f020035;
    public static final int guide_btn_red=0x7f020036;
    public static final int guide_btn_red_pressed=0x7f020037;
    public static final int guimo=0x7f020038;
    public static final int hangye=0x7f020039;
    public static final int hot=0x7f02003a;
    public static final int hover_bg=0x7f02003b;
    /**
     * ic_launcher splits into package 0x7f, type 0x02 and entry 0x3c, which is decimal 60.
     */
    public static final int ic_launcher=0x7f02003c;
    public static final int icon=0x7f02003d;
    public static final int icon_gcoding=0x7f02003e;
    /**
     * icon_marka through icon_markj form ten entries in a row, 0x3f to 0x48, one for each letter
     * from a to j.
     */
    public static final int icon_marka=0x7f02003f;
    public static final int icon_markb=0x7f020040;
    public static final int icon_markc=0x7f020041;
    public static final int icon_markd=0x7f020042;
    public static final int icon_marke=0x7f020043;
    public static final int icon_markf=0x7f020044;
    public static final int icon_markg=0x7f020045;
    public static final int icon_markh=0x7f020046;
    public static final int icon_marki=0x7f020047;
    public static final int icon_markj=0x7f020048;
    public static final int img_cancel=0x7f020049;
    public static final int input=0x7f02004a;
    public static final int input_bg=0x7f02004b;
    public static final int isjubao=0x7f02004c;
    public static final int isshenqing=0x7f02004d;
    public static final int isshoucang=0x7f02004e;
    public static final int issue=0x7f02004f;
    public static final int issue1=0x7f020050;
    public static final int istuijian=0x7f020051;
    public static final int jiangeline=0x7f020052;
    public static final int jiantou=0x7f020053;
    public static final int jiantou_lan=0x7f020054;
    public static final int job_content=0x7f020055;
    public static final int job_fabu=0x7f020056;
    public static final int jobicon=0x7f020057;
    public static final int jobsearch_bj=0x7f020058;
    public static final int jubao=0x7f020059;
    public static final int jubaoed=0x7f02005a;
    public static final int left_bj=0x7f02005b;
    public static final int left_right_bj=0x7f02005c;
    public static final int line=0x7f02005d;
    public static final int list_bg_without_icon=0x7f02005e;
    /**
     * R$color declares a field with the same name as 0x7f050004; the two values differ both in the
     * type byte (0x02 against 0x05) and in the entry index (0x5f against 0x04).
     */
    public static final int listview_item_pressed=0x7f02005f;
    public static final int location_button=0x7f020060;
    public static final int login=0x7f020061;
    public static final int login_bj=0x7f020062;
    public static final int login_name=0x7f020063;
    public static final int login_password=0x7f020064;
    public static final int loginbutton=0x7f020065;
    /**
     * logo is entry 0x66, and the logo_ names that follow run without gaps from 0x67 to 0x87,
     * which is 33 entries.
     */
    public static final int logo=0x7f020066;
    public static final int logo_douban=0x7f020067;
    public static final int logo_dropbox=0x7f020068;
    public static final int logo_email=0x7f020069;
    public static final int logo_evernote=0x7f02006a;
    public static final int logo_facebook=0x7f02006b;
    public static final int logo_flickr=0x7f02006c;
    public static final int logo_foursquare=0x7f02006d;
    public static final int logo_googleplus=0x7f02006e;
    public static final int logo_instagram=0x7f02006f;
    public static final int logo_kaixin=0x7f020070;
    public static final int logo_line=0x7f020071;
    public static final int logo_linkedin=0x7f020072;
    public static final int logo_lucency=0x7f020073;
    public static final int logo_mingdao=0x7f020074;
    public static final int logo_neteasemicroblog=0x7f020075;
    public static final int logo_pinterest=0x7f020076;
    public static final int logo_qq=0x7f020077;
    public static final int logo_qzone=0x7f020078;
    public static final int logo_renren=0x7f020079;
    public static final int logo_shortmessage=0x7f02007a;
    public static final int logo_sinaweibo=0x7f02007b;
    public static final int logo_sohumicroblog=0x7f02007c;
    public static final int logo_sohusuishenkan=0x7f02007d;
    public static final int logo_tencentweibo=0x7f02007e;
    public static final int logo_tumblr=0x7f02007f;
    public static final int logo_twitter=0x7f020080;
    public static final int logo_vkontakte=0x7f020081;
    public static final int logo_wechat=0x7f020082;
    public static final int logo_wechatfavorite=0x7f020083;
    public static final int logo_wechatmoments=0x7f020084;
    public static final int logo_yixin=0x7f020085;
    public static final int logo_yixinmoments=0x7f020086;
    public static final int logo_youdao=0x7f020087;
    public static final int man_button_bj=0x7f020088;
    public static final int man_no_select=0x7f020089;
    public static final int manradiobutton_style=0x7f02008a;
    public static final int map_pop_bj=0x7f02008b;
    /**
     * The six mm_title_btn_ entries sit together at 0x8c to 0x91.
     */
    public static final int mm_title_btn_focused=0x7f02008c;
    public static final int mm_title_btn_menu=0x7f02008d;
    public static final int mm_title_btn_menu_disable=0x7f02008e;
    public static final int mm_title_btn_menu_normal=0x7f02008f;
    public static final int mm_title_btn_normal=0x7f020090;
    public static final int mm_title_btn_pressed=0x7f020091;
    public static final int more=0x7f020092;
    public static final int more_single_bj=0x7f020093;
    public static final int new_help=0x7f020094;
    public static final int newsitem=0x7f020095;
    public static final int other_recommend=0x7f020096;
    public static final int packup=0x7f020097;
    public static final int password_icon=0x7f020098;
    public static final int person_center_jiantou=0x7f020099;
    public static final int person_start_bj=0x7f02009a;
    public static final int personicon=0x7f02009b;
    public static final int phone=0x7f02009c;
    public static final int photo=0x7f02009d;
    /**
     * phpyun_share is 0x7f02009e here and 0x7f0b00ad among the view ids.
     */
    public static final int phpyun_share=0x7f02009e;
    public static final int pin=0x7f02009f;
    public static final int point_line=0x7f0200a0;
    public static final int pointbj=0x7f0200a1;
    public static final int pop_bj=0x7f0200a2;
    public static final int pop_line=0x7f0200a3;
    public static final int pop_sanjiao=0x7f0200a4;
    public static final int popup=0x7f0200a5;
    public static final int popup_down=0x7f0200a6;
    public static final int popup_middle=0x7f0200a7;
    public static final int popup_side=0x7f0200a8;
    public static final int preview_resume=0x7f0200a9;
    /**
     * progress_1 to progress_8 hold eight consecutive entries, 0xaa to 0xb1, and progress_bg_small
     * and progress_go_small come next at 0xb2 and 0xb3 because the digits sort before the letter
     * b.
     */
    public static final int progress_1=0x7f0200aa;
    public static final int progress_2=0x7f0200ab;
    public static final int progress_3=0x7f0200ac;
    public static final int progress_4=0x7f0200ad;
    public static final int progress_5=0x7f0200ae;
    public static final int progress_6=0x7f0200af;
    public static final int progress_7=0x7f0200b0;
    public static final int progress_8=0x7f0200b1;
    public static final int progress_bg_small=0x7f0200b2;
    public static final int progress_go_small=0x7f0200b3;
    public static final int public_resume=0x7f0200b4;
    public static final int questions=0x7f0200b5;
    public static final int r_bth=0x7f0200b6;
    public static final int r_text=0x7f0200b7;
    public static final int refresh_resume=0x7f0200b8;
    public static final int refresh_time=0x7f0200b9;
    public static final int register_icon=0x7f0200ba;
    public static final int resume_select_bj=0x7f0200bb;
    public static final int resumebg=0x7f0200bc;
    public static final int resumebj=0x7f0200bd;
    public static final int resumeicon=0x7f0200be;
    public static final int search=0x7f0200bf;
    public static final int search_bg=0x7f0200c0;
    public static final int search_sanjiao=0x7f0200c1;
    public static final int searchicon=0x7f0200c2;
    public static final int shake_logo_down=0x7f0200c3;
    public static final int shake_logo_up=0x7f0200c4;
    public static final int shakehideimg_man=0x7f0200c5;
    public static final int shakehideimg_man2=0x7f0200c6;
    public static final int share_vp_back=0x7f0200c7;
    public static final int shenqing=0x7f0200c8;
    public static final int shenqinged=0x7f0200c9;
    public static final int shoucang=0x7f0200ca;
    public static final int shoucanged=0x7f0200cb;
    public static final int shouchanged=0x7f0200cc;
    public static final int shouyeidcon=0x7f0200cd;
    public static final int singleline_bj=0x7f0200ce;
    public static final int sou=0x7f0200cf;
    public static final int spread=0x7f0200d0;
    /**
     * The six ssdk_ entries run from 0xd1 to 0xd6.
     */
    public static final int ssdk_auth_title_back=0x7f0200d1;
    public static final int ssdk_back_arr=0x7f0200d2;
    public static final int ssdk_logo=0x7f0200d3;
    public static final int ssdk_oks_shake_to_share_back=0x7f0200d4;
    public static final int ssdk_oks_yaoyiyao=0x7f0200d5;
    public static final int ssdk_title_div=0x7f0200d6;
    public static final int start=0x7f0200d7;
    public static final int sure=0x7f0200d8;
    public static final int system_set=0x7f0200d9;
    public static final int text_bg=0x7f0200da;
    public static final int text_layout_bj=0x7f0200db;
    public static final int title_back=0x7f0200dc;
    public static final int title_bg=0x7f0200dd;
    public static final int title_bj=0x7f0200de;
    public static final int title_btn_right=0x7f0200df;
    public static final int title_shadow=0x7f0200e0;
    public static final int title_vertical=0x7f0200e1;
    public static final int titlebj=0x7f0200e2;
    public static final int top_title=0x7f0200e3;
    public static final int tuijian=0x7f0200e4;
    public static final int tuijianed=0x7f0200e5;
    public static final int up_icon=0x7f0200e6;
    public static final int update_check=0x7f0200e7;
    public static final int user_feedback=0x7f0200e8;
    public static final int user_icon=0x7f0200e9;
    public static final int username_icon=0x7f0200ea;
    public static final int userno=0x7f0200eb;
    public static final int useryes=0x7f0200ec;
    public static final int white_point=0x7f0200ed;
    /**
     * white_point (0xed) sorts before whitepoint (0xee) because '_' (0x5f) has a lower character
     * code than 'p' (0x70).
     */
    public static final int whitepoint=0x7f0200ee;
    public static final int wode=0x7f0200ef;
    public static final int woman_button_bj=0x7f0200f0;
    public static final int woman_no_select=0x7f0200f1;
    public static final int womanradiobutton_style=0x7f0200f2;
    /**
     * xlistview_arrow, entry 0xf3, is the only drawable with the xlistview_ prefix.
     */
    public static final int xlistview_arrow=0x7f0200f3;
    public static final int yiju_bg=0x7f0200f4;
    public static final int yuexin=0x7f0200f5;
    /**
     * Last entry, 0x00f6 or decimal 246; counting from zero, that gives this class 247 drawables.
     */
    public static final int zhineng=0x7f0200f6;
}
