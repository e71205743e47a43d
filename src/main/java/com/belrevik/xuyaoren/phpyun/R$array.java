/*
 * Maps four array resource names to int identifiers with type byte 0x07 and indexes 0 to 3.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$array {
    public static final int edu=0x7f070000;
    public static final int married=0x7f070001;
    public static final int sex=0x7f070002;
    public static final int workexp=0x7f070003;
}
