/*
 * Delivers uninstall outcomes between processes through Binder, with the package name included in
 * the error callback. Stub.asInterface picks the in-process Stub or wraps a remote binder in a
 * Proxy. Proxy methods marshal the token and arguments, then send code 1 for finished or code 2
 * for error. Stub.onTransact validates the token, reads the values back in write order and invokes
 * the subclass.
 */
package titan.android.systemfunction.application;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISilentlyUninstallObserver
  extends IInterface
{
  public abstract void onUninstallError(int errorCode, String packageName, String errorMessage)
    throws RemoteException;
  
  public abstract void onUninstallFinished(String packageName)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ISilentlyUninstallObserver
  {
    public Stub()
    {
      attachInterface(this, "titan.android.systemfunction.application.ISilentlyUninstallObserver");
    }
    
    public static ISilentlyUninstallObserver asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // Returns the local object only if it also implements this interface. Any other binder,
      // local or remote, gets a Proxy.
      IInterface localInterface = binder.queryLocalInterface("titan.android.systemfunction.application.ISilentlyUninstallObserver");
      if ((localInterface != null) && ((localInterface instanceof ISilentlyUninstallObserver))) {
        return (ISilentlyUninstallObserver)localInterface;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case IBinder.INTERFACE_TRANSACTION: 
        reply.writeString("titan.android.systemfunction.application.ISilentlyUninstallObserver");
        return true;
      case 1: 
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyUninstallObserver");
        // A single string is read for code 1, matching the single writeString in
        // Proxy.onUninstallFinished.
        onUninstallFinished(data.readString());
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyUninstallObserver");
        // Reads run left to right: errorCode, packageName, then errorMessage. This mirrors the
        // write order in Proxy.onUninstallError, and a mismatch would swap the two strings.
        onUninstallError(data.readInt(), data.readString(), data.readString());
        reply.writeNoException();
        return true;
      }
    }
    
    public static class Proxy
      implements ISilentlyUninstallObserver
    {
      public IBinder mRemote;
      
      public Proxy(IBinder remote)
      {
        mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return mRemote;
      }
      
      public void onUninstallError(int errorCode, String packageName, String errorMessage)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyUninstallObserver");
          data.writeInt(errorCode);
          data.writeString(packageName);
          data.writeString(errorMessage);
          // transact with flags 0 is synchronous, and readException surfaces any exception the
          // receiving side recorded.
          mRemote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          // Returning both parcels in finally covers the normal path and the path where an
          // exception is thrown.
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onUninstallFinished(String packageName)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyUninstallObserver");
          data.writeString(packageName);
          mRemote.transact(1, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
