/*
 * Keeps the push body as one raw string, left for callers to parse.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 透传推送的外层，msg为推送内容
 */
public class QFPushEntity {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
