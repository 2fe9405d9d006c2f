/*
 * Builds the remarks settings tab: a two-line note about server needs and two top-level options,
 * then three stretched panels. The panels hold database connection, album admin and e-mail
 * notification settings, all using controls read from `skinPanel`.
 */
import javax.swing.JLabel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.RiverLayout;

public class SkinRemarksSection extends SkinAbstractSection {

    public SkinRemarksSection(SkinPanel skinPanel) {
        super(new RiverLayout(0, 0), skinPanel);

        // The panels are created first but added to the section at the end, in database, admin,
        // notification order, which differs from this creation order.
        ControlPanel dbp = createControlPanel("Database", 5, 3);
        ControlPanel np = createControlPanel("Notification", 5, 3);
        ControlPanel ap = createControlPanel("Album", 5, 3);

        // DATABASE
        dbp.add(new JLabel("URL:"));
        // Each row holds two label/field couples separated by "tab" stops, so the connection
        // settings form a four-column grid.
        dbp.add("tab", skinPanel.remarksDatabaseUrl);
        dbp.add("tab", new JLabel("User Name:"));
        dbp.add("tab", skinPanel.remarksDatabaseUserName);
        dbp.add("br", new JLabel("DB Name:"));
        dbp.add("tab", skinPanel.remarksDatabaseName);
        dbp.add("tab", new JLabel("Password:"));
        dbp.add("tab", skinPanel.remarksDatabasePassword);
        dbp.add("br", new JLabel("Table Name:"));
        dbp.add("tab", skinPanel.remarksDatabaseTableName);
        // ADMIN
        ap.add(new JLabel("Admin Username:"));
        ap.add("tab", skinPanel.remarksAdminUser);
        ap.add("tab", new JLabel("Admin Password:"));
        ap.add("tab", skinPanel.remarksAdminPassword);
        ap.add("br", new JLabel("Date Format:"));
        ap.add("tab", skinPanel.remarksDateFormat);
        ap.add("tab", new JLabel("Date Suffix:"));
        ap.add("tab", skinPanel.remarksDateSuffix);
        // NOTIFY USER
        np.add(skinPanel.remarksNotifyViaEmail);
        np.add("br", new JLabel("'To' E-Mail:"));
        np.add("tab", skinPanel.remarksNotifyToEmail);
        np.add("tab", new JLabel("'From' E-Mail:"));
        np.add("tab", skinPanel.remarksNotifyFromEmail);

        // The note is split over two labels because a plain-text `JLabel` shows a single line. The
        // leading spaces indent the second line.
        add(new JLabel("Note: This feature needs server side PHP support as well as a MySQL database server; the album"));
        add("br", new JLabel("           will need to be viewed from a web server for the feature to function."));

        add("br", skinPanel.includeViewerRemarks);
        add("br", skinPanel.remarksForceVisible);

        // "hfill" stretches each panel to the section's width, and "br" puts each on its own row.
        add("br hfill", dbp);
        add("br hfill", ap);
        add("br hfill", np);
    }
}
