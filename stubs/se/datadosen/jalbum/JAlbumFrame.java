package se.datadosen.jalbum;

import java.awt.BorderLayout;
import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Stand-in for the host's main window: shows the skin's settings panel and copies its controls'
 * values into the engine's skin variables.
 */
public class JAlbumFrame extends JFrame {

	/** The engine whose skin variables the controls fill. */
	private AlbumBean engine;

	/** The skin's settings panel. */
	private JComponent skinUI;

	/**
	 * Ctor.
	 */
	public JAlbumFrame(AlbumBean engine) {
		super("Album Skin Settings");
		this.engine = engine;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Shows the skin's settings panel in the window.
	 */
	public void setSkinUI(JComponent skinUI) {
		this.skinUI = skinUI;
		getContentPane().add(skinUI, BorderLayout.CENTER);
		pack();
	}

	/**
	 * Copies the value of each public control field of the skin's panel into the skin variables,
	 * under the field's name.
	 */
	public void ui2Engine() {
		Field[] fields = skinUI.getClass().getFields();
		for (int i = 0; i < fields.length; i++) {
			Object control;
			try {
				control = fields[i].get(skinUI);
			} catch (IllegalAccessException iae) {
				throw new IllegalStateException(iae.toString());
			}
			Object value;
			if (control instanceof JCheckBox) value = Boolean.valueOf(((JCheckBox)control).isSelected());
			else if (control instanceof JTextComponent) value = ((JTextComponent)control).getText();
			else if (control instanceof JComboBox) value = ((JComboBox)control).getSelectedItem();
			else continue;
			engine.getSkinVariables().put(fields[i].getName(), value);
		}
	}

	/**
	 * Shows the text in a message dialog.
	 */
	public void messageBox(String text) {
		JOptionPane.showMessageDialog(this, text);
	}
}
