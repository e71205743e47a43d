/*
 * Declares no members, so all its behaviour comes from BaseActivity.
 */
package com.belrevik.xuyaoren.login;

import com.belrevik.xuyaoren.util.BaseActivity;

public class FindPassword extends BaseActivity {

}
