/*
 * Process-wide registry of TitanService plugins, created once from the application context. On
 * construction it loads each listed class name from the app's own APK. It registers a lazy,
 * caching factory, keyed by fully qualified class name, for every class that is a TitanService.
 * requireService looks up that factory and builds the single instance on first use.
 * getServiceBlocking and getService then check liveness and start the service if needed. Two probe
 * methods query a system binder service through reflection on ServiceManager.
 */
package titan.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.IBinder;
import android.os.Parcel;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import titan.android.core.ParamNonNull;
import titan.android.core.TitanService;
import titan.android.util.Logger;

public class TitanContext {
	/**
	 * Load order follows this list; a name that is not found in the APK is skipped without any
	 * log.
	 */
	public static final List<String> serviceClassNames = new ArrayList<String>();
	
	//titan feature id
	public static final int FEATURE_SCANDECODE = 0x00080000; //scan decoder
	
	static {
		serviceClassNames.add("titan.android.dataacq.DataAcqService");
		serviceClassNames.add("titan.android.easytouch.EasyTouchService");
		serviceClassNames.add("titan.android.ethernet.EthernetService");
		serviceClassNames.add("titan.android.innerscan.InnerScanService");
		serviceClassNames.add("titan.android.netguard.NetguardService");
		serviceClassNames.add("titan.android.resetfactory.ResetFactoryService");
		serviceClassNames.add("titan.android.systemfunction.SystemFunctionService");
		serviceClassNames.add("titan.android.updatemanager.UpdateManagerService");
		serviceClassNames.add("titan.android.scandecoder.ScanDecoderService");
		serviceClassNames.add("titan.android.logcollection.LogCollectionService");
		serviceClassNames.add("titan.android.mfi.MFiService");
		serviceClassNames.add("titan.android.gesture.GestureHelperService");
		serviceClassNames.add("titan.android.logcollection.LogManagerService");
	}

	/**
	 * Keys are the names returned by Class.getName(), which is the same form requireService looks
	 * up. Access to the map is guarded by synchronized(services).
	 */
	public final Map<String, ServiceFactory<TitanService>> services = new HashMap<String, ServiceFactory<TitanService>>();
	/**
	 * Volatile so that the double-checked locking in getTitanContext publishes a fully constructed
	 * object.
	 */
	public static volatile TitanContext instance = null;
	public Context context;
	
	/**
	 * Only the first call uses its argument, and its application context is then kept for good;
	 * later calls return the same instance whatever context they pass.
	 */
	public static TitanContext getTitanContext(Context context) {
		if(instance == null) {
			synchronized(TitanContext.class) {
				if(instance == null) {
					instance = new TitanContext(context.getApplicationContext());
				}
			}
		}

		return instance;
	}

	/**
	 * Public, so calling it directly builds a separate registry outside the singleton.
	 */
	public TitanContext(Context context) {
		this.context = context;

		loadPlugins();
	}

	@SuppressLint("NewApi")
	public final void loadPlugins() {
		PackageManager pm = context.getPackageManager();
		String sourceApk;

		try {
			ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(),0);
			sourceApk = app.sourceDir;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			// The registry stays empty in this case, so every later requireService throws
			// IllegalArgumentException.
			return;
		}

		// The loader reads classes from the app's own APK and uses the current class loader as its
		// parent.
		PathClassLoader pluginsLoader = new PathClassLoader(sourceApk ,getClass().getClassLoader());
		for(String className : serviceClassNames) {
			try {
				Class<?> pluginClass = pluginsLoader.loadClass(className);
				Logger.getDefault().debug("exist plugin:" + pluginClass.getName());

				if(TitanService.class.isAssignableFrom(pluginClass)) {
					synchronized(services) {
						// Final copy so the anonymous factory can capture the class.
						final Class<?> plugin = pluginClass;

						// Only the factory is registered here; the plugin is constructed on the
						// first getOrCreate. The plugin needs a public constructor taking a
						// Context; otherwise create prints the exception and returns null.
						services.put(pluginClass.getName(), new ServiceFactory<TitanService>() {
							
							@Override
							public TitanService create(final Context context) {
								TitanService service = null;

								try { 
									Constructor<?> constructor = plugin.getConstructor(new Class<?>[] {Context.class});
									service = (TitanService) constructor.newInstance(context);
								} catch (Exception e) {
									e.printStackTrace();
								}

								return service;
							}
						});
					}
				} else {
					Logger.getDefault().error("not a TitanService, illegal plugin:" + pluginClass.getName());
				}
			} catch (ClassNotFoundException e) {
				continue;	//TitanService plugin not present
			}

		}
	}
	
	/**
	 * An unregistered type throws IllegalArgumentException, and a factory that yields null throws
	 * IllegalAccessError. Locks are taken in the order services, then factory, then
	 * ServiceFactory.class inside getOrCreate.
	 */
	public final <T extends TitanService> T requireService(@ParamNonNull Class<T> serviceType) throws ServiceNotRunningException {
		if(serviceType == null) {
			throw new NullPointerException("serviceType is null");
		}
		
		T service = null;
		
		synchronized(services) {
			@SuppressWarnings({ "unchecked" })
			ServiceFactory<T> factory = (ServiceFactory<T>) services.get(serviceType.getName());
			if(factory == null)
				throw new IllegalArgumentException("illegal serviceType:" + serviceType.getSimpleName());
			
			synchronized(factory) {
				service = factory.getOrCreate(this.context);
				if(service == null) {
					throw new IllegalAccessError("ClassNotFoundException:" + serviceType.getName());
				}
			}
		}

		return service;
	}
	
	/**
	 * Starts the service if needed with a timeout of 500, then calls checkAlived again, so a
	 * ServiceNotRunningException raised after the start attempt reaches the caller.
	 */
	public <T extends TitanService> T getService(@ParamNonNull Class<T> serviceType) throws ServiceNotRunningException {
		T service = getServiceBlocking(serviceType, 500);

		service.checkAlived();

		return service;
	}

	/**
	 * Passes 0 as the timeout to startSelf.
	 */
	public <T extends TitanService> T getServiceBlocking(@ParamNonNull Class<T> serviceType) throws ServiceNotRunningException {
		return getServiceBlocking(serviceType, 0);
	}
	
	/**
	 * Starts the checker service by intent, finds its binder, and sends transaction 3 with this
	 * process's pid and uid. readException rethrows any remote exception. The result is true only
	 * when the reply int is 1; any failure yields false, and both parcels are recycled in finally.
	 */
	public final boolean isSystemSupportedExtpermChecking() {
		boolean isSupported = false;
		Parcel data = null;
		Parcel reply = null;

		try {
			Intent intent = new Intent("titan.android.SecurityService");
			intent.setPackage("titan.android.perm.checker");
			this.context.startService(intent);
			
		    Class<?> sm = Class.forName("android.os.ServiceManager");
		    Method m = sm.getMethod("getService", String.class);
		    IBinder ib = null;
		    
		    // Sleeps 100 ms after every lookup, even a successful one. So it waits at least 100 ms
		    // and makes at most 5 lookups, about 500 ms of sleeping in total.
		    for(int i = 0; ib == null && i < 5; i++) {
		    	ib = (IBinder) m.invoke(null, "titan_seccheck");
		    	try {
		    		Thread.sleep(100);
		    	} catch(Exception e) {}
		    }
		    
		    if(ib == null) {
                Logger.getDefault().debug("can't get titan seccheck service");
				return false;
			}

		    data = android.os.Parcel.obtain();
			reply = android.os.Parcel.obtain();
			
			data.writeInterfaceToken("titan.android.perm.checker.ITitanPermChecker");
			data.writeInt(android.os.Process.myPid());
			data.writeInt(android.os.Process.myUid());
			
			ib.transact(3, data, reply, 0); //3: check extended permission support
			
			reply.readException();
			
			isSupported = reply.readInt() == 1;
		} catch (Exception e) {
			//check failed, treated as unsupported
			e.printStackTrace();
		} finally {
			if(reply != null) reply.recycle();
			if(data != null) data.recycle();
		}
		
		return isSupported;
	}
	
	/**
	 * Same lookup as isSystemSupportedExtpermChecking, but it sends the feature id with
	 * transaction 5 instead of the pid and uid.
	 */
	public final boolean isSystemSupportedTitanFeature(int feature) {
		boolean isSupported = false;
		Parcel data = null;
		Parcel reply = null;

		try {
			Intent intent = new Intent("titan.android.SecurityService");
			intent.setPackage("titan.android.perm.checker");
			this.context.startService(intent);

			Class<?> sm = Class.forName("android.os.ServiceManager");
			Method m = sm.getMethod("getService", String.class);
			IBinder ib = null;

			for(int i = 0; ib == null && i < 5; i++) {
				ib = (IBinder) m.invoke(null, "titan_seccheck");
				try {
					Thread.sleep(100);
				} catch(Exception e) {}
			}

			if(ib == null) {
				Logger.getDefault().debug("can't get titan seccheck service");
				return false;
			}

		    data = android.os.Parcel.obtain();
			reply = android.os.Parcel.obtain();
			
			data.writeInterfaceToken("titan.android.perm.checker.ITitanPermChecker");
			data.writeInt(feature);
			ib.transact(5, data, reply, 0); //5: check titan feature support
			
			reply.readException();
			isSupported = reply.readInt() == 1;
		} catch (Exception e) {
			//check failed, treated as unsupported
			e.printStackTrace();
		} finally {
			if(reply != null) reply.recycle();
			if(data != null) data.recycle();
		}
		
		return isSupported;
	}
	
	/**
	 * checkAlived is tried first, and startSelf runs only when it throws
	 * ServiceNotRunningException. The service object is returned either way, and no liveness check
	 * follows the start.
	 */
	public <T extends TitanService> T getServiceBlocking(@ParamNonNull Class<T> serviceType, int timeout) throws ServiceNotRunningException {
		T service = requireService(serviceType);

		boolean alived = false;

		try {
			service.checkAlived();
			alived = true;
		} catch (ServiceNotRunningException e) {
			alived = false;
		}

		if(!alived) {
			service.startSelf(timeout);
		}

		return service;
	}
	
	/**
	 * Inner (non-static) class that caches one service instance per factory.
	 */
	public abstract class ServiceFactory<T extends TitanService> {
		public T instance = null;
		public final T getOrCreate(Context context) {
			// The lock is ServiceFactory.class, one lock shared by every factory, so creating one
			// plugin blocks creation of all others. If create returns null, instance stays null
			// and the next call retries.
			synchronized(ServiceFactory.class) {
				if(instance == null) {
					instance = create(context);
				}
				
				return instance;
			}
		}
		
		public abstract T create(Context context);
	}
}
