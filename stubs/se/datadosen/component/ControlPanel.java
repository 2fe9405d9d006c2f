package se.datadosen.component;

import javax.swing.JPanel;

/**
 * Stand-in for the host's control panel: a JPanel laid out by a RiverLayout.
 */
public class ControlPanel extends JPanel {

	/**
	 * Ctor.
	 */
	public ControlPanel(int hgap, int vgap) {
		super(new RiverLayout(hgap, vgap));
	}
}
