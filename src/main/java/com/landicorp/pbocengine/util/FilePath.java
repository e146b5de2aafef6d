/*
 * Builds paths under external storage: getEMVLogPath creates the EMVLog directory there if needed
 * and returns a log file path named by the current time.
 */
package com.landicorp.pbocengine.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FilePath {

	private FilePath(){}
	private final static String EMV_LOG="EMVLog";
	
	@SuppressLint("SimpleDateFormat")
	public static String getEMVLogPath(){
		File file = new File(getSDCardPath()+ File.separator+EMV_LOG);
		if (!file.exists()) {
			file.mkdirs();
		}
        // The name has second resolution, so calls within the same second return the same path.
        return  	file+ File.separator+new SimpleDateFormat(
				"yyyyMMddHHmmss").format(new Date())+".log";

	}
	
	public static String getSDCardPath(){
		return   Environment.getExternalStorageDirectory().getPath();
	}
}
