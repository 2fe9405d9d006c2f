import javax.swing.JLabel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JLinkLabel;
import se.datadosen.component.RiverLayout;

/**
 * Skin settings tab showing the version line and the link labels.
 */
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
        ControlPanel cp = createControlPanel("About...", 5);
        String url = "http://skin-home.example";
        String urlgroup = "http://skin-home.example/docs.html";
        String urlbbs = "http://skin-home.example/history.html";
        String urlftp = "http://forums.skin-home.example";
        String email = "author@skin-home.example";
		JLinkLabel jlinkURL = new JLinkLabel(url);
		JLinkLabel jlinkGroup = new JLinkLabel(urlgroup);
		JLinkLabel jlinkBBS = new JLinkLabel(urlbbs);
		JLinkLabel jlinkFTP = new JLinkLabel(urlftp);
		JLinkLabel jlinkEmail = new JLinkLabel(email);
		jlinkURL.setURL(url);
		jlinkURL.setToolTipText(url);
		// Unlike the other links, the address opened and shown in the tooltip here differs from
		// the label's text.
		jlinkGroup.setURL("http://docs.skin-home.example");
		jlinkGroup.setToolTipText("http://docs.skin-home.example");
		jlinkBBS.setURL(urlbbs);
		jlinkBBS.setToolTipText(urlbbs);
		jlinkFTP.setURL(urlftp);
		jlinkFTP.setToolTipText(urlftp);
		// The "mailto:" prefix makes the link open a mail client. The tooltip shows the bare
		// address.
		jlinkEmail.setURL("mailto:" + email);
		jlinkEmail.setToolTipText(email);
		
		// In RiverLayout, "br" starts a new line and "tab" aligns to the next tab stop. Items
		// added with no constraint stay on the same line, so "(", the email link and ")" read as
		// one run.
		cp.add(new JLabel("Skin Date/Version:"));
	    cp.add("tab", new JLabel("March 30, 2005 (v3.2)"));

		cp.add("br", new JLabel("Home Page:"));
		cp.add("tab", jlinkURL);
	    cp.add("br", new JLabel("Documentation & User Guide:"));
		cp.add("tab", jlinkGroup);
		cp.add("br", new JLabel("Changes History:"));
		cp.add("tab", jlinkBBS);
		cp.add("br", new JLabel("Forums:"));
		cp.add("tab", jlinkFTP);
		cp.add("br", new JLabel("Contact Author:"));
	    cp.add("tab", new JLabel("Skin Author ("));
	    cp.add(jlinkEmail);
		cp.add(new JLabel(")"));
		
        return cp;
    }

}
