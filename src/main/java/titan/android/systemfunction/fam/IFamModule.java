/*
 * Declares the FAM service calls and implements their Binder transport by hand. Each call returns
 * an int status and delivers its data by filling an object the caller passes in. Stub runs in the
 * service: onTransact dispatches on the transaction code, calls the implementation with a fresh
 * output object, and writes the status, a presence flag and the object into the reply. Proxy runs
 * in the client: it writes the interface token, transacts, and reads those values back in the same
 * order into the caller's object. The two sides stay in step only through the shared codes and the
 * matching read and write order.
 */
package titan.android.systemfunction.fam;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.IntegerWrapper;
import titan.android.common.StringWrapper;

/**
 * FAM 서비스에 대한 메소드가 담겨 있는 인터페이스이다.
 * 이 인터페이스의 인스턴스는
 * {@link titan.android.systemfunction.ISystemFunction}을 통해 얻는다.
 *
 * @see titan.android.systemfunction.ISystemFunction
 * @see FamModule
 */
public interface IFamModule extends IInterface {
    /**
     * 나의 POS 인증서 정보를 알려준다.
     *
     * @return int : 0이상 : 성공 , 0미만 : 에러
     *
     */
    public int getAuthCerts(List<AuthCertInfo> list) throws RemoteException;

    /**
     * 알고리즘 인증 방식에 대한 데이터를 얻어옵니다.
     *
     * @param type 조회할 타입
     * @param wrapper 인증 방식을 받아올 객체
     *
     * @return int : 0이상 : 성공, 0미만 : 에러
     *
     */
    public int getAuthenticationScheme(int type, IntegerWrapper wrapper) throws RemoteException;


    /**
     * 현재 로딩된 ESSP에 대한 정보를 얻어옵니다.
     *
     * @param info ESSPInfo : ESSP 상세 정보
     *
     * @return int : 0이상 : 성공, 0미만 : 에러
     *
     */
    public int getESSPInfo(ESSPInfo info) throws RemoteException;


    /**
     * 단말에 설치된 단말 소유자 인증서 정보를 얻어옵니다.
     *
     * @param info CertInfo : 인증서 상세 정보
     *
     * @return int : 0이상 : 성공, 0미만 : 에러
     *
     */
    public int getOwnerCertInfo(CertInfo info) throws RemoteException;


    /**
     * 단말 소유자 인증서 Path를 가져옵니다.
     *
     * @param path String : OWNER 인증서 Path
     *
     * @return int : 0이상 : 성공, 0미만 : 에러
     *
     */
    public int getOwnerCrtPath(StringWrapper path) throws RemoteException;

    /**
     * 현재 설치된 POS Owner의 Name을 얻어옵니다.
     *
     * @param name String : OWNER 이름
     *
     * @return int : 0이상 : 성공, 0미만 : 에러
     *
     */
    public int getPosOwnerName(StringWrapper name) throws RemoteException;

    /**
     * 현재 설치된 POS의 Profile 정보를 얻어옵니다.
     *
     * @param profile ProfileInfo : 프로파일 상세 정보
     *
     * @return int : 0이상 : 성공, 0미만 : 에러
     *
     */
    public int getProfileInfo(ProfileInfo profile) throws RemoteException;

    /**
     *  FamModule의 API레벨
     * @return API 레벨
     */
    public int getApiLevel() throws RemoteException;

    /**
     * IFamModule을 구현하기 위한 Stub추상 클래스
     *
     */
    public static abstract class Stub extends Binder implements IFamModule{
        /**
         * Interface token that Proxy writes and onTransact enforces. The literal strings used
         * elsewhere in this class hold the same value, so all of them must change together.
         */
        private static final String DESCRIPTOR = "titan.android.systemfunction.fam.IFamModule";

        /**
         * attachInterface registers this object under the token, so queryLocalInterface in
         * asInterface can find it within the same process.
         */
        public Stub() {
            this.attachInterface(this, "titan.android.systemfunction.fam.IFamModule");
        }

        /**
         * Returns null for a null binder. If the binder's own object lives in this process and
         * implements IFamModule, it is returned directly so calls skip parceling. Otherwise the
         * binder is wrapped in a Proxy that marshals every call through transact.
         */
        public static IFamModule asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface localInterface = iBinder.queryLocalInterface("titan.android.systemfunction.fam.IFamModule");
            if ((localInterface != null) && ((localInterface instanceof IFamModule))) {
                return (IFamModule)localInterface;
            }
            return new Stub.Proxy(iBinder);
        }

        /**
         * Each handled code writes the reply and returns true. The usual reply layout is the
         * status int, then a presence flag of 1, then the object's writeToParcel fields.
         * getApiLevel writes only its int, and getAuthCerts writes the status followed by a typed
         * list.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                // Answers the standard descriptor query with the interface token, so a caller can
                // check which interface this binder serves.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("titan.android.systemfunction.fam.IFamModule");
                    return true;
                }

                case TRANSACTION_getApiLevel: {
                    // enforceInterface checks the token the Proxy wrote first, so a client sending
                    // another token is rejected before the implementation runs.
                    data.enforceInterface("titan.android.systemfunction.fam.IFamModule");
                    int _result = this.getApiLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_getPosOwnerName: {
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation fills a new wrapper. Nothing but the token is read from
                    // data, so any value the client's wrapper held never reaches the service.
                    StringWrapper name = new StringWrapper();
                    int _result = this.getPosOwnerName(name);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Presence flag read by Proxy.getPosOwnerName. It is always 1 here, so the
                    // proxy always goes on to read the wrapper that follows.
                    reply.writeInt(1);
                    name.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getOwnerCertInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    CertInfo info = new CertInfo();
                    int _result = this.getOwnerCertInfo(info);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getProfileInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    ProfileInfo info = new ProfileInfo();
                    int _result = this.getProfileInfo(info);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getAuthCerts: {
                    data.enforceInterface(DESCRIPTOR);
                    // No presence flag precedes the list, because writeTypedList writes the count
                    // and the entries itself. Proxy.getAuthCerts reads them back with
                    // readTypedList and AuthCertInfo.CREATOR.
                    ArrayList<AuthCertInfo> list = new ArrayList<>();
                    int _result = this.getAuthCerts(list);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeTypedList(list);
                    return true;
                }

                case TRANSACTION_getOwnerCrtPath: {
                    data.enforceInterface(DESCRIPTOR);
                    StringWrapper path = new StringWrapper();
                    int _result = this.getOwnerCrtPath(path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    path.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getESSPInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    ESSPInfo info = new ESSPInfo();
                    int _result = this.getESSPInfo(info);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getAuthenticationScheme: {
                    data.enforceInterface(DESCRIPTOR);
                    // This is the only call that takes an input argument. It is read right after
                    // enforceInterface because Proxy writes it right after the token.
                    int type = data.readInt();
                    IntegerWrapper scheme = new IntegerWrapper();
                    int _result = this.getAuthenticationScheme(type, scheme);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    scheme.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }

            // Codes not handled above, including unknown ones, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Transaction codes shared by Stub and Proxy; the offsets 0 through 7 are each used once.
         * Changing a code on only one side makes the other side dispatch the call to a different
         * method.
         */
        static final int TRANSACTION_getAuthCerts = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getAuthenticationScheme = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getESSPInfo = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getOwnerCertInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getOwnerCrtPath = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getPosOwnerName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getProfileInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getApiLevel = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Client-side implementation. Every method obtains two parcels, transacts synchronously
         * with flags 0, and recycles both parcels in finally, so they return to the pool even when
         * transact or readException throws.
         */
        public static class Proxy implements IFamModule {
            public IBinder binder;

            /**
             * Keeps the remote binder, which asBinder returns so the proxy can be passed back
             * across Binder.
             */
            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public int getApiLevel()
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.fam.IFamModule");
                    // Blocks until the service replies. readException then rethrows any exception
                    // the service side wrote in place of writeNoException, before any result is
                    // read.
                    this.binder.transact(Stub.TRANSACTION_getApiLevel, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getAuthCerts(List<AuthCertInfo> list)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.fam.IFamModule");
                    this.binder.transact(Stub.TRANSACTION_getAuthCerts, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Fills the caller's list from the reply, creating each entry with
                    // AuthCertInfo.CREATOR in the order the service's writeTypedList produced.
                    _reply.readTypedList(list, AuthCertInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int getAuthenticationScheme(int type, IntegerWrapper scheme)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result_ret = 0;

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.fam.IFamModule");
                    // Written after the token, matching the order in which onTransact reads it.
                    _data.writeInt(type);
                    this.binder.transact(Stub.TRANSACTION_getAuthenticationScheme, _data, _reply, 0);
                    _reply.readException();
                    _result_ret = _reply.readInt();
                    // When the presence flag is 0, scheme is left untouched, and only the return
                    // code carries information.
                    if (_reply.readInt() != 0) {
                        scheme.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result_ret;
            }

            public int getESSPInfo(ESSPInfo info)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result_ret = 0;

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.fam.IFamModule");
                    this.binder.transact(Stub.TRANSACTION_getESSPInfo, _data, _reply, 0);
                    _reply.readException();
                    _result_ret = _reply.readInt();
                    // Stub always writes 1 for this call, so info is refilled with the six arrays
                    // in ESSPInfo's write order. A 0 would leave info unchanged, and only the
                    // status would be returned.
                    if (_reply.readInt() != 0)
                        info.readFromParcel(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_ret;
            }

            public int getOwnerCertInfo(CertInfo info)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result_ret = 0;

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.fam.IFamModule");
                    this.binder.transact(Stub.TRANSACTION_getOwnerCertInfo, _data, _reply, 0);
                    _reply.readException();
                    _result_ret = _reply.readInt();
                    if (_reply.readInt() != 0)
                        info.readFromParcel(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_ret;
            }

            /**
             * The path arrives through the caller's StringWrapper, refilled by its readFromParcel,
             * while the int return carries only the service's status.
             */
            public int getOwnerCrtPath(StringWrapper path)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result_ret = 0;

                try {
                    _data.writeInterfaceToken("titan.android.systemfunction.fam.IFamModule");
                    this.binder.transact(Stub.TRANSACTION_getOwnerCrtPath, _data, _reply, 0);
                    _reply.readException();
                    _result_ret = _reply.readInt();
                    if (_reply.readInt() != 0)
                        path.readFromParcel(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_ret;
            }

            public int getPosOwnerName(StringWrapper name)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result_ret = 0;
                try {
                    // Uses the DESCRIPTOR constant, which equals the literal token the other proxy
                    // methods write, so the Stub's enforceInterface accepts it the same way.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.binder.transact(Stub.TRANSACTION_getPosOwnerName, _data, _reply, 0);
                    _reply.readException();
                    _result_ret = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        name.readFromParcel(_reply);
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_ret;
            }

            public int getProfileInfo(ProfileInfo info)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result_ret = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.binder.transact(Stub.TRANSACTION_getProfileInfo, _data, _reply, 0);
                    _reply.readException();
                    _result_ret = _reply.readInt();
                    // Reads id, name, ver and the exist int into the caller's object, in the order
                    // ProfileInfo.writeToParcel produced on the service side.
                    if (_reply.readInt() != 0) {
                        info.readFromParcel(_reply);
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_ret;
            }
        }
    }


}
