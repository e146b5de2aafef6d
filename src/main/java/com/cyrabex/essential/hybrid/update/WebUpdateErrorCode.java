/*
 * Negative codes giving the cause of a failed web package update.
 */
package com.cyrabex.essential.hybrid.update;

public class WebUpdateErrorCode {

    public static final int CODE_PARAM_ERROR = -1;                  //参数错误

    public static final int CODE_UNZIP_FAIL = -2;                   //解压包失败

    public static final int CODE_DOWN_LOAD_ERROR = -4;              //下载错误
}
