/*
 * Lets one process tell another over Binder that an uninstall finished or failed. Stub.asInterface
 * returns the local implementation when the binder is in this process and a Proxy otherwise. The
 * Proxy sends code 1 with a package name or code 2 with an error code and message. Stub.onTransact
 * decodes these and calls onUnInstallFinished or onUnInstallError on the subclass, which supplies
 * the actual handling.
 */
package titan.android.systemfunction.application;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISilentlyUninstallListener
  extends IInterface
{
  public abstract void onUnInstallError(int errorCode, String errorMessage)
    throws RemoteException;
  
  public abstract void onUnInstallFinished(String packageName)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ISilentlyUninstallListener
  {
    public Stub()
    {
      // Tying the descriptor to this object is what lets asInterface hand back the Stub directly
      // for same-process callers.
      attachInterface(this, "titan.android.systemfunction.application.ISilentlyUninstallListener");
    }
    
    public static ISilentlyUninstallListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("titan.android.systemfunction.application.ISilentlyUninstallListener");
      if ((localInterface != null) && ((localInterface instanceof ISilentlyUninstallListener))) {
        return (ISilentlyUninstallListener)localInterface;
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
        // Codes other than 1, 2 and the descriptor query are left to Binder's own handling.
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case IBinder.INTERFACE_TRANSACTION: 
        reply.writeString("titan.android.systemfunction.application.ISilentlyUninstallListener");
        return true;
      case 1: 
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyUninstallListener");
        onUnInstallFinished(data.readString());
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyUninstallListener");
        // The errorCode int is read first and the message second, in the same order
        // Proxy.onUnInstallError writes them. The two sides must change together.
        onUnInstallError(data.readInt(), data.readString());
        reply.writeNoException();
        return true;
      }
    }
    
    public static class Proxy
      implements ISilentlyUninstallListener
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
      
      public void onUnInstallError(int errorCode, String errorMessage)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyUninstallListener");
          data.writeInt(errorCode);
          data.writeString(errorMessage);
          // Code 2 must match the error case in onTransact. Flags 0 waits for the reply so that
          // remote exceptions can be rethrown.
          mRemote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          // The parcels are released in finally so that a failed transaction still returns them to
          // the pool.
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onUnInstallFinished(String packageName)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyUninstallListener");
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
