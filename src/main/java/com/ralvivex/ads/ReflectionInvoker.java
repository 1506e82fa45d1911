package com.ralvivex.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls into the plugin bridge by reflection (the splash listener hands it its container).
 * {@link #plugin} is the class loader that the bridge classes come from.
 */
public final class ReflectionInvoker {
    public static ReflectionInvoker instance;
    public Object plugin;

    public static synchronized ReflectionInvoker getInstance() {
        if (instance == null) {
            instance = new ReflectionInvoker();
        }
        return instance;
    }

    /** Makes the plugin's class loader ready (the app's own one); true when there is one. */
    public final synchronized boolean loadPlugin() {
        if (plugin == null) {
            plugin = ReflectionInvoker.class.getClassLoader();
        }
        return plugin != null;
    }

    /** Runs className.methodName(args) from the plugin; static methods on the class, others on a new instance. Null on any failure. */
    public static Object callReflective(Object plugin, String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className, true, (ClassLoader) plugin);
            Method method = clazz.getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : clazz.getDeclaredConstructor().newInstance(), args);
        } catch (Throwable th) {
            return null;
        }
    }
}
