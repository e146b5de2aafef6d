/*
 * Keeps the stored AidParameter entries in one shared instance, along with a needUpdate flag that
 * is saved after the list. It also finds the entry for a card's AID: entries marked for whole
 * matching are tried first, and entries marked for prefix matching only if none of them hits.
 */
package com.landicorp.pbocengine.parameter;

import com.landicorp.android.eptapi.utils.BytesUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class AidParameterManager extends ParameterManager<AidParameter> {
	private static final String TAG = "AidParameterManager";

	private static AidParameterManager instance = new AidParameterManager();
	/**
	 * Starts true, and each change is written to the file at once through sync.
	 */
	private boolean needUpdate = true; // 是否需要更新AID参数

	private AidParameterManager() {
	}

	public static AidParameterManager getInstance() {
		return instance;
	}
	
	@Override
	public boolean init(String filePath) {
		return super.init(filePath);
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	@Override
	public void loadOtherData(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		// Because the saved flag is set through setNeedUpdate, loading it also calls sync, which
		// rewrites the file with what was just read.
		setNeedUpdate((Boolean) ois.readObject());
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
		sync();
	}

	@Override
	public void syncOtherData(ObjectOutputStream oos) throws IOException {
		oos.writeObject(isNeedUpdate());
	}

	@Override
	public AidParameter find(final byte[] id) {
		// 先使用全匹配方式查找,若找到法返回 否则进行部分匹配查找
		// 若都找不到则返回空指针
		class WholeFinder implements BaseParameterManager.EachHandler<AidParameter> {
			private AidParameter result;

			public AidParameter getResult() {
				return result;
			}

			@Override
			public boolean handle(AidParameter ap) {
				// Needs the stored AID and id to be equal byte for byte; returning false stops
				// foreach at the first hit.
				if (ap.getPartSelect() == 0x00) {
					if (Arrays.equals(ap.getAID(), id)) { // 全匹配
						result = ap;
						return false;
					}
				}
				return true;
			}
		}
		WholeFinder handler = new WholeFinder();
		foreach(handler);
		if (handler.getResult() != null) {
			return handler.getResult();
		}
		class PartFinder implements BaseParameterManager.EachHandler<AidParameter> {
			private AidParameter result;

			public AidParameter getResult() {
				return result;
			}

			@Override
			public boolean handle(AidParameter ap) {
				// Compares the stored AID with the same number of leading bytes of id: a stored
				// 5-byte A000000333 matches id A000000333010101.
				if (ap.getPartSelect() == 0x01) {
					if (Arrays.equals(
							ap.getAID(),
							BytesUtil.subBytes(id, 0, ap.getAID().length))) { // 部分匹配
						result = ap;
						return false;
					}
				}
				return true;
			}
		}
		PartFinder handler1 = new PartFinder();
		foreach(handler1);
		return handler1.getResult();
	}

	@Override
	public byte[] getParameterId(AidParameter param) {
		return param.getAID();
	}

	@Override
	public String getLogTag() {
		return TAG;
	}
}
