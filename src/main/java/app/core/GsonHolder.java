/*
 * Shares one Gson instance, created at class initialization, among all callers.
 */
package app.core;

import com.google.gson.Gson;

public abstract class GsonHolder {

    public static final Gson GSON = new Gson();

}
