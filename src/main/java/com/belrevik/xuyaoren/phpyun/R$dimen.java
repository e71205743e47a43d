/*
 * Maps two dimension resource names to int identifiers with type byte 0x06 and indexes 0 and 1.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f060000;
    public static final int activity_vertical_margin=0x7f060001;
}
