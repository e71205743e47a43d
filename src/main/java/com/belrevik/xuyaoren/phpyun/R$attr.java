/*
 * Declares no constants, because no attribute resources are listed and the body is empty.
 */
package com.belrevik.xuyaoren.phpyun;

public final class R$attr {
}
