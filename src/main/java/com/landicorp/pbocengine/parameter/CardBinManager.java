/*
 * Keeps a list of string prefixes in one shared instance, each prefix serving as its own id. It
 * checks card numbers against them and saves a needUpdate flag after the list.
 */
package com.landicorp.pbocengine.parameter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CardBinManager extends BaseParameterManager<String, String> {
	private static CardBinManager instance = new CardBinManager();
	private boolean needUpdate = true;

	private CardBinManager() {
	}

	public static CardBinManager getInstance() {
		return instance;
	}

	public boolean hasCard(final String cardPan) {
		// foreach returns false once a prefix matches, so the negation gives true: prefix 622848
		// matches the pan 6228480012345678. An empty or uninitialised list gives false.
		return !foreach(new BaseParameterManager.EachHandler<String>() {
			@Override
			public boolean handle(String param) {
				return !cardPan.startsWith(param);
			}
		});
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	@Override
	public void loadOtherData(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		this.setNeedUpdate((Boolean) ois.readObject());
	}

	/**
	 * Each change is saved at once, and loadOtherData also comes through here, so loading rewrites
	 * the file.
	 */
	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
		this.sync();
	}

	@Override
	public void syncOtherData(ObjectOutputStream oos) throws IOException {
		oos.writeObject(this.isNeedUpdate());
	}

	@Override
	public boolean equals(String id1, String id2) {
		return id1.equals(id2);
	}

	@Override
	public String getLogTag() {
		return "CardBinManager";
	}

	@Override
	public String getParameterId(String param) {
		return param;
	}

}
