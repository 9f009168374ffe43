// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.storage.result;

import com.amplifyframework.storage.StorageItem;
import java.util.List;

public final class StorageListResult {
    private final List<StorageItem> items;

    public StorageListResult(List<StorageItem> items) {
        this.items = items;
    }

    public List<StorageItem> getItems() {
        return items;
    }
}
