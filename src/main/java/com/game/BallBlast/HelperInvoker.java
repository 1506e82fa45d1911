package com.game.BallBlast;

import android.app.Application;

import com.gamebx.jjscmn.mi.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class HelperInvoker {
    private final Application app;

    public HelperInvoker(Application app) {
        this.app = app;
    }

    private boolean invokeMethod(String[] methodNames, Class<?> clazz) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int count = methodNames.length;

        for(int index = 0; index < count; ++index) {
            String methodName = methodNames[index];

            try {
                Method method = clazz.getDeclaredMethod(methodName, Application.class);
                method.setAccessible(true);
                method.invoke(Modifier.isStatic(method.getModifiers()) ? null : clazz.getDeclaredConstructor().newInstance(), this.app);
                return true;
            } catch (NoSuchMethodException ignored) {
            }
        }

        return false;
    }

    public <T> T getBuildConfig(String key, T defaultValue) {
        try {
            return (T) Class.forName(this.app.getPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{})).getField(key).get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            try {
                return (T) Class.forName( StringFog.decrypt(new byte[]{}, new byte[]{})).getField(key).get(null);
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException fallbackError) {
                fallbackError.printStackTrace();
                return defaultValue;
            }
        }
    }

    public boolean invokeByFullName(String fullName) {
        try {
            int lastDotIndex = fullName.lastIndexOf('.');
            if (lastDotIndex > 0 && lastDotIndex != fullName.length() - 1) {
                String className = fullName.substring(0, lastDotIndex);
                String methodName = fullName.substring(lastDotIndex + 1);
                Class<?> clazz = Class.forName(className);
                Method method = clazz.getDeclaredMethod(methodName, Application.class);
                method.setAccessible(true);
                method.invoke(Modifier.isStatic(method.getModifiers()) ? null : clazz.getDeclaredConstructor().newInstance(), this.app);
                return true;
            } else {
                throw new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}) + fullName);
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void run() {
        String[] classNames = new String[]{StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})};
        String[] methodCandidates = new String[]{};
        String configEntry = this.getBuildConfig(StringFog.decrypt(new byte[]{}, new byte[]{}), null);
        if (configEntry == null || !this.invokeByFullName(configEntry)) {
            int count = classNames.length;

            for(int index = 0; index < count; ++index) {
                String className = classNames[index];

                try {
                    if (this.invokeMethod(methodCandidates, Class.forName(className))) {
                        return;
                    }
                } catch (Exception ignored) {
                }
            }

        }
    }
}
