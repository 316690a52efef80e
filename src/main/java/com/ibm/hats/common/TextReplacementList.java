/*
 * Holds text replacement pairs and converts them to and from one setting string: pairs joined by
 * ";", the two sides of a pair joined by ",". TextReplacementPair escapes each side, so separators
 * inside the text survive the round trip.
 */
package com.ibm.hats.common;

import java.util.ArrayList;

/**
 * A list of TextReplacementPair. As a setting string each pair is "from,to", the pairs separated
 * by ";".
 */
public class TextReplacementList extends ArrayList {

    public TextReplacementList() {
        super();
    }

    /**
     * Reads the list from the string toSettingsString wrote.
     */
    public TextReplacementList(String settingsString) {
        super();
        // Empty entries, such as those from a doubled or trailing ";", are skipped; an empty
        // string gives an empty list.
        String[] entries = settingsString.split(";");
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].length() > 0) {
                // The -1 limit keeps a trailing empty side, so "a," gives "a" to ""; an entry
                // without a comma also gets "", and parts after a second comma are dropped.
                String[] parts = entries[i].split(",", -1);
                add(new TextReplacementPair(TextReplacementPair.replaceMapCharacters(parts[0]),
                        TextReplacementPair.replaceMapCharacters(parts.length > 1 ? parts[1] : "")));
            }
        }
    }

    public String toSettingsString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size(); i++) {
            TextReplacementPair pair = (TextReplacementPair) get(i);
            // The separator goes only between pairs, so an empty list gives "".
            if (i > 0) {
                sb.append(';');
            }
            sb.append(TextReplacementPair.replaceSpecialCharacters(pair.getFrom())).append(',')
                    .append(TextReplacementPair.replaceSpecialCharacters(pair.getTo()));
        }
        return sb.toString();
    }
}
