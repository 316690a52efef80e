package com.ibm.hats.common;

/**
 * One text replacement: the text to find and what replaces it.
 */
public class TextReplacementPair {

    /**
     * The characters that setting strings use as separators, and the escape character itself.
     */
    private static final String SPECIAL_CHARACTERS = "%,;|";

    private String from;
    private String to;

    public TextReplacementPair(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Encodes s for a setting string: each of % , ; | becomes % and its two hex digits, so the
     * result holds no separator.
     */
    public static String replaceSpecialCharacters(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (SPECIAL_CHARACTERS.indexOf(c) >= 0) {
                sb.append('%').append(Integer.toHexString(c).toUpperCase());
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Decodes what replaceSpecialCharacters encoded. A % not followed by the code of a special
     * character stays as it is.
     */
    public static String replaceMapCharacters(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 3 <= s.length()) {
                try {
                    char decoded = (char) Integer.parseInt(s.substring(i + 1, i + 3), 16);
                    if (SPECIAL_CHARACTERS.indexOf(decoded) >= 0) {
                        c = decoded;
                        i += 2;
                    }
                } catch (NumberFormatException e) {
                    // not an escape
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
