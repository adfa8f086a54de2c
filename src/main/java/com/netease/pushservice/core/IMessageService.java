/*
 * Defines a Binder interface for calls between processes. An implementation extends Stub, which
 * turns incoming transactions back into method calls, while Proxy runs on the calling side, writes
 * each call's arguments into a Parcel and sends it with transact. asInterface chooses between them
 * and returns the object itself when the binder lives in the same process. Each method has its own
 * transaction code, and because Parcels carry no field names, the Proxy's write order must match
 * the Stub's read order field for field.
 */
package com.netease.pushservice.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IMessageService extends IInterface {

    void bindAccount(String accountKey, String siiClientCapVersion, String sii, String bootStrapApp, String bootStrapPkg,
            String bootStrapVersion, String clientVersion, String deviceId, boolean isRegistAuthed,
            Map args) throws RemoteException;

    void cancelBind(String tag, String user, String extra) throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean isRegistered(String user) throws RemoteException;

    void register(String attachment, String deviceId, String deviceType, String clientVesion, Map args) throws RemoteException;

    void reportInfo(String tag, String user, Map args) throws RemoteException;

    void sendMessage(String siiClientCapacity, String tag, Map args) throws RemoteException;

    abstract class Stub extends Binder implements IMessageService {

        /**
         * Written first in every call; enforceInterface rejects a parcel with a different token,
         * so both ends must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.netease.pushservice.core.IMessageService";
        /**
         * Each method's code must be the same on both ends; a mismatch sends a call to the wrong
         * method or to the default branch.
         */
        static final int TRANSACTION_bindAccount = 3;
        static final int TRANSACTION_cancelBind = 4;
        static final int TRANSACTION_isConnected = 7;
        static final int TRANSACTION_isRegistered = 2;
        static final int TRANSACTION_register = 1;
        static final int TRANSACTION_reportInfo = 5;
        static final int TRANSACTION_sendMessage = 6;

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on this binder
            // returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMessageService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            // A caller in the same process gets the implementation directly and skips parceling;
            // anything else is wrapped in a Proxy.
            IInterface localInterface = binder.queryLocalInterface("com.netease.pushservice.core.IMessageService");
            if ((localInterface != null) && (localInterface instanceof IMessageService)) {
                return (IMessageService) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // ok holds both a method's boolean result and whether the code was handled; the two
            // boolean queries reset it to true after writing their result.
            boolean ok = false;
            switch (code) {
                default:
                    // Codes not listed here go to Binder's own handling.
                    ok = super.onTransact(code, data, reply, flags);
                    break;
                case INTERFACE_TRANSACTION:
                    // Answers a descriptor query with the interface token.
                    reply.writeString(DESCRIPTOR);
                    ok = true;
                    break;
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads four strings and then the map, in the order Proxy.register writes
                    // them; the class loader is used to rebuild the map's values.
                    register(data.readString(), data.readString(), data.readString(), data.readString(), data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    ok = true;
                    break;
                case TRANSACTION_isRegistered:
                    data.enforceInterface(DESCRIPTOR);
                    ok = isRegistered(data.readString());
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, and the reader treats
                    // any nonzero value as true.
                    reply.writeInt(ok ? 1 : 0);
                    ok = true;
                    break;
                case TRANSACTION_bindAccount:
                    data.enforceInterface(DESCRIPTOR);
                    // Eight strings, then the int flag, then the map, in the order
                    // Proxy.bindAccount writes them.
                    String accountKey = data.readString();
                    String siiClientCapVersion = data.readString();
                    String sii = data.readString();
                    String bootStrapApp = data.readString();
                    String bootStrapPkg = data.readString();
                    String bootStrapVersion = data.readString();
                    String clientVersion = data.readString();
                    String deviceId = data.readString();
                    boolean isRegistAuthed = data.readInt() != 0;
                    Map args = data.readHashMap(getClass().getClassLoader());
                    bindAccount(accountKey, siiClientCapVersion, sii, bootStrapApp, bootStrapPkg, bootStrapVersion,
                            clientVersion, deviceId, isRegistAuthed, args);
                    reply.writeNoException();
                    ok = true;
                    break;
                case TRANSACTION_cancelBind:
                    data.enforceInterface(DESCRIPTOR);
                    String tag = data.readString();
                    String user = data.readString();
                    String extra = data.readString();
                    cancelBind(tag, user, extra);
                    reply.writeNoException();
                    ok = true;
                    break;
                case TRANSACTION_reportInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // Two strings and then the map, in the order Proxy.reportInfo writes them.
                    String tag0 = data.readString();
                    String tag1 = data.readString();
                    Map args0 = data.readHashMap(getClass().getClassLoader());
                    reportInfo(tag0, tag1, args0);
                    reply.writeNoException();
                    ok = true;
                    break;
                case TRANSACTION_sendMessage:
                    data.enforceInterface(DESCRIPTOR);
                    // Proxy.sendMessage writes its first argument first, so that argument arrives
                    // here as siiClientCapacity and the second as the tag.
                    String siiClientCapacity = data.readString();
                    String tag2 = data.readString();
                    Map args1 = data.readHashMap(getClass().getClassLoader());
                    sendMessage(siiClientCapacity, tag2, args1);
                    reply.writeNoException();
                    ok = true;
                    break;
                case TRANSACTION_isConnected:
                    data.enforceInterface(DESCRIPTOR);
                    ok = isConnected();
                    reply.writeNoException();
                    reply.writeInt(ok ? 1 : 0);
                    ok = true;
                    break;
            }
            return ok;
        }

        private static class Proxy implements IMessageService {
            /**
             * The remote binder that every call is sent through.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so handing the interface on passes
                // the real remote object.
                return this.mRemote;
            }

            @Override
            public void bindAccount(String tag, String user, String extra, String extra1, String extra2, String extra3,
                                    String extra4, String extra5, boolean extra6, Map extraMap) throws RemoteException {
                // Both parcels are taken from the pool and returned in the finally block, even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to come first, so the Stub's enforceInterface can check it.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(user);
                    data.writeString(extra);
                    data.writeString(extra1);
                    data.writeString(extra2);
                    data.writeString(extra3);
                    data.writeString(extra4);
                    data.writeString(extra5);
                    // The flag is written as 1 or 0 to match the Stub's readInt() != 0.
                    data.writeInt(extra6 ? 1 : 0);
                    data.writeMap(extraMap);
                    // Flag 0 makes this a blocking two-way call, so the reply is filled before
                    // transact returns.
                    this.mRemote.transact(Stub.TRANSACTION_bindAccount, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; otherwise it moves
                    // past the no-exception header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelBind(String tag, String user, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(user);
                    data.writeString(extra);
                    this.mRemote.transact(Stub.TRANSACTION_cancelBind, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Not part of the interface; returns the same token that every call writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_isConnected, data, reply, 0);
                    reply.readException();
                    // The result int follows the exception header, so it is read only after
                    // readException.
                    boolean result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isRegistered(String user) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(user);
                    mRemote.transact(TRANSACTION_isRegistered, data, reply, 0);
                    reply.readException();
                    boolean result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void register(String tag, String user, String extra, String extra1, Map extraMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(user);
                    data.writeString(extra);
                    data.writeString(extra1);
                    data.writeMap(extraMap);
                    this.mRemote.transact(Stub.TRANSACTION_register, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportInfo(String tag, String user, Map extraMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(user);
                    data.writeMap(extraMap);
                    this.mRemote.transact(Stub.TRANSACTION_reportInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendMessage(String tag, String user, Map extraMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(user);
                    data.writeMap(extraMap);
                    this.mRemote.transact(Stub.TRANSACTION_sendMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
