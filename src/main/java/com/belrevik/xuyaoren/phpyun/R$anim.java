/*
 * Maps five animation resource names to int identifiers with type byte 0x04 and indexes 0 through
 * 4, in name order.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$anim {
    public static final int fade=0x7f040000;
    public static final int hold=0x7f040001;
    public static final int in_righttoleft=0x7f040002;
    public static final int out_lefttoright=0x7f040003;
    public static final int progress_round=0x7f040004;
}
