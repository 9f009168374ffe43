// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.storage.options;

import com.amplifyframework.storage.StorageAccessLevel;

public final class StorageListOptions {
    private final StorageAccessLevel accessLevel;

    private StorageListOptions(StorageAccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    public StorageAccessLevel getAccessLevel() {
        return accessLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the access level can be set here; Amplify's builder also takes a target identity id.
     */
    public static final class Builder {
        private StorageAccessLevel accessLevel = StorageAccessLevel.PUBLIC;

        public Builder accessLevel(StorageAccessLevel accessLevel) {
            this.accessLevel = accessLevel;
            return this;
        }

        public StorageListOptions build() {
            return new StorageListOptions(accessLevel);
        }
    }
}
