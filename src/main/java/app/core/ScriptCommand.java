/*
 * Turns the semicolon-separated "name" field of a JSON object into commands, each with a kind and
 * an optional argument array, and applies a three-argument "tid" command by storing a value pair
 * in EventTracker.
 */
package app.core;

import android.text.TextUtils;

import com.alipay.sdk.m.v.ScriptCommandKind;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ScriptCommand {

    public ScriptCommandKind type;

    public String[] args;

    /**
     * A null object or an empty name field gives an empty list.
     */
    public static ArrayList parseCommands(JSONObject obj) {
        ArrayList commands = new ArrayList();
        if (obj == null) {
            return commands;
        }
        String names = obj.optString("name", "");
        String[] parts = new String[0];
        if (!TextUtils.isEmpty(names)) {
            parts = names.split(";");
        }
        for (String part : parts) {
            ScriptCommandKind type = ScriptCommandKind.of(part);
            // Parts that ScriptCommandKind.of maps to None are dropped.
            if (type == ScriptCommandKind.None) {
                continue;
            }
            String command = part;
            ScriptCommand parsed = new ScriptCommand();
            parsed.type = type;
            ArrayList<String> list = new ArrayList();
            // Taking the last ')' keeps inner parentheses inside the arguments, and args stays
            // null when there is no ordered pair.
            int lp = command.indexOf('(');
            int rp = command.lastIndexOf(')');
            String[] args = null;
            if (lp != -1 && rp != -1 && rp > lp) {
                String argsString = command.substring(lp + 1, rp);
                // The split is on a quote, a comma and a quote with optional spaces, and limit -1
                // keeps empty trailing parts. For example 'tid', 'a', '' gives three parts, and
                // leftover quotes are stripped to give tid, a and an empty string.
                String[] rawArgs = argsString.split("' *, *'", -1);
                for (String arg : rawArgs) {
                    list.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
                }
                args = list.toArray(new String[0]);
            }
            parsed.args = args;
            commands.add(parsed);
        }
        return commands;
    }

    /**
     * Expects non-null args. It does nothing unless there are exactly three, the first is "tid"
     * and both others are non-empty; then the second and third are stored as a pair.
     */
    public static void applyTidCommand(ScriptCommand command) {
        String[] args = command.args;
        if (args.length != 3) {
            return;
        }
        String key = args[0];
        String value = args[1];
        String fmt = args[2];
        if (TextUtils.equals("tid", key)) {
            EventTracker eventTracker = EventTracker.getInstance(AppRuntime.getInstance().context);
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(fmt))
                return;

            eventTracker.put(value, fmt);
        }
    }
}
