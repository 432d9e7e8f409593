/*
 * Dagger factory that builds GGSdata from a provided Android Context. create wraps a Context
 * provider, and get makes a new instance from it.
 */
package kr.cysalor.alarm.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class GGSdata_Factory implements Factory<GGSdata> {
    private final Provider<Context> contextProvider;

    public GGSdata_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static GGSdata_Factory create(Provider<Context> provider) {
        return new GGSdata_Factory(provider);
    }

    public static GGSdata newInstance(Context context) {
        return new GGSdata(context);
    }

    /**
     * Each call takes a fresh Context from the provider and builds a new GGSdata. This factory
     * keeps no cached instance.
     */
    @Override // k5.Provider
    public GGSdata get() {
        return newInstance(this.contextProvider.get());
    }
}
