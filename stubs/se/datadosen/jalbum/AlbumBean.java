package se.datadosen.jalbum;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's album engine: holds the skin directory and the skin variables.
 */
public class AlbumBean {

	/** Directory of the skin in use. */
	private File skinDirectory;

	/** Skin variables, by name. */
	private Map skinVariables = new HashMap();

	/**
	 * Ctor.
	 */
	public AlbumBean(File skinDirectory) {
		this.skinDirectory = skinDirectory;
	}

	public File getSkinDirectory() {
		return skinDirectory;
	}

	public Map getSkinVariables() {
		return skinVariables;
	}
}
