import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import se.datadosen.jalbum.AlbumBean;

/**
 * Base of the skin's helpers that run while an album is built: the skin directory, the current
 * picture's metadata and value conversions.
 */
public abstract class Base {

	/** Directory of the skin. */
	protected File skinDirectory;

	/** Metadata of the current picture, from key to text. */
	protected Map meta = new HashMap();

	/**
	 * Ctor.
	 */
	public Base(AlbumBean engine) {
		skinDirectory = engine.getSkinDirectory();
	}

	/**
	 * True for null and for empty text.
	 */
	protected boolean isEmptyString(Object value) {
		return value == null || value.toString().length() == 0;
	}

	/**
	 * The number the value's text holds, or 0 for null or text that is not a number.
	 */
	protected double convertToDouble(Object value) {
		if (value == null) return 0;
		try {
			return Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	/**
	 * The whole number the value's text holds, or 0 for null or text that is not a number.
	 */
	protected int convertToInteger(Object value) {
		return (int)convertToDouble(value);
	}

	/**
	 * Reads the properties file in the folder; a missing file gives empty properties.
	 */
	protected Properties getFolderConfig(File folder, String fileName) {
		Properties config = new Properties();
		File file = new File(folder, fileName);
		if (!file.isFile()) return config;
		try {
			InputStream in = new FileInputStream(file);
			try {
				config.load(in);
			} finally {
				in.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return config;
	}
}
