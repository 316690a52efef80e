package com.ibm.hats.transform.widgets;

import com.ibm.hats.transform.BaseTransformationFunctions;
import com.ibm.hats.transform.elements.ComponentElement;
import com.ibm.hsr.screen.CommonScreenFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Base for field widgets. setSettings reads every rendering flag from the settings, and each flag
 * defaults to false when absent.
 */
public abstract class AbstractFieldWidget extends Widget {

	protected final static String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008.";

	public static final String PROPERTY_PRESERVE_COLORS = "preserveColors";
	public static final String PROPERTY_MAP_EXTENDED_ATTRIBUTES = "mapExtendedAttributes";
	public static final String PROPERTY_CHARACTER_RENDERING = "characterRendering";
	public static final String PROPERTY_VERTICAL_SEGMENT_ALIGNMENT = "verticalSegmentAlignment";
	public static final String PROPERTY_OPTIMIZED_OUTPUT = "optimizedOutput";
	public static final String PROPERTY_READ_ONLY = "readOnly";
	public static final String PROPERTY_SHOW_LINKS_FOR_PROTECTED_FIELDS = "showLinksForProtectedFields";
	public static final String PROPERTY_RENDER_PROTECTED_TEXT_AS_LINKS = "renderProtectedTextAsLinks";
	public static final String PROPERTY_AUTO_KEY_FOR_PROTECTED_FIELD_LINKS = "autoKeyForProtectedFieldLinks";
	public static final String PROPERTY_PROTECTED_LINK_STYLE_CLASS = "protectedLinkStyleClass";
	public static final String PROPERTY_TRIM_LINKS = "trimLinks";
	public static final String PROPERTY_OMIT_EXTRANEOUS_TABLES = "omitExtraneousTables";
	public static final String PROPERTY_ADD_SPAN_TAGS_TO_TEXT = "addSpanTagToText";
	public static final String PROPERTY_ADD_REVERSE_COLOR_CLASS_TO_TD_TAG = "reverseColorForTD";
	public static final String PROPERTY_APPLY_EXTENDED_STYLE_TO_INSIDE_TD_TAG = "extendedStyleInsideTD";
	public static final String PROPERTY_APPLY_EXTENDED_STYLE_TO_TD_TAG = "extendedStyleForTD";
	public static final String PROPERTY_APPLY_UNDERLINE_STYLE_TO_INPUTS = "applyUnderlineStyleToInputs";
	public static final String PROPERTY_APPLY_COLUMN_SEPARATOR_STYLE_TO_INPUTS = "applyColumnSeparatorStyleToInputs";
	public static final String PROPERTY_ADD_NOWRAP_TO_TD = "nowrap";
	public static final String PROPERTY_STYLES_FOR_TD = "stylesForTD";
	public static final String PROPERTY_CLASSES_FOR_TD = "classesForTD";
	public static final String PROPERTY_FIELD_STYLE_CLASS = "fieldStyleClass";
	public static final String PROPERTY_ALIGNMENT = "alignment";
	public static final String ALIGNMENT_NORMAL = "NORMAL";
	public static final String ALIGNMENT_CHAR_BY_CHAR = "CHAR_BY_CHAR";
	public static final String ALIGNMENT_WORD_BY_WORD = "WORD_BY_WORD";
	public static final String PROPERTY_USING_MONOSPACE_FONT = "usingMonospaceFont";
	public static final String PROPERTY_LAYOUT = "layout";
	public static final String LAYOUT_TABLE = "TABLE";
	public static final String LAYOUT_SEPARATED = "SEPARATED";

	/**
	 * Setting for rendering the foreground colors of the template.
	 */
	protected boolean mapForegroundColors;

	/**
	 * Settings for adding color to the template.
	 */
	protected boolean mapExtendedAttributes;

	/**
	 * Settings for rendering the field character-by-character.
	 */
	protected boolean characterRendering;

	/**
	 * Settings for rendering the field word-by-word.
	 */
	protected boolean verticalSegmentAlignment;

	/**
	 * The settings for the ability to position on protected fields.
	 */
	protected boolean allowPositionOnProtected;

	/**
	 * The settings for rendering protected text as links.
	 */
	protected boolean renderProtectedAsLinks;

	/**
	 * The action key used for protected field links.
	 */
	protected String actionKey;

	/**
	 * The setting for trimming the links around the trailing and leading
	 * spaces.
	 */
	protected boolean trimLinks;

	/**
	 * states that this field cannot be modified by the user.
	 */
	protected boolean readOnly;

	protected boolean usingMonoFont;

	/**
	 * Create a field widget for all components.
	 * 
	 * @param components
	 *            Components to use to create the field widgets.
	 * @param settings
	 *            settings associated with this widget.
	 */
	public AbstractFieldWidget(ComponentElement[] components, Properties settings) {
		super(components, settings);
	}

	/**
	 * Utility method to break up a string into segments corresponding to how
	 * the template text appears on the screen.
	 */
	protected static String[] getStringSegments(String text) {

		if (text == null)
			return null;
		if (text.trim().equals("") || text.indexOf(" ") == -1)
			return new String[] { text };

		// When generating a multi-segment results, we'll want to keep all
		// of the white space characters.
		List ret = new ArrayList();
		int segmentStart = 0;
		for (int loop = 0; loop < text.length(); ++loop) {
			// The last character closes the current segment. This covers text that does not end in
			// a space.
			if (loop == text.length() - 1) {
				ret.add(text.substring(segmentStart, text.length()));
			} else if (text.charAt(loop) == ' ') {
				// continue scanning until we find the first non space
				// character.
				int firstNonSpaceChar = AbstractFieldWidget.firstNonIndexOf(
						text, ' ', loop);
				// Add the segment, including its trailing spaces, into the
				// return segments.
				ret.add(text.substring(segmentStart,
						firstNonSpaceChar == -1 ? text.length()
								: firstNonSpaceChar));
				// Okay: if this the end did not have any non-white space, we're
				// done with this loop.
				if (firstNonSpaceChar == -1)
					break;
				segmentStart = firstNonSpaceChar;
				// Stepping back one compensates for the loop increment, so scanning resumes on the
				// first non-space character.
				loop = firstNonSpaceChar - 1;
			}
		}
		return (String[]) ret.toArray(new String[ret.size()]);
	}

	/**
	 * Returns -1 when the text is empty, when startPosition is at or past the end, or when only
	 * match characters remain.
	 */
	private static int firstNonIndexOf(String text, char match,
			int startPosition) {

		if (text == null || text.length() == 0)
			return -1;

		for (int loop = startPosition; loop < text.length(); ++loop) {
			if (text.charAt(loop) != match)
				return loop;
		}

		return -1;
	}

	/**
	 * Utility method to break up an Arabic string into segments corresponding
	 * to how the template text appears on the screen.
	 */
	protected String[] getArabicStringSegments(String text) {

		if (text == null)
			return null;
		if (text.trim().equals(""))
			return new String[] { text };

		List ret = new ArrayList();
		char[] screenText = text.toCharArray();
		char[] buffer = new char[1];
		String temp = "";
		int length = 0;

		for (int i = 0; i < screenText.length; i++) {
			while (i < screenText.length && !isCharacter(screenText[i])) {
				// it's part of non character
				buffer[0] = screenText[i];

				ret.add(new String(buffer));
				temp = temp + screenText[i];
				i++;
			} // end loop for non-characters

			length = 0;
			temp = "";
			// now check for characters
			while (i < screenText.length && isCharacter(screenText[i])) {
				temp = temp + screenText[i];
				i++;
				length++;
			} // end loop for characters

			if (length > 0)
				// it is not empty - it actually contains some characters
				ret.add(temp);

			// Both inner loops leave i one past their run. Stepping back here stops the for
			// increment from skipping a character.
			i--; // push the pointer back so the loop increment does not skip a character
		} // end of the whole length of string

		return (String[]) ret.toArray(new String[ret.size()]);
	}

	/**
	 * All bounds are exclusive. 65 to 90 and 97 to 122 are the ASCII letters A-Z and a-z, and
	 * digits and punctuation are not letters here.
	 */
	protected boolean isCharacter(char c) {
		if (c > '\uFE70' && c < '\uFEFF' || c > '\u0620' && c < '\u067F')
			return true;
		if (c > '\u05DB' && c < '\u05FF')
			return true;

		if (c > 64 && c < 91)
			return true;
		if (c > 96 && c < 123)
			return true;

		return false;

	}

	public void setSettings(Properties settings) {

		super.setSettings(settings);

		// When settings are null, every flag keeps its previous value.
		if (this.settings != null) {
			// set the preserve colors settings.
			this.mapForegroundColors = CommonScreenFunctions
					.getSettingProperty_boolean(this.settings,
							PROPERTY_PRESERVE_COLORS, false);
			this.mapExtendedAttributes = CommonScreenFunctions
					.getSettingProperty_boolean(this.settings,
							PROPERTY_MAP_EXTENDED_ATTRIBUTES, false);

			// A single alignment value drives two flags, so they are never both true. Any value
			// other than the two constants leaves both false.
			String alignment = CommonScreenFunctions.getSettingProperty_String(
					this.settings, PROPERTY_ALIGNMENT, ALIGNMENT_NORMAL);
			this.characterRendering = alignment.equals(ALIGNMENT_CHAR_BY_CHAR);
			this.verticalSegmentAlignment = alignment
					.equals(ALIGNMENT_WORD_BY_WORD);

			this.readOnly = CommonScreenFunctions.getSettingProperty_boolean(
					this.settings, PROPERTY_READ_ONLY, false);

			this.allowPositionOnProtected = CommonScreenFunctions
					.getSettingProperty_boolean(this.settings,
							PROPERTY_SHOW_LINKS_FOR_PROTECTED_FIELDS,
							false);
			this.renderProtectedAsLinks = CommonScreenFunctions
					.getSettingProperty_boolean(this.settings,
							PROPERTY_RENDER_PROTECTED_TEXT_AS_LINKS, false);
			this.actionKey = CommonScreenFunctions
					.getSettingProperty_String(this.settings,
							PROPERTY_AUTO_KEY_FOR_PROTECTED_FIELD_LINKS, "");
			this.trimLinks = CommonScreenFunctions
					.getSettingProperty_boolean(this.settings,
							PROPERTY_TRIM_LINKS, false);
			
			this.usingMonoFont = CommonScreenFunctions.getSettingProperty_boolean(this.settings,
     PROPERTY_USING_MONOSPACE_FONT, false);
		}
	}

	/**
	 * Utility method to trim leading and trailing characters from a field
	 * prior to creating a link out of the trimmed text. The returned string
	 * array always contains three elements: <br>
	 * 1. leading white space characters <br>
	 * 2. trimmed content <br>
	 * 3. trailing white space characters
	 * 
	 * @param text
	 *            the text to trim.
	 * @return an array containing spaces and content.
	 */
	protected static String[] getTrimmedLinkSegments(String text) {
		// For blank text the whole input goes into the middle element, so the result still has
		// three elements.
		if (text == null)
			return null;
		if (text.trim().equals("")) {
			return new String[] { "", text, "" };
		}

		String leadingWS = "";
		String trimmedText = text;
		String trailingWS = "";
		int textLength = trimmedText.length();
		// Whitespace lengths are the differences between the full length and the one-side-trimmed
		// lengths. Example: "  ab " with both helpers stripping spaces gives lengths 2 and 1, and
		// the result is "  ", "ab", " ".
		int leadingWSLength = textLength
				- BaseTransformationFunctions.leftTrimString(trimmedText)
						.length();
		int trailingWSLength = textLength
				- BaseTransformationFunctions.rightTrimString(
						trimmedText).length();
		leadingWS = trimmedText.substring(0, leadingWSLength);
		trailingWS = trimmedText.substring(textLength - trailingWSLength,
				trimmedText.length());
		trimmedText = trimmedText.trim();

		return new String[] { leadingWS, trimmedText, trailingWS };
	}
}
