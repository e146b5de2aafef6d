/*
 * Keeps a list of parameters of type T, identified by keys of type K, in memory. It stores them in
 * one file as a version string, then the list, then whatever the subclass writes. Subclasses
 * supply how ids are taken and compared and how their extra data is read and written. init must
 * run first because only init assigns the list: before that, add, find and the other list methods
 * throw NullPointerException, while foreach, isEmpty and sync cope with the null list. Changes
 * stay in memory until sync rewrites the file.
 */
package com.landicorp.pbocengine.parameter;

import com.landicorp.pbocengine.util.FileSynchronizer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseParameterManager<K,T> {
	public interface EachHandler<T> {
		boolean handle(T param);
	}

	private String version;
	private List<T> paramList;
	public abstract K getParameterId(T param);
	public abstract boolean equals(K id1, K id2);
	private String filePath;

	/**
	 * Replaces the first entry whose id equals that of param and returns the entry it replaced;
	 * otherwise it appends param and returns null. This keeps ids unique as long as entries are
	 * added only here.
	 */
	public T add(T param) {
		final K id = getParameterId(param);
		for (int i = 0; i < paramList.size(); i++) {
			final T p1 = paramList.get(i);
			if (equals(id, getParameterId(p1))) {
				return paramList.set(i, param);
			}
		}
		paramList.add(param);
		return null;
	}

	public void deleteAll() {
		paramList.clear();
	}

	/**
	 * Removes only the first matching entry, and reports whether one was found.
	 */
	public boolean deleteById(K id) {
		for (int i = 0; i < paramList.size(); i++) {
			final T p1 = paramList.get(i);
			if (equals(id, getParameterId(p1))) {
				paramList.remove(i);
				return true;
			}
		}
		return false;
	}

	public T find(K id) {
		for (int i = 0; i < paramList.size(); i++) {
			final T p1 = paramList.get(i);
			if (equals(id, getParameterId(p1))) {
				return paramList.get(i);
			}
		}
		return null;
	}

	public int findIndex(K id) {
		for (int i = 0; i < paramList.size(); i++) {
			final T p1 = paramList.get(i);
			if (equals(id, getParameterId(p1))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 遍历参数, handler返回false时停止
	 * 
	 * @return 遍历完成返回true; 被handler中止返回false
	 */
	public boolean foreach(BaseParameterManager.EachHandler<T> handler) {
		// Before init the list is null, and that counts as an empty list walked to the end.
		if (paramList == null) {
			return true;
		}
		for (T e : paramList) {
			if (!handler.handle(e)) {
				return false;
			}
		}
		return true;
	}

	public T get(int index) {
		return paramList.get(index);
	}

	public List<T> getData() {
		return paramList;
	}

	/**
	 * 读取日志标签
	 */
	public abstract String getLogTag();

	public String getVersion() {
		return version;
	}

	/**
	 * 初始化Manager 检查文件的合法性
	 * 
	 * @param filePath
	 *            文件地址
	 */
	public boolean init(String filePath) {
		FileInputStream fis = null;
		try {
			this.filePath = filePath;
			fis = new FileInputStream(filePath);
			BufferedInputStream bis = new BufferedInputStream(fis);
			ObjectInputStream ois = new ObjectInputStream(bis);
			// The read order must match sync's write order: version, list, then the subclass's
			// data.
			version = (String) ois.readObject();
			final List<T> data = (List<T>) ois.readObject();
			if(data == null){
				paramList = new ArrayList<T>();
			}
			else{
				paramList = data;
			}
			this.loadOtherData(ois);
			return true;
		} 
		catch (StreamCorruptedException e) {
			e.printStackTrace();
			version = "";
			paramList = new ArrayList<T>();
		}
		catch (FileNotFoundException e){
			version = "";
			paramList = new ArrayList<T>();
		
		} 
		catch (IOException e) {
			e.printStackTrace();
			version = "";
			paramList = new ArrayList<T>();
		} 
		catch (ClassNotFoundException e) {
			e.printStackTrace();
			version = "";
			paramList = new ArrayList<T>();
		} 
		finally {
			closeQuietly(fis);
		}
		//删除有问题文件
		new File(filePath).delete();
		return false;
	}

	public abstract void loadOtherData(ObjectInputStream ois) throws IOException,
			ClassNotFoundException;
	
	public boolean isEmpty() {
		return paramList == null || paramList.isEmpty();
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 排序
	 */
	public void sort(Comparator<T> c) {
		Collections.sort(paramList, c);
	}
	
	public abstract void syncOtherData(ObjectOutputStream oos) throws IOException;
	
	/**
	 * Returns false before init, when the list is still null and filePath is unset.
	 */
	public boolean sync() {
		if(paramList == null){
			return false;
		}
		FileOutputStream fos = null;
		try {
			FileSynchronizer fileSynchronizer = new FileSynchronizer(filePath);
			// The file is written between fileSynchronizer.mark() and fileSynchronizer.sync(), and
			// sync() is reached only after every object has been written, flushed and forced to
			// storage.
			fileSynchronizer.mark();

			fos = new FileOutputStream(filePath);
			ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(fos));

			oos.writeObject(version);
			oos.writeObject(paramList);
			this.syncOtherData(oos);

			// 若能过同步到物理设备, 则通过;若无,则返回false
			oos.flush();
			// Forces the bytes to the storage device; any IOException up to this point makes sync
			// return false.
			fos.getFD().sync();

			oos.close();
			fos.close();

			fileSynchronizer.sync();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}
		return false;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
