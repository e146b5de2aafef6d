package in.fenmevan.nearbymerchant.print;

import com.cyrabex.essential.exception.BaseException;

/**
 * 打印异常
 */
public class PrintException extends BaseException{
    /**
     * 构造函数
     * @param message 问题描述
     * @param cause 异常引起原因
     */
    public PrintException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 构造函数
     * @param message 问题描述
     */
    public PrintException(String message) {
        super(message);
    }
}
