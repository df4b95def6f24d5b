/*
 * Finds service implementations the way META-INF/services files declare them: collects class names
 * from every matching resource of the given loader and creates each with its no-argument
 * constructor. Read and lookup errors are swallowed, so the result holds whatever could be read
 * and built.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import com.alibaba.fastjson.util.IOUtils;

public abstract class ServiceLoaderUtil {
    /**
     * Shared by every call, whatever the service or loader; a resource URL already listed here is
     * not read again, so its classes are not returned by later calls.
     */
    public static final HashSet loadedUrls = new HashSet();

    public static Set loadServices(Class service, ClassLoader loader) {
        if (loader == null) {
            // A null loader gives an empty set without touching loadedUrls.
            return Collections.emptySet();
        }
        HashSet<Object> cache = new HashSet<>();
        String file = "META-INF/services/" + service.getName();
        HashSet<String> classNames = new HashSet<>();
        try {
            Enumeration<URL> iterator = loader.getResources(file);
            while (iterator.hasMoreElements()) {
                URL url = iterator.nextElement();
                if (!loadedUrls.contains(url.toString())) {
                    readServiceFile(url, classNames);
                    loadedUrls.add(url.toString());
                }
            }
        } catch (Throwable th) {
        }
        Iterator<String> it = classNames.iterator();
        while (it.hasNext()) {
            String name = it.next();
            try {
                // A class that cannot be loaded or instantiated is skipped, and the others are
                // still returned.
                cache.add(loader.loadClass(name).newInstance());
            } catch (Exception e) {
            }
        }
        return cache;
    }

    /**
     * Reads the file as UTF-8, trims each line and adds every non-blank name; the set removes
     * duplicates. The reader and the stream are both closed, even when reading fails.
     */
    public static void readServiceFile(URL url, HashSet names) throws IOException {
        InputStream in = null;
        BufferedReader r = null;
        try {
            in = url.openStream();
            r = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while (true) {
                String line = r.readLine();
                if (line != null) {
                    // Everything after '#' on a line is ignored.
                    int ci = line.indexOf('#');
                    if (ci >= 0) {
                        line = line.substring(0, ci);
                    }
                    String name = line.trim();
                    if (name.length() != 0) {
                        names.add(name);
                    }
                } else {
                    return;
                }
            }
        } finally {
            IOUtils.close(r);
            IOUtils.close(in);
        }
    }
}
