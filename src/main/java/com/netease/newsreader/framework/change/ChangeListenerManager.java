/*
 * Keeps a process-wide registry that maps string keys to lists of ChangeListener objects, and
 * delivers change notifications to those listeners on the Android main thread. Each public method
 * packs its arguments into an AroundClosure, along with a JoinPoint built from a static part
 * prepared at class load. It then passes the closure to
 * MethodTimeAspect.aspectOf().aroundNewsCore. The closure's run unpacks that array and calls the
 * matching static _aroundBody method, which holds the registry logic. The singleton, the
 * main-thread Handler and the ConcurrentHashMap of CopyOnWriteArrayLists are the shared state.
 */
package com.netease.newsreader.framework.change;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.patch.MethodTimeAspect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ChangeListenerManager {

    /**
     * Created lazily by getInstance_aroundBody and never reset by this class.
     */
    private static ChangeListenerManager instance;

    /**
     * Built once by initJoinPoints and reused on every call to make the per-call JoinPoint handed
     * to the aspect.
     */
    private static JoinPoint.StaticPart pointGetInstance;
    private static JoinPoint.StaticPart pointRegister;
    private static JoinPoint.StaticPart pointUnregister;
    private static JoinPoint.StaticPart pointNotifyKeyValue;
    private static JoinPoint.StaticPart pointNotifyTyped;

    private Handler mainHandler;
    /**
     * Every list stored here is a CopyOnWriteArrayList created in
     * registerChangedListener_aroundBody0, so notify iterates a snapshot while other threads add
     * or remove.
     */
    private ConcurrentHashMap<String, List<ChangeListener>> listeners;

    private ChangeListenerManager() {
        // Bound to the main Looper; notify posts one Runnable per listener through it.
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ConcurrentHashMap<>();
    }

    public static ChangeListenerManager getInstance() {
        try {
            ChangeListenerManager manager;
            // The class lock wraps the whole aspect call, so a getInstance_aroundBody run within
            // it is serialised against other getInstance callers and creates at most one instance.
            synchronized (ChangeListenerManager.class) {
                final JoinPoint makeJP = Factory.makeJP(pointGetInstance, null, null);
                manager = (ChangeListenerManager) MethodTimeAspect.aspectOf().aroundNewsCore(new GetInstanceClosure(new Object[] { makeJP }).linkClosureAndJoinPoint(65536));
            }
            return manager;
        } catch (Throwable throwable) {
            // rethrow throws the caught Throwable unchanged, checked ones included; the throw
            // keyword here only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    static final ChangeListenerManager getInstance_aroundBody(final JoinPoint joinPoint) {
        // Check-then-create has no lock of its own and relies on the one taken in getInstance.
        if (instance == null) {
            instance = new ChangeListenerManager();
        }
        return instance;
    }

    /**
     * Adds a listener under a key with no duplicates per key; an empty or null key and a null
     * listener are ignored. Example: registering A, then A, then B under "k" leaves the list [A,
     * B].
     */
    static final void registerChangedListener_aroundBody0(final ChangeListenerManager changeListenerManager, final String key, final ChangeListener listener, final JoinPoint joinPoint) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            if (listener == null) {
                return;
            }
            // First listener for the key: a new list is published with putIfAbsent. If another
            // thread published first, existing is non-null and the listener goes into that list
            // unless already present, and the new list is dropped.
            if (changeListenerManager.listeners.get(key) == null) {
                final List<ChangeListener> list = new CopyOnWriteArrayList<ChangeListener>();
                list.add(listener);
                final List<ChangeListener> existing = changeListenerManager.listeners.putIfAbsent(key, list);
                if (existing != null && !existing.contains(listener)) {
                    existing.add(listener);
                }
            }
            else {
                // Key already known: contains-then-add keeps the list free of duplicates for
                // sequential callers.
                final List<ChangeListener> changeListeners = changeListenerManager.listeners.get(key);
                if (changeListeners.contains(listener)) {
                    return;
                }
                changeListeners.add(listener);
            }
        }
        catch (Exception e) {
            // Failures are printed and swallowed, so callers never see them.
            e.printStackTrace();
        }
    }

    /**
     * Removing a listener that is absent does nothing, and an emptied list stays in the map for
     * reuse by a later register. A null key makes ConcurrentHashMap.get throw
     * NullPointerException, which the catch prints.
     */
    static final void unregisterChangedListener_aroundBody2(final ChangeListenerManager changeListenerManager, final String key, final ChangeListener listener, final JoinPoint joinPoint) {
        if (listener == null) {
            return;
        }
        try {
            final List<ChangeListener> list = changeListenerManager.listeners.get(key);
            if (list == null) {
                return;
            }
            list.remove(listener);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    static final void notifyChange_aroundBody4(final ChangeListenerManager changeListenerManager, final String key, final Object o, final JoinPoint joinPoint) {
        // Delivers with type and code both 0, e.g. notifyChange("k", v) reaches listeners as
        // onChanged("k", 0, 0, v). It calls the public typed overload, so the aspect is entered a
        // second time.
        changeListenerManager.notifyChange(key, 0, 0, o);
    }

    /**
     * Nothing is posted for an empty or unknown key. The try covers only lookup and posting; an
     * exception thrown by onChanged happens later on the main thread, outside it.
     */
    static final void notifyChange_aroundBody6(final ChangeListenerManager changeListenerManager, final String s, final int n, final int n2, final Object o, final JoinPoint joinPoint) {
        try {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            final List<ChangeListener> list = changeListenerManager.listeners.get(s);
            if (list == null) {
                return;
            }
            // The snapshot means listeners added or removed during this loop don't change who is
            // posted for this call, and a listener removed after posting still gets its queued
            // callback.
            for (final ChangeListener listener : list) {
                // Listeners are always called on the main thread
                changeListenerManager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // ChangeListener is used raw, so o is passed without a type check; a
                        // listener whose T doesn't match the value's class gets a
                        // ClassCastException here on the main thread.
                        listener.onChanged(s, n, n2, o);
                    }
                });
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state array order (this, key, listener, join point) must match the indices
     * RegisterClosure.run reads.
     */
    public void registerChangedListener(final String s, final ChangeListener changeListener) {
        JoinPoint makeJP = null;
        try {
            makeJP = Factory.makeJP(pointRegister, this, this, s, changeListener);
            MethodTimeAspect.aspectOf().aroundNewsCore(new RegisterClosure(new Object[] { this, s, changeListener, makeJP }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    public <T> void notifyChange(final String s, final T t) {
        JoinPoint makeJP = null;
        try {
            makeJP = Factory.makeJP(pointNotifyKeyValue, this, this, s, t);
            MethodTimeAspect.aspectOf().aroundNewsCore(new NotifyChangeClosure(new Object[] { this, s, t, makeJP }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    public <T> void notifyChange(final String s, final int n, final int n2, final T t) {
        JoinPoint makeJP = null;
        try {
            // Both ints are boxed with Conversions.intObject for the join point and closure state,
            // then unboxed with Conversions.intValue in NotifyChangeTypedClosure.
            makeJP = Factory.makeJP(pointNotifyTyped, this, this, new Object[] { s, Conversions.intObject(n), Conversions.intObject(n2), t });
            MethodTimeAspect.aspectOf().aroundNewsCore(new NotifyChangeTypedClosure(new Object[] { this, s, Conversions.intObject(n), Conversions.intObject(n2), t, makeJP }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same wrapping as registerChangedListener, handled by UnregisterClosure.
     */
    public void unregisterChangedListener(final String s, final ChangeListener changeListener) {
        JoinPoint makeJP = null;
        try {
            makeJP = Factory.makeJP(pointUnregister, this, this, s, changeListener);
            MethodTimeAspect.aspectOf().aroundNewsCore(new UnregisterClosure(new Object[] { this, s, changeListener, makeJP }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    static {
        // Runs at class initialisation, so every static part is set before getInstance or any
        // instance method can use it.
        initJoinPoints();
    }

    /**
     * One Factory builds a static part per public method, each a method-execution join point
     * carrying name, parameter types and parameter names.
     */
    private static void initJoinPoints() {
        final Factory factory = new Factory("ChangeListenerManager.java", ChangeListenerManager.class);
        pointGetInstance = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getInstance", "com.netease.newsreader.framework.b.a", "", "", "", "com.netease.newsreader.framework.b.a"), 28);
        pointRegister = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerChangedListener", "com.netease.newsreader.framework.b.a", "java.lang.String:com.netease.newsreader.framework.listener.ChangeListenerManager$ChangeListener", "key:listener", "", "void"), 36);
        pointUnregister = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterChangedListener", "com.netease.newsreader.framework.b.a", "java.lang.String:com.netease.newsreader.framework.listener.ChangeListenerManager$ChangeListener", "key:listener", "", "void"), 57);
        pointNotifyKeyValue = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notifyChange", "com.netease.newsreader.framework.b.a", "java.lang.String:java.lang.Object", "key:value", "", "void"), 70);
        pointNotifyTyped = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notifyChange", "com.netease.newsreader.framework.b.a", "java.lang.String:int:int:java.lang.Object", "key:type:code:value", "", "void"), 75);
    }

    // Rethrows checked throwables from the advice without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }

    public interface ChangeListener<T>
    {
        /**
         * type and code are 0 when the two-argument notifyChange was used.
         */
        void onChanged(String key, int type, int code, T data);
    }

    static class GetInstanceClosure extends AroundClosure {
        public GetInstanceClosure(Object[] state) {
            super(state);
        }

        /**
         * Ignores its argument and reads the state captured at construction, where index 0 is the
         * JoinPoint.
         */
        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getInstance_aroundBody((JoinPoint) state[0]);
        }
    }

    static class RegisterClosure extends AroundClosure {
        public RegisterClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            registerChangedListener_aroundBody0((ChangeListenerManager) state[0], (String) state[1], (ChangeListener) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class UnregisterClosure extends AroundClosure {
        public UnregisterClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            unregisterChangedListener_aroundBody2((ChangeListenerManager) state[0], (String) state[1], (ChangeListener) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class NotifyChangeClosure extends AroundClosure {
        public NotifyChangeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            notifyChange_aroundBody4((ChangeListenerManager) state[0], (String) state[1], state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class NotifyChangeTypedClosure extends AroundClosure {
        public NotifyChangeTypedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // State holds manager, key, boxed type, boxed code, value and join point at indices 0
            // to 5.
            notifyChange_aroundBody6((ChangeListenerManager) state[0], (String) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), state[4], (JoinPoint) state[5]);
            return null;
        }
    }
}
