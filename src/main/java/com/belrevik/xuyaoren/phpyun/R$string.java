/*
 * Maps string resource names to int identifiers that resolve to text at run time, for example
 * through getString. Values use type byte 0x08 and cover indexes 0x00 to 0x50, one for each of the
 * 81 fields. The fields are listed by name, but the indexes follow a different order, so
 * neighbouring fields are not numerically adjacent: cancel is 0x00, while douban, just below it,
 * is 0x28.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$string {
    /**
     * action_settings here is 0x7f080041, distinct from the view id of the same name, 0x7f0b0168.
     */
    public static final int action_settings=0x7f080041;
    /**
     * app_name is index 0x3f, decimal 63.
     */
    public static final int app_name=0x7f08003f;
    /**
     * cancel holds the lowest index, 0x00; finish (0x01), sharing (0x02) and share_to (0x03)
     * follow it numerically although they sit far apart in this list.
     */
    public static final int cancel=0x7f080000;
    public static final int douban=0x7f080028;
    public static final int dropbox=0x7f080032;
    public static final int email=0x7f080023;
    public static final int evernote=0x7f08002a;
    public static final int facebook=0x7f08001f;
    public static final int finish=0x7f080001;
    public static final int flickr=0x7f080030;
    public static final int foursquare=0x7f08002d;
    /**
     * The seven _client_inavailable strings occupy 0x12 to 0x18, though they are scattered through
     * the list by name; the spelling inavailable has to be kept exactly in references.
     */
    public static final int google_plus_client_inavailable=0x7f080013;
    public static final int googleplus=0x7f08002c;
    /**
     * hello_world (0x42) and imgDesc (0x43) are adjacent indexes; imgDesc keeps its capital D in
     * every reference.
     */
    public static final int hello_world=0x7f080042;
    public static final int imgDesc=0x7f080043;
    public static final int instagram=0x7f080034;
    public static final int instagram_client_inavailable=0x7f080016;
    public static final int kaixin=0x7f080022;
    public static final int line=0x7f080038;
    public static final int line_client_inavailable=0x7f080018;
    public static final int linkedin=0x7f08002b;
    public static final int list_friends=0x7f080009;
    public static final int mingdao=0x7f080037;
    public static final int mingdao_share_content=0x7f08003b;
    public static final int multi_share=0x7f080005;
    public static final int neteasemicroblog=0x7f080027;
    public static final int pinterest=0x7f08002f;
    public static final int pinterest_client_inavailable=0x7f080015;
    public static final int pull_to_refresh=0x7f08000b;
    public static final int qq=0x7f08002e;
    public static final int qq_client_inavailable=0x7f080014;
    public static final int qzone=0x7f08001b;
    public static final int refreshing=0x7f08000d;
    public static final int release_to_refresh=0x7f08000c;
    public static final int renren=0x7f080021;
    public static final int select_one_plat_at_least=0x7f080008;
    public static final int shake2share=0x7f08000e;
    public static final int share=0x7f080004;
    public static final int share_canceled=0x7f080007;
    public static final int share_completed=0x7f080006;
    public static final int share_failed=0x7f08000a;
    public static final int share_to=0x7f080003;
    public static final int share_to_mingdao=0x7f08003c;
    public static final int share_to_qq=0x7f08003a;
    public static final int share_to_qzone=0x7f080039;
    public static final int share_to_qzone_default=0x7f08003d;
    public static final int sharing=0x7f080002;
    public static final int shortmessage=0x7f080024;
    public static final int shouyye_title=0x7f080040;
    public static final int sinaweibo=0x7f080019;
    /**
     * soft_update_no (0x4a) through soft_update_cancel (0x50) form a run of seven with
     * soft_updating at 0x4f, and 0x50 is the highest string index.
     */
    public static final int soft_update_cancel=0x7f080050;
    public static final int soft_update_info=0x7f08004c;
    public static final int soft_update_later=0x7f08004e;
    public static final int soft_update_no=0x7f08004a;
    public static final int soft_update_title=0x7f08004b;
    public static final int soft_update_updatebtn=0x7f08004d;
    public static final int soft_updating=0x7f08004f;
    public static final int sohumicroblog=0x7f080025;
    public static final int sohusuishenkan=0x7f080026;
    public static final int tencentweibo=0x7f08001a;
    public static final int tumblr=0x7f080031;
    public static final int twitter=0x7f080020;
    public static final int use_login_button=0x7f08003e;
    public static final int vkontakte=0x7f080033;
    public static final int website=0x7f080010;
    public static final int wechat=0x7f08001c;
    public static final int wechat_client_inavailable=0x7f080012;
    public static final int wechatfavorite=0x7f08001e;
    public static final int wechatmoments=0x7f08001d;
    public static final int weibo_oauth_regiseter=0x7f08000f;
    public static final int weibo_upload_content=0x7f080011;
    /**
     * The six xlistview_ strings fill 0x44 to 0x49: first the header hints normal, ready and
     * loading and then last_time, followed by the footer hints normal and ready.
     */
    public static final int xlistview_footer_hint_normal=0x7f080048;
    public static final int xlistview_footer_hint_ready=0x7f080049;
    public static final int xlistview_header_hint_loading=0x7f080046;
    public static final int xlistview_header_hint_normal=0x7f080044;
    public static final int xlistview_header_hint_ready=0x7f080045;
    public static final int xlistview_header_last_time=0x7f080047;
    public static final int yixin=0x7f080035;
    public static final int yixin_client_inavailable=0x7f080017;
    public static final int yixinmoments=0x7f080036;
    public static final int youdao=0x7f080029;
}
