/*
 * Maps each view identifier name, as used to find widgets inside inflated layouts, to the int
 * value Android assigns it. Every value is 0x7f0bNNNN, where 0x0b is the type byte for ids and
 * NNNN is an entry index between 0x0000 (loading_message) and 0x016b (item03). Unlike in
 * R$drawable and R$layout, the fields are listed roughly by name while their indexes follow
 * another order, so a field's place in the list says nothing about its number: aboutus, second in
 * the list, is entry 0x00b4. Names that also appear in other R$ classes, such as back or cancel,
 * never get equal values, because the type byte separates them.
 */
package com.belrevik.xuyaoren.phpyun;

/**
 * Holds only static int constants; each is a compile-time constant, so a class that reads
 * R$id.back has 0x7f0b0018 compiled into it, and a changed value reaches only callers that are
 * rebuilt.
 */
public final class R$id {
    /**
     * ScrollView1 heads the list because uppercase letters have lower character codes than
     * lowercase ones; its entry index is 0x00cd, decimal 205.
     */
    public static final int ScrollView1=0x7f0b00cd;
    public static final int aboutus=0x7f0b00b4;
    /**
     * action_settings is entry 0x168, one of the four highest; the string of the same name is
     * 0x7f080041, a different resource.
     */
    public static final int action_settings=0x7f0b0168;
    public static final int add=0x7f0b0134;
    public static final int address=0x7f0b006c;
    public static final int address_layout=0x7f0b0048;
    /**
     * addressselect is entry 0x0005 here and 0x7f020003 among the drawables.
     */
    public static final int addressselect=0x7f0b0005;
    public static final int addtext=0x7f0b0135;
    public static final int adv_image=0x7f0b0092;
    public static final int againpassword=0x7f0b00ff;
    public static final int age=0x7f0b010e;
    public static final int agreeterms=0x7f0b00fc;
    public static final int alljob=0x7f0b0023;
    public static final int apply=0x7f0b0060;
    public static final int applylistview=0x7f0b000f;
    public static final int author=0x7f0b00bd;
    public static final int auto=0x7f0b0090;
    public static final int b_login=0x7f0b0091;
    /**
     * 0x7f0b0018 splits into package 0x7f, type 0x0b and entry 0x0018, decimal 24.
     */
    public static final int back=0x7f0b0018;
    public static final int bigsort=0x7f0b000e;
    public static final int birthday=0x7f0b00d2;
    public static final int bmapView=0x7f0b0002;
    public static final int button1=0x7f0b0003;
    public static final int button_tel=0x7f0b0070;
    public static final int cancel=0x7f0b007f;
    public static final int cancel_button=0x7f0b005c;
    /**
     * cert, cert_image_layout, certificate_on_off, certlist, certname, certdate, certtitle and
     * certcontent take the consecutive entries 0x10 to 0x17 in that order, which differs from the
     * order of the lines below.
     */
    public static final int cert=0x7f0b0010;
    public static final int cert_image_layout=0x7f0b0011;
    /**
     * cert_numresume (0xa6) sits outside the cert run, inside the block of _numresume entries from
     * 0x9c to 0xa8.
     */
    public static final int cert_numresume=0x7f0b00a6;
    public static final int certcontent=0x7f0b0017;
    public static final int certdate=0x7f0b0015;
    public static final int certificate_on_off=0x7f0b0012;
    public static final int certlist=0x7f0b0013;
    public static final int certname=0x7f0b0014;
    public static final int certtitle=0x7f0b0016;
    public static final int checked_item=0x7f0b0035;
    public static final int com_listview=0x7f0b0057;
    public static final int comaddress=0x7f0b0027;
    public static final int comname=0x7f0b0021;
    public static final int company_layout=0x7f0b0063;
    public static final int companyaddress=0x7f0b00fb;
    public static final int companyname=0x7f0b0064;
    public static final int companypr=0x7f0b0026;
    public static final int comscale=0x7f0b0025;
    public static final int config_hidden=0x7f0b002e;
    public static final int content=0x7f0b0047;
    public static final int content_layout=0x7f0b0045;
    public static final int contenttext=0x7f0b0046;
    public static final int create=0x7f0b0109;
    public static final int ctime=0x7f0b0068;
    public static final int currentcity=0x7f0b001a;
    public static final int datetime=0x7f0b00bb;
    public static final int delete=0x7f0b002b;
    public static final int delete_layout=0x7f0b0089;
    public static final int department=0x7f0b0042;
    public static final int department_layout=0x7f0b0040;
    public static final int departmenttext=0x7f0b0041;
    public static final int description=0x7f0b0116;
    public static final int down_image=0x7f0b0124;
    public static final int downcount=0x7f0b00e7;
    public static final int edate=0x7f0b003f;
    public static final int edit=0x7f0b0132;
    public static final int edu=0x7f0b006a;
    /**
     * The capital E is part of the name, and Java field names are case-sensitive, so only the
     * spelling eduExp_image_layout resolves, at entry 0x4f right after eduexp at 0x4e.
     */
    public static final int eduExp_image_layout=0x7f0b004f;
    public static final int edu_numresume=0x7f0b00a3;
    public static final int educontent=0x7f0b0056;
    public static final int edudate=0x7f0b0052;
    /**
     * eduexp, eduExp_image_layout, eduexp_on_off, eduexplist, edudate, eduname, specialty,
     * edutitle and educontent fill entries 0x4e to 0x56, nine in a row.
     */
    public static final int eduexp=0x7f0b004e;
    public static final int eduexp_on_off=0x7f0b0050;
    public static final int eduexplist=0x7f0b0051;
    public static final int eduname=0x7f0b0053;
    public static final int edutitle=0x7f0b0055;
    public static final int email=0x7f0b0087;
    public static final int end_layout=0x7f0b003e;
    public static final int enshrine=0x7f0b005f;
    public static final int et_name=0x7f0b008d;
    public static final int et_password=0x7f0b008e;
    public static final int exp=0x7f0b0067;
    public static final int exp_layout=0x7f0b0145;
    public static final int fabu=0x7f0b002d;
    public static final int fankui=0x7f0b0036;
    public static final int fl_vp=0x7f0b0007;
    public static final int forgot_password=0x7f0b0096;
    public static final int free_register=0x7f0b0097;
    public static final int fuction=0x7f0b0118;
    public static final int gridtitle=0x7f0b00b9;
    public static final int guide_activity_btn=0x7f0b008c;
    public static final int guide_activity_viewpager=0x7f0b008a;
    public static final int hangye=0x7f0b0024;
    public static final int hangye_layout=0x7f0b00f4;
    public static final int hits=0x7f0b00bc;
    public static final int hotcity=0x7f0b001b;
    public static final int huji=0x7f0b00d4;
    public static final int hy=0x7f0b0077;
    /**
     * id_tv_loadingmsg (0x4d) and loadingImageView (0x4c) are adjacent entries even though their
     * names sort far apart.
     */
    public static final int id_tv_loadingmsg=0x7f0b004d;
    public static final int image_button=0x7f0b00d9;
    public static final int industryitem=0x7f0b0033;
    public static final int industylistview=0x7f0b001f;
    public static final int info=0x7f0b00b5;
    public static final int is_mute=0x7f0b0127;
    public static final int isdef_resume=0x7f0b0105;
    public static final int issue_consult=0x7f0b0071;
    public static final int issueorlook=0x7f0b0141;
    public static final int issuetime=0x7f0b0120;
    public static final int isupdate=0x7f0b00b1;
    /**
     * item01, item02 and item03 take the three highest entries, 0x169 to 0x16b; item03 holds the
     * largest value in the class.
     */
    public static final int item01=0x7f0b0169;
    public static final int item02=0x7f0b016a;
    public static final int item03=0x7f0b016b;
    public static final int itemexp=0x7f0b014c;
    public static final int itemjob=0x7f0b014b;
    public static final int itemname=0x7f0b014a;
    public static final int itemtime=0x7f0b0143;
    public static final int jianli_layout=0x7f0b00e1;
    public static final int jianli_layout_content=0x7f0b00dc;
    public static final int jianlishu=0x7f0b00e2;
    public static final int job=0x7f0b0147;
    public static final int job_classid=0x7f0b007a;
    public static final int job_classid_layout=0x7f0b00f5;
    public static final int job_layout=0x7f0b0022;
    public static final int job_name=0x7f0b013a;
    public static final int jobaddress=0x7f0b0078;
    public static final int joblist=0x7f0b00b7;
    public static final int jobname=0x7f0b0062;
    public static final int jobname_layout=0x7f0b0061;
    public static final int juzhu=0x7f0b00d3;
    public static final int keywords=0x7f0b007d;
    public static final int keywords_sou=0x7f0b007c;
    public static final int later=0x7f0b0156;
    public static final int layout_ctime=0x7f0b0142;
    public static final int layout_title=0x7f0b0044;
    /**
     * link, link_image_layout, link_on_off and link_content hold the consecutive entries 0x81 to
     * 0x84.
     */
    public static final int link=0x7f0b0081;
    public static final int link_content=0x7f0b0084;
    public static final int link_image_layout=0x7f0b0082;
    public static final int link_on_off=0x7f0b0083;
    public static final int linkman=0x7f0b006d;
    public static final int linktel=0x7f0b006f;
    public static final int listtitle=0x7f0b00c1;
    public static final int liuyan_content=0x7f0b013e;
    public static final int liuyancontent=0x7f0b0140;
    public static final int liuyanname=0x7f0b013f;
    /**
     * The view id loading1 (0x7f0b008b) and the layout loading1 (0x7f030021) share a name but not
     * a value.
     */
    public static final int loading1=0x7f0b008b;
    public static final int loadingImageView=0x7f0b004c;
    /**
     * loading_message holds entry 0x0000, the smallest value in the class; progressBar1 follows at
     * 0x0001 and bmapView at 0x0002.
     */
    public static final int loading_message=0x7f0b0000;
    public static final int location=0x7f0b00d6;
    public static final int location_button=0x7f0b009a;
    /**
     * login is entry 0x0006 here, while the drawable login is 0x7f020061 and the layout login is
     * 0x7f030024.
     */
    public static final int login=0x7f0b0006;
    public static final int login_button=0x7f0b0095;
    public static final int logincount=0x7f0b00e6;
    public static final int loginip=0x7f0b00e4;
    public static final int longtime=0x7f0b012f;
    public static final int lvGroup=0x7f0b005a;
    public static final int man=0x7f0b00d0;
    public static final int mans=0x7f0b0066;
    public static final int mapRelayout=0x7f0b0098;
    public static final int map_button=0x7f0b005e;
    public static final int map_search=0x7f0b007b;
    public static final int md_line=0x7f0b0149;
    public static final int md_linear=0x7f0b0029;
    public static final int messagelist=0x7f0b009b;
    public static final int mobile=0x7f0b0085;
    public static final int mobilenum=0x7f0b00d5;
    public static final int modification=0x7f0b002a;
    public static final int msgs=0x7f0b00e8;
    public static final int name=0x7f0b003b;
    public static final int name_layout=0x7f0b0039;
    public static final int nametext=0x7f0b003a;
    public static final int native1=0x7f0b010f;
    /**
     * nav_GridView (0x107) keeps its capital G and V in every reference; nav_viewpager (0x10a) and
     * nav_pagertitle (0x10b) are all lowercase.
     */
    public static final int nav_GridView=0x7f0b0107;
    public static final int nav_pagertitle=0x7f0b010b;
    public static final int nav_viewpager=0x7f0b010a;
    public static final int new_help=0x7f0b00af;
    public static final int newpassword=0x7f0b00aa;
    public static final int news_content=0x7f0b00c2;
    public static final int news_viewpager=0x7f0b0008;
    public static final int newscontent=0x7f0b00be;
    public static final int newsitemlayout=0x7f0b00b8;
    public static final int newslist=0x7f0b00c0;
    public static final int newstitle=0x7f0b00ba;
    public static final int newstype=0x7f0b0072;
    public static final int now=0x7f0b0155;
    public static final int oldpassword=0x7f0b00a9;
    public static final int open=0x7f0b0106;
    public static final int optionList=0x7f0b0133;
    /**
     * other, other_image_layout, other_on_off, otherlist, other_title and other_describe occupy
     * 0xc3 to 0xc8, six in a row.
     */
    public static final int other=0x7f0b00c3;
    public static final int other_describe=0x7f0b00c8;
    public static final int other_image_layout=0x7f0b00c4;
    public static final int other_on_off=0x7f0b00c5;
    public static final int other_recommend=0x7f0b00ae;
    public static final int other_title=0x7f0b00c7;
    public static final int otherlist=0x7f0b00c6;
    /**
     * page0 to page3 occupy entries 0x0a to 0x0d, right after point_page at 0x09.
     */
    public static final int page0=0x7f0b000a;
    public static final int page1=0x7f0b000b;
    public static final int page2=0x7f0b000c;
    public static final int page3=0x7f0b000d;
    public static final int parent_title_image=0x7f0b0112;
    public static final int parent_title_text=0x7f0b0111;
    public static final int passconfirm=0x7f0b00fa;
    public static final int password=0x7f0b00f9;
    public static final int password_et=0x7f0b0094;
    /**
     * paste, paste_image_layout, paste_on_off and pastewebview take 0xc9 to 0xcc, and ScrollView1
     * comes next at 0xcd.
     */
    public static final int paste=0x7f0b00c9;
    public static final int paste_image_layout=0x7f0b00ca;
    public static final int paste_on_off=0x7f0b00cb;
    public static final int pastewebview=0x7f0b00cc;
    public static final int pay=0x7f0b011a;
    public static final int person_content=0x7f0b0115;
    public static final int person_image_layout=0x7f0b0114;
    public static final int person_info=0x7f0b00d7;
    public static final int personexp_on_off=0x7f0b0158;
    public static final int personinfo=0x7f0b0113;
    public static final int personinfo_on_off=0x7f0b010d;
    public static final int personjob_on_off=0x7f0b0075;
    public static final int phone=0x7f0b0086;
    public static final int phpyun_share=0x7f0b00ad;
    public static final int point_page=0x7f0b0009;
    public static final int popdown=0x7f0b004b;
    public static final int popleft=0x7f0b0049;
    public static final int popright=0x7f0b004a;
    public static final int production=0x7f0b0148;
    public static final int proficiency=0x7f0b012c;
    public static final int proficiency_layout=0x7f0b012b;
    public static final int progressBar1=0x7f0b0001;
    /**
     * project, projectexp_image_layout, project_on_off, projectlist, projectdate, projectname,
     * projectsys, projecttitle and projectcontent fill 0xea to 0xf2, nine entries.
     */
    public static final int project=0x7f0b00ea;
    public static final int project_numresume=0x7f0b00a2;
    public static final int project_on_off=0x7f0b00ec;
    public static final int projectcontent=0x7f0b00f2;
    public static final int projectdate=0x7f0b00ee;
    public static final int projectexp=0x7f0b00a1;
    public static final int projectexp_image_layout=0x7f0b00eb;
    public static final int projectlist=0x7f0b00ed;
    public static final int projectname=0x7f0b00ef;
    public static final int projectsys=0x7f0b00f0;
    public static final int projecttitle=0x7f0b00f1;
    public static final int purpose=0x7f0b0073;
    public static final int purpose_content=0x7f0b0076;
    public static final int purpose_image_layout=0x7f0b0074;
    /**
     * purpose_numresume (0x9c) starts a run that ends at subjoin_numresume (0xa8), with skill,
     * workexp, projectexp, trainingexp and subjoin mixed in among the _numresume names, 13 entries
     * in all.
     */
    public static final int purpose_numresume=0x7f0b009c;
    public static final int qq=0x7f0b0088;
    public static final int questions=0x7f0b00b3;
    public static final int refresh=0x7f0b002c;
    public static final int registerip=0x7f0b00e5;
    public static final int remeberpassword=0x7f0b008f;
    public static final int repassword=0x7f0b00e9;
    public static final int replay=0x7f0b013c;
    public static final int replay_content=0x7f0b0100;
    public static final int reply=0x7f0b013d;
    public static final int report=0x7f0b0065;
    public static final int report_layout=0x7f0b00f8;
    public static final int require=0x7f0b0028;
    public static final int residence=0x7f0b0110;
    public static final int resume_select_listview=0x7f0b0108;
    public static final int resumeid=0x7f0b0103;
    public static final int resumuname=0x7f0b00f3;
    public static final int salary=0x7f0b006b;
    public static final int salary_layout=0x7f0b00f6;
    public static final int save=0x7f0b002f;
    public static final int scale=0x7f0b011d;
    public static final int sdate=0x7f0b003d;
    public static final int search=0x7f0b007e;
    public static final int search_condition_include=0x7f0b0099;
    public static final int searchlist=0x7f0b0080;
    public static final int select=0x7f0b001e;
    public static final int select_item_textview=0x7f0b011f;
    public static final int select_layout_size=0x7f0b0030;
    public static final int select_listview=0x7f0b0032;
    public static final int select_size=0x7f0b0031;
    public static final int selectall=0x7f0b001d;
    public static final int selectlayout=0x7f0b001c;
    public static final int sex=0x7f0b010c;
    /**
     * sexgroup, man and woman take the consecutive entries 0xcf, 0xd0 and 0xd1.
     */
    public static final int sexgroup=0x7f0b00cf;
    /**
     * shakeBg, shakeImgUp, shakeImgDown, down_image, shake_item, shake_title_bar and is_mute hold
     * 0x121 to 0x127; the camel-case names sit beside snake_case ones such as shake_button, and
     * each must be referenced with its exact spelling.
     */
    public static final int shakeBg=0x7f0b0121;
    public static final int shakeImgDown=0x7f0b0123;
    public static final int shakeImgUp=0x7f0b0122;
    public static final int shake_button=0x7f0b005d;
    public static final int shake_item=0x7f0b0125;
    public static final int shake_title_bar=0x7f0b0126;
    public static final int share=0x7f0b0020;
    public static final int shenqing_layout=0x7f0b00dd;
    public static final int shenqingshu=0x7f0b00de;
    public static final int shoucang_layout=0x7f0b00df;
    public static final int shoucangshu=0x7f0b00e0;
    public static final int showexp=0x7f0b0146;
    public static final int skill=0x7f0b009d;
    public static final int skill_numresume=0x7f0b009e;
    public static final int skill_on_off=0x7f0b0139;
    public static final int skilling=0x7f0b0130;
    public static final int skilllongtime=0x7f0b0131;
    public static final int skillname=0x7f0b012d;
    public static final int skilltype=0x7f0b012a;
    public static final int sort=0x7f0b00bf;
    public static final int sorticon=0x7f0b0058;
    public static final int sortname=0x7f0b0059;
    public static final int specialty=0x7f0b0054;
    public static final int specialty_image_layout=0x7f0b0138;
    public static final int specialtyskill=0x7f0b0137;
    public static final int start_layout=0x7f0b003c;
    public static final int subjoin=0x7f0b00a7;
    public static final int subjoin_numresume=0x7f0b00a8;
    public static final int submit=0x7f0b00fe;
    public static final int sundry_listview=0x7f0b0037;
    public static final int sure=0x7f0b00ab;
    public static final int sure_button=0x7f0b005b;
    public static final int system_set=0x7f0b00ac;
    public static final int terms=0x7f0b00fd;
    public static final int text_item=0x7f0b0034;
    public static final int time_layout=0x7f0b012e;
    public static final int tinyresumelist=0x7f0b0144;
    public static final int title=0x7f0b0004;
    public static final int title_layout=0x7f0b0038;
    public static final int title_text=0x7f0b00b6;
    public static final int top=0x7f0b0101;
    public static final int touxiang=0x7f0b0102;
    /**
     * train, train_image_layout, train_on_off, trainlist, trainname, traindate, traintitle and
     * traincontent take entries 0x14d to 0x154 in that order, the same eight-part pattern the cert
     * ids use at 0x10 to 0x17.
     */
    public static final int train=0x7f0b014d;
    public static final int train_image_layout=0x7f0b014e;
    public static final int train_numresume=0x7f0b00a5;
    public static final int train_on_off=0x7f0b014f;
    public static final int traincontent=0x7f0b0154;
    public static final int traindate=0x7f0b0152;
    public static final int trainingexp=0x7f0b00a4;
    public static final int trainlist=0x7f0b0150;
    public static final int trainname=0x7f0b0151;
    public static final int traintitle=0x7f0b0153;
    public static final int tv_city=0x7f0b011c;
    public static final int tv_com=0x7f0b011e;
    public static final int tv_edu=0x7f0b0069;
    public static final int tv_industry=0x7f0b0117;
    public static final int tv_job=0x7f0b0119;
    public static final int tv_linktel=0x7f0b006e;
    public static final int tv_pay=0x7f0b011b;
    public static final int tv_title=0x7f0b0019;
    public static final int type=0x7f0b0079;
    public static final int type_layout=0x7f0b00f7;
    public static final int update_check=0x7f0b00b0;
    public static final int update_progress=0x7f0b0136;
    public static final int updatetime=0x7f0b0104;
    public static final int user_feedback=0x7f0b00b2;
    public static final int useremail=0x7f0b00db;
    public static final int usermobile=0x7f0b00e3;
    public static final int username=0x7f0b00ce;
    public static final int username_content=0x7f0b013b;
    public static final int username_et=0x7f0b0093;
    public static final int userphoto=0x7f0b00d8;
    public static final int usertime=0x7f0b00da;
    public static final int viewGroup=0x7f0b0129;
    public static final int viewcontant=0x7f0b0128;
    public static final int woman=0x7f0b00d1;
    public static final int workcontent=0x7f0b015e;
    public static final int workdate=0x7f0b015a;
    public static final int workdepartment=0x7f0b015c;
    public static final int workexp=0x7f0b009f;
    /**
     * workexp_image_layout begins entries 0x157 to 0x15e, which continue through personexp_on_off,
     * workexplist, workdate, workname, workdepartment, worktitle and workcontent; workexp itself
     * is 0x9f, outside this run.
     */
    public static final int workexp_image_layout=0x7f0b0157;
    public static final int workexp_numresume=0x7f0b00a0;
    public static final int workexplist=0x7f0b0159;
    public static final int workname=0x7f0b015b;
    public static final int worktitle=0x7f0b015d;
    /**
     * The footer ids take 0x15f to 0x161 and the header ids 0x162 to 0x167, nine entries in all;
     * xlistview_footer_progressbar is 0x160, yet it is listed after xlistview_footer_hint_textview
     * at 0x161.
     */
    public static final int xlistview_footer_content=0x7f0b015f;
    public static final int xlistview_footer_hint_textview=0x7f0b0161;
    public static final int xlistview_footer_progressbar=0x7f0b0160;
    public static final int xlistview_header_arrow=0x7f0b0166;
    public static final int xlistview_header_content=0x7f0b0162;
    public static final int xlistview_header_hint_textview=0x7f0b0164;
    public static final int xlistview_header_text=0x7f0b0163;
    /**
     * xlistview_header_time (0x165) is listed before xlistview_header_progressbar (0x167) although
     * 'p' sorts before 't'; the order of the fields has no effect on their values.
     */
    public static final int xlistview_header_time=0x7f0b0165;
    public static final int xlistview_header_progressbar=0x7f0b0167;
    public static final int yincang=0x7f0b0043;
}
