package com.ibm.hats.transform;

import com.ibm.hats.common.TextReplacementPair;
import com.ibm.hats.transform.context.ContextAttributes;
import com.ibm.hsr.screen.HsrBidiServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Object to represent the image conditionals of list items.
 * 
 */
public class ListItemImageConditional {
	private static final String COPYRIGHT = "© Copyright Example Software 2007, 2008."; //$NON-NLS-1$
	public static final String SOURCE_ITEM = "TOKEN"; //$NON-NLS-1$
	public static final String SOURCE_DESCRIPTION = "DESCRIPTION"; //$NON-NLS-1$
	public static final String SOURCE_FULL_CAPTION = "BOTH"; //$NON-NLS-1$
	public static final String OPERATOR_EQUALS = "equals"; //$NON-NLS-1$
	public static final String OPERATOR_CONTAINS = "contains"; //$NON-NLS-1$
	/**
	 * One of the following: DESCRIPTION TOKEN BOTH
	 */
	private String source;
	/**
	 * One of the following: equals contains
	 */
	private String operator;
	/**
	 * The value to match against by the operator
	 */
	private String value;
	/**
	 * The name of the image to use if this conditional is matched.
	 */
	private String image;

	private static String encode(String s) {
		return TextReplacementPair.replaceSpecialCharacters(s);
	}

	private static String decode(String s) {
		return TextReplacementPair.replaceMapCharacters(s);
	}

	/**
	 * Creates the conditional with default values.
	 * source = DESCRIPTION, operator = contains, value = "", image = "";
	 */
	public ListItemImageConditional() {
		this.source = SOURCE_DESCRIPTION;
		this.operator = OPERATOR_CONTAINS;
		this.value = ""; //$NON-NLS-1$
		this.image = ""; //$NON-NLS-1$
	}

	/**
	 * Creates the conditional by parsing the String argument.
	 */
	public ListItemImageConditional(String s) {
		// StringTokenizer drops empty fields, so an entry with an empty value gives three tokens.
		// Any count other than four leaves every field null, and such a conditional never matches.
		StringTokenizer st = new StringTokenizer(s, ","); //$NON-NLS-1$
		if(st.countTokens()==4){
			source = decode(st.nextToken());
			operator = decode(st.nextToken());
			value = decode(st.nextToken());
			image = decode(st.nextToken());
		}		
	}

	public ListItemImageConditional(String source, String operator,
			String value, String image) {
		this.source = decode(source);
		this.operator = decode(operator);
		this.value = decode(value);
		this.image = decode(image);
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Converts this conditional to a String which can be stored in a setting.
	 */
	public String toSettingString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(encode(source)).append(","); //$NON-NLS-1$
		buffer.append(encode(operator)).append(","); //$NON-NLS-1$
		buffer.append(encode(value)).append(","); //$NON-NLS-1$
		buffer.append(encode(image));
		return buffer.toString();
	}

	/**
	 * Creates a list of conditionals from a String which was parsed from a
	 * setting using toSettingString(). This string may be empty or null.
	 */
	public static List createList(String settingString) {
		List conditionals = new ArrayList();
		if (settingString != null) {
			StringTokenizer st = new StringTokenizer(settingString, ";"); //$NON-NLS-1$
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				conditionals.add(new ListItemImageConditional(token));
			}
		}
		return conditionals;
	}

	public static ListItemImageConditional findMatch(List conditionals,
			String item, String description, String fullCaption) {
		return findMatch(conditionals, item, description, fullCaption, null);
	}
	
	/**
	 * The first conditional in list order with a hit wins. Source is compared ignoring case, and
	 * an unknown source falls back to the item.
	 */
	public static ListItemImageConditional findMatch(List conditionals,
			String item, String description, String fullCaption, ContextAttributes attrs) {

		ListItemImageConditional match = null;
		Iterator it = conditionals.iterator();
		while (it.hasNext() && match == null) {
			ListItemImageConditional conditional = (ListItemImageConditional) it
					.next();
			String value = null;
			if (SOURCE_DESCRIPTION
					.equalsIgnoreCase(conditional.getSource())) {
				value = description;
			} else if (SOURCE_FULL_CAPTION
				.equalsIgnoreCase(conditional.getSource())) {
				value = fullCaption;
			} else {
				value = item;
			}
			// A null candidate or a null conditional value skips this conditional.
			if (value != null && conditional.getValue() != null){
				//On a BIDI screen, convert the value from visual to logical order before comparison
				if(attrs != null && isBIDI(attrs.getCodePage())){
					HsrBidiServices hsr = attrs.getHsrBidiServices();
					if(hsr != null){
						value = swapArabicNumbers(value);
						value = hsr.convertVisualToLogical(value, !hsr.isRTLScreen(), !hsr.isRTLScreen(), hsr.isSymmetricSwap());
					}
				}
				// The value may hold alternatives separated by "|", and any one matching is
				// enough.
				StringTokenizer st = new StringTokenizer(conditional.getValue(),"|");
				while(st.hasMoreTokens() && match == null){
					String temp = st.nextToken();
					// contains is a case-insensitive substring test. Any other operator is a
					// case-sensitive comparison after trimming both sides.
					if (OPERATOR_CONTAINS
							.equalsIgnoreCase(conditional.getOperator())) {
						if (value.toLowerCase().indexOf(temp.toLowerCase()) != -1) {
							match = conditional;
						}
					} else {
						if (value != null && temp.trim().equals(value.trim())) {
							match = conditional;
						}
					}

				}
			}
		}
		return match;
	}
	
	/**
	 * Determines whether or not this code page is BIDI.
	 */
	private static boolean isBIDI(int codePage) {
		return (codePage == 420) || (codePage == 424) || (codePage == 803);
	}
	
	//maps all Arabic-Indic digits [0x660..0x669] to the ASCII digits [0..9]
	public static String swapArabicNumbers(String str) {
		
		char[] buffer = str.toCharArray();
		
		for (int i=0; i<buffer.length; i++) {
			if (buffer[i] >= '\u0660' && buffer[i] <= '\u0669')
				buffer[i] -= 1584;
		}
		
		return new String(buffer); 
	}
	
}
