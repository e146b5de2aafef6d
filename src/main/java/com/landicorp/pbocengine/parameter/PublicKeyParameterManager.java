/*
 * Holds CA public keys in one shared instance, each keyed by a six-byte ID made from its five-byte
 * RID plus its index byte. It also keeps a needUpdate flag, which it writes with syncOtherData and
 * reads back with loadOtherData; each change to the flag calls sync().
 */
package com.landicorp.pbocengine.parameter;

import com.landicorp.android.eptapi.emv.data.PublicKeyInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * CA公钥管理类
 * ID=RID+Index
 */
public class PublicKeyParameterManager extends ParameterManager<PublicKeyInfo> {
    private static final String TAG = "PublicKeyParameterManager";
    private static PublicKeyParameterManager instance = new PublicKeyParameterManager();

    public static PublicKeyParameterManager getInstance() {
        return instance;
    }

    private PublicKeyParameterManager() {
    }

    private boolean needUpdate = true;

    /**
     * Copies rid[0..4] into the ID and puts index in byte 5; for example, a five-byte RID with
     * index 0x08 gives six bytes ending in 0x08. A rid shorter than five bytes makes arraycopy
     * throw.
     */
    public static byte[] makeParameterId(byte[] rid, byte index) {
        byte[] id = new byte[6];
        System.arraycopy(rid, 0, id, 0, 5);
        id[5] = index;
        return id;
    }

    @Override
    public byte[] getParameterId(PublicKeyInfo parameter) {
        return makeParameterId(parameter.getRid(), parameter.getIndex());
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    public boolean deleteByAID(byte[] aid) {
        List<PublicKeyInfo> parameters = getData();
        if (parameters == null)
            return false;

        boolean deleted = false;
        // i advances only when nothing was removed, because remove(i) shifts the next key into
        // slot i; aid must equal the whole RID byte for byte.
        for (int i = 0; i < parameters.size(); ) {
            PublicKeyInfo parameter = parameters.get(i);
            if (Arrays.equals(parameter.getRid(), aid)) {
                parameters.remove(i);
                deleted = true;
                continue;
            }
            i++;
        }
        return deleted;
    }

    @Override
    public boolean init(String path) {
        return super.init(path);
    }
    public boolean isNeedUpdate() {
        return needUpdate;
    }

    @Override
    public void loadOtherData(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Reads one Boolean, matching the single object that syncOtherData writes.
        setNeedUpdate((Boolean) in.readObject());
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        sync();
    }

    @Override
    public void syncOtherData(ObjectOutputStream out) throws IOException {
        // The boolean is boxed to Boolean here, which is the type loadOtherData casts it back to.
        out.writeObject(isNeedUpdate());
    }
}
