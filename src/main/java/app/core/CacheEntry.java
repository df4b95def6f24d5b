/*
 * Holds metadata for one cached file: key, file and URL are fixed, offset starts at -1 and the
 * other fields at zero.
 */
package app.core;

import java.io.File;

public final class CacheEntry {
  public final String url;
  public final File file;
  public long offset = -1;
  public long lastModified;
  public long expires;
  public int version;
  public final String key;
  public long size;
  public long createdAt;
  public long lastAccess;

  public CacheEntry(String key, File file, String url) {
    this.url = url;
    this.key = key;
    this.file = file;
  }
  
}
