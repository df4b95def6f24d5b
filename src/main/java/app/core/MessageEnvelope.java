/*
 * Name-value pair whose kind sets both its defaults and its string form. The value can also be
 * parsed as a JSON object.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

public final class MessageEnvelope {
    public final int kind;
    public String name;
    public String value;

    public MessageEnvelope(String name, String value) {
        this.kind = 0;
        this.name = name;
        this.value = value;
    }

    /**
     * Kind 2 sets both strings empty, kind 3 leaves both null, and any other kind fills in two
     * fixed URL strings.
     */
    public MessageEnvelope(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.name = "";
                this.value = "";
                return;
            case 3:
                return;
            default:
                this.name = "https://gofree.portal.example";
                this.value = "https://go.portal.example";
                return;
        }
    }

    @Override
    public final String toString() {
        // Kind 0 prints as a letter with envelope and body, and kind 3 as a ROM name and version.
        // Other kinds fall back to Object.toString.
        switch (this.kind) {
            case 0:
                return String.format("<Letter envelop=%s body=%s>", this.name, this.value);
            case 3:
                return "RomInfo{name=" + this.name + ", version=" + this.value + "}";
            default:
                return super.toString();
        }
    }

    public final JSONObject toJsonObject() {
        // A null or empty value gives null. Text that fails to parse is logged and also gives
        // null, so callers must handle null.
        if (TextUtils.isEmpty(this.value)) {
            return null;
        }
        try {
            return new JSONObject(this.value);
        } catch (Exception e) {
            BaseLogger.logException(e);
            return null;
        }
    }
}
