package com.cyrabex.essential.utils;

import java.util.Objects;

public class AssertUtil {

    /**
     * 验证不为空
     *
     * @param t 源
     * @param message log
     */
    public static void checkNotNull(Object t, String message) {
        Objects.requireNonNull(t, message);
    }
}
