/*
 * Carries install-result callbacks between processes over Binder. Stub.asInterface turns an
 * IBinder into an ISilentlyInstallListener: the Stub itself when it lives in this process,
 * otherwise a Proxy. The Proxy packs the arguments into a Parcel and sends transaction code 1 for
 * a finished install or code 2 for an error. Stub.onTransact checks the token, unpacks the
 * arguments and calls the abstract methods a subclass implements, so both sides must agree on
 * codes, token and argument order.
 */
package titan.android.systemfunction.application;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISilentlyInstallListener
  extends IInterface
{
  public abstract void onInstallError(int errorCode, String errorMessage)
    throws RemoteException;
  
  public abstract void onInstallFinished(String packageName)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ISilentlyInstallListener
  {
    public Stub()
    {
      // attachInterface lets queryLocalInterface on this binder return the object itself, so
      // same-process callers skip marshalling.
      attachInterface(this, "titan.android.systemfunction.application.ISilentlyInstallListener");
    }
    
    public static ISilentlyInstallListener asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // A non-null match means the binder is local; otherwise calls go through a Proxy.
      IInterface localInterface = binder.queryLocalInterface("titan.android.systemfunction.application.ISilentlyInstallListener");
      if ((localInterface != null) && ((localInterface instanceof ISilentlyInstallListener))) {
        return (ISilentlyInstallListener)localInterface;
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
        reply.writeString("titan.android.systemfunction.application.ISilentlyInstallListener");
        return true;
      case 1: 
        // enforceInterface rejects a parcel whose token differs from the one Proxy writes with
        // writeInterfaceToken.
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyInstallListener");
        onInstallFinished(data.readString());
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("titan.android.systemfunction.application.ISilentlyInstallListener");
        // The int is read before the string, matching the write order in Proxy.onInstallError;
        // changing one side alone would misread the parcel.
        onInstallError(data.readInt(), data.readString());
        reply.writeNoException();
        return true;
      }
    }
    
    public static class Proxy
      implements ISilentlyInstallListener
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
      
      public void onInstallError(int errorCode, String errorMessage)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyInstallListener");
          data.writeInt(errorCode);
          data.writeString(errorMessage);
          // Flags 0 makes a blocking two-way call, and readException then rethrows any exception
          // the remote side wrote into the reply.
          mRemote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          // Both pooled parcels from obtain are returned in finally, even when transact or
          // readException throws.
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
          data.writeInterfaceToken("titan.android.systemfunction.application.ISilentlyInstallListener");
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
