// Stand-in for AWS Amplify (its bucket cannot be had): storage works on a folder of this machine.
package com.amplifyframework.storage;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageListResult;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StorageCategory {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "amplify-storage");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean configured;

    public void configure() {
        configured = true;
    }

    /**
     * Unlike Amplify's list, which returns an operation and queries the bucket, this walks the
     * access level's folder on disk, keeps keys that start with the path and returns nothing.
     */
    public void list(String path, StorageListOptions options,
                     Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        executor.execute(() -> {
            try {
                Path root = levelFolder(options.getAccessLevel());
                List<StorageItem> items;
                try (Stream<Path> files = Files.walk(root)) {
                    items = files.filter(Files::isRegularFile)
                            .map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                            .filter(key -> key.startsWith(path))
                            .sorted(Comparator.comparing((String k) -> k.getBytes(StandardCharsets.UTF_8), Arrays::compareUnsigned))
                            .map(StorageItem::new)
                            .collect(Collectors.toList());
                }
                onSuccess.accept(new StorageListResult(items));
            } catch (StorageException e) {
                onError.accept(e);
            } catch (IOException e) {
                onError.accept(new StorageException("List failed for " + path, e));
            }
        });
    }

    /**
     * Unlike Amplify's downloadFile, this copies the file from the local public folder instead of
     * fetching it, and returns no operation.
     */
    public void downloadFile(String key, File local,
                             Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        executor.execute(() -> {
            try {
                Path root = levelFolder(StorageAccessLevel.PUBLIC);
                Path object = root.resolve(key).normalize();
                if (!object.startsWith(root) || !Files.isRegularFile(object)) {
                    throw new StorageException("The specified key does not exist: " + key, null);
                }
                File parent = local.getParentFile();
                if (parent != null) parent.mkdirs();
                Files.copy(object, local.toPath(), StandardCopyOption.REPLACE_EXISTING);
                onSuccess.accept(new StorageDownloadFileResult(local));
            } catch (StorageException e) {
                onError.accept(e);
            } catch (IOException e) {
                onError.accept(new StorageException("Download failed for " + key, e));
            }
        });
    }

    private Path levelFolder(StorageAccessLevel level) throws StorageException {
        if (!configured) throw new StorageException("Storage category is not configured", null);
        String dir = System.getProperty("amplify.storage.dir", System.getenv("AMPLIFY_STORAGE_DIR"));
        if (dir == null || dir.isEmpty()) {
            throw new StorageException("No storage folder: set amplify.storage.dir or AMPLIFY_STORAGE_DIR", null);
        }
        Path root = new File(dir, level.name().toLowerCase(Locale.ROOT)).toPath().toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) throw new StorageException("No storage folder " + root, null);
        return root;
    }
}
