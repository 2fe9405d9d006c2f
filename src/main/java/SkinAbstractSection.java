import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import se.datadosen.component.ControlPanel;

/**
 * Base of the skin settings tabs.
 */
public abstract class SkinAbstractSection extends JPanel {

	/** The skin panel holding the controls that this tab lays out. */
	protected SkinPanel ui;

	/**
	 * Ctor.
	 */
	public SkinAbstractSection(LayoutManager layout, SkinPanel ui) {
		super(layout);
		this.ui = ui;
	}

	/**
	 * Creates a titled control panel with the same horizontal and vertical gap.
	 */
	protected ControlPanel createControlPanel(String title, int gap) {
		return createControlPanel(title, gap, gap);
	}

	/**
	 * Creates a titled control panel.
	 */
	protected ControlPanel createControlPanel(String title, int hgap, int vgap) {
		ControlPanel panel = new ControlPanel(hgap, vgap);
		panel.setBorder(BorderFactory.createTitledBorder(title));
		return panel;
	}
}
