/*
 * Builds the skin's About tab: one titled control panel, stretched horizontally, listing the
 * skin's version and clickable links to its home page, documentation, change history, forums and
 * author e-mail.
 */
import javax.swing.JLabel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JLinkLabel;
import se.datadosen.component.RiverLayout;

public class SkinAboutSection extends SkinAbstractSection {

    public SkinAboutSection(SkinPanel skinPanel) {
        super(new RiverLayout(2, 2), skinPanel);
        
        add("p hfill", getAboutPanel());
    }

    /**
     * Get the about panel.
     * @return ControlPanel
     */
    private ControlPanel getAboutPanel() {
        // Each `JLinkLabel` shows one text and opens the address given to `setURL`, and its
        // tooltip shows that address. The e-mail link gets a "mailto:" prefix so it is handled as
        // a mail address.
        ControlPanel cp = createControlPanel("About...", 5);
        String url = "http://skin-home.example";
        String urlDocs = "http://skin-home.example/docs.html";
        String urlHistory = "http://skin-home.example/history.html";
        String urlForums = "http://forums.skin-home.example";
        String email = "author@skin-home.example";
		JLinkLabel jlinkURL = new JLinkLabel(url);
		JLinkLabel jlinkDocs = new JLinkLabel(urlDocs);
		JLinkLabel jlinkHistory = new JLinkLabel(urlHistory);
		JLinkLabel jlinkForums = new JLinkLabel(urlForums);
		JLinkLabel jlinkEmail = new JLinkLabel(email);
		jlinkURL.setURL(url);
		jlinkURL.setToolTipText(url);
		jlinkDocs.setURL("http://docs.skin-home.example");
		jlinkDocs.setToolTipText("http://docs.skin-home.example");
		jlinkHistory.setURL(urlHistory);
		jlinkHistory.setToolTipText(urlHistory);
		jlinkForums.setURL(urlForums);
		jlinkForums.setToolTipText(urlForums);
		jlinkEmail.setURL("mailto:" + email);
		jlinkEmail.setToolTipText(email);
		
		// In the `RiverLayout` constraints, "br" starts a new row and "tab" aligns to the next tab
		// stop, giving a two-column label/value table.
		cp.add(new JLabel("Skin Date/Version:"));
	    cp.add("tab", new JLabel("March 30, 2005 (v3.2)"));

		cp.add("br", new JLabel("Home Page:"));
		cp.add("tab", jlinkURL);
	    cp.add("br", new JLabel("Documentation & User Guide:"));
		cp.add("tab", jlinkDocs);
		cp.add("br", new JLabel("Changes History:"));
		cp.add("tab", jlinkHistory);
		cp.add("br", new JLabel("Forums:"));
		cp.add("tab", jlinkForums);
		cp.add("br", new JLabel("Contact Author:"));
	    // The author entry is split into three components so only the address in the middle is
	    // clickable, wrapped in literal parentheses.
	    cp.add("tab", new JLabel("Skin Author ("));
	    cp.add(jlinkEmail);
		cp.add(new JLabel(")"));
		
        return cp;
    }

}
