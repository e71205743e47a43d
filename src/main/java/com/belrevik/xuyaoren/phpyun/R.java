package com.belrevik.xuyaoren.phpyun;

public final class R {

}
