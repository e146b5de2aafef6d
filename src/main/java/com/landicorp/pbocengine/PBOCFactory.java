/*
 * Hands out one shared PBOCEngineImpl, built on first use, and sets up the parameter directory
 * through init.
 */
package com.landicorp.pbocengine;

import android.content.Context;

import com.landicorp.pbocengine.parameter.PBOCParameterManager;
import com.landicorp.pbocengine.pboc.PBOCEngineImpl;

public class PBOCFactory {
	
	/**
	 * volatile lets the double-checked creation in getDefault publish a fully built engine to
	 * other threads.
	 */
	private static volatile PBOCEngine sEngine;

	public static PBOCEngine getDefault() {
		if (sEngine == null) {
			synchronized (PBOCFactory.class) {
				if (sEngine == null) {
					sEngine = new PBOCEngineImpl();
				}
			}
		}
		return sEngine;
	}

	public static void init(Context context) {
		// 初始化参数目录
		PBOCParameterManager.me().init(context);
	}

}
