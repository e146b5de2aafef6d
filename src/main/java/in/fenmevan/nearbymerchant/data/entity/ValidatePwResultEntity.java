/*
 * Exposes the check's outcome as one public string field, unparsed.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 校验密码的结果
 */
public class ValidatePwResultEntity {
    public String result;
}
