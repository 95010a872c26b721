// Stand-in for the sign-in SDK's login record, which the game's sign-in SDK provides: a flag, a
// message and the platform.
package com.tencent.ysdk.module.user;

public class UserLoginRet {

    public int flag;
    public String msg;
    public int platform;
}
