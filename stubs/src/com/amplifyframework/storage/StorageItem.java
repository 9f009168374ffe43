// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.storage;

public final class StorageItem {
    private final String key;

    public StorageItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
