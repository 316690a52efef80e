/*
 * Stand-in for the host-access runtime's screen model (com.ibm.hsr.screen): the static helpers
 * for reading settings and writing them as text.
 */
package com.ibm.hsr.screen;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

public class CommonScreenFunctions {

    /** The value of key, or def when the Properties or the value is missing. */
    public static String getSettingProperty_String(Properties p, String key, String def) {
        String value = (p == null) ? null : p.getProperty(key);
        return (value == null) ? def : value;
    }

    public static boolean getSettingProperty_boolean(Properties p, String key, boolean def) {
        String value = getSettingProperty_String(p, key, null);
        return (value == null) ? def : value.trim().equalsIgnoreCase("true");
    }

    /** The value of key as an int, or def when it is missing or does not parse. */
    public static int getSettingProperty_int(Properties p, String key, int def) {
        try {
            return Integer.parseInt(getSettingProperty_String(p, key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Replaces every occurrence of from in s by to. */
    public static String replaceString(String s, String from, String to) {
        return s.replace(from, to);
    }

    /**
     * The entries sorted by key, one "key=value" line each, escaped as Properties.store escapes
     * them, with no date comment.
     */
    public static String propertiesToString(Properties p) {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = new TreeSet(p.keySet()).iterator(); i.hasNext();) {
            String key = (String) i.next();
            Properties one = new Properties();
            one.setProperty(key, p.getProperty(key));
            StringWriter w = new StringWriter();
            try {
                one.store(w, null);
            } catch (IOException e) {
                // a StringWriter does not fail
            }
            // the first line is the date comment
            String stored = w.toString();
            String eol = System.lineSeparator();
            sb.append(stored.substring(stored.indexOf(eol) + eol.length(), stored.length() - eol.length()));
            if (i.hasNext()) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
