/*
 * Defines a Binder interface through which a client gets handles to a set of system service
 * modules, reads an API level, registers its own binder, and asks the service to set a config
 * value or write a file. Stub is the server-side half: onTransact decodes each incoming
 * transaction code, calls the matching abstract method on the implementation and writes the result
 * back. Proxy is the client-side half: each method packs an interface token and its arguments into
 * a Parcel, sends it with a fixed code and unpacks the reply. Stub.asInterface chooses between the
 * two, returning the local object in the same process and a Proxy otherwise. The halves agree only
 * through the descriptor string, the code for each method and the order of fields written and
 * read, so any change must be made the same way on both sides.
 */
package titan.android.systemfunction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;
import titan.android.systemfunction.deviceadmin.IDeviceAdminModule;
import titan.android.systemfunction.fam.IFamModule;
import titan.android.systemfunction.input.IInputManagerModule;
import titan.android.systemfunction.keyboard.IKeyboardModule;
import titan.android.systemfunction.lmk.ILmkManagerModule;
import titan.android.systemfunction.location.ILocationModule;
import titan.android.systemfunction.net.INetworkManager;
import titan.android.systemfunction.nfc.INfcModule;
import titan.android.systemfunction.os.ISystemModule;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.persist.IDataPersistModule;
import titan.android.systemfunction.power.IPowerModule;
import titan.android.systemfunction.process.IProcessModule;
import titan.android.systemfunction.resource.ICustomResourceModule;
import titan.android.systemfunction.security.IKeyChainModule;
import titan.android.systemfunction.security.IKeyStoreModule;
import titan.android.systemfunction.setting.ISettingModule;
import titan.android.systemfunction.statusbar.IStatusBarModule;
import titan.android.systemfunction.storage.IStorageModule;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;
import titan.android.systemfunction.telephony.ITelephonyModule;
import titan.android.systemfunction.usb.IUsbModule;
import titan.android.systemfunction.view.IDialogModule;

/**
 * Every method declares RemoteException because the Proxy implementation makes a cross-process
 * call that can fail, while a Stub subclass receives the same calls as plain local calls.
 */
public interface ISystemFunction
    extends IInterface
{
  /**
   * Module getters return interface handles; across processes the handle is rebuilt from a binder
   * in the reply, so a module the server reports as null reaches the client as null. Sent as
   * transaction code 3.
   */
  public abstract IApplicationModule getApplicationModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 29, the highest code the Stub handles.
   */
  public abstract ICustomResourceModule getCustomResourceModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 17.
   */
  public abstract IDataPersistModule getDataPersistModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 26.
   */
  public abstract IDeviceAdminModule getDeviceAdminModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 19.
   */
  public abstract IDialogModule getDialogModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 13.
   */
  public abstract IFamModule getFamModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 14.
   */
  public abstract IInputManagerModule getInputManagerModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 16.
   */
  public abstract IKeyChainModule getKeyChainModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 28.
   */
  public abstract IKeyStoreModule getKeyStoreModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 4, the first module code after the two plain int calls.
   */
  public abstract IKeyboardModule getKeyboardModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 21.
   */
  public abstract ILmkManagerModule getLmkManagerModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 5.
   */
  public abstract ILocationModule getLocationModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 24; it is served the same way as the getters named Module.
   */
  public abstract INetworkManager getNetworkManager()
    throws RemoteException;
  
  /**
   * Sent as transaction code 12.
   */
  public abstract INfcModule getNfcModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 27.
   */
  public abstract IParamFileModule getParamFileModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 20.
   */
  public abstract IPowerModule getPowerModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 7.
   */
  public abstract IProcessModule getProcessModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 8.
   */
  public abstract ISettingModule getSettingModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 9.
   */
  public abstract IStatusBarModule getStatusBarModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 6.
   */
  public abstract IStorageModule getStorageModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 25.
   */
  public abstract ISystemModule getSystemModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 15.
   */
  public abstract ISystemPropertyModule getSystemPropertyModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 10.
   */
  public abstract ITelephonyModule getTelephonyModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 11.
   */
  public abstract IUsbModule getUsbModule()
    throws RemoteException;
  
  /**
   * Sent as transaction code 18, which sits in the middle of the code range even though this
   * getter is declared last among the modules.
   */
  public abstract IBluetoothHidModule getBluetoothHidModule()
      throws RemoteException;
  
  /**
   * Transaction code 1; the server's int reaches the caller unchanged through writeInt and
   * readInt.
   */
  public abstract int getApiLevel()
    throws RemoteException;
  
  /**
   * Transaction code 2; the client binder crosses as a strong binder reference and the server's
   * int result is passed back as is, with no meaning applied on either side.
   */
  public abstract int registerClient(IBinder client)
    throws RemoteException;
  
  /**
   * Transaction code 22; name is marshalled before value, and the boolean crosses as an int, 1 for
   * true and 0 for false.
   */
  public abstract boolean setLimitedCustomConfig(String name, String value)
    throws RemoteException;
  
  /**
   * Transaction code 23; fields travel in the order name, type, content, and a null content array
   * comes out as null on the server through the writeByteArray and createByteArray pair.
   */
  public abstract boolean writeLimitedFile(String name, int type, byte[] content)
    throws RemoteException;
  
  /**
   * Server-side base: an implementation extends Stub and supplies the abstract methods, and Stub
   * turns each incoming transaction into a call on them.
   */
  public static abstract class Stub
    extends Binder
    implements ISystemFunction
  {
    public Stub()
    {
      // Registers this object under the descriptor so queryLocalInterface on this binder returns
      // it; without this, asInterface would wrap even an in-process Stub in a Proxy and route
      // every call through Parcels.
      attachInterface(this, "titan.android.systemfunction.ISystemFunction");
    }
    
    public IBinder asBinder()
    {
      // The Stub is its own binder, so writing its asBinder into a Parcel hands out a reference to
      // this very object.
      return this;
    }
    
    /**
     * Converts a raw binder into the interface, choosing direct local calls or a marshalling
     * Proxy.
     */
    public static ISystemFunction asInterface(IBinder binder)
    {
      if (binder == null) {
        // A null binder gives a null interface; no Proxy is built around it.
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("titan.android.systemfunction.ISystemFunction");
      // Same-process case: the binder is a Stub registered under this descriptor, so calls go
      // straight to the implementation without any Parcel.
      if ((localInterface != null) && ((localInterface instanceof ISystemFunction))) {
        return (ISystemFunction)localInterface;
      }
      // Cross-process case: every call on the returned Proxy is marshalled and sent through the
      // given binder.
      return new Proxy(binder);
    }
    
    /**
     * Dispatches by code; each handled case checks the token, reads arguments in the order the
     * Proxy wrote them, calls the implementation, then writes the no-exception header followed by
     * the result, and returns true to mark the transaction as handled.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      IInterface module;
      IBinder moduleBinder;
      int result;
      switch (code)
      {
      default: 
        // Codes not listed here go to Binder's own handling, which returns false for a code it
        // does not know.
        return super.onTransact(code, data, reply, flags);
      case IBinder.INTERFACE_TRANSACTION: 
        // Answers descriptor queries with the same string the Proxy writes as its interface token.
        reply.writeString("titan.android.systemfunction.ISystemFunction");
        return true;
      case 1: 
        // enforceInterface checks the token written by the Proxy's writeInterfaceToken and throws
        // SecurityException on a mismatch, so a parcel built for another interface is rejected
        // before any field is read.
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        result = getApiLevel();
        // The no-exception header must come before the result: the Proxy's readException consumes
        // it first and only then reads the int.
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      case 2: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // readStrongBinder yields the client's binder as an IBinder usable in this process; a
        // client that wrote null arrives here as null.
        result = registerClient(data.readStrongBinder());
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      case 3: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // All module cases share this shape: fetch the module, write the no-exception header, then
        // write its binder or null.
        module = getApplicationModule();
        reply.writeNoException();
        if (module != null) {
          // Only the binder crosses the process boundary; the client wraps it again with that
          // module's Stub.asInterface.
          moduleBinder = module.asBinder();
        } else {
          // A missing module is sent as a null binder rather than as an exception, so the client
          // receives null instead of a RemoteException.
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 4: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getKeyboardModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 5: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getLocationModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 6: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getStorageModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 7: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getProcessModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 8: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getSettingModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 9: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getStatusBarModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 10: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getTelephonyModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 11: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getUsbModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 12: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getNfcModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 13: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getFamModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 14: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getInputManagerModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 15: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getSystemPropertyModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 16: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getKeyChainModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 17: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getDataPersistModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 18: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // Code 18 must match the code Proxy.getBluetoothHidModule sends; changing either one alone
        // makes the client reach a different module.
        module = getBluetoothHidModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 19: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getDialogModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 20: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getPowerModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 21: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getLmkManagerModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 22: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // Java evaluates arguments left to right, so the first readString is name and the second
        // is value, matching the Proxy's write order; swapping the reads would swap the two
        // strings.
        if (setLimitedCustomConfig(data.readString(), data.readString())) {
          // Boolean crosses as an int: true becomes 1 and false becomes 0, and the Proxy turns any
          // nonzero value back into true.
          result = 1;
        } else {
          result = 0;
        }
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      case 23: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // Reads mirror the Proxy's writes exactly: string, int, then a byte array rebuilt by
        // createByteArray; for 3 bytes of content the parcel carries the length 3 followed by the
        // bytes, and a null array is read back as null.
        if (writeLimitedFile(data.readString(), data.readInt(), data.createByteArray())) {
          result = 1;
        } else {
          result = 0;
        }
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      case 24: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // Code 24 follows the two write calls at 22 and 23, so module codes are not one contiguous
        // block.
        module = getNetworkManager();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 25: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getSystemModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 26: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getDeviceAdminModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 27: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getParamFileModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 28: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        module = getKeyStoreModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      case 29: 
        data.enforceInterface("titan.android.systemfunction.ISystemFunction");
        // Code 29 is the last handled case; any higher code reaches the default branch.
        module = getCustomResourceModule();
        reply.writeNoException();
        if (module != null) {
          moduleBinder = module.asBinder();
        } else {
          moduleBinder = null;
        }
        reply.writeStrongBinder(moduleBinder);
        return true;
      }
    }
    
    /**
     * Client-side implementation that forwards every call over remote; each call obtains its own
     * pair of Parcels and keeps no state beyond the binder.
     */
    public static class Proxy
      implements ISystemFunction
    {
      /**
       * The server's binder; it is public and not final, so a new value redirects every later
       * call.
       */
      public IBinder remote;
      
      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      public IBinder asBinder()
      {
        // Returns the remote binder, not this object, so writing a Proxy into a Parcel passes the
        // server's binder along.
        return this.remote;
      }
      
      public IApplicationModule getApplicationModule()
        throws RemoteException
      {
        // Each Proxy method follows this sequence: obtain two parcels, write the token and
        // arguments, transact, read the exception header, read the result, and recycle both
        // parcels in finally.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must be written first because the Stub's enforceInterface reads it before
          // any argument.
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Flags 0 make a two-way call: transact blocks until the server's onTransact has filled
          // reply, and a failure of the binder itself surfaces as RemoteException.
          this.remote.transact(3, data, reply, 0);
          // Rethrows an exception the server wrote in place of the no-exception header; otherwise
          // it moves the read position past the header to the binder.
          reply.readException();
          // A null binder in the reply is passed to the module's asInterface as null.
          return IApplicationModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          // Both parcels go back to the pool whether the call returned or threw, and neither may
          // be touched afterwards.
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBluetoothHidModule getBluetoothHidModule() throws RemoteException {
    	  Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try
          {
            data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
            // Code 18 must equal the Stub's case for this getter; the rest of the method follows
            // the same sequence as getApplicationModule.
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            return IBluetoothHidModule.Stub.asInterface(reply.readStrongBinder());
          }
          finally
          {
            reply.recycle();
            data.recycle();
          }
    	}
      
      public ICustomResourceModule getCustomResourceModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 29 pairs with the Stub's last case.
          this.remote.transact(29, data, reply, 0);
          reply.readException();
          return ICustomResourceModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IDataPersistModule getDataPersistModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 17 pairs with the Stub's data persist case.
          this.remote.transact(17, data, reply, 0);
          reply.readException();
          return IDataPersistModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IDeviceAdminModule getDeviceAdminModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 26 pairs with the Stub's device admin case.
          this.remote.transact(26, data, reply, 0);
          reply.readException();
          return IDeviceAdminModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IDialogModule getDialogModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 19 pairs with the Stub's dialog case.
          this.remote.transact(19, data, reply, 0);
          reply.readException();
          return IDialogModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IFamModule getFamModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 13 pairs with the Stub's case for this module.
          this.remote.transact(13, data, reply, 0);
          reply.readException();
          return IFamModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IInputManagerModule getInputManagerModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 14 pairs with the Stub's input manager case.
          this.remote.transact(14, data, reply, 0);
          reply.readException();
          return IInputManagerModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IKeyChainModule getKeyChainModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 16 pairs with the Stub's key chain case.
          this.remote.transact(16, data, reply, 0);
          reply.readException();
          return IKeyChainModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IKeyStoreModule getKeyStoreModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 28 pairs with the Stub's key store case; key chain uses 16, so the two are easy
          // to confuse.
          this.remote.transact(28, data, reply, 0);
          reply.readException();
          return IKeyStoreModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IKeyboardModule getKeyboardModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 4 pairs with the Stub's keyboard case.
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          return IKeyboardModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public ILmkManagerModule getLmkManagerModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 21 pairs with the Stub's case for this module.
          this.remote.transact(21, data, reply, 0);
          reply.readException();
          return ILmkManagerModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public ILocationModule getLocationModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 5 pairs with the Stub's location case.
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          return ILocationModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public INetworkManager getNetworkManager()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 24 pairs with the Stub's network manager case.
          this.remote.transact(24, data, reply, 0);
          reply.readException();
          return INetworkManager.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public INfcModule getNfcModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 12 pairs with the Stub's NFC case.
          this.remote.transact(12, data, reply, 0);
          reply.readException();
          return INfcModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IParamFileModule getParamFileModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 27 pairs with the Stub's param file case.
          this.remote.transact(27, data, reply, 0);
          reply.readException();
          return IParamFileModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IPowerModule getPowerModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 20 pairs with the Stub's power case.
          this.remote.transact(20, data, reply, 0);
          reply.readException();
          return IPowerModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IProcessModule getProcessModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 7 pairs with the Stub's process case.
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          return IProcessModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public ISettingModule getSettingModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 8 pairs with the Stub's setting case.
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          return ISettingModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IStatusBarModule getStatusBarModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 9 pairs with the Stub's status bar case.
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          return IStatusBarModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IStorageModule getStorageModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 6 pairs with the Stub's storage case.
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          return IStorageModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public ISystemModule getSystemModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 25 pairs with the Stub's system module case; system property uses 15.
          this.remote.transact(25, data, reply, 0);
          reply.readException();
          return ISystemModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public ISystemPropertyModule getSystemPropertyModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 15 pairs with the Stub's system property case.
          this.remote.transact(15, data, reply, 0);
          reply.readException();
          return ISystemPropertyModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public ITelephonyModule getTelephonyModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 10 pairs with the Stub's telephony case.
          this.remote.transact(10, data, reply, 0);
          reply.readException();
          return ITelephonyModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IUsbModule getUsbModule()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Code 11 pairs with the Stub's USB case.
          this.remote.transact(11, data, reply, 0);
          reply.readException();
          return IUsbModule.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getApiLevel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // Only the token is written; the reply holds just the no-exception header and one int.
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int registerClient(IBinder client)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Written right after the token, matching the single readStrongBinder the Stub performs
          // after enforceInterface.
          data.writeStrongBinder(client);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          // The int is returned exactly as the server produced it.
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setLimitedCustomConfig(String name, String value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // name goes first and value second, the same order in which the Stub's two readString
          // calls consume them.
          data.writeString(name);
          data.writeString(value);
          this.remote.transact(22, data, reply, 0);
          reply.readException();
          // The Stub only ever writes 1 or 0 here, so 1 gives true and 0 gives false.
          int i = reply.readInt();
          boolean bool = true;
          // Only 0 means false; any other int, such as 1, leaves the result true.
          if (i == 0) {
            bool = false;
          }
          return bool;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean writeLimitedFile(String name, int type, byte[] content)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("titan.android.systemfunction.ISystemFunction");
          // Write order name, type, content must match the Stub's readString, readInt,
          // createByteArray sequence; reordering any field misreads the others.
          data.writeString(name);
          data.writeInt(type);
          // writeByteArray records the length before the bytes, so the Stub can rebuild an array
          // of the same size, or null when content is null.
          data.writeByteArray(content);
          this.remote.transact(23, data, reply, 0);
          reply.readException();
          // Decoded the same way as in setLimitedCustomConfig: 0 gives false and the Stub's 1
          // gives true.
          int i = reply.readInt();
          boolean bool = true;
          if (i == 0) {
            bool = false;
          }
          return bool;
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
