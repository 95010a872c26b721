// Stand-in for the sign-in SDK's wake-up record, which the game's sign-in SDK provides.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
