/*
 * Sends install-outcome callbacks between processes through Binder, and its error callback also
 * names the package. A holder of an IBinder calls Stub.asInterface and gets either the local Stub
 * or a Proxy. The Proxy writes the interface token and arguments into a Parcel and calls transact
 * with code 1 (finished) or 2 (error). On the other end, Stub.onTransact verifies the token, reads
 * the values back in the same order and dispatches to the subclass's implementation.
 */
package titan.android.systemfunction.application;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISilentlyInstallObserver
  extends IInterface
{
  public abstract void onInstallError(int errorCode, String packageName, String errorMessage)
    throws RemoteException;
  
  public abstract void onInstallFinished(String packageName)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ISilentlyInstallObserver
  {
    public Stub()
    {
      attachInterface(this, "titan.android.systemfunction.application.ISilentlyInstallObserver");
    }
    
    public static ISilentlyInstallObserver asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // queryLocalInterface finds an object only if attachInterface registered this descriptor in
      // the same process. A binder from another process yields null and is wrapped in a Proxy.
      IInterface localInterface = binder.queryLocalInterface("titan.android.systemfunction.application.ISilentlyInstallObserver");
      if ((localInterface != null) && ((localInterface instanceof ISilentlyInstallObserver))) {
        return (ISilentlyInstallObserver)localInterface;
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
        reply.writeString("titan.android.systemfunction.application.ISilentlyInstallObserver");
        return true;
      case 1: 
        // The token check makes a parcel meant for another interface fail here instead of being
        // misread as these arguments.
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyInstallObserver");
        onInstallFinished(data.readString());
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyInstallObserver");
        // Java evaluates the arguments left to right, so the reads run int, packageName,
        // errorMessage. This is the order Proxy.onInstallError writes them in.
        onInstallError(data.readInt(), data.readString(), data.readString());
        reply.writeNoException();
        return true;
      }
    }
    
    public static class Proxy
      implements ISilentlyInstallObserver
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
      
      public void onInstallError(int errorCode, String packageName, String errorMessage)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyInstallObserver");
          data.writeInt(errorCode);
          data.writeString(packageName);
          data.writeString(errorMessage);
          // The call blocks until the remote onTransact returns. Remote exceptions come back
          // through reply.readException below.
          mRemote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          // recycle hands both parcels back to the pool on every path, including when a
          // RemoteException is thrown.
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onInstallFinished(String packageName)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyInstallObserver");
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
