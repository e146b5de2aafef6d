/*
 * Keeps a client connected to a remote Android service named by a package and an action that
 * subclasses supply. It binds at construction and tracks the link in the volatile connected flag.
 * When the binder dies, it calls onServiceDeath and, through DeathWatcher, restarts and rebinds.
 * startSelf blocks on this object's monitor until a ServiceLauncher thread binds and notifies, or
 * a timeout passes.
 */
package titan.android.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import titan.android.ServiceNotRunningException;
import titan.android.util.ApplicationUtils;
import titan.android.util.Logger;

public abstract class TitanService
{
    /**
     * Each rebind attempt after a death follows a 500 ms sleep, so DeathWatcher keeps trying for
     * about 10 seconds.
     */
    public static final int sTryRebindTimes = 20;
    
	public Context context;
    public IBinder clientBinder = new Binder();
    public IBinder.DeathRecipient deathRecipient;
    /**
     * Written by binder, launcher and death threads and read by startSelf; volatile makes each
     * write visible to them without a lock.
     */
    public volatile boolean connected = false;
    public ServiceConnector boundConnection;
    
    /**
     * Linked by getService(String); on death it restarts and rebinds instead of only reporting.
     */
    public class DeathWatcher implements IBinder.DeathRecipient
    {
        @Override
        public void binderDied()
        {
            // Runs on a new thread so the sleeps and binds below do not hold up the binder thread
            // that delivered the death notice.
            new Thread(new Runnable() {
                
                @Override
                public void run()
                {
                    connected = false;
                    onServiceDeath();
                    
                    try
                    {
                        Intent intent = new Intent(getServiceAction());
                        intent.setPackage(getServicePackageName());
                        contextOf(TitanService.this).startService(intent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    
                    for (int i = 0; i < sTryRebindTimes; i++)
                    {
                        Logger.getDefault().debug(getServicePackageName() + " is dead, try to rebind...");
                        try
                        {
                            Thread.sleep(500);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        // Stops at the first attempt for which the subclass's bindService returns
                        // true; after 20 failed attempts the thread simply ends.
                        if (bindService())
                        {
                            Logger.getDefault().debug("rebind " + getServicePackageName() + " success");
                            break;
                        }
                    }
                }
            }).start();
        }
    }
    
	public TitanService(Context context)
	{
		this.context = context;
		deathRecipient = new DeathWatcher();
        // Runs the subclass's bindService before the subclass's field initializers and constructor
        // body, so an override must not rely on them.
        bindService();
	}
	
	public static Context contextOf(TitanService gclient)
	{
		return gclient.context;
	}
	
    public static boolean isConnectedTo(TitanService gclient)
    {
        return gclient.connected;
    }
    
	public static void setConnected(TitanService gclient, boolean isConnected)
	{
		gclient.connected = isConnected;
	}
	
	public IBinder getService(String serviceName)
	{
		IBinder book = null;
        try
        {
            // Looks up a system service through the hidden android.os.ServiceManager class by
            // reflection; any failure is logged and null is returned.
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
            book = (IBinder) getServiceMethod.invoke(null, serviceName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A found binder marks the client connected and gets the DeathWatcher; if linkToDeath
        // fails, connected still stays true.
        if (book != null)
        {
        	try
        	{
        		connected = true;
        		book.linkToDeath(deathRecipient, 0);
        	}
        	catch (RemoteException e)
        	{
        		e.printStackTrace();
        	}
        }
        return book;
	}
    
    /**
     * Returns the bound binder, or null when the package or action is empty or no callback arrives
     * within 500 ms. Must not run on the main thread, where ServiceConnection callbacks arrive, or
     * the wait can only time out.
     */
    public IBinder getService()
    {
        IBinder book = null;
        if (TextUtils.isEmpty(getServicePackageName()) ||
                TextUtils.isEmpty(getServiceAction()))
        {
            Logger.getDefault().debug("cant bind service, undefine service packageName or action");
            return null;
        }

        Logger.getDefault().debug("start bind [" + getServiceAction() + "]");
        // Each call makes a new connector and replaces the field, releasing the one before once the
        // new one is bound, so stopService has only the latest one to unbind.
        ServiceConnector previous = boundConnection;
        boundConnection = new ServiceConnector();
	    Intent intent = new Intent(getServiceAction());
	    intent.setPackage(getServicePackageName());
	    context.bindService(intent, boundConnection, Context.BIND_AUTO_CREATE);
	    if (previous != null)
	        context.unbindService(previous);
	    book = boundConnection.awaitBinder();
	    if (book != null)
        {
            try
            {
                connected = true;
                // Only reports the death and calls onServiceDeath; unlike DeathWatcher it does not
                // restart or rebind.
                book.linkToDeath(new IBinder.DeathRecipient() {
                    
                    @Override
                    public void binderDied()
                    {
                        Logger.getDefault().debug(getServiceAction() + " service died");
                        connected = false;
                        onServiceDeath();
                    }
                }, 0);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        return book;
    }
    
    public abstract boolean bindService();
    
    /**
     * When true, startSelf returns right after starting the launcher, without waiting or calling
     * checkAlived.
     */
    public boolean isDyncBind() {
    	return false;
    }
    
    /**
     * Returns silently when the action or package name is empty, and throws at once when the
     * package is not installed. Otherwise it throws ServiceNotRunningException if the service is
     * still not connected after the wait.
     */
    public final void startSelf(int timeoutMs) throws ServiceNotRunningException
    {
        //如果绑定已经成功
        if (connected) return;
        
        String serviceAction = getServiceAction();
        String classname = getServicePackageName();
        
        if (TextUtils.isEmpty(serviceAction) ||
                TextUtils.isEmpty(classname))
            return;
        
        if (!ApplicationUtils.isApplicationInstalled(context, classname))
        	throw new ServiceNotRunningException("serivce:" + classname + " is not installed");
        
        Thread launcher = new ServiceLauncher(classname, serviceAction);
        launcher.start();
        
        if (!isDyncBind())
        {
            // wait for the launcher thread to report a successful bind, or give up after the timeout
            synchronized (this)
            {
                // Object.wait(0) has no limit, so with zero or a negative timeout, startSelf
                // blocks until notified.
                if (timeoutMs < 0)
                    timeoutMs = 0;
                try
                {
                    // Skipped when the launcher has bound already, else woken by its notify or by
                    // the timeout. Either way, connected decides what follows.
                    if (!connected)
                        this.wait(timeoutMs);
                    if (!connected)
                    {
                        Logger.getDefault().debug("start service " + classname + " timeout!");
                        // Interrupting ends the launcher's retry loop, and join waits for it so no
                        // bind attempt runs after this method reports failure.
                        launcher.interrupt();
                        launcher.join();
                    }
                }
                catch (InterruptedException e)
                {}
            }
            // Runs after a timeout or a swallowed interrupt alike; a missing connection becomes
            // ServiceNotRunningException here.
            checkAlived();
        }
    }
    
    public final void checkAlived() throws ServiceNotRunningException {
		if (!connected) {
			throw new ServiceNotRunningException(getServicePackageName() + " is not installed or not started");
		}
	}

	public abstract void onServiceDeath();
    
    public abstract String getServicePackageName();
    
    public abstract String getServiceAction();
    
    public Context getContext()
    {
    	return context;
    }
    
    public class ServiceLauncher extends Thread {
        
        public String packageName;
        public String serviceAction;
        public ServiceLauncher(String packageName, String action)
        {
            this.packageName = packageName;
            this.serviceAction = action;
        }
        
        @Override
        public void run()
        {
        	try
            {
                // Starts a fixed service from a fixed package, then the target; each start failure
                // is only logged, so polling still begins.
                Intent intent = new Intent("titan.android.SecurityService");
                intent.setPackage("titan.android.perm.checker");
                contextOf(TitanService.this).startService(intent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
            try
            {
            	Intent intent = new Intent(this.serviceAction);
		    	intent.setPackage(this.packageName);
		    	contextOf(TitanService.this).startService(intent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
            try
            {
                // Also exits without notifying when another thread already set connected; the
                // launcher that bound wakes every waiter.
                while (!this.isInterrupted() && !isConnectedTo(TitanService.this))
                {
                    Logger.getDefault().debug("waiting for " + this.packageName + " launching...");
                    boolean isconnected = bindService();
                    if (isconnected)
                    {
                        Logger.getDefault().debug(this.packageName + " launched!");
                        synchronized (TitanService.this)
                        {
                            TitanService.this.notifyAll();
                        }
                        break;
                    }
                    else
                    {
                        // An interrupt during this sleep throws and ends the loop, as the
                        // isInterrupted check does between attempts.
                        Thread.sleep(100);
                    }
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Unbinds before stopping, since a BIND_AUTO_CREATE binding would keep the service running;
     * connected is not changed here.
     */
    public void stopService()
    {
        if (boundConnection != null)
        {
            context.unbindService(boundConnection);
            boundConnection = null;
        }
        Intent intent = new Intent(getServiceAction());
        intent.setPackage(getServicePackageName());
        context.stopService(intent);
        Logger.getDefault().debug(getServiceAction() + " stop bind");
    }
    
    /**
     * Hands one bind result from the framework callback to awaitBinder through a one-shot latch;
     * each getService call makes a new connector.
     */
    public class ServiceConnector implements ServiceConnection
    {
    	/**
    	 * Shadows TitanService.connected inside this class and tracks only this connection.
    	 */
    	public boolean connected = false;
        public IBinder binder;
        public CountDownLatch latch = new CountDownLatch(1);
        
        public IBinder awaitBinder()
        {
            Logger.getDefault().debug(getServiceAction() + " getService()");
            // Waits without the monitor, which onServiceConnected takes to hand the binder over.
            if (!connected)
            {
                try
                {
                    // Returns after at most 500 ms; on timeout binder is still null, and so is the
                    // result.
                    latch.await(500L, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                    // Restores the interrupt flag so a caller such as the launcher loop still sees
                    // it through isInterrupted.
                    Thread.currentThread().interrupt();
                }
            }
            Logger.getDefault().debug(getServiceAction() + " return service");
            return binder;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            Logger.getDefault().debug(getServiceAction() + " onServiceConnected");
            synchronized (this)
            {
                connected = true;
                this.binder = service;
                latch.countDown();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            Logger.getDefault().debug(getServiceAction() + " onServiceDisconected");
            synchronized (this)
            {
            	connected = true;
                // Clearing the binder and releasing the latch make a pending awaitBinder return
                // null at once, not after its timeout.
                this.binder = null;
                latch.countDown();
            }
        }
    };
}
