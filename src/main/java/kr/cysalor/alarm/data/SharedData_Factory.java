/*
 * Dagger factory for SharedData. It shares one factory instance, and each get call makes a new
 * SharedData.
 */
package kr.cysalor.alarm.data;

import dagger.internal.Factory;

public final class SharedData_Factory implements Factory<SharedData> {

    /**
     * The holder class is initialized only on first access, so the single factory is created when
     * create is first called.
     */
    public static final class InstanceHolder {
        private static final SharedData_Factory INSTANCE = new SharedData_Factory();

        private InstanceHolder() {}

        public static final SharedData_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static SharedData_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static SharedData newInstance() {
        return new SharedData();
    }

    /**
     * Returns a new SharedData on every call. The factory is a singleton, but the object it
     * produces is not.
     */
    @Override // k5.Provider
    public SharedData get() {
        return newInstance();
    }
}
