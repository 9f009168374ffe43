// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.storage.result;

import java.io.File;

public final class StorageDownloadFileResult {
    private final File file;

    public StorageDownloadFileResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
