package se.datadosen.util;

import java.util.ResourceBundle;

/**
 * Stand-in for the host's resource bundle wrapper: hands the lookups on to a ResourceBundle.
 */
public class SmartResourceBundle {

	/** The wrapped texts. */
	private ResourceBundle bundle;

	/**
	 * Ctor.
	 */
	public SmartResourceBundle(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * Returns the text for the key.
	 * @throws java.util.MissingResourceException when the key has no text
	 */
	public String getString(String key) {
		return bundle.getString(key);
	}
}
