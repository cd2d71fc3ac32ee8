// A plain stand-in for ExoPlayer 2's SimpleCache (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.util.HashSet;

/**
 * A cache in one folder. As in the library, a folder is held by one instance at a time: a second
 * instance on a folder that is still held fails until the first is released.
 */
public final class SimpleCache implements Cache {

    private static final HashSet<String> lockedFolders = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        synchronized (SimpleCache.class) {
            if (!lockedFolders.add(cacheDir.getAbsoluteFile().getPath())) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public CacheEvictor getEvictor() {
        return evictor;
    }

    @Override
    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        synchronized (SimpleCache.class) {
            lockedFolders.remove(cacheDir.getAbsoluteFile().getPath());
        }
    }
}
