/*
 * Compares byte-array parameter IDs by content, so separate arrays with equal bytes match.
 */
package com.landicorp.pbocengine.parameter;

import java.util.Arrays;

/**
 * 参数管理类
 */
public abstract class ParameterManager<T> extends BaseParameterManager<byte[], T> {

    @Override
    public boolean equals(byte[] id1, byte[] id2) {
        return Arrays.equals(id1, id2);
    }

}
