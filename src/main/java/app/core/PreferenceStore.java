/*
 * Wraps a named private SharedPreferences file. Its editor is created lazily, and pending changes
 * are written only when reload commits them. A one-shot JavaScript callback reuses the same
 * untyped fields for a weak reference and an id string.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alipay.sdk.m.c0.e;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PreferenceStore {
	public Object editor;
	public Object context;
	public boolean committed;
	public String name;
	public Object preferences;
	public PreferenceStore(Context context, String name) {
		preferences = null;
		editor = null;
		// Starting with committed true makes invokeCallback a no-op for stores built by this
		// constructor and stops reload from stamping "t".
		committed = true;
		this.name = name;
		this.context = context;
		if (context != null) {
			preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		}
	}

	public PreferenceStore() {}

	public final void reload() {
		long currentTimeMillis = System.currentTimeMillis();
		if (editor != null) {
			// When committed is false, the key "t" is stamped with the current time before the
			// commit; remove refuses to delete that key.
			if (!committed && preferences != null) {
				((Editor) editor).putLong("t", currentTimeMillis);
			}
			((Editor) editor).commit();
		}
		if (preferences != null && context != null) {
			// The file is fetched again only if it was opened before, so a store created with a
			// null context stays empty.
			preferences = ((Context) context).getSharedPreferences(name, Context.MODE_PRIVATE);
		}
	}

	public final String getString(String key) {
		if (preferences != null) {
			// Missing, null and empty values all come back as "", so callers cannot tell an unset
			// key from an empty one.
			String string = ((SharedPreferences) preferences).getString(key, "");
			if (!StringUtil.isEmpty(string)) {
				return string;
			}
		}
		return "";
	}

	public final void remove(String key) {
		if (!StringUtil.isEmpty(key) && !key.equals("t")) {
			if (editor == null && preferences != null) {
				// The editor is created on the first removal and kept; removals stay pending until
				// reload commits them.
				editor = ((SharedPreferences) preferences).edit();
			}
			if (editor != null) {
				((Editor) editor).remove(key);
			}
		}
	}

	public final void invokeCallback(JSONObject json) {
		// committed is set before the call, so the callback runs at most once; it is skipped when
		// the weak reference is absent or cleared.
		if (committed) {
			return;
		}
		WeakReference<e> weakReference =  (WeakReference) preferences;
		e jsapiBridge = (e) (weakReference == null ? null : weakReference.get());
		if (jsapiBridge == null) {
			return;
		}
		committed = true;
		String appId = (String) editor;
		if (TextUtils.isEmpty(appId)) {
			appId = "";
		} else {
			// Single quotes are stripped because both values go inside single-quoted JavaScript
			// string literals, where a quote would end the literal.
			appId = appId.replace("'", "");
		}
		String jsonStr = json.toString();
		if (!TextUtils.isEmpty(jsonStr)) {
			jsonStr = jsonStr.replace("'", "");
		} else {
			jsonStr = "";
		}
		jsapiBridge.loadPageUrl(String.format("javascript:window.AlipayJSBridge.callBackFromNativeFunc('%s','%s');", appId, jsonStr));
	}
}
