/*
 * Reads the device's product state through a native call and provides logging helpers for
 * messages, byte arrays and tab indents. The static initializer runs once, on first use of the
 * class: it loads the native library, then runs a package query and logs the version it reports.
 */
package com.landicorp.security.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Utils {
	public final static int PS_MANU = 0;
	public final static int PS_NORMAL = 1;
	public final static int PS_REPAIR = 2;
	public final static int PS_MOCKUP = 3;
	
	private final static String TAG = "SecurityUtils";
	
	private native static int getProductState_native();
	
	/**
	 * Returns -1, which matches none of the PS_ codes, if the native call throws an Exception.
	 */
	public static int getProductState(){
		try{
			return getProductState_native();
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}
	
	public static void logDebug(String str){
			Log.d(TAG, str);
	}
	
	public static String convertProductStateToStr(int ps){
		switch(ps){
		case PS_MANU:
			return "manu";
		case PS_MOCKUP:
			return "mockup";
		case PS_NORMAL:
			return "normal";
		case PS_REPAIR:
			return "repair";
		default:
			return "unknown state : " + ps;
		}
	}
	
	/**
	 * Logs one line per byte, so {10, -1} gives 0x0a and then 0xff; a null array logs the word
	 * null once.
	 */
	public static final void dumpByteArray(String tag, byte[] b, int indentCount){
		String indent = "";
		for(int i = 0; i < indentCount; i++){
			indent = indent + "\t";
		}
		
		if(b == null){
			Log.d(tag, indent + "null");
		}else{
			for(int i = 0; i < b.length; i++){
				Log.d(tag, indent + String.format("0x%02x, ", b[i]));
			}
		}
	}
	
	/**
	 * Caps the indent at 16 tabs; zero or a negative length gives an empty string.
	 */
	public static String getIndentStr(int indentLen){
		String indent = "";
		if(indentLen >= 16){
			indentLen = 16;
		}
		
		for(int i = 0; i < indentLen; i++){
			indent = indent + "\t";
		}
		
		return indent;
	}
	
	static{	
		logDebug("to load native lib.");
		
		// A load failure is only logged, so the class still initializes and the error surfaces at
		// the first native call.
		try{
			System.loadLibrary("_framework_security_ext");
		}catch(UnsatisfiedLinkError e){
			Log.e(TAG, "can not load native lib.");
		}
		
		// Log the installed fse_jni package version
		Process process = null;
		BufferedReader bufferedReader = null;
		try {
			// Logs the text after the first line that starts with "Version: "; if no line has that
			// prefix, nothing is logged.
			process = Runtime.getRuntime().exec("/usr/bin/PackageManager info fse_jni");
			bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "GB2312"));

			for (String line = null; (line = bufferedReader.readLine()) != null; ) {
				if(line.startsWith("Version: ")){
					logDebug("Utils get fse jni version :" + line.substring("Version: ".length()));
					break;
				}
			}
		}
		catch (IOException e){
		    e.printStackTrace(); 
		}
		finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
	}
}
