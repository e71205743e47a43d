/*
 * Maps eight style and theme names to int identifiers with type byte 0x09 and indexes 0 to 7.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$style {
    /**
     * AnimationFade is listed first by name, yet it has index 7, the highest; AppBaseTheme holds
     * index 0.
     */
    public static final int AnimationFade=0x7f090007;
    public static final int AppBaseTheme=0x7f090000;
    public static final int AppTheme=0x7f090001;
    public static final int CustomCheckboxTheme=0x7f090002;
    public static final int CustomDialog=0x7f090003;
    public static final int CustomProgressDialog=0x7f090004;
    public static final int MyTheme=0x7f090006;
    public static final int ResumeDialog=0x7f090005;
}
