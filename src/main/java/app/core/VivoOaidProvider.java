/*
 * Reads the OAID advertising identifier from vivo's IdProvider content provider and reports it to
 * an IGetter. doGet tries several content URIs in order through queryOaidFromUri, stopping at the
 * first non-null value and otherwise reporting the last failure. supported decides from two system
 * properties, then from whether the provider resolves. queryOaidFromUri uses the context directly,
 * so it assumes one is present.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jls.oaid.IGetter;
import com.jls.oaid.IOAID;
import com.jls.oaid.OAIDException;
import com.jls.oaid.OAIDLog;
import com.jls.oaid.OAIDRom;

/**
 * Vivo (vivo) OAID provider.
 *
 * <p>vivo exposes OAID via {@code content://com.vivo.vms.IdProvider}. Several URIs are tried,
 * starting with one that carries the package name as a suffix.
 */
public final class VivoOaidProvider implements IOAID {

    /**
     * Columns are checked in this order, and the first present, non-empty one wins, so value takes
     * precedence over oaid.
     */
    public static final String[] ID_KEYS = { "value", "oaid", "id", "OAID" };

    public final Context context;
    public final String packageName;

    public VivoOaidProvider(Context context) {
        this.context = context;
        // A null context yields an empty package name, which drops the package-suffixed URI in
        // doGet.
        this.packageName = context != null ? context.getPackageName() : "";
    }

    @Override
    public final void doGet(IGetter getter) {
        // With no context or getter the method returns without notifying anyone.
        if (context == null || getter == null) {
            return;
        }
        Throwable lastError = null;
        String[] uris;

        // Try with package-name suffix first.
        if (!TextUtils.isEmpty(packageName)) {
            // With package com.example.app the first URI ends in OAID_com.example.app, followed by
            // the generic OAID path and the bare IdentifierId path.
            uris = new String[] {
                "content://com.vivo.vms.IdProvider/IdentifierId/OAID_" + packageName,
                "content://com.vivo.vms.IdProvider/IdentifierId/OAID",
                "content://com.vivo.vms.IdProvider/IdentifierId",
            };
        } else {
            uris = new String[] {
                "content://com.vivo.vms.IdProvider/IdentifierId/OAID",
                "content://com.vivo.vms.IdProvider/IdentifierId",
            };
        }

        for (String uri : uris) {
            try {
                String oaid = queryOaidFromUri(uri);
                // A null result covers no cursor, no rows or no usable column; it moves on to the
                // next URI without recording an error.
                if (oaid != null) {
                    OAIDLog.print("Vivo OAID success (" + uri + "): " + oaid);
                    getter.onOAIDGetComplete(oaid);
                    return;
                }
            } catch (Throwable t) {
                // Only the most recent failure is kept, including the limited-sharing exception,
                // and it becomes the reported error if no URI succeeds.
                lastError = t;
                OAIDLog.print("Vivo: " + uri + " -> " + lastError.getClass().getSimpleName()
                        + ": " + lastError.getMessage());
            }
        }

        // All URIs failed.
        OAIDLog.print("Vivo: all URIs failed");
        // An Exception is passed through as is; an Error, or no failure at all when every URI
        // returned null, is wrapped in an OAIDException, whose message ends in unknown in the
        // latter case.
        if (lastError instanceof Exception) {
            getter.onOAIDGetError((Exception) lastError);
        } else {
            getter.onOAIDGetError(new OAIDException("Vivo OAID query failed: "
                    + (lastError != null ? lastError.getMessage() : "unknown")));
        }
    }

    @Override
    public final boolean supported() {
        if (context == null) {
            return false;
        }
        // A value of 1 on either property forces support, checked before 0 on either property
        // denies it.
        String supported = OAIDRom.sysProperty("persist.sys.identifierid.supported", "");
        String devSupported = OAIDRom.sysProperty("persist.sys.identifierid", "");
        if ("1".equals(supported) || "1".equals(devSupported)) {
            return true;
        }
        if ("0".equals(supported) || "0".equals(devSupported)) {
            return false;
        }

        // Probe whether the IdProvider ContentProvider exists on this device.
        boolean idProviderExists = false;
        // Any failure in the probe is logged and leaves the provider treated as missing.
        try {
            idProviderExists = context.getPackageManager()
                    .resolveContentProvider("com.vivo.vms.IdProvider", 0) != null;
        } catch (Throwable t) {
            OAIDLog.print("Vivo provider probe failed: ", t.getClass().getSimpleName());
        }
        if ("1".equals(supported) || "1".equals(devSupported)) {
            return true;
        }
        if ("0".equals(supported) || "0".equals(devSupported)) {
            return false;
        }
        // Reached only when neither property is 0 or 1, so the provider probe decides.
        return idProviderExists;
    }

    public final String queryOaidFromUri(String uriString) {
        Uri uri = Uri.parse(uriString);
        Cursor cursor = null;
        try {
            // The query asks for all columns with no selection, and only the first row is
            // examined.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }

            for (String candidateKey : ID_KEYS) {
                int idx = cursor.getColumnIndex(candidateKey);
                if (idx < 0) {
                    continue;
                }
                String value = cursor.getString(idx);
                // Null or empty columns are skipped so a later key can still supply the ID.
                if (value == null || value.length() <= 0) {
                    continue;
                }
                // An all-zero value means the user has limited OAID sharing.
                if ("0000000000000000000000000000000000000000000000000000000000000000".equals(value)) {
                    throw new OAIDException("Vivo OAID is limited by user");
                }
                return value;
            }
        } finally {
            // The cursor is closed on every exit, including a returned value and the
            // limited-sharing exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
