package edu.stanford.ejalbert;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the browser launcher library that the host ships: starts the opener command on an
 * address or a local path. The command is the system property "browser", else "xdg-open".
 */
public class BrowserLauncher {

	/**
	 * Opens the URL with the opener command.
	 * @throws IOException when the command can not be started
	 */
	public static void openURL(String url) throws IOException {
		Runtime.getRuntime().exec(new String[] {System.getProperty("browser", "xdg-open"), url});
	}

	/**
	 * Opens the local file or folder with the opener command.
	 * @throws IOException when the command can not be started
	 */
	public static void openLocal(File file) throws IOException {
		openURL(file.getPath());
	}
}
