/*
 * Keeps a plain-text error log at myErrorlog.txt inside a 错误日志Log folder of external storage:
 * write appends titled entries, readString returns the whole file, and delFile removes it. Each
 * method builds the same path on its own, so a change to the folder or file name must be made in
 * all three.
 */
package com.telnora.lib.trade.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

//读写日志
public class LogUtil {
	/** 删除日志文件
	 */
	public static  void delFile(){
		// Unlike write, this does no mount check, and a missing file is simply left alone.
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"错误日志Log";
		File file  = new File(filePath+"/myErrorlog.txt");
		if (file.isFile()) {
			file.delete();
		}
		file.exists();
	}

	/**
	 * 读日志
	 */
	public static  String readString() {
       String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"错误日志Log";
		try {
			try {
				String encoding = "UTF-8";
				File file  = new File(filePath+"/myErrorlog.txt");
				InputStreamReader  isr = new InputStreamReader(new FileInputStream(file),encoding);
				BufferedReader br = new BufferedReader(isr);
				String s = "";
				String fileContent = ""   ;
				try {
					// Each line gets a newline added back, so an empty file yields "" and a
					// missing or unreadable file yields null.
					while ((s = br.readLine()) != null) {
						fileContent +=s + "\n";
					}
				} finally {
					br.close();
				}
				return  fileContent ;
			}catch (Exception e){
				e.printStackTrace();
				return  null;
			}

		} catch (Throwable throwable) {
			return  null;
		}
	}

	/***
	 * 写入日志
	 * @param title 标题
	 * @param content 内容
	 */
	public static void write(String title, String  content) {
		//检查SDCard的状态
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String path=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"错误日志Log";
			Log.v("log_path",path+File.separator+"myErrorlog.txt");
			File desDir=new File(path);
			if(!desDir.exists())
				desDir.mkdirs();
			try{
				// The file is opened in append mode, so each call adds one entry: "title: ", then
				// the content, then a blank line.
				FileWriter fw=new FileWriter(path+File.separator+"myErrorlog.txt", true);
				fw.write(title+": \n");
				fw.write(content+"\n");
				fw.write("\n");
				fw.close();
			}
			catch(IOException e){
				// A failed write is only logged, and the caller is not told.
				Log.e("crash handler", "load file failed...", e.getCause());
			}
		}
	}
}
