package se.datadosen.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's river layout: components flow left to right like words, and the words
 * of each one's constraint place it: "br" starts a new line, "p" a new line after an empty gap,
 * "tab" moves to the next tab stop (tab stops line up across the lines of one container), "hfill"
 * stretches to the right edge and "vtop" aligns to the top of the line instead of its middle.
 */
public class RiverLayout implements LayoutManager {

	/** Height of the empty gap before a paragraph. */
	private static final int PARAGRAPH_GAP = 10;

	private int hgap;
	private int vgap;

	/** Constraint of each component that was added with one. */
	private Map constraints = new HashMap();

	/**
	 * Ctor.
	 */
	public RiverLayout(int hgap, int vgap) {
		this.hgap = hgap;
		this.vgap = vgap;
	}

	public void addLayoutComponent(String name, Component comp) {
		constraints.put(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layout(parent, false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layout(parent, false);
	}

	public void layoutContainer(Container parent) {
		layout(parent, true);
	}

	/**
	 * Tells whether the component's constraint holds the word.
	 */
	private boolean has(Component comp, String word) {
		String constraint = (String)constraints.get(comp);
		return constraint != null && Arrays.asList(constraint.split(" ")).contains(word);
	}

	/**
	 * Measures the visible components in lines and, if asked, places them.
	 * @return the size they take, with the insets
	 */
	private Dimension layout(Container parent, boolean place) {
		Insets insets = parent.getInsets();

		//Break the components into lines:
		List lines = new ArrayList();
		List line = null;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component comp = parent.getComponent(i);
			if (!comp.isVisible()) continue;
			if (line == null || (!line.isEmpty() && (has(comp, "br") || has(comp, "p")))) {
				line = new ArrayList();
				lines.add(line);
			}
			line.add(comp);
		}

		//Each pass raises the tab stops that a line overruns, until a pass raises none:
		int[] stops = new int[parent.getComponentCount()];
		int width, y;
		boolean raised;
		do {
			raised = false;
			width = 0;
			y = insets.top;
			for (int l = 0; l < lines.size(); l++) {
				line = (List)lines.get(l);
				if (l > 0) y += vgap;
				if (has((Component)line.get(0), "p")) y += PARAGRAPH_GAP;

				int height = 0;
				for (int i = 0; i < line.size(); i++) height = Math.max(height, ((Component)line.get(i)).getPreferredSize().height);

				int x = 0;
				int tab = 0;
				for (int i = 0; i < line.size(); i++) {
					Component comp = (Component)line.get(i);
					Dimension size = comp.getPreferredSize();
					if (i > 0) x += hgap;
					if (has(comp, "tab")) {
						if (stops[tab] < x) {
							stops[tab] = x;
							raised = true;
						}
						x = stops[tab++];
					}
					if (place && has(comp, "hfill")) size.width = Math.max(size.width, parent.getWidth() - insets.left - insets.right - x);
					if (place) comp.setBounds(insets.left + x, has(comp, "vtop") ? y : y + (height - size.height) / 2, size.width, size.height);
					x += size.width;
				}
				width = Math.max(width, x);
				y += height;
			}
		} while (raised);

		return new Dimension(insets.left + width + insets.right, y + insets.bottom);
	}
}
