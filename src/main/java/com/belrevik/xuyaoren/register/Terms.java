package com.belrevik.xuyaoren.register;

import android.app.Activity;

public class Terms extends Activity{
}
