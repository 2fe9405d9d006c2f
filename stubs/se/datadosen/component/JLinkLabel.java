package se.datadosen.component;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.JLabel;

import edu.stanford.ejalbert.BrowserLauncher;

/**
 * Stand-in for the host's link label: a label drawn as a link that opens its URL when clicked.
 */
public class JLinkLabel extends JLabel {

	/** The address the link opens. */
	private String url;

	/**
	 * Ctor.
	 */
	public JLinkLabel(String text) {
		super(text);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		//Open the address on a click:
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				try {
					BrowserLauncher.openURL(url);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		});
	}

	public void setURL(String url) {
		this.url = url;
	}
}
