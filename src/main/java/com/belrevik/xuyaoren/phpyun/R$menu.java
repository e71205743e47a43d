/*
 * Maps two menu resource names to int identifiers with type byte 0x0a and indexes 0 and 1.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$menu {
    public static final int main=0x7f0a0000;
    public static final int options_menu=0x7f0a0001;
}
