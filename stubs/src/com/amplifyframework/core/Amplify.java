// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.core;

import android.content.Context;
import com.amplifyframework.AmplifyException;
import com.amplifyframework.storage.StorageCategory;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import java.util.ArrayList;
import java.util.List;

public final class Amplify {
    public static final StorageCategory Storage = new StorageCategory();
    private static final List<Object> plugins = new ArrayList<>();

    private Amplify() {}

    public static void addPlugin(Object plugin) throws AmplifyException {
        plugins.add(plugin);
    }

    public static void configure(Context context) throws AmplifyException {
        for (Object plugin : plugins) {
            if (plugin instanceof AWSS3StoragePlugin) Storage.configure();
        }
    }
}
