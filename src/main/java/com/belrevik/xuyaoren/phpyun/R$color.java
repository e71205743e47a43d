/*
 * Maps five color resource names to int identifiers with type byte 0x05 and indexes 0 to 4.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$color {
    public static final int black=0x7f050001;
    public static final int job_text_color=0x7f050003;
	public static final int listview_item_pressed=0x7f050004;
    public static final int pressed=0x7f050002;
    /**
     * white holds index 0 and black index 1, so the indexes here follow neither line order nor
     * name order.
     */
    public static final int white=0x7f050000;
}
