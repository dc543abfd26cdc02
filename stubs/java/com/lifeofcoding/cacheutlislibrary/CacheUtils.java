// Stand-in for the cacheutlislibrary CacheUtils (com.lifeofcoding), which no registry serves here.
// Keeps each named value in its own file under <files dir>/cacheutils/: strings as UTF-8 text,
// maps as a serialized HashMap. configureCache(Context) must be called once (from the Application)
// before any other call.
package com.lifeofcoding.cacheutlislibrary;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class CacheUtils {

    private static File textDir;
    private static File mapDir;

    private CacheUtils() {
    }

    public static synchronized void configureCache(Context context) {
        File root = new File(context.getApplicationContext().getFilesDir(), "cacheutils");
        textDir = new File(root, "text");
        mapDir = new File(root, "map");
        textDir.mkdirs();
        mapDir.mkdirs();
    }

    /** Writes value under name; null is stored as an empty string. */
    public static synchronized void writeFile(String name, String value) {
        File f = file(textDir, name);
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException("CacheUtils: cannot write " + f, e);
        }
    }

    /** Returns the value last written under name, or null if nothing was ever written. */
    public static synchronized String readFile(String name) {
        File f = file(textDir, name);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("CacheUtils: cannot read " + f, e);
        }
    }

    /** Stores a copy of map under name; its values must be Serializable. */
    public static synchronized <T> void writeDataMapFile(String name, Map<String, T> map) {
        File f = file(mapDir, name);
        HashMap<String, T> copy = map == null ? new HashMap<String, T>() : new HashMap<String, T>(map);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(copy);
        } catch (IOException e) {
            throw new RuntimeException("CacheUtils: cannot write " + f, e);
        }
    }

    /**
     * Returns the map last written under name (its values keep their written types), or an empty
     * map if none was written. Raw, so callers may view it as the Map type they expect.
     */
    @SuppressWarnings("rawtypes")
    public static synchronized Map readDataMapFile(String name) {
        File f = file(mapDir, name);
        if (!f.isFile()) {
            return new HashMap();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Map) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("CacheUtils: cannot read " + f, e);
        }
    }

    private static File file(File dir, String name) {
        if (dir == null) {
            throw new IllegalStateException("CacheUtils.configureCache(Context) has not been called");
        }
        try {
            // "k" + the encoded name, so that an empty name is a key like any other
            return new File(dir, "k" + URLEncoder.encode(String.valueOf(name), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
