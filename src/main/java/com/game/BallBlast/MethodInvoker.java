package com.game.BallBlast;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gamebx.jjscmn.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodInvoker {

    private final Map<String, String[]> callMethods = new HashMap<>();
    private final Map<String, Method> methodCache = new HashMap<>();

    private Class<?> targetClass;

    private MethodInvoker() {
        // 注册需要缓存的反射入口方法
        callMethods.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new String[]{});
        callMethods.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new String[]{});
        callMethods.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new String[]{});
        callMethods.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new String[]{});
        callMethods.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new String[]{});
        callMethods.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new String[]{});
    }

    /**
     * Caches the registered methods that exist on the target class.
     */
    private void cacheMethods() {
        // For each registered key, look up its candidate method names on the target class
        // and cache the first one that is found.
        for (Map.Entry<String, String[]> entry : callMethods.entrySet()) {
            String key = entry.getKey();
            String[] names = entry.getValue();
            Method method = null;

            for (String name : names) {
                try {
                    method = targetClass.getDeclaredMethod(name);
                    method.setAccessible(true);
                    // Since getDeclaredMethod succeeded without throwing an exception,
                    // we can break from this loop since we've found a suitable method.
                    break;
                } catch (NoSuchMethodException ignored) {
                }
            }

            if (method != null) {
                methodCache.put(key, method);
            }
        }
    }

    /**
     * Check the class hierarchy to see if a given field is present.
     * @param clazz the class we're searching.
     * @param name the name of the field to lookup.
     * @return the field or null if not found.
     */
    private Field findField(Class<?> clazz, String name) {
        while (clazz != null && clazz != Object.class) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        
        // Field was not found.
        return null;
    }

    private UnityPlayer getUnityPlayer(final Class<?> player, final Activity activity, final Class<?> holder) {
        // Try the known constructor signatures to find a match.
        if (null == holder) {
            try {
                return (UnityPlayer) player.getConstructor(Context.class).newInstance(activity);
            } catch (Exception ignored) { }
        } else {
            try {
                return (UnityPlayer) player.getConstructor(Context.class, holder).newInstance(activity, activity);
            } catch (Exception ignored) { }

            try {
                return (UnityPlayer) player.getConstructor(Context.class).newInstance(activity);
            } catch (Exception ignored) { }

            // Try any other counts of parameters.
            for (Constructor<?> ctor : player.getConstructors()) {
                try {
                    int paramCount = ctor.getParameterTypes().length;

                    Object[] args = new Object[paramCount];
                    for (int i = 0; i < paramCount; ++i) {
                        args[i] = activity;
                    }

                    return (UnityPlayer) ctor.newInstance(args);
                } catch (Exception ignored) { }
            }
        }

        // Could not find a matching constructor!
        return null;
    }

    private void setup(final Class<?> klass) {
        // Setup the target class reference.
        targetClass = klass;

        // Trigger the creation of the method cache.
        cacheMethods();
    }

    /**
     * Calls a method on the activity with the provided arguments.
     * @param name the name of the method to call.
     * @param arguments an optional list of arguments to pass to the method.
     * @return true if the method was invoked, otherwise false.
     */
    public boolean callMethod(Object object, final String name, Object... arguments) {
        Method method = methodCache.get(name);
        if (method == null) {
            // The method with the provided name was not found.
            return false;
        } else {
            try {
                method.invoke(object, arguments);
                return true;
            } catch (InvocationTargetException | IllegalAccessException ignored) {
                // The invocation failed.
                return false;
            }
        }
    }

    /**
     * Creates a new UnityPlayer instance and assigns it to the provided activity.
     * @param activity the activity that hosts the player.
     */
    public void createUnityPlayer(Activity activity) {

        Class<?> holderClass = null;
        try {
            holderClass = Class.forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
        }

        UnityPlayer unityPlayer = null;

        // Attempt to load the UnityPlayer class by name.
        try {
            Class<?> playerClass = Class.forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
            unityPlayer = getUnityPlayer(playerClass, activity, holderClass);
            Method m = playerClass.getMethod(StringFog.decrypt(new byte[]{}, new byte[]{}));
            View v = (View) m.invoke(unityPlayer);
            if (v != null) {
                activity.setContentView(v);
                v.requestFocus();
            }
        } catch (Exception ignored) {
            try {
                Class<?> playerClass = Class.forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
                unityPlayer = getUnityPlayer(playerClass, activity, holderClass);
                Method m = activity.getClass().getMethod(StringFog.decrypt(new byte[]{}, new byte[]{}), View.class);
                m.invoke(activity, unityPlayer);
                m = playerClass.getMethod(StringFog.decrypt(new byte[]{}, new byte[]{}));
                m.invoke(unityPlayer);
            } catch (Exception ignored2) {
                // Could not load the UnityPlayer class!
            }
        }

        // Store the new UnityPlayer instance on the activity if it was instantiated.
        if (unityPlayer != null) {
            try {
                Field field = findField(targetClass, StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (field != null) {
                    field.set(activity, unityPlayer);
                }
            } catch (IllegalAccessException ignored) { }
        }
    }

    /**
     * Check to see if a method is available for calling.
     * @param name the name of the method to check.
     * @return true if the method is available, otherwise false.
     */
    public boolean hasMethod(String name) {
        return methodCache.containsKey(name);
    }

    public MethodInvoker(Activity activity) {
        this();
        setup(activity.getClass());
        createUnityPlayer(activity);
    }

    public MethodInvoker(Class<?> activityClazz) {
        this();
        setup(activityClazz);
    }
}
