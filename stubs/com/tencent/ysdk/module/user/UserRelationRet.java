// Stand-in for the sign-in SDK's relation record, which the game's sign-in SDK provides.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
