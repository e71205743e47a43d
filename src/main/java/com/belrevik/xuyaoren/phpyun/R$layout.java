/*
 * Maps each layout resource name to the int identifier passed to calls such as setContentView or
 * LayoutInflater.inflate. Values have the form 0x7f03NNNN, and the entry indexes run without gaps
 * from 0x00 at activity_loading to 0x65 at xlistview_header, in the same order as the fields,
 * which makes 102 layouts. Field order follows character codes, so digits and '_' sort before
 * lowercase letters.
 */
package com.belrevik.xuyaoren.phpyun;

/**
 * In the list as it stands, each value equals 0x7f030000 plus the field's zero-based position; for
 * example, login is at position 36, and 0x24 is 36, so it is 0x7f030024.
 */
public final class R$layout {
    public static final int activity_loading=0x7f030000;
    public static final int activity_locationoverlay=0x7f030001;
    /**
     * activity_main is entry 0x02 because activity_loading and activity_locationoverlay sort
     * before it letter by letter.
     */
    public static final int activity_main=0x7f030002;
    public static final int applylist=0x7f030003;
    public static final int cert=0x7f030004;
    public static final int certitem=0x7f030005;
    public static final int city=0x7f030006;
    public static final int comcontent=0x7f030007;
    public static final int companyregister=0x7f030008;
    /**
     * condition (0x09) precedes conditions (0x0a), and conditionselect (0x0b) precedes
     * conditionselects (0x0c), because a name sorts before any longer name that begins with it.
     */
    public static final int condition=0x7f030009;
    public static final int conditions=0x7f03000a;
    public static final int conditionselect=0x7f03000b;
    public static final int conditionselects=0x7f03000c;
    public static final int consult_list=0x7f03000d;
    public static final int creatework=0x7f03000e;
    public static final int custom_text_view=0x7f03000f;
    public static final int customprogressdialog=0x7f030010;
    public static final int eduexp=0x7f030011;
    public static final int eduexpitem=0x7f030012;
    public static final int famouscom=0x7f030013;
    public static final int griditem=0x7f030014;
    public static final int griditem1=0x7f030015;
    public static final int group_list=0x7f030016;
    public static final int issueconsult=0x7f030017;
    public static final int job_pop=0x7f030018;
    public static final int jobcontent=0x7f030019;
    public static final int jobinfomation=0x7f03001a;
    public static final int jobpurpose=0x7f03001b;
    public static final int jobsearch=0x7f03001c;
    public static final int keyword=0x7f03001d;
    public static final int link=0x7f03001e;
    public static final int listnameinfo=0x7f03001f;
    /**
     * loading, loading1, loading2 and loading3 hold 0x20 to 0x23; a view id is also named
     * loading1, but its value is 0x7f0b008b.
     */
    public static final int loading=0x7f030020;
    public static final int loading1=0x7f030021;
    public static final int loading2=0x7f030022;
    public static final int loading3=0x7f030023;
    public static final int login=0x7f030024;
    /**
     * main1 (0x25) sorts before mainlogin (0x26) because the digit '1' has a lower character code
     * than 'l'.
     */
    public static final int main1=0x7f030025;
    public static final int mainlogin=0x7f030026;
    public static final int mainlogin1=0x7f030027;
    public static final int mapsearch=0x7f030028;
    public static final int messagelist=0x7f030029;
    public static final int modification=0x7f03002a;
    public static final int modificationpassword=0x7f03002b;
    public static final int moreoptions=0x7f03002c;
    public static final int moreoptions_dialog=0x7f03002d;
    public static final int my_apply=0x7f03002e;
    public static final int newsclassitem=0x7f03002f;
    public static final int newscontent=0x7f030030;
    public static final int newslist=0x7f030031;
    public static final int newslistitem=0x7f030032;
    public static final int other=0x7f030033;
    public static final int otheritem=0x7f030034;
    public static final int pasteresume=0x7f030035;
    public static final int personcenter=0x7f030036;
    public static final int personserver=0x7f030037;
    public static final int projectexp=0x7f030038;
    public static final int projectexpitem=0x7f030039;
    public static final int purpose=0x7f03003a;
    public static final int register=0x7f03003b;
    public static final int register1=0x7f03003c;
    public static final int repassword=0x7f03003d;
    public static final int replay=0x7f03003e;
    public static final int resume_fragment=0x7f03003f;
    public static final int resume_fragment1=0x7f030040;
    /**
     * resume_select (0x41) sorts before resumecenter (0x42) because '_' (0x5f) is below 'c'
     * (0x63).
     */
    public static final int resume_select=0x7f030041;
    public static final int resumecenter=0x7f030042;
    public static final int resumecontent=0x7f030043;
    /**
     * resumecontent11 (0x44) comes before resumecontent_parent (0x45) because the digit '1' (0x31)
     * is below '_' (0x5f).
     */
    public static final int resumecontent11=0x7f030044;
    public static final int resumecontent_parent=0x7f030045;
    public static final int resumecontent_person=0x7f030046;
    public static final int search_condition=0x7f030047;
    public static final int select_item=0x7f030048;
    public static final int serp=0x7f030049;
    public static final int serplist=0x7f03004a;
    public static final int shake_activity=0x7f03004b;
    public static final int shark=0x7f03004c;
    public static final int shouyeview=0x7f03004d;
    public static final int skill=0x7f03004e;
    public static final int skillitem=0x7f03004f;
    public static final int skilllist=0x7f030050;
    public static final int softupdate_progress=0x7f030051;
    public static final int specialtyskill=0x7f030052;
    public static final int sundry_list=0x7f030053;
    public static final int sundry_list_item=0x7f030054;
    public static final int sundrycontent=0x7f030055;
    public static final int testpassworf=0x7f030056;
    public static final int ticking=0x7f030057;
    public static final int tinyrecruitcontent=0x7f030058;
    public static final int tinyrecruititem=0x7f030059;
    public static final int tinyresume=0x7f03005a;
    public static final int tinyresumecontent=0x7f03005b;
    public static final int tinyresumeitem=0x7f03005c;
    public static final int train=0x7f03005d;
    public static final int trainitem=0x7f03005e;
    public static final int update_dialog=0x7f03005f;
    public static final int userlogin=0x7f030060;
    public static final int userregister=0x7f030061;
    public static final int workexp=0x7f030062;
    public static final int workexpitem=0x7f030063;
    /**
     * xlistview_footer (0x64) and xlistview_header (0x65) are the last two entries, 100 and 101 in
     * decimal, so the class holds 102 layouts.
     */
    public static final int xlistview_footer=0x7f030064;
    public static final int xlistview_header=0x7f030065;
}
